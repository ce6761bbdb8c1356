package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.SignablePackage;

/**
 * Signable entry over SignablePackage whose title and sort can both be read and replaced.
 */
public interface DocumentMetadataEntry extends SignableMetadataEntry<SignablePackage> {

    String getTitle();

    void setTitle(String title);

    String getSort();

    void setSort(String sort);
}
