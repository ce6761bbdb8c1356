/*
 * Builds the network preference page, which has four parts: a radio choice of proxy provider, host
 * and port fields for manual HTTP and HTTPS proxies, a masked signature service access key, and a
 * time stamping section with URL, user and masked password. The constructor installs a
 * NetworkPreferenceStore as the page's store, and each editor's preference name matches a key that
 * store reads and writes. Three inner editors add input checks for ports, URLs and access keys.
 */
package lt.meltelix.signa.desktop.preferences;

import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.utils.StringUtils;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class NetworkPreferencePage extends FieldEditorGroupPreferencePage implements IWorkbenchPreferencePage {

	@Localized
	static class Label {
		static String proxyProvider;
		static String proxyProviderDirect;
		static String proxyProviderManual;
		static String proxyProviderNative;
		static String invalidPortMessage;
		static String mssAccessKey;
		static String invalidAccessKeyMessage;
		static String useTsa;
		static String tsaUrl;
		static String tsaUser;
		static String tsaPass;
		static String invalidAddressMessage;
	}

	public NetworkPreferencePage() {
		// Fills the static Label strings before createFieldEditors reads them; if this ran later,
		// the radio labels and error messages would be built from unset fields.
		LocalizedResources.initializeFields(getClass());
		// The store is set here, before any field editor is created, so the editors are loaded
		// from and stored to this store and not a default one.
		setPreferenceStore(new NetworkPreferenceStore());
	}

	@Override
	public void init(IWorkbench workbench) {
	}

	@Override
	public void createFieldEditors() {
		FieldGroup otherGroup;
		// Each row pairs a shown label with the value stored under PROXY_PROVIDER, so picking the
		// second radio button stores "Direct".
		final String[][] providers = {
				{ Label.proxyProviderNative, NetworkPreferenceStore.NATIVE_PROVIDER },
				{ Label.proxyProviderDirect, NetworkPreferenceStore.DIRECT_PROVIDER },
				{ Label.proxyProviderManual, NetworkPreferenceStore.MANUAL_PROVIDER }
		};

		Composite providerParent = createGroup().getFieldEditorParent();
		// One column stacks the three radio buttons vertically, and the false flag draws them
		// without a surrounding group box.
		RadioGroupFieldEditor providerEditor = new RadioGroupFieldEditor(NetworkPreferenceStore.PROXY_PROVIDER, Label.proxyProvider, 1, providers, providerParent, false);
		addField(providerEditor);

		FieldGroup manualProxyGroup = createGroup(providerEditor, NetworkPreferenceStore.MANUAL_PROVIDER);
		Composite manualProxyParent = manualProxyGroup.getFieldEditorParent();
		// Each editor is passed both to addField, which makes the page load, check and store it,
		// and to its group.
		ChildStringFieldEditor httpProxyHostEditor = new ChildStringFieldEditor(NetworkPreferenceStore.HTTP_PROXY_HOST, "HTTP:", manualProxyParent);
		addField(httpProxyHostEditor);
		manualProxyGroup.add(httpProxyHostEditor);
		PortFieldEditor httpProxyPortEditor = new PortFieldEditor(NetworkPreferenceStore.HTTP_PROXY_PORT, manualProxyParent);
		addField(httpProxyPortEditor);
		manualProxyGroup.add(httpProxyPortEditor);
		ChildStringFieldEditor httpsProxyHostEditor = new ChildStringFieldEditor(NetworkPreferenceStore.HTTPS_PROXY_HOST, "HTTPS:", manualProxyParent);
		addField(httpsProxyHostEditor);
		manualProxyGroup.add(httpsProxyHostEditor);
		PortFieldEditor httpsProxyPortEditor = new PortFieldEditor(NetworkPreferenceStore.HTTPS_PROXY_PORT, manualProxyParent);
		addField(httpsProxyPortEditor);
		manualProxyGroup.add(httpsProxyPortEditor);
		// Four columns with zero margins lay out the four manual proxy editors created above.
		applyGridLayout(manualProxyParent, 4, 0, 0);
		applyDefaultLayout(manualProxyParent);

		otherGroup = createGroup();
		Composite parent = otherGroup.getFieldEditorParent();
		// The name "mss.key" must equal the literal NetworkPreferenceStore uses, or the editor
		// would neither load nor save the stored key.
		AccessKeyFieldEditor accessKeyEditor = new AccessKeyFieldEditor("mss.key", Label.mssAccessKey, parent);
		Text accessKey = accessKeyEditor.getTextControl(parent);
		// Masks the typed key on screen.
		accessKey.setEchoChar('*');
		addField(accessKeyEditor);
		otherGroup.add(accessKeyEditor);
		applyDefaultLayout(parent);

		otherGroup = createGroup();
		parent = otherGroup.getFieldEditorParent();
		BooleanFieldEditor useTsaEditor = new BooleanFieldEditor("use.tsa", Label.useTsa, parent);
		addField(useTsaEditor);
		FieldGroup tsaGroup = createGroup(useTsaEditor);
		parent = tsaGroup.getFieldEditorParent();
		UrlFieldEditor tsaUrlEditor = new UrlFieldEditor("tsa.url", Label.tsaUrl, parent);
		addField(tsaUrlEditor);
		tsaGroup.add(tsaUrlEditor);
		ChildStringFieldEditor tsaUserEditor = new ChildStringFieldEditor("tsa.user", Label.tsaUser, parent);
		addField(tsaUserEditor);
		tsaGroup.add(tsaUserEditor);
		ChildStringFieldEditor tsaPassEditor = new ChildStringFieldEditor("tsa.pass", Label.tsaPass, parent);
		tsaPassEditor.getTextControl(parent).setEchoChar('*');
		addField(tsaPassEditor);
		tsaGroup.add(tsaPassEditor);
	}

	class PortFieldEditor extends ChildStringFieldEditor {

		PortFieldEditor(String name, Composite labelHolder) {
			// The label is only ":" and the width is 5 characters, enough for the largest port,
			// 65535.
			super(name, ":", 5, labelHolder);
			setErrorMessage(Label.invalidPortMessage);
		}
		
		@Override
		protected boolean doCheckState() {
			String port = getTextControl().getText();
			
			// Empty text is accepted, leaving the port unset.
			if (StringUtils.isEmpty(port)) {
				return true;
			}

			try {
				// parseInt rejects "80a" but accepts "-1", which the range test then refuses:
				// "8080" passes and "70000" fails. Port 0 passes here, although save treats 0 as
				// no port.
				int x = Integer.parseInt(port);
				return (x >= 0 && x <= 65535);
			}
			catch (NumberFormatException e) {
				return false;
			}
		}
	}

	class UrlFieldEditor extends ChildStringFieldEditor {

		UrlFieldEditor(String name, String label, Composite labelHolder) {
			super(name, label, labelHolder);
			setErrorMessage(Label.invalidAddressMessage);
		}

		@Override
		protected boolean doCheckState() {
			// The text is valid only when StringUtils.getValidUrl returns a URL for it. Whether
			// empty text passes depends on that method.
			return StringUtils.getValidUrl(getTextControl().getText()) != null;
		}
	}

	class AccessKeyFieldEditor extends ChildStringFieldEditor {

		AccessKeyFieldEditor(String name, String label, Composite labelHolder) {
			super(name, label, labelHolder);
			setErrorMessage(Label.invalidAccessKeyMessage);
		}

		@Override
		protected boolean doCheckState() {
			String key = getTextControl().getText();
			// Accepts an empty key or a key with a hyphen after its first character: "ab-cd"
			// passes (index 2), "-abcd" fails (index 0) and "abcd" fails (-1).
			return key.isEmpty() || key.indexOf('-') > 0;
		}
	}

	/**
	 * Appends an empty composite after the editors. Its 15-pixel top and bottom margins make it a
	 * vertical gap below them, so this must be called after the editors are created to keep the
	 * spacer as the last child.
	 */
	private static void applyDefaultLayout(Composite parent) {
		Composite spacer = new Composite(parent, SWT.NONE);
		applyGridLayout(spacer, 0, 0, 15);
	}

	private static void applyGridLayout(Composite compo, int columns, int marginWidth, int marginHeight) {
		GridLayout layout = new GridLayout();
		layout.numColumns = columns;
		layout.marginWidth = marginWidth;
		layout.marginHeight = marginHeight;
		compo.setLayout(layout);
	}
}
