package lt.meltelix.pki.signatures.spi;

/**
 * This SPI embodies the service of mapping pre-defined keys to localized
 * strings.
 */
public interface LocalizationSpi
{

  /**
   * Returns the localized string for a key contained within the given
   * context.
   *
   * @param context
   *     The context of the key.
   * @param key
   *     The key.
   *
   * @return The localized string.
   */
  public String getLocalizedString(Class context, String key);
}
