/*
 * Maps a Change element to change metadata, adding an abstract and a reference to the fields
 * inherited from the reasoned event base class. Each setter stores a non-null value or removes the
 * child element for null.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Change;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.ChangeMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;

/**
 * Implementation of {@link ChangeMetadataEntry}.
 *
 */
final class ChangeEntry extends ReasonedEventMetadataEntryImpl<Change> implements ChangeMetadataEntry {

    ChangeEntry(final UnsignableMetadataEntry owner, final Change change) {
        super(owner, change);
    }

    @Override
    public String getAbstract() {
        return element.getAbstract();
    }

    public void setAbstract(String abstr) {
        if (abstr != null) {
            element.setAbstract(abstr);
        } else {
            removeChildElement(element.xgetAbstract());
        }
    }

    @Override
    public String getReference() {
        return element.getReference();
    }

    public void setReference(String reference) {
        if (reference != null) {
            element.setReference(reference);
        } else {
            removeChildElement(element.xgetReference());
        }
    }

    @Override
    public void set(final MetadataEntry e) {
        // The source must be a ChangeMetadataEntry; the base fields are copied first, then the
        // abstract and reference, and nulls remove them here.
        ChangeMetadataEntry ce = (ChangeMetadataEntry) e;
        super.set(e);
        setAbstract(ce.getAbstract());
        setReference(ce.getReference());
    }
}
