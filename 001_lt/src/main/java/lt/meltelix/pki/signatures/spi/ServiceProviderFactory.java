package lt.meltelix.pki.signatures.spi;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * This is a factory of objects provided through the JDK's {@link
 * ServiceLoader} mechanism.
 * <p>
 * {@link ProvidedService} is probably the best starting point.
 *
 * @see ProvidedService
 * @see ServiceLoader
 */
public final class ServiceProviderFactory
{

  /**
   * Holds one loader per service class for the life of the class. The synchronized map makes
   * computeIfAbsent atomic, so concurrent callers share a single holder.
   */
  private static final Map<Class, ServiceLoaderHolder> loaders =
      Collections.synchronizedMap(new HashMap<>());

  /**
   * Wraps a ServiceLoader, whose iteration is not thread-safe. Both methods are synchronized on
   * the holder so that concurrent lookups of the same service never iterate it at once.
   */
  private static class ServiceLoaderHolder<T>
  {
    private final ServiceLoader<T> loader;

    ServiceLoaderHolder(Class<T> serviceClass)
    {
      this.loader = ServiceLoader.load(serviceClass);
    }

    /**
     * Returns the first provider in service-loader order, or null when none is registered.
     */
    synchronized T first()
    {
      Iterator<T> i = loader.iterator();
      return i.hasNext() ? i.next() : null;
    }

    /**
     * Providers are tried in service-loader order, and the first non-null result wins. Null means
     * that no provider supplied anything, including when none is registered.
     */
    synchronized <R> R firstNonNull(Function<T, R> selector)
    {
      for (T p : loader)
      {
        R result = selector.apply(p);
        if (result != null)
        {
          return result;
        }
      }
      return null;
    }
  }

  /**
   * Returns a non-null object by this service.
   *
   * @param serviceClass
   *     The service provider.
   * @param <T>
   *     The service provider type.
   * @param getter
   *     Getter function, should return non-null object when this provider
   *     supports it.
   * @param <R>
   *     The type of the extracted provided object.
   *
   * @return The provided object or <code>null</code> if no provider
   * supplies one.
   */
  public static <T, R> R getProvidedObject(Class<T> serviceClass,
      Function<T, R> getter)
  {
    return loaderFor(serviceClass).firstNonNull(getter);
  }

  /**
   * This is a sort of {@link java.util.Objects#requireNonNull(Object)} for
   * service providers, except that the {@code message} is fixed and cannot be
   * extended.
   *
   * @param serviceType The service type.
   * @param <T> The parameterized type of serviceType.
   *
   * @return The service type implementation.
   *
   * @throws UnsupportedOperationException If the service provider could not
   *      be found.
   */
  public static <T> T getRequiredProvider(Class<T> serviceType)
  {
    T result = getProvider(serviceType);
    if (result == null)
    {
      throw new UnsupportedOperationException(
          MessageFormat.format("The implementation of {0} could not be found",
              serviceType));
    }
    return result;
  }

  /**
   * Returns the first service provider available. Only specialized use cases
   * require this, for most use cases {@link #getProvidedObject} is the most
   * appropriate form to call.
   *
   * @param serviceClass
   *     The service class.
   * @param <T>
   *     The parameterized type of serviceClass.
   *
   * @return The first service provider available.
   *
   * @see ProvidedService
   * @see #getProvidedObject
   */
  public static <T> T getProvider(Class<T> serviceClass)
  {
    return loaderFor(serviceClass).first();
  }

  /**
   * Returns a concrete object created by a {@link TypedObjectFactorySpi}
   * service.
   *
   * @param factoryServiceClass The service provider class for a
   *      {@link TypedObjectFactorySpi} implementation.
   * @param type The type identifier supported by the requested
   *      {@link TypedObjectFactorySpi} implementation.
   * @param cache The object cache, may be <code>null</code>.
   *
   * @param <O> The object type parameter of the requested
   *      {@link TypedObjectFactorySpi} implementation.
   * @param <T> The type parameter of the requested
   *      {@link TypedObjectFactorySpi} implementation. If this type
   *      parameter requires other type parameters, maybe consider using
   *      {@link Object}
   *
   * @return The provided object or <code>null</code>.
   */
  public static <O, T extends TypedObjectFactorySpi<O>>
  O getObjectFromFactory(Class<T> factoryServiceClass, String type,
      Map<String, O> cache)
  {
    return getObjectFromFactory(factoryServiceClass, type, cache, null);
  }

  /**
   * Returns a concrete object created by a {@link TypedObjectFactorySpi}
   * service.
   *
   * @param factoryServiceClass The service provider class for a
   *      {@link TypedObjectFactorySpi} implementation.
   * @param type The type identifier supported by the requested
   *      {@link TypedObjectFactorySpi} implementation.
   * @param cache The object cache, may be <code>null</code>.
   * @param initializer Will initialize the concrete object instance before
   *      this method returns. Optional.
   *
   * @param <O> The object type parameter of the requested
   *      {@link TypedObjectFactorySpi} implementation.
   * @param <T> The type parameter of the requested
   *      {@link TypedObjectFactorySpi} implementation. If this type
   *      parameter requires other type parameters, maybe consider using
   *      {@link Object}
   *
   * @return The provided object or <code>null</code>.
   */
  public static <O, T extends TypedObjectFactorySpi<O>>
  O getObjectFromFactory(Class<T> factoryServiceClass, String type,
      Map<String, O> cache, Consumer<O> initializer)
  {
    O result = null;
    if (cache != null)
    {
      // A null cache turns caching off; every call then goes to the providers.
      result = cache.get(type);
    }
    if (result == null)
    {
      result = getProvidedObject(factoryServiceClass,
          factory -> factory.getInstance(type));
      // Only non-null results are cached, so a type that no provider supports is looked up again
      // on every call.
      if (result != null && cache != null)
      {
        cache.put(type, result);
      }
    }
    // The initializer runs on every call, including for cached objects, so it must be safe to
    // apply to the same instance more than once.
    if (result != null && initializer != null)
    {
      initializer.accept(result);
    }
    return result;
  }

  private static <T> ServiceLoaderHolder<T> loaderFor(Class<T> factoryServiceClass)
  {
    // The loader for a class is created once and reused, so providers added to the class path
    // afterwards are not seen unless the loader reloads.
    return loaders.computeIfAbsent(factoryServiceClass, ServiceLoaderHolder::new);
  }
}
