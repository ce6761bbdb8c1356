/*
 * Signable entry over UnsignablePackage that exposes the path of its content file.
 */
package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.UnsignablePackage;

public interface DescriptionMetadataEntry extends SignableMetadataEntry<UnsignablePackage> {

    String getContentFilePath();
}
