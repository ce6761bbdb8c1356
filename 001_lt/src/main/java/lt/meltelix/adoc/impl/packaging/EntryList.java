package lt.meltelix.adoc.impl.packaging;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import lt.meltelix.adoc.impl.collections.HookedCollection;
import lt.meltelix.adoc.impl.fileformat.FileFormatUtils;
import lt.meltelix.adoc.packaging.EntryCollection;
import lt.meltelix.adoc.packaging.PackageItem;
import lt.meltelix.adoc.specification.SpecificationViolationException;

/**
 * Base class for adding and loading documents from and into an {@link lt.meltelix.adoc.impl.packaging.AdocContainer AdocContainer}.
 *
 * @param <E> the type of the entries present in the list
 *
 */
abstract public class EntryList<E extends PackageItem>
        extends HookedCollection<E>
        implements EntryCollection<E>
{
    /**
     * Creates an item from stream.
     *
     */
    abstract protected E createEntry(String               name,
                                           String              extension,
                                           InputStream        in,
                                           String              mediaType) throws SpecificationViolationException, IOException;

    /**
     * Loads a file into the container and constructs an entry from the file.
     *
     * @param name the name for the new item inside the container
     * @param file the {@link File} to import
     * @throws IOException
     */
    @Override final public E addEntry(String       name,
                                                              File         file) throws SpecificationViolationException, IOException
    {
        // The file stream is closed whether loading succeeds or fails.
        FileInputStream fis = new FileInputStream(file);
        try {
            return this.loadFrom(name, fis, null);
        }
        finally {
            fis.close();
        }
    }

    /**
     * Creates an entry from an existing input stream.
     *
     * @param name the name for the new item, e.g. relative path inside container
     * @param in the stream to create the item from
     * @param mediaType the MIME representation of the item, or {@code null} if not defined, or not required
     * @throws SpecificationViolationException the stream's content does not conform to specification
     * @throws IOException
     */
    final public E loadFrom(String          name,
                            InputStream     in,
                            String          mediaType) throws SpecificationViolationException, IOException
    {
        // The name is normalized to Unix separators before its extension is taken, so
        // Windows-style names map to the same entry path.
        name = PathUtils.toUnixPath(name);

        String extension = FileFormatUtils.extensionOf(name);

        // Without a media type, the extension is not checked against it.
        if (mediaType != null)
        {
            FileFormatUtils.checkFileName(extension, mediaType);
        }

        return this.createEntry(name, extension, in, mediaType);
    }

    @Override public E getEntry(int index)
    {
        return super.get(index);
    }

    @Override protected final void onRemove(E entry)
    {
        this.removeEntry(entry);
    }

    /**
     * Removes the entry's content from the container before the entry leaves the list.
     */
    abstract protected void removeEntry(Object entry);
}
