/*
 * Finds service providers with ServiceRegistry.lookupProviders, which reads META-INF/services
 * entries, and keeps them in a static per-interface cache. getProvider takes the first cached
 * provider. getLocalizationSpi keeps that first provider in its own static field and throws when
 * none exists. All state is static, so every caller shares one cache.
 */
package lt.meltelix.adoc.spi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.spi.ServiceRegistry;

public final class ServiceProviderFactory {
    
    /**
     * Holds an entry only for interfaces that had at least one provider, so a lookup that found
     * nothing runs again on the next call.
     */
    private static Map<Class, List> providerCache = new HashMap<Class, List>();
    
    private static LocalizationSpi localizationSpi;
    
    public static <T> T getProvider(final Class<T> providerClass) {
        final List<T> providers;
        if ((providers = getProviderList(providerClass)) != null && !providers.isEmpty()) {
            return providers.get(0);
        }
        return null;
    }
    
    public static <T> List<T> getProviderList(final Class<T> providerClass) {
        List<T> providers;
        // On a cache miss with no providers the method returns null rather than an empty list;
        // getProvider treats null and empty the same way.
        if ((providers = providerCache.get(providerClass)) == null) {
            final Iterator<T> providerIt;
            if ((providerIt = ServiceRegistry.lookupProviders(providerClass)).hasNext()) {
                providers = new ArrayList<T>();
                while (providerIt.hasNext()) {
                    providers.add(providerIt.next());
                }
                providerCache.put(providerClass, providers);
            }
        }
        return providers;
    }
    
    /**
     * The first successful lookup is kept for good, so a provider added later is never seen. A
     * failed lookup throws every time it is retried.
     */
    public static LocalizationSpi getLocalizationSpi() {
        if (localizationSpi == null) {
            if ((localizationSpi = getProvider(LocalizationSpi.class)) == null) {
                throw new RuntimeException("Localization support implementation could not be found");
            }
        }
        return localizationSpi;
    }
    
}
