/*
 * Addressee entry whose name, code, address and individual flag can be read and replaced, with a
 * read-only email and a collection of additional codes.
 */
package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.WritableItem;

public interface AddresseeMetadataEntry<F extends WritableItem> extends MetadataEntry<F> {

    String getName();

    void setName(String name);

    String getCode();

    void setCode(String code);

    MetadataCollection<AdditionalCodeMetadataEntry> getAdditionalCodes();

    String getEmail();

    String getAddress();

    void setAddress(String address);

    Boolean getIndividual();

    void setIndividual(Boolean individual);
}
