/*
 * Maps specification ids to the shared specification instances so a caller can fetch one by id.
 * The map is filled once, when the class is initialized, using each specification's own getId() as
 * the key, and lookups after that only read it.
 */
package lt.meltelix.adoc.impl.specification;

import java.util.HashMap;
import java.util.Map;

import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.adoc.spi.AdocSpecificationFactorySpi;

public final class AdocSpecificationFactoryImpl implements AdocSpecificationFactorySpi {

  /** Mapping between specification ids and the instances. */
  private static final Map<String, AdocSpecification> specifications = new HashMap<>();

  static {
    register(Adoc10Specification.getInstance());
    register(Adoc20Specification.getInstance());
    register(EgasV10Specification.getInstance());
    register(MdocV10Specification.getInstance());
    register(MdocV20Specification.getInstance());
  }

  @Override
  public AdocSpecification getSpecification(String id) {
    // Returns null for an id that was never registered.
    return specifications.get(id);
  }

  private static void register(AdocSpecification specification) {
    specifications.put(specification.getId(), specification);
  }
}
