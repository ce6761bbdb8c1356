package lt.meltelix.pki.signatures.spi;

import java.net.URI;

import lt.meltelix.pki.signatures.api.timestamping.TimeStampService;

/**
 * This interface provides a mechanism to resolve our
 * {@link Builder} implementations based on the string
 * identifier of such implementation.
 */
public interface TimeStampServiceBuilderFactorySpi extends
                                                   TypedObjectFactorySpi<TimeStampServiceBuilderFactorySpi.Builder>
{
  /**
   * The builder produced by this factory also accepts the service URL.
   */
  public interface Builder extends TimeStampService.TimeStampServiceBuilder
  {
    TimeStampService.TimeStampServiceBuilder setUrl(URI url);
  }
}
