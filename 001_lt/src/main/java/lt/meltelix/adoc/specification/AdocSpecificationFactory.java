/*
 * Caches specifications by id and resolves missing ones through service providers. All methods
 * synchronize on the class, so the shared map is only read or changed under one lock.
 */
package lt.meltelix.adoc.specification;

import java.util.HashMap;
import java.util.Map;

import lt.meltelix.adoc.spi.AdocSpecificationFactorySpi;
import lt.meltelix.pki.signatures.spi.ServiceProviderFactory;

public final class AdocSpecificationFactory {
	
	private static Map<String, AdocSpecification> specifications = new HashMap<>();
	
	private AdocSpecificationFactory() {
		/* Should not be instantiated. */
	}

	public synchronized static AdocSpecification getSpecification(String id) {
		AdocSpecification f = specifications.get(id);
		// A miss asks the providers; a null result is not cached, so later calls with the same id
		// retry the lookup.
		if (f == null) {
			f = ServiceProviderFactory.getProvidedObject(AdocSpecificationFactorySpi.class, spi -> {
				return spi.getSpecification(id);
			});
			if (f != null)
				specifications.put(id, f);
		}
		return f;
	}
	
	public synchronized static void addSpecification(AdocSpecification specification) {
		specifications.put(specification.getId(), specification);
	}
	
	public synchronized static void removeSpecification(String id) {
		specifications.remove(id);
	}
	
}
