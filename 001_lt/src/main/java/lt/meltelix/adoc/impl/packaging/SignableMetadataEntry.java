/*
 * Holds one signable metadata file of the package, parsed into metadata objects bound to this
 * entry through the factory's wrap. The two-argument constructor parses the file already named by
 * its relationship entry. create and read instead register a new relationship entry under a fresh
 * name with empty bytes, then attach metadata that is either empty or parsed from a caller's
 * stream. The real content is stored later by save.
 */
package lt.meltelix.adoc.impl.packaging;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;

import lt.meltelix.adoc.impl.metadata.MetadataFactory;
import lt.meltelix.adoc.impl.metadata.SignableMetadataBase;
import lt.meltelix.adoc.metadata.SignableMetadata;
import lt.meltelix.adoc.packaging.AdocPackagingException;
import lt.meltelix.adoc.packaging.SignablePackage;
import lt.meltelix.adoc.specification.SpecificationViolationException;

import org.apache.commons.io.IOUtils;
import org.apache.xmlbeans.XmlException;

final public class SignableMetadataEntry extends MetadataEntry<SignableMetadataBase<?>> implements
        SignablePackage
{
    SignableMetadataEntry(AdocContainer container, RelationshipsContainer.MetadataEntry2  entry) throws AdocPackagingException
    {
        super(container, entry);

        // readMetadata turns parse and read failures into AdocPackagingException, so a broken file
        // stops construction.
        this.metadata = readMetadata(container, entry.getName()).wrap(this);
    }

    SignableMetadataEntry(AdocContainer container, RelationshipsContainer.MetadataEntry2 entry, MetadataFactory<SignableMetadataBase, SignableMetadataEntry> metadata)
    {
        super(container, entry);
        this.metadata = metadata.wrap(this);
    }

    @Override public boolean isOpen()
    {
        return true;
    }

    @Override MetadataFactory<SignableMetadataBase, SignableMetadataEntry> getParser()
    {
        return MetadataFactory.createSignable(this.container);
    }

    static SignableMetadataEntry create(AdocContainer container)
    {
        // The relationship entry is registered before the metadata is built, and its bytes stay
        // empty until save writes them.
        return new SignableMetadataEntry(
                container,
                newEntry(container),
                MetadataFactory.createSignable(container).createEmpty());
    }

    static SignableMetadataEntry read(AdocContainer container, InputStream in) throws SpecificationViolationException, IOException
    {
        // Only XmlException is translated; IOException passes through, and the stream is not
        // closed here, so the caller keeps ownership of it.
        try
		{
			MetadataFactory<SignableMetadataBase, SignableMetadataEntry> factory =
                    MetadataFactory.createSignable(container).parse(in);
            
            return new SignableMetadataEntry(
                    container,
                    newEntry(container),
                    factory);
		}
		catch (XmlException e)
		{
            throw new SpecificationViolationException(SpecificationViolationException.ErrorCode.INVALID_FILE_FORMAT,
                    "Error parsing metadata", e);
		}
	}

	private static MetadataFactory<SignableMetadataBase, SignableMetadataEntry> readMetadata(AdocContainer container, String path) throws AdocPackagingException
	{
		InputStream in = null;
		try
		{
			in = container.getInputStream(path);
			MetadataFactory<SignableMetadataBase, SignableMetadataEntry> factory =
                    MetadataFactory.createSignable(container).parse(in);

            return factory;
		}
		catch (XmlException e)
		{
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
            // in stays null if getInputStream throws, and closeQuietly accepts null, so the
            // finally block cannot fail.
            IOUtils.closeQuietly(in);
        }
	}

    private static RelationshipsContainer.MetadataEntry2 newEntry(AdocContainer container)
    {
        // New files are named under metadata/ with an .xml suffix; nextUniqueName is left to make
        // the name distinct.
        String path = container.nextUniqueName("metadata/signableMetadata", ".xml");

        return container.addMetadata(new byte[]{ }, path);
    }

    @Override public SignableMetadata getSignableMetadata()
    {
        // The cast relies on the wrapped SignableMetadataBase also implementing SignableMetadata.
        return (SignableMetadata) super.getMetadata();
    }
}
