package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.SignablePackage;

/**
 * Custom entry bound to SignablePackage that declares nothing of its own.
 */
public interface SignableCustomMetadataEntry extends SignableMetadataEntry<SignablePackage> {
}
