package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.UnsignablePackage;

/**
 * Unsignable entry that gives access to a technical environment entry through a create flag.
 */
public interface HandlingMetadataEntry extends MetadataEntry<UnsignablePackage> {

    TechnicalEnvironmentMetadataEntry getTechnicalEnvironment(boolean create);
}
