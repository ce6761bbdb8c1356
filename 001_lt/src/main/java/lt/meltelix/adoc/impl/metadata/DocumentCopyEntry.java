/*
 * Wraps a DocumentCopyType element owned by an unsignable entry, adding no fields of its own
 * beyond the id and signature lookups inherited from the signable entry base.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2014.metadata.modifiable.DocumentCopyType;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.DocumentCopyMetadataEntry;

/**
 * Implementation of {@link DocumentCopyMetadataEntry}
 *
 */
final class DocumentCopyEntry extends SignableEntry<UnsignableMetadataEntry, DocumentCopyType> implements DocumentCopyMetadataEntry {

    public DocumentCopyEntry(final UnsignableMetadataEntry owner, final DocumentCopyType copy) {
        super(owner, copy);
    }
}
