/*
 * Root entry type: it wraps an item of type F, exposes an id and an IRI, and has a set method that
 * takes another entry.
 */
package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.document.Wrapper;
import lt.meltelix.adoc.packaging.WritableItem;

public interface MetadataEntry<F extends WritableItem> extends Wrapper<F> {


    String getId();

    String getIri();

    void set(MetadataEntry entry);
}
