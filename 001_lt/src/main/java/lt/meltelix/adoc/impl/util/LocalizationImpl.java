/*
 * Implements LocalizationSpi by passing every call to LocalizedResources. getThreadLocale and
 * setThreadLocale are extra public methods that the interface does not declare, so callers holding
 * only a LocalizationSpi reach getLocalizedString and nothing else.
 */
package lt.meltelix.adoc.impl.util;

import java.util.Locale;

import lt.meltelix.adoc.spi.LocalizationSpi;
import lt.meltelix.pki.signatures.localization.LocalizedResources;

/**
 * Delegates every call to LocalizedResources, so thread locale and string lookup share its
 * state.
 */
public final class LocalizationImpl implements LocalizationSpi {
    
    public final Locale getThreadLocale() {
        return LocalizedResources.getCurrentLocale();
    }
    
    public final void setThreadLocale(final Locale threadLocale) {
        LocalizedResources.setThreadLocale(threadLocale);
    }
    
    @Override
    public final String getLocalizedString(final Class contextClass, final String code) {
        return LocalizedResources.getBundle(contextClass).getString(code);
    }
    
}
