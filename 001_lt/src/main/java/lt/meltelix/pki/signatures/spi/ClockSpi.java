package lt.meltelix.pki.signatures.spi;

/**
 * This SPI embodies the service of resolving the current time.
 */
public interface ClockSpi
{

  /**
   * Returns the current time in milliseconds.
   *
   * @return The current time in milliseconds.
   */
  long getMillis();
}
