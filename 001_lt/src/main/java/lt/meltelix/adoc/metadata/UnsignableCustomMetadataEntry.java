package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.UnsignablePackage;

/**
 * Custom entry bound to UnsignablePackage that declares no members.
 */
public interface UnsignableCustomMetadataEntry extends MetadataEntry<UnsignablePackage> {
}
