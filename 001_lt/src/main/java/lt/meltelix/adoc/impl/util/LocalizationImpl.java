package lt.meltelix.adoc.impl.util;

import java.util.Locale;

import lt.meltelix.adoc.spi.LocalizationSpi;
import lt.meltelix.pki.signatures.localization.a;

/**
 * Delegates every call to the localization class a, so thread locale and string lookup share its
 * state.
 */
public final class LocalizationImpl implements LocalizationSpi {
    
    public final Locale getThreadLocale() {
        return a.b();
    }
    
    /**
     * Sets the locale used by later getLocalizedString calls made on this thread.
     */
    public final void setThreadLocale(final Locale threadLocale) {
        a.a(threadLocale);
    }
    
    @Override
    public final String getLocalizedString(final Class contextClass, final String code) {
        return a.a(contextClass).a(code);
    }
    
}
