package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.SignablePackage;

/**
 * Addressee entry bound to SignablePackage that also extends the signable entry type.
 */
public interface RecipientMetadataEntry extends AddresseeMetadataEntry<SignablePackage>, SignableMetadataEntry<SignablePackage> {
}
