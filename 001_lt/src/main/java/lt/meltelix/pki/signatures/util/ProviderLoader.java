package lt.meltelix.pki.signatures.util;

import java.security.Provider;
import java.security.Security;
import java.util.Optional;

import lt.meltelix.pki.signatures.api.logging.Log;

/**
 * Facility that holds a BouncyCastle provider instance.
 */
public final class ProviderLoader
{
  private static final Log log = Log.of();

  /**
   * The provider is cached in a static field without synchronization, so concurrent first calls
   * may each create an instance.
   */
  private static Provider provider;

  /**
   * Tells if a BC provider is available, either already held by this class,
   * registered with {@link Security} or loadable from the class path.
   *
   * @return {@code true} if available, {@code false} otherwise.
   */
  public static boolean isAvailable()
  {
    // The provider counts as available if it is cached, registered under the name "BC", or its
    // class can be loaded. Loading the class does not create an instance.
    if (provider == null && Security.getProvider("BC") == null)
    {
      try
      {
        Class.forName("org.bouncycastle.jce.provider.BouncyCastleProvider");
        return true;
      }
      catch (Exception e)
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Returns a non-empty {@link Optional} of provider if {@link
   * ProviderLoader} is available, or an empty {@link Optional} if it is not.
   *
   * @return not-{@code null}/not-{@code empty} optional provider instance
   *     result if{@code provider} is available or empty optional otherwise.
   *
   * @see #getProvider()
   */
  public static Optional<Provider> getOptionalProvider()
  {
    return isAvailable() ? Optional.of(getProvider()) : Optional.empty();
  }

  /**
   * Utility to get BC provider in single place.
   *
   * @return BC provider instance.
   */
  public static Provider getProvider()
  {
    return getOrInstallProvider(false);
  }

  /**
   * Returns the instance of BC provider held by this class (it will be a
   * singleton). If no BC provider is registered with {@link Security}, a new
   * instance is created and cached.
   *
   * @param installProvider
   *     if {@code true}, it will also add the provider to {@link Security}
   *     for the current runtime when it is not registered there (so
   *     {@link java.security.Signature#getInstance(String)} or similar
   *     approach using JCA interface will work).
   *
   * @return provider instance (not-<tt>null</tt>).
   *
   * @see Security#addProvider(Provider)
   */
  public static Provider getOrInstallProvider(boolean installProvider)
  {
    // This stays null when the provider was cached earlier; the install step then checks Security
    // again.
    Boolean isInstalled = null;
    if (provider == null)
    {
      Provider bcProvider = Security.getProvider("BC");
      isInstalled = bcProvider != null;

      if (!isInstalled)
      {
        try
        {
          bcProvider = (Provider) Class
              .forName("org.bouncycastle.jce.provider.BouncyCastleProvider")
              .newInstance();
        }
        catch (Exception e)
        {
          throw new RuntimeException(e);
        }
      }
      provider = bcProvider;
    }

    if (installProvider)
    {
      // Adds the provider only when "BC" is not registered, so it is not installed twice.
      if (Boolean.FALSE.equals(isInstalled) || Security.getProvider("BC") == null)
      {
        if (log.isDebugEnabled())
        {
          String caller = null;
          // Walks the stack to find the first class outside this loader, so the debug log names
          // the caller.
          for (StackTraceElement line: new Throwable().getStackTrace())
          {
            caller = line.getClassName();
            if (!caller.equals(ProviderLoader.class.getName()))
            {

              break;
            }
          }
          log.debug("BC provider not found - installing dynamically " +
              "(caller: {0})", caller);
        }
        Security.addProvider(provider);
      }
    }

    return provider;
  }
}
