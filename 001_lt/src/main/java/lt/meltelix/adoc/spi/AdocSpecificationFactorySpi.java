/*
 * Provider hook queried by the factory when a specification id is not cached.
 */
package lt.meltelix.adoc.spi;

import lt.meltelix.adoc.specification.AdocSpecification;

public interface AdocSpecificationFactorySpi {

	AdocSpecification getSpecification(String id);
	
}
