package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.UnsignablePackage;

/**
 * Signable entry over UnsignablePackage that pairs a responsibility area with a responsible
 * officer entry reached through a create flag.
 */
public interface ResponsibilityMetadataEntry extends SignableMetadataEntry<UnsignablePackage> {

    ResponsibilityArea getArea();

    OfficerMetadataEntry< UnsignablePackage> getResponsible(boolean create);
}
