package lt.meltelix.pki.signatures.spi;

import java.text.MessageFormat;

import lt.meltelix.pki.signatures.api.logging.Log;

/**
 * This class can be used to conveniently resolve implementations of a
 * particular service type, being it a {@link TypedObjectFactorySpi} or any
 * of the other SPIs provided by this library.
 * <p>
 * Services of a certain type are resolved via the JDK's
 * {@link java.util.ServiceLoader} mechanism, falling back to an optional
 * default provider.
 *
 * @see #getProvider(boolean)
 * @see ServiceProviderFactory
 * @see java.util.ServiceLoader
 */
public final class ProvidedService<T>
{

  private static final Log log = Log.of();

  private final Class<T> serviceType;

  private final T defaultProvider;

  private T provider;

  /**
   * Constructs a {@link ProvidedService} instance based on the given service
   * type and no default provider.
   * <p>
   * Such constructor is equivalent to calling {@link #ProvidedService(Class,
   * Object)} with a null default provider.
   *
   * @param serviceType The service type.
   */
  public ProvidedService(Class<T> serviceType)
  {
    this(serviceType, null);
  }

  /**
   * Constructs a {@link ProvidedService} instance based on the given service
   * type and default provider.
   *
   * @param serviceType The service type.
   * @param defaultProvider The default provider of this service.
   */
  public ProvidedService(Class<T> serviceType, T defaultProvider)
  {
    this.serviceType = serviceType;
    this.defaultProvider = defaultProvider;
  }

  /**
   * Returns the object that provides the functionality specified by this
   * {@link ProvidedService}.
   *
   * @param required
   *     if <code>true</code>, this method cannot return <code>null</code>.
   *
   * @return The provider.
   *
   * @throws UnsupportedOperationException
   *     If <code>required == true</code> and no provider could be resolved.
   */
  public final T getProvider(boolean required)
  {
    // The lookup runs only while no provider is cached, so a resolved provider is fixed for the
    // life of this instance. A null result is never cached, so each later call retries the lookup.
    if (provider == null)
    {
      provider = ServiceProviderFactory.getProvider(serviceType);
      if (provider == null)
      {
        provider = defaultProvider;
      }
      log.debug("The current provider of {0} is {1}", serviceType, provider);
      // The required check is inside the lookup block, but that is enough: once a non-null
      // provider is cached, the check has nothing left to reject.
      if (required && provider == null)
      {
        throw new UnsupportedOperationException(MessageFormat.format(
            "The implementation of {0} could not be found",
            serviceType));
      }
    }
    return provider;
  }
}
