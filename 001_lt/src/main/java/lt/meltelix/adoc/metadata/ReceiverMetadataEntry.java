package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.SignablePackage;

/**
 * Addressee entry bound to SignablePackage, with no signature support.
 */
public interface ReceiverMetadataEntry extends AddresseeMetadataEntry<SignablePackage> {
}
