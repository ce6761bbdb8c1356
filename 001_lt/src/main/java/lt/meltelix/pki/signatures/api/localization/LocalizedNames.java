/*
 * Looks up a localized string for a class and key through the LocalizationSpi provider, fetched
 * from a shared ProvidedService on each call.
 */
package lt.meltelix.pki.signatures.api.localization;

import lt.meltelix.pki.signatures.spi.LocalizationSpi;
import lt.meltelix.pki.signatures.spi.ProvidedService;

public final class LocalizedNames {

  private static final ProvidedService<LocalizationSpi> service =
      new ProvidedService<>(LocalizationSpi.class);

  public static String get(Class<?> clazz, String key) {
    return service.getProvider(true).getLocalizedString(clazz, key);
  }
}
