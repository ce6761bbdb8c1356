package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.UnsignablePackage;

/**
 * Event entry that adds a responsible officer reached through a create flag.
 */
public interface ResponsibleEventMetadataEntry extends EventMetadataEntry {

    OfficerMetadataEntry< UnsignablePackage> getResponsible(boolean create);
}
