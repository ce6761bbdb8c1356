/*
 * Registers defaults in the plug-in's preference store: signature validation after opening and
 * after signing is on, time stamping is on, and a default time stamping authority URL is set.
 */
package lt.meltelix.signa.desktop.preferences;

import lt.meltelix.signa.desktop.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class PreferenceInitializer extends AbstractPreferenceInitializer {
	
	@Override
	public void initializeDefaultPreferences() {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();

		store.setDefault("validate.signatures.after.opening", true);
		store.setDefault("validate.signatures.after.signing", true);
		store.setDefault("use.tsa", true);
		store.setDefault("tsa.url", "https://tsa.example/tsa");
	}
}
