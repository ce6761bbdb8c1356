/*
 * Supplies the current time as milliseconds or a Date, both from one source picked once at class
 * load.
 */
package lt.meltelix.pki.signatures.api.clock;

import java.util.Date;

import lt.meltelix.pki.signatures.spi.ClockSpi;
import lt.meltelix.pki.signatures.spi.ServiceProviderFactory;

public final class Clock {

  private static final ClockSpi source;

  static {
    ClockSpi provider = ServiceProviderFactory.getProvider(ClockSpi.class);
    // Without a provider, System.currentTimeMillis serves as the ClockSpi.
    source = provider != null ? provider : System::currentTimeMillis;
  }

  public static long millis() {
    return Clock.source.getMillis();
  }

  public static Date now() {
    return new Date(Clock.source.getMillis());
  }

}
