/*
 * Collects the details needed to register a mobile signing certificate and passes them to every
 * registered confirmation listener. The user picks one of the given signature services, and the
 * dialog then shows only the fields that service needs: country, phone number or company code. The
 * person code is always shown, and the access key is shown on request. Each field's modify
 * listener runs a loose check, posts or clears that field's error in the form's message manager,
 * and recomputes whether OK is enabled. okPressed then applies the strict patterns, and
 * submitRegistration notifies the listeners inside run, which disables the form while they work. A
 * listener failure is mapped to an error dialog, the access key field or an application error, and
 * the dialog closes only when submission succeeds.
 */
package lt.meltelix.signa.desktop.dialogs;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import lt.meltelix.pki.signatures.jce.mssp.MssException;
import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.ApplicationResources;
import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.Images;
import lt.meltelix.signa.desktop.keystore.MobileKeyStore.SignatureService;
import lt.meltelix.signa.desktop.utils.AccessKey;
import lt.meltelix.signa.desktop.utils.StringUtils;
import lt.meltelix.signa.desktop.utils.UIBuilder;
import lt.meltelix.signa.desktop.utils.UIUtils;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.dialogs.ControlEnableState;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.operation.IRunnableContext;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.browser.IWebBrowser;
import org.eclipse.ui.browser.IWorkbenchBrowserSupport;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.IMessageManager;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Hyperlink;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * The dialog is its own IRunnableContext, so submitRegistration can pass the listener work to
 * run(), which locks the form body and the button bar for the duration.
 */
public class RegisterMobileCertDialog extends FormDialog implements IRunnableContext {

	/**
	 * Field names act as keys for text loaded in the constructor; unknownUserError is a
	 * MessageFormat pattern that receives the service name as {0}.
	 */
	@Localized
	static class Dialog {
		String title;
		String caption;
		String tip;
		String accessKeyLabel;
		String serviceLabel;
		String countryLabel;
		String phoneNoLabel;
		String companyCodeLabel;
		String personCodeLabel;
		String saveDataLabel;
		String serviceInfoLabel;
		String disclaimer;
		String invalidAccessKeyError;
		String invalidPhoneNoError;
		String invalidCompanyCodeError;
		String invalidPersonCodeError;
		String serviceError;
		String unknownUserError;
	}

	/**
	 * Checked only in okPressed, against the normalized number from getPhoneNumber. For example,
	 * typing "+370 612 34567" gives "+37061234567", which matches; "+370 6123" gives "+3706123",
	 * which fails because seven digits must follow.
	 */
	private static final Pattern phonePattern
			= Pattern.compile("\\+3706[0-9]{7}");

	/**
	 * Six digits, an optional dash, then five digits: "123456-12345" and "12345612345" both pass,
	 * while "12345-612345" fails.
	 */
	private static final Pattern personCodePattern
			= Pattern.compile("[0-9]{6}-?[0-9]{5}");

	/**
	 * Exactly nine digits, checked in okPressed after the looser digits-only test in
	 * getCompanyCode.
	 */
	private static final Pattern companyCodePattern
			= Pattern.compile("[0-9]{9}");

	/**
	 * The order must match the items added to countryCombo, because getCountryCode maps the
	 * selected index back into this list.
	 */
	private static final List<String> countryCodes
			= Collections.unmodifiableList(Arrays.asList("LT", "LV", "EE"));

	/**
	 * Opened in an external browser when the access key hyperlink is clicked; the current UI
	 * language is appended as the last path segment.
	 */
	private static final URL registrationUrl = StringUtils.getValidUrl(
			"https://portal.example/mss-registration/" + LocalizedResources.getLanguage2());

	/**
	 * Holds the RegistrationConfirmationListener instances that submitRegistration casts and calls
	 * in turn.
	 */
	private final ListenerList listeners = new ListenerList();

	/**
	 * Set in createFormContent; showTip, showFieldError and every validator reach the message
	 * manager through it, so none may run before the form is built.
	 */
	private IManagedForm managedForm;

