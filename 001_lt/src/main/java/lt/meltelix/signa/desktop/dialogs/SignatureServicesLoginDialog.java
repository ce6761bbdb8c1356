/*
 * Asks for a signature-services access key and whether to save it, then hands both to registered
 * listeners when OK is accepted. The caller passes the previous key and save flag to the
 * constructor; a non-empty previous key makes the dialog open with an invalid-credentials error.
 * The message area shows a tip, which the same error replaces when OK is pressed with a key
 * lacking a hyphen and which returns on every edit. Listeners must be added with
 * addLoginConfirmationListener before the user presses OK.
 */
package lt.meltelix.signa.desktop.dialogs;

import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.ApplicationResources;
import lt.meltelix.signa.desktop.Images;
import lt.meltelix.signa.desktop.utils.AccessKey;
import lt.meltelix.signa.desktop.utils.UIBuilder;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public final class SignatureServicesLoginDialog extends FormDialog {

	/**
	 * Listeners run in the order they were added, and a listener equal to one already present is
	 * not added again.
	 */
	private final ListenerList loginListeners = new ListenerList();
	
	/**
	 * Loaded in the constructor because configureShell reads labels.title while the shell is
	 * created, before any form content exists.
	 */
	private final Dialog labels;
	
	private final AccessKey accessKey;
	private final boolean saveCredentials;
	
	/**
	 * Set by createFormContent; createContents, okPressed and the modify listener use it, so it is
	 * null until the dialog contents have been built.
	 */
	private IManagedForm managedForm;
	
	private Text accessKeyText;
	private Button saveCredentialsButton;

	@Localized
	static class Dialog {
		String title;
		String caption;
		String tip;
		String accessKeyLabel;
		String saveCredentialsLabel;
		String invalidCredentialsError;
	}
	
	public interface LoginConfirmationListener {
		void loginConfirmed(AccessKey accessKey, boolean saveCredentials);
	}
	
	public SignatureServicesLoginDialog(Shell shell, AccessKey accessKey, boolean saveCredentials) {
		super(shell);
		this.accessKey = accessKey;
		this.saveCredentials = saveCredentials;
		this.labels = LocalizedResources.getBundle(getClass()).loadResourceObject(Dialog.class);
	}
	
    @Override
    protected Control createContents(Composite parent) {
    	Control control = super.createContents(parent);
    	showTip();
    	// super.createContents has already run createFormContent, so managedForm is set here; the
    	// error goes in under the same key as the tip just added and so replaces it.
    	if (!accessKey.isEmpty()) {
    		managedForm.getMessageManager().addMessage(this, labels.invalidCredentialsError, null, IMessageProvider.ERROR);
    	}
    	return control;
    }
    
	@Override
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);
		this.managedForm = managedForm;
		ScrolledForm form = managedForm.getForm();
		FormToolkit toolkit = managedForm.getToolkit();
		
		form.setText(labels.caption);
		form.setImage(Images.getInstance().getImage(Images.Icon.DLG_LOGIN));
		toolkit.decorateFormHeading(form.getForm());

		Composite formBody = form.getBody();
		formBody.setLayout(new GridLayout());
		
		Composite loginFieldsComposite = createLoginFields(formBody, toolkit, labels);
		
		GridData gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		loginFieldsComposite.setLayoutData(gd);
	}
	
    @Override
    protected void configureShell(Shell newShell) {
    	super.configureShell(newShell);
    	newShell.setText(UIBuilder.formatWindowTitle(labels.title, ApplicationResources.getInstance().getApplicationTitle()));
    }
    
    protected Point getInitialSize() {
        // 80 by 16 character units, scaled by the dialog font.
        return new Point(convertWidthInCharsToPixels(80), convertHeightInCharsToPixels(16));
    }
    
    private void showTip() {
    	// The dialog itself is the message key, shared with the error, so showing the tip replaces
    	// a shown error and the error replaces the tip; NONE shows it as plain text.
    	managedForm.getMessageManager().addMessage(this, labels.tip, null, IMessageProvider.NONE);
    }

	private Composite createLoginFields(Composite parent, FormToolkit toolkit, final Dialog labels) {
		Composite composite = toolkit.createComposite(parent, SWT.NONE);
		GridLayout loginContentGrid = new GridLayout(2, false);
		loginContentGrid.horizontalSpacing = 8;
		loginContentGrid.verticalSpacing = 8;
		composite.setLayout(loginContentGrid);
		
		toolkit.createLabel(composite, labels.accessKeyLabel + ":");
		// Masked input prefilled from the incoming key; each edit puts the tip back in place of an
		// error.
		accessKeyText = UIBuilder.createGridText(composite, toolkit, accessKey.toString(), -1, SWT.PASSWORD);
		accessKeyText.addModifyListener(e -> showTip());
		
		saveCredentialsButton = toolkit.createButton(composite, labels.saveCredentialsLabel, SWT.CHECK);		
		GridData checkBoxGrid = new GridData();
		checkBoxGrid.horizontalSpan = 2;
		checkBoxGrid.verticalIndent = 6;
		saveCredentialsButton.setLayoutData(checkBoxGrid);
		// The checkbox spans both columns under the key field and starts from the caller's save
		// flag.
		saveCredentialsButton.setSelection(saveCredentials);
		
		accessKeyText.setFocus();
		toolkit.paintBordersFor(composite);
		return composite;
	}
	
	@Override
	protected void okPressed() {
		String aKeyText = accessKeyText.getText();
		// The only check is for a hyphen: "abcdef" shows the error and keeps the dialog open,
		// while "abc-def" passes. Listeners are notified before super.okPressed closes the dialog,
		// while the text field and checkbox can still be read.
		if (!aKeyText.contains("-")) {
			managedForm.getMessageManager().addMessage(this, labels.invalidCredentialsError, null, IMessageProvider.ERROR);
			return;
		}
		notifyLoginConfirmed();
		super.okPressed();
	}

	public void addLoginConfirmationListener(LoginConfirmationListener listener) {
		loginListeners.add(listener);
	}
	
	private void notifyLoginConfirmed() {
		boolean savePassword = saveCredentialsButton.getSelection();
		Object[] array = loginListeners.getListeners();
		// Iterates a snapshot of the listeners and builds a fresh AccessKey from the current text
		// for each one.
		for (Object o : array) {
			((LoginConfirmationListener) o).loginConfirmed(AccessKey.of(accessKeyText.getText()), savePassword);
		}
	}
}
