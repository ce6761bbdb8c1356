/*
 * Joins a signature collection with a metadata entry whose item type is some ModifiablePackage.
 */
package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.document.SignatureCollection;
import lt.meltelix.adoc.packaging.ModifiablePackage;

public interface SignableMetadataEntry<F extends ModifiablePackage> extends SignatureCollection, MetadataEntry<F> {
}
