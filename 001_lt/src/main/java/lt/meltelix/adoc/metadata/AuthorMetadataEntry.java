package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.SignablePackage;

/**
 * Combines addressee fields with signature support, both typed to SignablePackage.
 */
public interface AuthorMetadataEntry extends AddresseeMetadataEntry<SignablePackage>, SignableMetadataEntry<SignablePackage> {
}
