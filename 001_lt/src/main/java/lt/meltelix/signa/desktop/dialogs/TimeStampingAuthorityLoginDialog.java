/*
 * Collects a user name, password and save-credentials choice for a time-stamping authority whose
 * address is shown read-only, and passes them to registered listeners on OK. The constructor takes
 * the current address, user, password and save flag as initial field values; setAuthFailure,
 * called before open, makes the dialog start with an invalid-credentials error in place of the
 * tip. Editing the user or password puts the tip back. On OK, confirmLogin reads the fields, turns
 * the address text into a URL and notifies each listener before the dialog closes.
 */
package lt.meltelix.signa.desktop.dialogs;

import java.net.MalformedURLException;
import java.net.URL;

import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.ApplicationResources;
import lt.meltelix.signa.desktop.Images;
import lt.meltelix.signa.desktop.utils.StringUtils;
import lt.meltelix.signa.desktop.utils.UIBuilder;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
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

public class TimeStampingAuthorityLoginDialog extends FormDialog {

	/**
	 * Listeners run in the order they were added, and equal duplicates are not added twice.
	 */
	private ListenerList loginListeners = new ListenerList();
	
	/**
	 * Assigned in createFormContent and used by createContents and showTip; null before the
	 * contents exist.
	 */
	private IManagedForm managedForm;

	/**
	 * Localizable labels.
	 *
	 */
	@Localized
	static class Dialog {
		String title;
		String caption;
		String tip;
		String addressLabel;
		String userLabel;
		String passLabel;
		String saveCredentialsLabel;
		String invalidCredentialsError;
	}
	
	public interface LoginConfirmationListener {
		void loginConfirmed(URL address, String user, String password, boolean saveCredentials);
	}
	
	/**
	 * Loaded in the constructor, since configureShell needs labels.title before the form content
	 * is created.
	 */
	private Dialog labels;
	
	private Text addressText;
	private Text userText;
	private Text passwordText;
	private Button saveCredentialsButton;
	
	/**
	 * Initial field values from the constructor only; confirmLogin reports what the fields hold
	 * when OK is pressed, not these.
	 */
	private URL address;
	private String user;
	private String password;
	private boolean saveCredentials;
	/**
	 * Read once in createContents, so it affects the dialog only when set before open().
	 */
	private boolean authFailure;
	
	public TimeStampingAuthorityLoginDialog(Shell shell, URL address, String user, String password, boolean saveCredentials) {
		super(shell);
		this.address = address;
		this.user = user;
		this.password = password;
		this.saveCredentials = saveCredentials;
		this.labels = LocalizedResources.getBundle(getClass()).loadResourceObject(Dialog.class);
	}
	
    @Override
	protected Control createContents(Composite parent) {
    	Control control = super.createContents(parent);
    	showTip();
    	// managedForm is set by now because super.createContents runs createFormContent; the error
    	// uses the same message key as the tip, so it replaces the tip shown just before.
    	if (authFailure) {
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
	
    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void configureShell(Shell newShell) {
    	super.configureShell(newShell);
    	newShell.setText(UIBuilder.formatWindowTitle(labels.title, ApplicationResources.getInstance().getApplicationTitle()));
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.window.Window#getInitialSize()
     */
    protected Point getInitialSize() {
        // 88 by 18 character units, so the size follows the dialog font.
        return new Point(convertWidthInCharsToPixels(88), convertHeightInCharsToPixels(18));
    }
    
    private void showTip() {
    	// The dialog itself is the message key shared with the error, so this call replaces a
    	// shown error.
    	managedForm.getMessageManager().addMessage(this, labels.tip, null, IMessageProvider.NONE);
    }
    
    public void setAuthFailure(boolean authFailure) {
    	this.authFailure = authFailure;
    }

	private Composite createLoginFields(Composite parent, FormToolkit toolkit, final Dialog labels) {
		Composite loginFieldsComposite = toolkit.createComposite(parent, SWT.NONE);
		GridLayout loginContentGrid = new GridLayout(2, false);
		loginContentGrid.horizontalSpacing = 8;
		loginContentGrid.verticalSpacing = 8;
		loginFieldsComposite.setLayout(loginContentGrid);
		
		toolkit.createLabel(loginFieldsComposite, labels.addressLabel + ":");
		// A null address passes null initial text to UIBuilder; the field is read-only, so the
		// user cannot change the address.
		addressText = UIBuilder.createGridText(loginFieldsComposite, toolkit, address != null ? address.toString() : null, -1, SWT.NONE);
		addressText.setEditable(false);
		
		toolkit.createLabel(loginFieldsComposite, labels.userLabel + ":");
		userText = UIBuilder.createGridText(loginFieldsComposite, toolkit, user, -1, SWT.NONE);
		// Each edit to the user or the password field restores the tip in place of an error.
		userText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				showTip();
			}
		});
		
		toolkit.createLabel(loginFieldsComposite, labels.passLabel + ":");
		passwordText = UIBuilder.createGridText(loginFieldsComposite, toolkit, password, -1, SWT.PASSWORD);
		passwordText.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				showTip();
			}
		});
		
		saveCredentialsButton = toolkit.createButton(loginFieldsComposite, labels.saveCredentialsLabel, SWT.CHECK);		
		GridData checkBoxGrid = new GridData();
		checkBoxGrid.horizontalSpan = 2;
		checkBoxGrid.verticalIndent = 6;
		saveCredentialsButton.setLayoutData(checkBoxGrid);
		saveCredentialsButton.setSelection(saveCredentials);
		
		// Focus goes to the first field that needs input: the address when none was given, then
		// the user when it is empty, otherwise the password; for example, a known address and user
		// put the cursor in the password field.
		if (address == null) {
			addressText.setFocus();
		} else if (StringUtils.isEmpty(user)) {
			userText.setFocus();
		} else {
			passwordText.setFocus();
		}
		toolkit.paintBordersFor(loginFieldsComposite);
		return loginFieldsComposite;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Listeners are told of the login before super.okPressed closes the dialog, while the
		// widgets can still be read.
		confirmLogin();
		super.okPressed();
	}

	public void addLoginConfirmationListener(LoginConfirmationListener listener) {
		loginListeners.add(listener);
	}
	
	protected boolean confirmLogin() {
		URL address = null;
		try {
			// Text that is not a valid URL, such as an empty field, throws MalformedURLException
			// and leaves address null, which listeners then receive as null.
			address = new URL(addressText.getText());
		} catch(MalformedURLException e) {
		}
		String user = userText.getText();
		String password = passwordText.getText();
		boolean saveCredentials = saveCredentialsButton.getSelection();
		
		// Iterates a snapshot of the listeners, all given the same four values; the method returns
		// true in every path.
		Object[] array = loginListeners.getListeners();
		for (Object o : array) {
			((LoginConfirmationListener) o).loginConfirmed(address, user, password, saveCredentials);
		}
		return true;
	}
}