	private final Dialog texts;
	private final String initialAccessKey;
	/**
	 * Indexed in parallel with the service combo's items. It must not be empty, because
	 * createCredentialsSection lays out the fields for services.get(0).
	 */
	private final List<SignatureService> services;

	/**
	 * Stays null until the user picks an entry in the service combo; until then updateOkButton
	 * keeps OK disabled.
	 */
	private SignatureService selectedService;

	private Hyperlink accessKeyLink;
	private Text accessKeyText;
	private Label countryCaption;
	private Combo countryCombo;
	private Label phoneLabel;
	private Text phoneText;
	private Label companyCodeLabel;
	private Text companyCodeText;
	private Text personCodeText;
	private Button saveDataCheckbox;
	private Label serviceLogo;
	private Hyperlink serviceInfoLink;

	public RegisterMobileCertDialog(Shell shell, String initialAccessKey,
			List<SignatureService> services) {
		super(shell);
		this.initialAccessKey = initialAccessKey;
		this.services = services;
		this.texts = LocalizedResources.getBundle(getClass()).loadResourceObject(Dialog.class);
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		// The OK button exists only after super.createContents has built the button bar, so
		// updateOkButton must run after it.
		updateOkButton();
		showTip();
		return contents;
	}

	@Override
	protected void createFormContent(IManagedForm mform) {
		super.createFormContent(mform);
		// Stored here so that later validation and layout calls can reach the form and its message
		// manager.
		managedForm = mform;

		final ScrolledForm form = mform.getForm();
		final FormToolkit toolkit = mform.getToolkit();

		form.setText(texts.caption);
		Images images = Images.getInstance();
		form.setImage(images.getImage(Images.Icon.DLG_MOBILE_SIGNING));
		toolkit.decorateFormHeading(form.getForm());

		Composite body = form.getBody();
		TableWrapLayout layout = new TableWrapLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 3;
		layout.verticalSpacing = 0;
		body.setLayout(layout);

		// The body has three columns: credentials on the left, an invisible spacer whose width
		// hint reserves ten characters of room in the middle, and the service info pane on the
		// right.
		createCredentialsSection(body, toolkit, texts);

		Label sep = toolkit.createSeparator(body, SWT.NONE);
		sep.setVisible(false);
		TableWrapData twi = new TableWrapData();
		twi.heightHint = convertHeightInCharsToPixels(10);
		sep.setLayoutData(twi);

		Composite serviceInfoPane = createServiceInfoSection(body, toolkit, texts);
		serviceInfoPane.setLayoutData(new TableWrapData(TableWrapData.CENTER, TableWrapData.TOP));

		// The disclaimer spans all three columns, so it gets a row of its own below them.
		Label disclaimer = toolkit.createLabel(body, texts.disclaimer, SWT.WRAP);
		TableWrapData layoutData = new TableWrapData();
		layoutData.colspan = 3;
		layoutData.indent = 5;
		disclaimer.setLayoutData(layoutData);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(UIBuilder.formatWindowTitle(
				texts.title, ApplicationResources.getInstance().getApplicationTitle()));
		// Ask for the access key when none was given
		shell.addListener(SWT.Show, (event) -> {
			if (StringUtils.isEmpty(initialAccessKey)) {
				setAccessKeyVisible(true);
			}
		});
	}

	@Override
	protected Point getInitialSize() {
		// Measured in character units so the dialog size follows the dialog font.
		return new Point(convertWidthInCharsToPixels(92), convertHeightInCharsToPixels(22));
	}

	private void showTip() {
		// The dialog itself is the message key, so calling this again replaces the earlier tip
		// instead of adding a second one.
		managedForm.getMessageManager().addMessage(this, texts.tip, null, IMessageProvider.NONE);
	}

