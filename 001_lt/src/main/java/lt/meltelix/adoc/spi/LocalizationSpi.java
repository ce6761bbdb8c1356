/*
 * A single-method contract that looks up a string by context class and code.
 */
package lt.meltelix.adoc.spi;

public interface LocalizationSpi {
    
    String getLocalizedString(Class contextClass, String code);
    
}
