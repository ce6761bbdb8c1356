/*
 * Shared base for appendix-like entries that edit a title, a number and, when the element is a
 * FileDescriptionType, a content file path. Getters return the element's values, and setters write
 * non-null values or remove the child for null. The set method copies all three fields from
 * another entry.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2014.metadata.modifiable.FileDescriptionType;
import lt.meltelix.adoc.impl.metadata.elements.Appendix;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.AppendixMetadataEntry;
import lt.meltelix.adoc.metadata.DescriptionMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;

/**
 * Base class fr {@link DescriptionMetadataEntry} implementations.
 *
 */
abstract class DescriptionEntry<T extends Appendix> extends SignableEntry<UnsignableMetadataEntry, T> implements DescriptionMetadataEntry {

    DescriptionEntry(final UnsignableMetadataEntry owner, final T appendix) {
        super(owner, appendix);
    }

    @Override
    public String getContentFilePath() {
        if (element instanceof FileDescriptionType)
            return ((FileDescriptionType) element).getFullPath();
        else
            return null;
    }

    /**
     * Other element types have no file path, so this throws UnsupportedOperationException for
     * them, even for null.
     */
    public void setContentFilePath(String contentFilePath) {
        if (element instanceof FileDescriptionType) {
            final FileDescriptionType fdt = (FileDescriptionType) element;
            if (contentFilePath != null)
                fdt.setFullPath(contentFilePath);
            else
                removeChildElement(fdt.xgetFullPath());
        } else
            throw new UnsupportedOperationException();
    }

    public boolean isFileDescription() {
        return element instanceof FileDescriptionType;
    }

    public String getTitle() {
        return element.getTitle();
    }

    public void setTitle2(String title) {
        if (title != null) {
            element.setTitle(title);
        } else {
            removeChildElement(element.xgetTitle());
        }
    }

    public String getNumber() {
        return element.getNumber();
    }

    public void setNumber2(String number) {
        if (number != null) {
            element.setNumber(number);
        } else {
            removeChildElement(element.xgetNumber());
        }
    }

    @Override
    public void set(final MetadataEntry e) {
        // The source is cast to AppendixMetadataEntry, so any other description type throws
        // ClassCastException here.
        AppendixMetadataEntry de = (AppendixMetadataEntry) e;
        super.set(e);
        // Guarded so that a plain appendix skips the path instead of hitting the exception in
        // setContentFilePath.
        if (isFileDescription())
            setContentFilePath(de.getContentFilePath());
        setTitle2(de.getTitle());
        setNumber2(de.getNumber());
    }
}
