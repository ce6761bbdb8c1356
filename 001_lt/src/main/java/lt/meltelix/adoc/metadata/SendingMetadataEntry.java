package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.UnsignablePackage;

/**
 * Reasoned event entry that adds a sender addressee reached through a create flag.
 */
public interface SendingMetadataEntry extends ReasonedEventMetadataEntry {


    AddresseeMetadataEntry<UnsignablePackage> getSender(boolean create);
}
