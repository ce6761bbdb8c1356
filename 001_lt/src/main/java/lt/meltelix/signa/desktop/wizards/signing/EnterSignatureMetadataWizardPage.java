/*
 * Collects the signing time, signature purpose, timestamp choice and the signer's name, position
 * and subdivision for the signing wizard, which reads them back through the getters. createControl
 * builds the widgets through createPageContents. Each time the page is shown, setVisible fills the
 * signer fields either from stored preferences or from the subject of the certificate chosen in
 * the wizard, then runs validatePage. validatePage lets the page complete only with a non-empty
 * name and, when timestamping is ticked, an authority URL from preferences that is valid.
 * updatePreferences writes the signer fields back when the remember box is ticked.
 */
package lt.meltelix.signa.desktop.wizards.signing;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.pki.signatures.api.certificate.CertificateDetails;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.keystore.AbstractKeyStore;
import lt.meltelix.signa.desktop.preferences.ApplicationPreferences;
import lt.meltelix.signa.desktop.utils.StringUtils;
import lt.meltelix.signa.desktop.utils.UIBuilder;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * @brief Wizard page for entering signature metadata.
 */
public class EnterSignatureMetadataWizardPage extends WizardPage implements Localizable
{
	/**
	 * @brief Localizable strings.
	 */
	@Localized
	static class Dialog
	{
		/**
		 * Filled by LocalizedResources.initializeFields in the constructor; setTitle,
		 * setDescription and createPageContents all read these static fields, so that call must
		 * come first.
		 */
		static String title;
		static String description;
		static String signatureMetadataTitle;
		static String signatureMetadataSigningTime;
		static String signatureMetadataSigningPurpose;
		static String addTimestamp;
		static String signerMetadataTitle;
		static String signerMetadataIndividualName;
		static String signerMetadataPositionName;
		static String signerMetadataStructuralSubdivision;
		static String rememberData;
		static String warningNoTimestamp;
		static String errorNoIndividualName;
		static String errorNoTsaConfigured;
	}

	/**
	 * Certificate whose subject last filled the signer fields. setVisible compares the wizard's
	 * current choice against it, so returning to the page with the same certificate keeps the
	 * user's edits instead of overwriting them.
	 */
	private X509Certificate    signingCertificate;

	private DateTime           signingTimeDate;
	private DateTime           signingTimeClock;
	/**
	 * Kept parallel to the purposeCombo items: combo index i shows the title of
	 * signaturePurposes[i], and getSignaturePurpose relies on this.
	 */
	private SignaturePurpose[] signaturePurposes;
	private Combo              purposeCombo;
	private Button             addTimestampButton;
	/**
	 * Warning icon beside the timestamp checkbox; validatePage shows it only while timestamping is
	 * unticked.
	 */
	private ControlDecoration  timestampWarningDecoration;
	private Text               signerNameText;
	private Text               signerPositionText;
	private Text               signerSubdivisionText;
	private Button             rememberDataButton;

	/**
	 * Class constructor.
	 */
	public EnterSignatureMetadataWizardPage()
	{
		super(EnterSignatureMetadataWizardPage.class.getSimpleName(), null, null);
		LocalizedResources.initializeFields(getClass());
		setTitle(Dialog.title);
		setDescription(Dialog.description);
	}

	/**
	 * Initializes the page; nothing to do here.
	 */
	public void init()
	{
	}

	@Override
	public void createControl(Composite parent)
	{
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		layout.numColumns = 1;
		// setControl registers the container with the wizard before any children exist.
		// createPageContents then fills it and assigns the widget fields that setVisible, the
		// getters and validatePage depend on.
		setControl(container);
		createPageContents(container);
	}

	@Override
	public void setVisible(boolean visible)
	{
		// Filling and validation happen only when the page is shown, and before super.setVisible,
		// so values and messages are already in place when the page appears.
		if (visible)
		{
			ApplicationPreferences prefs = ApplicationPreferences.getInstance();
			// Stored metadata takes priority. When the remember flag was saved, the certificate is
			// not consulted and signingCertificate is left unchanged.
			if (prefs.getAddSignerMetadata())
			{
				signerNameText.setText(prefs.getSignerMetadataName());
				signerPositionText.setText(prefs.getSignerMetadataPosition());
				signerSubdivisionText.setText(prefs.getSignerMetadataSubdivision());
				rememberDataButton.setSelection(true);
			}
			else
			{
				// The cast assumes the page is hosted by SignDocumentsWizard; the entry is the one
				// chosen on the certificate selection step.
				AbstractKeyStore.Entry certificateEntry = ((SignDocumentsWizard) getWizard()).getSelectedKeyStore();
				// Example: the user picks certificate A, edits the position, goes back and picks A
				// again. equals holds, so the edit survives. Picking B instead resets all three
				// fields from B's subject.
				if ((certificateEntry != null) && !certificateEntry.getCertificate().equals(signingCertificate))
				{
					signingCertificate = certificateEntry.getCertificate();
					CertificateDetails certificate = X509CertificateUtils.getSubject(signingCertificate);
					signerNameText.setText(certificate.getName());
					// Position and subdivision are cleared first, so values taken from a previous
					// certificate do not linger when the new subject has no organization data.
					signerPositionText.setText("");
					signerSubdivisionText.setText("");

					String orgPrefix = certificate.getOrganizationPrefix();
					// Subdivision is filled only when a prefix exists; a subject with an
					// organization name but no prefix leaves both fields empty.
					if (orgPrefix != null)
					{
						signerPositionText.setText(orgPrefix);
						String orgName = certificate.getOrganizationName();
						if (orgName != null) signerSubdivisionText.setText(orgName);
					}
				}
			}
			// Revalidates on every showing because the authority URL is read fresh from
			// preferences each time.
			validatePage();
		}
		super.setVisible(visible);
	}