	private Composite createCredentialsSection(Composite parent, FormToolkit toolkit, Dialog texts) {
		Composite panel = toolkit.createComposite(parent, SWT.NONE);
		final GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 8;
		layout.verticalSpacing = 8;
		panel.setLayout(layout);

		// Supplies the localized service and country names, which are looked up by key rather than
		// through the Dialog object.
		LocalizedResources res = LocalizedResources.getBundle(getClass());

		// Access key
		this.accessKeyLink = toolkit.createHyperlink(panel, texts.accessKeyLabel + ":", SWT.NONE);
		{
			GridData data = new GridData();
			accessKeyLink.setLayoutData(data);
			accessKeyLink.addHyperlinkListener(new HyperlinkAdapter() {
				@Override
				public void linkActivated(HyperlinkEvent e) {
					openBrowser(null, registrationUrl);
				}
			});
		}

		// Prefilled with the initial key and masked as a password.
		this.accessKeyText = toolkit.createText(panel, initialAccessKey, SWT.PASSWORD);
		{
			GridData data = new GridData();
			data.horizontalAlignment = GridData.FILL;
			data.grabExcessHorizontalSpace = true;
			accessKeyText.setLayoutData(data);
			accessKeyText.addModifyListener((event) -> {
				showFieldError(accessKeyText, getAccessKeyError());
				updateOkButton();
			});
		}

		// The access key starts hidden. While hidden, getAccessKey returns null and
		// getAccessKeyError returns null, so an empty field does not block OK.
		UIBuilder.setVisible(accessKeyLink, false);
		UIBuilder.setVisible(accessKeyText, false);

		// Service
		Label label = toolkit.createLabel(panel, texts.serviceLabel + ":");
		{
			GridData data = new GridData();
			data.widthHint = convertWidthInCharsToPixels(16);
			label.setLayoutData(data);
		}

		Combo combo = UIBuilder.createCombo(panel, toolkit, SWT.DROP_DOWN | SWT.READ_ONLY);
		{
			GridData data = new GridData();
			data.horizontalAlignment = GridData.FILL;
			data.grabExcessHorizontalSpace = true;
			combo.setLayoutData(data);

			services.forEach((service) -> {
				combo.add(getServiceName(service, res));
			});

			combo.addModifyListener((event) -> {
				// For a read-only combo, a modify event follows a selection; the index picks the
				// matching SignatureService. The body is then laid out again because the fields,
				// logo and info link may have changed.
				selectedService = services.get(combo.getSelectionIndex());
				updateFieldsForService(selectedService);
				serviceLogo.setImage(selectedService.getLogo());
				serviceInfoLink.setVisible(selectedService.getInfoUrl() != null);
				managedForm.getForm().getBody().layout();
				updateOkButton();
			});
		}

		// Country
		this.countryCaption = toolkit.createLabel(panel, texts.countryLabel + ":");
		{
			GridData data = new GridData();
			countryCaption.setLayoutData(data);
		}

		this.countryCombo = UIBuilder.createCombo(panel, toolkit, SWT.DROP_DOWN | SWT.READ_ONLY);
		{
			GridData data = new GridData();
			data.horizontalAlignment = GridData.FILL;
			data.grabExcessHorizontalSpace = true;
			countryCombo.setLayoutData(data);

			countryCodes.forEach((item) -> {
				countryCombo.add(res.getString("Country." + item));
			});
			// Preselects the first country, so getSelectionIndex is 0 and the country condition in
			// updateOkButton holds even while the combo is hidden.
			countryCombo.setText(countryCombo.getItem(0));
		}

		// Phone number
		this.phoneLabel = toolkit.createLabel(panel, texts.phoneNoLabel + ":");
		{
			GridData data = new GridData();
			phoneLabel.setLayoutData(data);
		}

		this.phoneText = toolkit.createText(panel, null);
		{
			GridData data = new GridData();
			data.widthHint = 150;
			data.horizontalAlignment = GridData.FILL;
			data.grabExcessHorizontalSpace = true;
			phoneText.setLayoutData(data);
			// The prefix is prefilled with the caret placed after it. On its own the prefix
			// normalizes to "+3706", which fails phonePattern, so the user must complete the
			// number.
			phoneText.setText("+370 6");
			phoneText.setSelection("+370 6".length());
			phoneText.addModifyListener((event) -> {
				showFieldError(phoneText, getPhoneNumberError());
				updateOkButton();
			});
		}

		// Company code
		this.companyCodeLabel = toolkit.createLabel(panel, texts.companyCodeLabel + ":");
		{
			GridData data = new GridData();
			companyCodeLabel.setLayoutData(data);
		}

		this.companyCodeText = toolkit.createText(panel, null);
		{
			GridData data = new GridData();
			data.horizontalAlignment = GridData.FILL;
			data.grabExcessHorizontalSpace = true;
			companyCodeText.setLayoutData(data);
			companyCodeText.addModifyListener((event) -> {
				showFieldError(companyCodeText, getCompanyCodeError());
				updateOkButton();
			});
		}

		// Person code
		toolkit.createLabel(panel, texts.personCodeLabel + ":");
		this.personCodeText = toolkit.createText(panel, null);
		{
			GridData data = new GridData();
			data.horizontalAlignment = GridData.FILL;
			data.grabExcessHorizontalSpace = true;
			personCodeText.setLayoutData(data);
			personCodeText.addModifyListener((event) -> {
				showFieldError(personCodeText, getPersonCodeError());
				updateOkButton();
			});
		}

		// Save data checkbox
		this.saveDataCheckbox = toolkit.createButton(panel, texts.saveDataLabel, SWT.CHECK);
		{
			GridData data = new GridData();
			data.horizontalSpan = 2;
			data.verticalIndent = 6;
			data.widthHint = convertWidthInCharsToPixels(46);
			saveDataCheckbox.setLayoutData(data);
			saveDataCheckbox.setSelection(true);
		}

		// Layouting
		updateFieldsForService(services.get(0));
		toolkit.paintBordersFor(panel);
		return panel;
	}

