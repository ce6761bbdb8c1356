/*
 * Exposes LocalizedResources through LocalizationSpi: the per-thread locale getter and setter, and
 * string lookup in the bundle found for a class.
 */
package lt.meltelix.pki.signatures.localization;

import java.util.Locale;

import lt.meltelix.pki.signatures.spi.LocalizationSpi;

public final class LocalizationImpl implements LocalizationSpi {

	public Locale getThreadLocale() {
		return LocalizedResources.getCurrentLocale();
	}

	public void setThreadLocale(Locale locale) {
		LocalizedResources.setThreadLocale(locale);
	}

	@Override
	public String getLocalizedString(Class objectClass, String key) {
		return LocalizedResources.getBundle(objectClass).getString(key);
	}

}