	/**
	 * Get selected signature purpose.
	 *
	 * @return Signature purpose.
	 */
	public SignaturePurpose getSignaturePurpose()
	{
		// Works because createPageContents fills this array and the combo items in the same order.
		// It requires a selected item, which the combo has whenever the provider returned at least
		// one purpose.
		return signaturePurposes[purposeCombo.getSelectionIndex()];
	}

	/**
	 * Get signer name.
	 *
	 * @return Signer name.
	 */
	public String getSignerName()
	{
		return signerNameText.getText();
	}

	/**
	 * Get signer position.
	 *
	 * @return Signer position.
	 */
	public String getSignerPosition()
	{
		return signerPositionText.getText();
	}

	/**
	 * Get signer structural subdivision.
	 *
	 * @return Signer structural subdivision.
	 */
	public String getSignerSubdivision()
	{
		return signerSubdivisionText.getText();
	}

	/**
	 * Get signing time.
	 *
	 * @return Signing time.
	 */
	public Calendar getSigningTime()
	{
		// SWT DateTime months and GregorianCalendar months both count from zero, so getMonth
		// passes through unchanged; the calendar is built in the default time zone.
		return new GregorianCalendar(signingTimeDate.getYear(),
		                             signingTimeDate.getMonth(),
		                             signingTimeDate.getDay(),
		                             signingTimeClock.getHours(),
		                             signingTimeClock.getMinutes(),
		                             signingTimeClock.getSeconds());
	}

	/**
	 * Should trusted timestamp be added to signature.
	 *
	 * @return <code>true</code> if timestamp should be included, <code>false</code>&mdash;otherwise.
	 */
	public boolean getAddTimestamp()
	{
		return addTimestampButton.getSelection();
	}

	/**
	 * Update application preferences with entered signer metadata.
	 *
	 * @param prefs Application preferences.
	 */
	public void updatePreferences(ApplicationPreferences prefs)
	{
		// Unticking only clears the flag. The stored name, position and subdivision stay in the
		// preferences, but setVisible no longer uses them.
		if (rememberDataButton.getSelection())
		{
			prefs.setSignerMetadataName(signerNameText.getText());
			prefs.setSignerMetadataPosition(signerPositionText.getText());
			prefs.setSignerMetadataSubdivision(signerSubdivisionText.getText());
			prefs.setAddSignerMetadata(true);
		}
		else prefs.setAddSignerMetadata(false);
	}

