package lt.meltelix.pki.signatures.spi;

import java.util.logging.Logger;

/**
 * This SPI embodies the service of creating logger implementations used by
 * the library to output diagnostics information.
 */
public interface LoggerFactorySpi
{

  /**
   * Returns a logger to be used in the given context.
   *
   * @param context
   *     The logger context.
   *
   * @return The concrete logger used in the given context.
   */
  Logger getLogger(String context);
}
