/*
 * Lets the user pick the key store entry used for signing from a table, with controls to view or
 * delete an entry and to register a mobile certificate. init must supply the content provider,
 * label provider and input before createControl, which builds the table through createViewer and
 * the link and buttons through createButtonBar. The input is applied on the first showing. Every
 * selection change runs updateButtonsEnabled, which ties the View and Delete buttons and page
 * completion to having a key store entry selected. The wizard reads the chosen entry through
 * getSelection.
 */
package lt.meltelix.signa.desktop.wizards.signing;

import java.text.MessageFormat;

import javax.xml.ws.Holder;

import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.dialogs.CertificateInfoDialog;
import lt.meltelix.signa.desktop.dialogs.RegisterMobileCertDialog;
import lt.meltelix.signa.desktop.keystore.AbstractKeyStore;
import lt.meltelix.signa.desktop.keystore.KeyStoreContentProvider;
import lt.meltelix.signa.desktop.keystore.KeyStoreLabelProvider;
import lt.meltelix.signa.desktop.keystore.MobileKeyStore;
import lt.meltelix.signa.desktop.preferences.ApplicationPreferences;
import lt.meltelix.signa.desktop.utils.UIBuilder;
import lt.meltelix.signa.desktop.utils.UIUtils;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;

/**
 * Wizard page for selecting signing certificate.
 */
public class SelectCertificateWizardPage extends WizardPage implements Localizable
{
	/**
	 * @brief Localizable strings.
	 */
	@Localized
	static class Dialog
	{
		static String title;
		static String description;
		static String viewCertificateLabel;
		static String deleteCertificateLabel;
		static String addMobileCertificateLabel;
		static String deleteCertificate;
	}

	/**
	 * Root control of the page, which dispose releases before the base class cleanup.
	 */
	private Composite               container;
	private TableViewer             certificateViewer;
	private Button                  viewButton;
	private Button                  deleteButton;
	private KeyStoreContentProvider contentProvider;
	private KeyStoreLabelProvider   labelProvider;
	/**
	 * Viewer input stored by init and applied only on the first showing, in setVisible.
	 */
	private Object                  input;

	/**
	 * Class constructor.
	 */
	public SelectCertificateWizardPage()
	{
		// The literal title given here is replaced by setTitle once the localized strings are
		// loaded.
		super(SelectCertificateWizardPage.class.getSimpleName(), "title", null);
		LocalizedResources.initializeFields(getClass());
		setTitle(Dialog.title);
		setDescription(Dialog.description);
	}

	/**
	 * Initialize wizard page with providers for certificate input.
	 *
	 * @param contentProvider Content provider for certificate viewer.
	 * @param labelProvider   Label provider for certificate viewer.
	 * @param input           Viewer input.
	 */
	public void init(KeyStoreContentProvider contentProvider,
	                 KeyStoreLabelProvider labelProvider,
	                 Object input)
	{
		// Must be called before createControl: createViewer hands both providers to the viewer and
		// calls createColumns on the label provider.
		this.contentProvider = contentProvider;
		this.labelProvider = labelProvider;
		this.input = input;
	}