	/**
	 * Create contents of the page.
	 *
	 * @param parent Parent control.
	 * @return Created form composite.
	 */
	protected Composite createPageContents(Composite parent)
	{
		FormToolkit     toolkit   = new FormToolkit(parent.getDisplay());
		Composite       form      = toolkit.createComposite(parent, SWT.BORDER);
		GridData        gdata     = new GridData(GridData.FILL_BOTH);
		TableWrapLayout layout    = new TableWrapLayout();
		form.setLayout(layout);
		form.setLayoutData(gdata);

		Section signatureMetadataSection = toolkit.createSection(form, Section.EXPANDED);
		signatureMetadataSection.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB));
		signatureMetadataSection.setText(Dialog.signatureMetadataTitle);
		toolkit.createCompositeSeparator(signatureMetadataSection);

		Composite signatureMetadataComposite = toolkit.createComposite(signatureMetadataSection);
		// Three columns: the signing-time row is label, date widget, time widget. The purpose
		// combo spans two columns and the timestamp checkbox spans all three, so the rows stay
		// aligned.
		signatureMetadataComposite.setLayout(new GridLayout(3, false));
		signatureMetadataSection.setClient(signatureMetadataComposite);

		toolkit.createLabel(signatureMetadataComposite, Dialog.signatureMetadataSigningTime);
		signingTimeDate = UIBuilder.createDateTime(signatureMetadataComposite, toolkit, SWT.DATE);
		signingTimeClock = UIBuilder.createDateTime(signatureMetadataComposite, toolkit, SWT.TIME);

		toolkit.createLabel(signatureMetadataComposite, Dialog.signatureMetadataSigningPurpose);
		purposeCombo = new Combo(signatureMetadataComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		toolkit.adapt(purposeCombo);
		GridData gdCombo = new GridData();
		gdCombo.horizontalSpan = 2;
		purposeCombo.setLayoutData(gdCombo);
		// Purposes come from the provider of the document currently held by ContainerManager. The
		// set's iteration order decides both the array order and the combo order, so both must be
		// built from the same array, as here.
		Set<SignaturePurpose> signaturePurposeSet = ContainerManager.getInstance().getDocument().getProvider().getSignaturePurposes();
		signaturePurposes = signaturePurposeSet.toArray(new SignaturePurpose[signaturePurposeSet.size()]);
		List<String> signaturePurposeTitles = new ArrayList<String>();
		for (SignaturePurpose purpose: signaturePurposes) signaturePurposeTitles.add(purpose.getTitle());
		purposeCombo.setItems(signaturePurposeTitles.toArray(new String[signaturePurposeTitles.size()]));
		// Defaults to the first purpose; with an empty set, nothing is selected.
		if (purposeCombo.getItemCount() > 0) purposeCombo.select(0);

		addTimestampButton = toolkit.createButton(signatureMetadataComposite, Dialog.addTimestamp, SWT.CHECK);
		GridData gdData = new GridData();
		gdData.horizontalSpan = 3;
		addTimestampButton.setLayoutData(gdData);
		// The initial timestamp choice mirrors the stored preference. Each toggle revalidates,
		// because ticking the box makes a valid authority URL mandatory.
		addTimestampButton.setSelection(ApplicationPreferences.getInstance().getUseTimeStamping());
		addTimestampButton.addSelectionListener(new SelectionAdapter()
		{
			@Override public void widgetSelected(SelectionEvent e)
			{
				validatePage();
			}
		});
		// Its visibility is set by validatePage, first when setVisible runs.
		timestampWarningDecoration = new ControlDecoration(addTimestampButton, SWT.LEFT | SWT.BOTTOM);
		timestampWarningDecoration.setDescriptionText(Dialog.warningNoTimestamp);
		timestampWarningDecoration.setImage(FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage());
		toolkit.paintBordersFor(signatureMetadataComposite);

		Section signerMetadataSection = toolkit.createSection(form, Section.EXPANDED);
		signerMetadataSection.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB));
		signerMetadataSection.setText(Dialog.signerMetadataTitle);
		toolkit.createCompositeSeparator(signerMetadataSection);

		Composite signerMetadataComposite = toolkit.createComposite(signerMetadataSection);
		signerMetadataComposite.setLayout(new GridLayout(2, false));
		signerMetadataSection.setClient(signerMetadataComposite);
		GridData textData = new GridData(GridData.FILL_HORIZONTAL);

		toolkit.createLabel(signerMetadataComposite, Dialog.signerMetadataIndividualName);
		signerNameText = toolkit.createText(signerMetadataComposite, null);
		signerNameText.setLayoutData(textData);
		// Only the name is mandatory, so only edits to the name trigger validation; position and
		// subdivision may stay empty.
		signerNameText.addModifyListener(e -> validatePage());

		toolkit.createLabel(signerMetadataComposite, Dialog.signerMetadataPositionName);
		signerPositionText = toolkit.createText(signerMetadataComposite, null);
		signerPositionText.setLayoutData(textData);

		toolkit.createLabel(signerMetadataComposite, Dialog.signerMetadataStructuralSubdivision);
		signerSubdivisionText = toolkit.createText(signerMetadataComposite, null);
		signerSubdivisionText.setLayoutData(textData);

		rememberDataButton = toolkit.createButton(signerMetadataComposite, Dialog.rememberData, SWT.CHECK);
		toolkit.paintBordersFor(signerMetadataComposite);
		return form;
	}

	/**
	 * Validate signer metadata and configuration consistency.
	 */
	private void validatePage()
	{
		// Starts incomplete so that every early return leaves the page unfinished; completion is
		// set only after all checks pass.
		setPageComplete(false);

		// The empty-name check comes first, so its error hides the authority URL error until a
		// name is entered.
		if (StringUtils.isEmpty(signerNameText.getText()))
		{
			setErrorMessage(Dialog.errorNoIndividualName);
			return;
		}

		if (addTimestampButton.getSelection())
		{
			ApplicationPreferences prefs = ApplicationPreferences.getInstance();
			String tsaUrl = prefs.getTimeStampingAuthorityUrl();
			// Timestamping needs an authority URL that StringUtils.getValidUrl accepts; an unset
			// or unaccepted value blocks the page.
			if (StringUtils.getValidUrl(tsaUrl) == null)
			{
				setErrorMessage(Dialog.errorNoTsaConfigured);
				return;
			}
		}

		// A missing timestamp is only a warning: the page still completes, but the message and the
		// icon remind the user.
		if (addTimestampButton.getSelection())
		{
			setMessage(null, IMessageProvider.WARNING);
			timestampWarningDecoration.hide();
		}
		else
		{
			setMessage(Dialog.warningNoTimestamp, IMessageProvider.WARNING);
			timestampWarningDecoration.show();
		}

		setPageComplete(true);
		// Clearing the error last removes any message left by an earlier failed check.
		setErrorMessage(null);
	}
}