	private static String getServiceName(SignatureService service, LocalizedResources res) {
		String nameKey = "Service." + service.getId();
		String name = res.getString(nameKey);
		// The localized "Service.<id>" entry wins; when the bundle yields null, the service's own
		// name is used.
		return name != null ? name : service.getName();
	}

	private void setAccessKeyVisible(boolean visible) {
		Display.getDefault().asyncExec(() -> {
			UIBuilder.setVisible(accessKeyLink, visible);
			UIBuilder.setVisible(accessKeyText, visible);
			if (visible) {
				accessKeyText.setFocus();
			}
			// The body is laid out again so the shown or hidden access key row is accounted for.
			managedForm.getForm().getBody().layout();
		});
	}

	private void updateFieldsForService(SignatureService service) {
		Composite panel = countryCaption.getParent();
		// Layout is deferred while fields are toggled; the finally block turns deferral back off
		// even if a call throws.
		panel.setLayoutDeferred(true);
		try {
			// "ltid/signature" leaves only the person code, "ltid/seal" adds the company code,
			// "smart-id" adds the country, and any other id adds the phone number. Errors on
			// fields being hidden are cleared so stale messages don't linger. Fields being shown
			// are not revalidated here; the combo listener's updateOkButton call checks them.
			switch (service.getId()) {
				case "ltid/signature":
					UIBuilder.setVisible(countryCaption, false);
					UIBuilder.setVisible(countryCombo, false);
					panel.layout();
					UIBuilder.setVisible(phoneLabel, false);
					UIBuilder.setVisible(phoneText, false);
					showFieldError(phoneText, null);
					panel.layout();
					UIBuilder.setVisible(companyCodeLabel, false);
					UIBuilder.setVisible(companyCodeText, false);
					showFieldError(companyCodeText, null);
					panel.layout();
					break;
				case "ltid/seal":
					UIBuilder.setVisible(countryCaption, false);
					UIBuilder.setVisible(countryCombo, false);
					panel.layout();
					UIBuilder.setVisible(phoneLabel, false);
					UIBuilder.setVisible(phoneText, false);
					showFieldError(phoneText, null);
					panel.layout();
					UIBuilder.setVisible(companyCodeLabel, true);
					UIBuilder.setVisible(companyCodeText, true);
					panel.layout();
					break;
				case "smart-id":
					UIBuilder.setVisible(countryCaption, true);
					UIBuilder.setVisible(countryCombo, true);
					panel.layout();
					UIBuilder.setVisible(phoneLabel, false);
					UIBuilder.setVisible(phoneText, false);
					showFieldError(phoneText, null);
					panel.layout();
					UIBuilder.setVisible(companyCodeLabel, false);
					UIBuilder.setVisible(companyCodeText, false);
					showFieldError(companyCodeText, null);
					panel.layout();
					break;
				default:
					UIBuilder.setVisible(countryCaption, false);
					UIBuilder.setVisible(countryCombo, false);
					panel.layout();
					UIBuilder.setVisible(phoneLabel, true);
					UIBuilder.setVisible(phoneText, true);
					panel.layout();
					UIBuilder.setVisible(companyCodeLabel, false);
					UIBuilder.setVisible(companyCodeText, false);
					showFieldError(companyCodeText, null);
					panel.layout();
					break;
			}
		} finally {
			panel.setLayoutDeferred(false);
		}
	}

