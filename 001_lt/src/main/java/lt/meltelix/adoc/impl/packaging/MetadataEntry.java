package lt.meltelix.adoc.impl.packaging;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

import lt.meltelix.adoc.impl.fileformat.FileFormatFactory;
import lt.meltelix.adoc.impl.metadata.MetadataBase;
import lt.meltelix.adoc.impl.metadata.MetadataFactory;
import lt.meltelix.adoc.impl.metadata.elements.MetadataHolder;
import lt.meltelix.adoc.packaging.ModifiablePackage;
import lt.meltelix.adoc.specification.SpecificationViolationException;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;
import lt.meltelix.pki.signatures.container.ZipContainer.EntryData;

import org.apache.commons.io.IOUtils;
import org.apache.xmlbeans.XmlException;

/**
 * An entry holding a metadata file.
 *
 * The file is parsed and edited as a metadata object. Use {@link #getMetadata()}
 * to get the interface to the metadata.
 *
 */
abstract public class MetadataEntry<E extends MetadataBase<?>> extends FileEntry<RelationshipsContainer.MetadataEntry2> implements ModifiablePackage
{
	/**
	 * The metadata written in the file.
	 */
	protected E metadata;

	/**
	 * {@code True} iff the metadata has already been written to the file.
	 */
	private boolean written;

	/**
	 * Supplies the parser used by save() to re-read the stored file when comparing it with the
	 * current metadata.
	 */
	abstract MetadataFactory getParser();

	protected MetadataEntry(AdocContainer container, RelationshipsContainer.MetadataEntry2 entry)
	{
		super(container, entry, FileFormatFactory.KnownFormat.XML);
	}

	@Override public boolean isModified()
	{
		// Entries without a relationship entry are never treated as modified.
		if (this.entry != null)
		{
			// an entry with references counts as modified
			List list = this.entry.getSignatures();
			return list != null && list.isEmpty() == false;
		}
		else return false;
	}

	@Override protected void loadFile(String path, String extension, InputStream in, String mediaType)
			throws SpecificationViolationException, IOException
	{
		// Metadata entries are created through read or create, so loading through loadStream or
		// writeContent always throws here.
		throw new UnsupportedOperationException();
	}

	/**
	 * Saves the metadata and returns a stream to read the entry's content from.
	 */
	@Override public SignatureInputStream getContent()
	{
		try
		{
			// Saving first makes the stream below read the latest metadata rather than the
			// previously stored bytes.
			this.save();
		}
		catch (Exception e)
		{
			// save() throws checked exceptions, which getContent cannot declare, so they are
			// wrapped.
			throw new RuntimeException(e);
		}

		return super.getContent();
	}

	/**
	 * Returns the interface to the metadata.
	 *
	 * @see #getContent()
	 * @return An instance of a subclass of {@link MetadataBase} describing the metadata in the entry: {@link SignableMetadataBase} for signable metadata, {@link AbstractMetadataContainer} for non-signable metadata.
	 */
	public E getMetadata()
	{
		return this.metadata;
	}

	@Override public boolean isLocked()
	{
		// A missing or empty metadata object counts as locked.
		return this.metadata == null || this.metadata.isEmpty();
	}

	public List<RelationshipsContainer.Relationship> getSignatures()
	{
		return this.entry.getRelationships();
	}

	/**
	 * Writes the metadata to its entry.
	 * If the entry is modified and has not been written yet, the write is skipped when the stored content is equal.
	 *
	 * @throws IOException
	 */
	public void save() throws IOException
	{
		// Without metadata there is nothing to write, and the entry stays unwritten.
		if (this.metadata == null) {
			return;
		}

		ContentSource contentSource = new ContentSource();
		// For a modified entry that has not been written yet, the stored file is re-parsed and
		// re-serialized, so only real content changes cause a write.
		if (this.isModified() && !this.written)
		{
            InputStream in = null;
            try
            {
                in = this.container.getInputStream(this.entry.getName());

                if (in != null)
                {
                    // check content equality
                    //
                    MetadataHolder thatMetadata = this.getParser().parse(in).getMetadataDoc();

                    byte[] srcData = MetadataBase.serialize(thatMetadata);
                    byte[] curData = contentSource.getBytes();

                    // Both sides come from serialization, so formatting differences in the stored
                    // file do not count as a change; written stays false on this return.
                    if (Arrays.equals(srcData, curData))
                    {
                        return;
                    }
                }
            }
            catch (XmlException e)
            {
                // A stored file that no longer parses is reported as an illegal state rather than
                // a format error.
                throw new IllegalStateException(e);
            }
            finally
            {
				IOUtils.closeQuietly(in);
            }
		}
        this.container.writeEntryData(contentSource, this.entry.getName());

		// Later saves skip the comparison and always write.
		this.written = true;
	}

	/**
	 * Validates the metadata.
	 *
	 * @param problems receives the problems found with the metadata
	 * @return the validation result
	 * @throws IOException
	 */
	public boolean validate(List<String> problems) throws IOException
	{
		return this.getMetadata().validate(problems);
	}

    @Override public InputStream openStream()
    {
        return this.getContent();
    }

    /**
     * Serializes the metadata once, on first use, and serves the same bytes to every reader and
     * writer.
     */
    class ContentSource implements EntryData
	{
        private byte[] bytes;

        @Override public InputStream openStream() throws IOException
        {
            return new ByteArrayInputStream(this.getBytes());
        }

        @Override public void writeTo(OutputStream out) throws IOException
        {
            out.write(getBytes());
        }

        byte[] getBytes() throws IOException
        {
            if (this.bytes == null)
            {
                // The flag passed to toBytes is the inverse of isModified() at the time of the
                // first call.
                this.bytes = metadata.toBytes(!isModified());
            }

            return this.bytes;
        }

		@Override public long size()
		{
			// Reports -1 until getBytes() has run, since the size is unknown before serialization.
			return bytes != null ? bytes.length : -1;
		}
    };
}
