/*
 * Holds one unsignable metadata file of the package, parsed into metadata objects that the
 * factory's wrap binds to this entry. The package-private constructor reads the existing file
 * named by its relationship entry and fails with AdocPackagingException on a parse or read error.
 * create and read register a fresh relationship entry with empty bytes through addMetadataItem,
 * then attach metadata that is either empty or parsed from a caller's stream. Content reaches the
 * container only when save runs. isOpen is true only for ASiC-E containers.
 */
package lt.meltelix.adoc.impl.packaging;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;

import lt.meltelix.adoc.impl.metadata.AbstractMetadataContainer;
import lt.meltelix.adoc.impl.metadata.MetadataFactory;
import lt.meltelix.adoc.metadata.UnsignableMetadata;
import lt.meltelix.adoc.packaging.AdocPackagingException;
import lt.meltelix.adoc.packaging.UnsignablePackage;
import lt.meltelix.adoc.specification.SpecificationViolationException;

import org.apache.commons.io.IOUtils;
import org.apache.xmlbeans.XmlException;

final public class UnsignableMetadataEntry extends MetadataEntry<AbstractMetadataContainer<?, ?, ?>> implements
        UnsignablePackage
{
    UnsignableMetadataEntry(AdocContainer container, RelationshipsContainer.MetadataEntry2 entry)
            throws AdocPackagingException
    {
        super(container, entry);
        // Parsing happens at construction, so an unreadable or malformed file surfaces while the
        // package entries are being built.
        this.metadata = readMetadata(container, entry.getName()).wrap(this);
    }

    private UnsignableMetadataEntry(AdocContainer container,
                                    RelationshipsContainer.MetadataEntry2 entry,
                                    MetadataFactory<AbstractMetadataContainer, UnsignableMetadataEntry> parser)
    {
        super(container, entry);

        // Private, so new entries arise only through create and read, each of which first
        // registers a new relationship entry.
        this.metadata = parser.wrap(this);
    }

    @Override
    public boolean isOpen()
    {
        // Unlike signable entries, which always report open, this follows the container's ASiC-E
        // flag.
        return this.container.isAsicE();
    }

    @Override
    MetadataFactory<AbstractMetadataContainer, UnsignableMetadataEntry> getParser()
    {
        return MetadataFactory.createUnsignable(this.container);
    }

    static UnsignableMetadataEntry create(AdocContainer container)
    {
        // The entry is added to the container before the empty metadata exists, so its stored
        // bytes stay empty until save.
        return new UnsignableMetadataEntry(
                container,
                newEntry(container),
                MetadataFactory.createUnsignable(container).createEmpty());
    }

    static UnsignableMetadataEntry read(AdocContainer container, InputStream in)
            throws SpecificationViolationException, IOException
    {
        // An XmlException becomes INVALID_FILE_FORMAT; an IOException propagates unchanged, and
        // the caller's stream stays open.
        try {
            MetadataFactory<AbstractMetadataContainer, UnsignableMetadataEntry> metadata =
                    MetadataFactory.createUnsignable(container).parse(in);

            return new UnsignableMetadataEntry(container, newEntry(container), metadata);
        }
        catch (XmlException e)
        {
            throw new SpecificationViolationException(SpecificationViolationException.ErrorCode.INVALID_FILE_FORMAT,
                    "Error parsing metadata", e);
        }
    }

    private static MetadataFactory<AbstractMetadataContainer, UnsignableMetadataEntry> readMetadata(
            AdocContainer container, String path)
            throws AdocPackagingException
    {
        InputStream in = null;
        try {
            in = container.getInputStream(path);
            MetadataFactory<AbstractMetadataContainer, UnsignableMetadataEntry> metadata =
                    MetadataFactory.createUnsignable(container).parse(in);

            return metadata;
        }
        catch (XmlException e)
        {
            // A parse error gets MALFORMED_METADATA_FILE, while a read error below gets
            // PACKAGING_CONVENTIONS_VIOLATED; both carry the path.
            throw new AdocPackagingException(AdocPackagingException.ErrorCode.MALFORMED_METADATA_FILE,
                    MessageFormat.format("Error parsing metadata file {0}", path), e);
        }
        catch (IOException e)
        {
            throw new AdocPackagingException(
                    AdocPackagingException.ErrorCode.PACKAGING_CONVENTIONS_VIOLATED,
                    MessageFormat.format("Error reading metadata file {0}", path), e);
        }
        finally
        {
            IOUtils.closeQuietly(in);
        }
    }

    private static RelationshipsContainer.MetadataEntry2 newEntry(AdocContainer container)
    {
        String path = container.nextUniqueName("metadata/unsignableMetadata", ".xml");

        // Registered through addMetadataItem, whereas the signable variant uses addMetadata.
        return container.addMetadataItem(new byte[]{ }, path);
    }

    @Override
    public UnsignableMetadata getUnsignableMetadata()
    {
        // The cast relies on the wrapped AbstractMetadataContainer also implementing
        // UnsignableMetadata.
        return (UnsignableMetadata) super.getMetadata();
    }
}