	/**
	 * Create contents of the wizard page.
	 *
	 * @param parent Parent control.
	 */
	@Override public void createControl(Composite parent)
	{
		container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		setControl(container);

		certificateViewer = createViewer(container);
		certificateViewer.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));

		Composite buttonBar = createButtonBar(container);
		buttonBar.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		// The viewer has no input yet, so both buttons start disabled and the page starts
		// incomplete.
		updatePageState();
	}

	@Override
	public void setVisible(boolean visible)
	{
		// finally ensures the base visibility change runs even if loading the input throws.
		try
		{
			if (visible)
			{
				// A null input means the page has not been shown before; later showings keep the
				// existing rows and selection.
				if (certificateViewer.getInput() == null)
				{
					certificateViewer.setInput(input);
					// A single certificate is preselected. Table.select sends no selection event,
					// so the button and completion state is updated by hand.
					if (certificateViewer.getTable().getItemCount() == 1)
					{
						certificateViewer.getTable().select(0);
						updateButtonsEnabled();
					}
				}

				setErrorMessage(null);
			}
		}
		finally {super.setVisible(visible);}
	}

	@Override
	public void dispose()
	{
		container.dispose();
		super.dispose();
	}

	/**
	 * Get selected certificate store entry.
	 *
	 * @return Selected certificate store entry.
	 */
	public AbstractKeyStore.Entry getSelection()
	{
		// getFirstElement gives null on an empty selection, so callers get null when no row is
		// selected.
		IStructuredSelection selection = (IStructuredSelection) certificateViewer.getSelection();
		return (AbstractKeyStore.Entry) selection.getFirstElement();
	}

	/**
	 * Create certificates viewer.
	 *
	 * @param parent Parent control.
	 * @return Viewer instance.
	 */
	protected TableViewer createViewer(Composite parent)
	{
		int viewerFlags = SWT.BORDER | SWT.FULL_SELECTION;
		// Assigns the field as well as returning it, so the listeners below and the caller refer
		// to the same viewer.
		certificateViewer = new TableViewer(parent, viewerFlags);
		certificateViewer.setContentProvider(contentProvider);
		labelProvider.createColumns(certificateViewer);
		certificateViewer.setLabelProvider(labelProvider);

		certificateViewer.addSelectionChangedListener(e -> updateButtonsEnabled());
		// A double-click passes the event's own selection, while the View button passes null so
		// that the viewer's current selection is used.
		certificateViewer.addDoubleClickListener(e -> viewCertificate((IStructuredSelection) e.getSelection()));
		return certificateViewer;
	}

	/**
	 * Create the link and buttons below the certificate viewer.
	 *
	 * @param parent Parent control.
	 * @return Button bar composite.
	 */
	protected Composite createButtonBar(Composite parent)
	{
		Composite panel = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		panel.setLayout(layout);
		// Three columns: the link grabs the spare width, which pushes the View and Delete buttons
		// to the right edge.
		layout.numColumns = 3;

		Link addCertificate = new Link(panel, SWT.NULL);
		GridData addCertificateData = new GridData();
		addCertificateData.horizontalAlignment = SWT.BEGINNING;
		addCertificateData.verticalAlignment = SWT.TOP;
		addCertificateData.grabExcessHorizontalSpace = true;
		addCertificate.setLayoutData(addCertificateData);
		addCertificate.setText(UIBuilder.createLink(Dialog.addMobileCertificateLabel));
		addCertificate.addSelectionListener(new SelectionAdapter()
		{
			@Override public void widgetSelected(SelectionEvent e)
			{
				ApplicationPreferences prefs = ApplicationPreferences.getInstance();
				String accessKey = prefs.getSignatureServiceAccessKey();
				MobileKeyStore keystore = MobileKeyStore.getInstance();

				// Holder carries the new entry out of the confirmation lambda, since captured
				// locals must be effectively final; value stays null if no registration is
				// confirmed.
				Holder<AbstractKeyStore.Entry> entry = new Holder<AbstractKeyStore.Entry>();
				RegisterMobileCertDialog dlg = new RegisterMobileCertDialog(getShell(),
				                                                            accessKey,
				                                                            keystore.getSignatureServiceList());
				// Runs on confirmation: stores the access key in the mobile key store, then adds
				// an entry built from the registration details.
				dlg.addRegistrationConfirmationListener((accessKey1, signatureService, phone, personCode, companyCode, certificateType, storeAccessKey) ->
				{
					keystore.setAccessKey(accessKey1, storeAccessKey);
					entry.value = keystore.addEntry(signatureService, phone, personCode, companyCode, certificateType, storeAccessKey);
				});
				dlg.open();

				// After the modal dialog closes, a new entry is shown and selected. setSelection
				// with reveal scrolls the table to it and fires the selection listener, which
				// updates the buttons and completion.
				if (entry.value != null)
				{
					certificateViewer.refresh();
					certificateViewer.setSelection(new StructuredSelection(entry.value), true);
					certificateViewer.getTable().setFocus();
				}
			}
		});

		viewButton = new Button(panel, SWT.PUSH);
		GridData viewData = new GridData();
		viewData.horizontalAlignment = SWT.END;
		viewButton.setLayoutData(viewData);
		viewButton.setText(Dialog.viewCertificateLabel);
		viewButton.addSelectionListener(new SelectionAdapter()
		{
			@Override public void widgetSelected(SelectionEvent e)
			{
				viewCertificate(null);
			}
		});

		deleteButton = new Button(panel, SWT.PUSH);
		GridData removeData = new GridData();
		removeData.horizontalAlignment = SWT.END;
		deleteButton.setLayoutData(removeData);
		deleteButton.setText(Dialog.deleteCertificateLabel);
		deleteButton.addSelectionListener(new SelectionAdapter()
		{
			@Override public void widgetSelected(SelectionEvent e)
			{
				deleteCertificate(null);
			}
		});
		return panel;
	}

	/**
	 * Update button state and clear page messages.
	 */
	private void updatePageState()
	{
		updateButtonsEnabled();
		setMessage(null);
		setErrorMessage(null);
	}

	/**
	 * Update "View" and "Delete" button enabled state depending on current selection and "Next"
	 * button state depending on whether certificate is selected.
	 */
	private void updateButtonsEnabled()
	{
		// Starts incomplete. An empty selection has a null first element, which fails both
		// instanceof checks and keeps the buttons disabled.
		setPageComplete(false);

		boolean enableButtons = false;
		ISelection selection = certificateViewer.getSelection();
		if (selection != null)
		{
			Object selected = ((IStructuredSelection) selection).getFirstElement();
			setPageComplete(selected instanceof AbstractKeyStore.Entry);
			enableButtons = selected instanceof AbstractKeyStore.Entry;
		}

		viewButton.setEnabled(enableButtons);
		deleteButton.setEnabled(enableButtons);
	}

	/**
	 * View currently selected certificate.
	 */
	private void viewCertificate(IStructuredSelection selection)
	{
		// A null argument means the viewer's own selection is used; the View button passes null.
		if (selection == null) selection = (IStructuredSelection) certificateViewer.getSelection();
		if (selection != null)
		{
			Object selected = selection.getFirstElement();
			if (selected instanceof AbstractKeyStore.Entry) showCertificateInfo((AbstractKeyStore.Entry) selected);
		}
	}

	/**
	 * Open certificate view dialog.
	 *
	 * @param entry Certificate store entry.
	 */
	private void showCertificateInfo(AbstractKeyStore.Entry entry)
	{
		try
		{
			CertificateInfoDialog dlg = new CertificateInfoDialog(getShell());
			dlg.setCertificate(entry.getCertificate());
			dlg.setCertificatePath(entry.getCertificateChain());
			dlg.open();
		}
		catch (Exception e)
		{
			// Any failure while loading or showing the certificate is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Remove certificate from keystore.
	 */
	private void deleteCertificate(IStructuredSelection selection)
	{
		if (selection == null) selection = (IStructuredSelection) certificateViewer.getSelection();
		if (selection != null)
		{
			Object selected = selection.getFirstElement();
			if (selected instanceof AbstractKeyStore.Entry)
			{
				AbstractKeyStore.Entry entry = (AbstractKeyStore.Entry) selected;
				// The entry's subject name is passed as the first format argument of the localized
				// confirmation text.
				String message = MessageFormat.format(Dialog.deleteCertificate, entry.getCertSubjectName());
				if (UIUtils.showConfirmationDialog(message))
				{
					// Deletes through the key store that owns the entry rather than a fixed store;
					// refresh then drops the row from the table.
					entry.getKeyStore().deleteEntry(entry);
					certificateViewer.refresh();
					certificateViewer.getTable().setFocus();
				}
			}
		}
	}
}