	private Composite createServiceInfoSection(Composite parent, FormToolkit toolkit, Dialog texts) {
		Composite panel = toolkit.createComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(1, false);
		layout.marginBottom = 6;
		panel.setLayout(layout);

		serviceLogo = toolkit.createLabel(panel, null, SWT.NONE);
		{
			GridData data = new GridData();
			serviceLogo.setLayoutData(data);
		}

		serviceInfoLink = toolkit.createHyperlink(panel, texts.serviceInfoLabel, SWT.NONE);
		// Hidden until a selected service reports a non-null info URL.
		serviceInfoLink.setVisible(false);
		{
			GridData data = new GridData();
			data.verticalIndent = 12;
			serviceInfoLink.setLayoutData(data);
			serviceInfoLink.addHyperlinkListener(new HyperlinkAdapter() {
				@Override
				public void linkActivated(HyperlinkEvent e) {
					// Reachable only after a selection, since the link becomes visible only once a
					// service with an info URL is chosen.
					openBrowser(selectedService.getName(), selectedService.getInfoUrl());
				}
			});
		}

		return panel;
	}

	/**
	 * Returns null when the field is hidden or blank after trimming; otherwise it wraps the
	 * trimmed text.
	 */
	private AccessKey getAccessKey() {
		if (!accessKeyText.getVisible()) {
			return null;
		}

		String result = accessKeyText.getText().trim();
		if (result.isEmpty()) {
			return null;
		}
		return AccessKey.of(result);
	}

	private String getCountryCode() {
		if (!countryCombo.getVisible()) {
			return null;
		}
		return countryCodes.get(countryCombo.getSelectionIndex());
	}

	/**
	 * Builds "+" followed by the digits only. For example, "+370 (612) 345-67" becomes
	 * "+37061234567", and "37061234567" gets the same result. Whitespace and "-/()" are skipped,
	 * and '+' is allowed only as the first character, so "6+12" or "612a" yields null.
	 * Character.digit also accepts non-ASCII decimal digits and appends their value.
	 */
	private String getPhoneNumber() {
		if (!phoneText.getVisible()) {
			return null;
		}

		StringBuilder result = new StringBuilder("+");
		String phone = phoneText.getText().trim();
		if (phone.isEmpty()) {
			return null;
		}

		// Keep digits only; separators and a leading '+' are skipped
		for (int i = 0; i < phone.length(); i++) {
			char ch = phone.charAt(i);
			int d = Character.digit(ch, 10);
			if (d >= 0) {
				result.append(d);
			} else if (!Character.isWhitespace(ch) && !"-/()".contains(String.valueOf(ch))
					&& (ch != '+' || i != 0)) {
				return null;
			}
		}

		return result.toString();
	}

