package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.SignablePackage;

/**
 * Signer note entry bound to SignablePackage, with no members of its own.
 */
public interface SignerNoteMetadataEntry extends SignableMetadataEntry<SignablePackage> {
}
