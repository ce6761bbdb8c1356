/*
 * Addressee entry that adds a position and subdivision, both writable, and a read-only
 * organization; it restates the name accessors unchanged.
 */
package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.WritableItem;

public interface OfficerMetadataEntry<F extends WritableItem> extends AddresseeMetadataEntry<F> {

    @Override
    String getName();

    @Override
    void setName(String name);

    String getPosition();

    void setPosition(String position);

    String getSubdivision();

    void setSubdivision(String subdivision);

    String getOrganization();
}