	/**
	 * Reads the field whether or not it is visible; the length is enforced later by
	 * companyCodePattern.
	 */
	private String getCompanyCode() {
		String code = companyCodeText.getText().trim();
		return StringUtils.hasDigitsOnly(code) ? code : null;
	}

	/**
	 * Accepts digits and dashes in any position, so "12-34" and even "" are returned;
	 * personCodePattern in okPressed rejects both.
	 */
	private String getPersonCode() {
		String code = personCodeText.getText().trim();
		for (int i = 0; i < code.length(); i++) {
			char ch = code.charAt(i);
			if (!Character.isDigit(ch) && ch != '-') {
				return null;
			}
		}
		return code;
	}

	/**
	 * Each error getter returns null for no error, and a hidden field never reports one.
	 */
	private String getAccessKeyError() {
		return accessKeyText.getVisible() && getAccessKey() == null
				? texts.invalidAccessKeyError : null;
	}

	private String getPhoneNumberError() {
		return phoneText.getVisible() && getPhoneNumber() == null
				? texts.invalidPhoneNoError : null;
	}

	private String getCompanyCodeError() {
		return companyCodeText.getVisible() && getCompanyCode() == null
				? texts.invalidCompanyCodeError : null;
	}

	private String getPersonCodeError() {
		return personCodeText.getVisible() && getPersonCode() == null
				? texts.invalidPersonCodeError : null;
	}

	/**
	 * The control serves as both message key and decoration target, so removeMessages clears only
	 * that field's messages.
	 */
	private void showFieldError(Control control, String error) {
		IMessageManager msgs = managedForm.getMessageManager();
		if (error != null) {
			msgs.addMessage(control, error, null, IMessageProvider.ERROR, control);
		} else {
			msgs.removeMessages(control);
		}
	}

	private void updateOkButton() {
		// The country check also applies while the combo is hidden; the preselection in
		// createCredentialsSection keeps it satisfied.
		boolean valid = selectedService != null
				&& getAccessKeyError() == null
				&& getPhoneNumberError() == null
				&& getCompanyCodeError() == null
				&& getPersonCodeError() == null
				&& countryCombo.getSelectionIndex() >= 0;
		this.getButton(OK).setEnabled(valid);
	}

	@Override
	protected void okPressed() {
		// Show the tip message again
		showTip();

		// All four checks run without stopping early, so every failing field shows its error at
		// once.
		boolean error = false;
		if (accessKeyText.getVisible() && getAccessKey().isEmpty()) {
			showFieldError(accessKeyText, texts.invalidAccessKeyError);
			error = true;
		}

		if (phoneText.getVisible() && !phonePattern.matcher(getPhoneNumber()).matches()) {
			showFieldError(phoneText, texts.invalidPhoneNoError);
			error = true;
		}

		if (companyCodeText.getVisible()
				&& !companyCodePattern.matcher(getCompanyCode()).matches()) {
			showFieldError(companyCodeText, texts.invalidCompanyCodeError);
			error = true;
		}

		if (personCodeText.getVisible()
				&& !personCodePattern.matcher(getPersonCode()).matches()) {
			showFieldError(personCodeText, texts.invalidPersonCodeError);
			error = true;
		}

		// super.okPressed closes the dialog only when submitRegistration reports success;
		// otherwise the dialog stays open for correction.
		if (!error && submitRegistration()) {
			super.okPressed();
		}
	}

	/**
	 * The fork and cancelable flags are not used; the runnable always goes through
	 * UIUtils.runWithBusyIndicator on the dialog's display.
	 */
	@Override
	public void run(boolean fork, boolean cancelable, IRunnableWithProgress runnable)
			throws InvocationTargetException, InterruptedException {
		ControlEnableState formState = null;
		ControlEnableState buttonBarState = null;
		try {
			managedForm.getForm().setBusy(true);
			formState = ControlEnableState.disable(managedForm.getForm().getBody());
			buttonBarState = ControlEnableState.disable(getButtonBar());

			UIUtils.runWithBusyIndicator(getShell().getDisplay(), runnable);
		} finally {
			// Restores in reverse order of disabling. The null checks cover a failure before a
			// state was captured, and setBusy(false) always runs.
			if (buttonBarState != null) {
				buttonBarState.restore();
			}
			if (formState != null) {
				formState.restore();
			}
			managedForm.getForm().setBusy(false);
		}
	}

