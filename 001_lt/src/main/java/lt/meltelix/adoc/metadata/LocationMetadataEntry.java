package lt.meltelix.adoc.metadata;

import java.util.List;

import lt.meltelix.adoc.packaging.UnsignablePackage;

/**
 * Signable entry over UnsignablePackage that lists case identifiers and names a storage location.
 */
public interface LocationMetadataEntry extends SignableMetadataEntry<UnsignablePackage> {

    List<String> getCaseIdList();

    String getStorage();
}
