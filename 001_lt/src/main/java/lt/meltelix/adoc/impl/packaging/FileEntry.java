package lt.meltelix.adoc.impl.packaging;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import lt.meltelix.adoc.impl.fileformat.FileFormatUtils;
import lt.meltelix.adoc.impl.packaging.stream.SeekableContainerStream;
import lt.meltelix.adoc.packaging.WritableItem;
import lt.meltelix.adoc.specification.FileFormat;
import lt.meltelix.adoc.specification.SpecificationViolationException;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;

/**
 * An {@link AdocContainer} entry associated with a file in the container.
 */
public abstract class FileEntry<T extends RelationshipsContainer.ContainerEntry> extends BaseEntry implements
        WritableItem
{
    /**
     * the relationship entry describing the file
     */
    protected T entry;

    /**
     * the format of the content
     */
    protected FileFormat fileFormat;


    /**
     * Creates the instance.
     *
     * @param container the backing parent container
     */
    public FileEntry(AdocContainer container, T  entry, FileFormat format)
    {
        super(container);

        this.entry = entry;
        this.fileFormat = format;
    }

    /**
     * Override in derivatives to parse the entry whenever encountered as a file under the container.
     */
    protected abstract void loadFile(String        path,
                                          String             extension,
                                          InputStream        in,
                                          String             mediaType) throws SpecificationViolationException, IOException ;

    /**
     * @return The name of the entry inside the container.
     */
    @Override public String getName()
    {
        return this.entry.getName();
    }

    /**
     * Returns the MIME type identifier for the entry.
     *
     * @return the MIME type
     */
    @Override public String getMediaType()
    {
        // The media type is looked up from the container by target path on every call, not stored
        // in the entry.
        return this.container.getEntryMediaType(this.entry.getName());
    }

    /**
     * @return The format of the data to be extracted from {@link #getContent()}
     */
    @Override public FileFormat getFormat()
    {
        return this.fileFormat;
    }

    /**
     * Creates a reader for the entry's file.
     *
     * @return An input stream to read the file's contents from, or {@code null} if it can't be opened.
     */
    public SignatureInputStream getContent()
    {
        // A failed open is treated like a missing entry, so the caller gets null instead of an
        // exception.
        InputStream in = null;
        try {
            in = this.container.getInputStream(this.entry.getName());
        }
        catch (IOException e) { }
        return in != null ? new SeekableContainerStream(in, this.container, this.entry.getName()) : null;
    }

    /**
     * Copies from a file on the file system as contents.
     *
     * @param sourceFile the {@link File} to import
     * @throws IOException
     */
     @Override public final void writeContent(String name, File sourceFile) throws SpecificationViolationException, IOException
    {
        FileInputStream fis = new FileInputStream(sourceFile);
        try {
            this.loadStream(name, fis, null);
        }
        finally {
            fis.close();
        }
    }

    /**
     * Copies from an arbitrary input stream as entry contents.
     *
     * @param name the name to store the stream's contents under, may be {@code null} if the name is already defined
     * @param in the stream to read contents from
     * @throws IOException for IO errors on the stream
     */
    public final void loadStream(String name, InputStream in, String mediaType) throws SpecificationViolationException, IOException
    {
        // A null name keeps the current target; any other name is normalized the same way as in
        // EntryList.
        name = name != null ? PathUtils.toUnixPath(name) : this.getName();
        String extension = FileFormatUtils.extensionOf(name);

        if (mediaType != null)
        {
            FileFormatUtils.checkFileName(extension, mediaType);
        }

        this.loadFile(name, extension, in, mediaType);
    }

    @Override public InputStream openStream()
    {
        return this.getContent();
    }
}