	/**
	 * Listeners are notified, in the order added, by submitRegistration.
	 */
	public void addRegistrationConfirmationListener(RegistrationConfirmationListener l) {
		listeners.add(l);
	}

	protected boolean submitRegistration() {
		// Read directly from the text field, not through getAccessKey, so an initial key is passed
		// even while the field is hidden, and it is not trimmed.
		AccessKey accessKey = AccessKey.of(accessKeyText.getText());
		SignatureService service = selectedService;
		// countryCode and phoneNumber are null when their fields are hidden; companyCode and
		// personCode are read regardless of visibility. All values are captured before run
		// disables the widgets.
		String countryCode = getCountryCode();
		String phoneNumber = getPhoneNumber();
		String companyCode = getCompanyCode();
		String personCode = getPersonCode();
		boolean saveData = saveDataCheckbox.getSelection();

		try {
			run(true, false, (monitor) -> {
				try {
					// The first listener that throws stops the loop, so later listeners are not
					// called.
					for (Object l : listeners.getListeners()) {
						((RegistrationConfirmationListener) l).registrationConfirmed(
								accessKey, service, countryCode, phoneNumber,
								companyCode, personCode, saveData);
					}
				} catch (GeneralSecurityException | IOException ex) {
					// Wrapping lets the checked exceptions pass through IRunnableWithProgress; the
					// catch below unwraps them again.
					throw new InvocationTargetException(ex);
				}
			});
			return true;
		} catch (InvocationTargetException ex) {
			Throwable cause = ex.getCause();
			// UNAUTHORIZED_ACCESS reveals the access key field with an error so the user can enter
			// a key and press OK again; UNKNOWN_USER names the selected service in its message.
			if (cause instanceof MssException) {
				MssException mssEx = (MssException) cause;
				if (mssEx.getErrorCode() == MssException.ErrorCode.UNKNOWN_USER) {
					UIUtils.showErrorDialog(MessageFormat.format(texts.unknownUserError, service.getName()));
				} else if (mssEx.getErrorCode() == MssException.ErrorCode.UNAUTHORIZED_ACCESS) {
					setAccessKeyVisible(true);
					showFieldError(accessKeyText, texts.invalidAccessKeyError);
				} else {
					UIUtils.showErrorDialog(mssEx.getLocalizedMessage());
					ApplicationStatus.handleError(cause, 1);
				}
			} else if (cause instanceof IOException) {
				UIUtils.showErrorDialog(texts.serviceError);
				ApplicationStatus.handleError(cause, 1);
			} else {
				ApplicationStatus.handleError(texts.serviceError, cause, 7);
			}
			// Returning false keeps the dialog open with the user's input intact.
			return false;
		} catch (InterruptedException ex) {
			// An interrupted run also keeps the dialog open, with no message shown.
			return false;
		}
	}

	/**
	 * Any failure creating or opening the external browser is only logged, so a broken link click
	 * leaves the dialog unchanged.
	 */
	private static void openBrowser(String name, URL url) {
		try {
			IWebBrowser browser = PlatformUI.getWorkbench().getBrowserSupport()
					.createBrowser(IWorkbenchBrowserSupport.AS_EXTERNAL, null, name, null);
			browser.openURL(url);
		} catch (Exception ex) {
			ApplicationStatus.logError(ex);
		}
	}

	/**
	 * Implementers perform the actual registration, and their checked exceptions reach
	 * submitRegistration for mapping to user-facing errors.
	 */
	public interface RegistrationConfirmationListener {

		void registrationConfirmed(AccessKey accessKey, SignatureService service,
				String countryCode, String phoneNumber, String companyCode,
				String personCode, boolean saveData) throws GeneralSecurityException, IOException;
	}
}
