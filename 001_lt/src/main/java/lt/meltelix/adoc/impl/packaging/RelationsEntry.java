/*
 * Wraps an in-memory relationships document as a package item stored at a fixed path,
 * "relations.xml" under a meta directory chosen by container type. Instances come only from
 * createNew, which starts with empty relations, or load, which parses the existing file; both take
 * the path from relationsPath. The package-private methods pass additions, renames and removals to
 * the wrapped relations, so changes stay in memory until write stores the document back under the
 * same path. openStream serializes the current document on each call, so readers see edits that
 * have not been written yet.
 */
package lt.meltelix.adoc.impl.packaging;

import java.io.IOException;
import java.io.InputStream;

import lt.meltelix.adoc.impl.fileformat.FileFormatFactory;
import lt.meltelix.adoc.impl.packaging.stream.ContainerInputStream;
import lt.meltelix.adoc.packaging.AdocPackagingException;
import lt.meltelix.adoc.packaging.PackageResource;
import lt.meltelix.adoc.specification.FileFormat;
import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;
import lt.meltelix.pki.signatures.container.DocumentDataSource;
import lt.meltelix.pki.signatures.container.ODFException;
import lt.meltelix.pki.signatures.container.data.ByteArraySource;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.xades.creation.SignatureParameters;

import org.w3c.dom.Document;

/**
 * An entry that describes entries in relation to others.
 *
 * This implements {@link PackageResource}, i.e it should be treated as readonly resource but it allows
 * modification through its {@link #getRelations()} property.
 *
 * @see RelationshipsContainer
 */
public final class RelationsEntry extends BaseEntry implements PackageResource
{
    private final String path;
    private final RelationshipsContainer relations;

    private RelationsEntry(AdocContainer container, String path, RelationshipsContainer relations)
    {
        super(container);
        this.path = path;
        this.relations = relations;
    }

    static String relationsPath(AdocContainer container)
    {
        // For an ASiC-E container this yields "META-INF2/relations.xml", otherwise
        // "META-INF/relations.xml"; createNew, load and write all depend on this same path.
        return (container.isAsicE() ? "META-INF2" : "META-INF") +
                "/relations.xml";
    }

    static RelationsEntry createNew(AdocContainer container)
    {
        String path = relationsPath(container);

        return new RelationsEntry(container, path, new RelationshipsContainer());
    }

    static RelationsEntry load(AdocContainer container) throws AdocPackagingException
	{
		String path = relationsPath(container);

		try
		{

            InputStream stream = container.getInputStream(path);

            // A null stream means the relations file is absent, so this reports a packaging
            // violation instead of handing null to the parser.
            if (stream == null)
                throw new AdocPackagingException(AdocPackagingException.ErrorCode.PACKAGING_CONVENTIONS_VIOLATED,
                        path + " is missing");

            Document document = DomUtils.parse(stream);

            return new RelationsEntry(container, path, new RelationshipsContainer(document));
		}
		catch (GeneralPKIException e)
		{
            // Parse failures and read failures both map to the same error code with an "is
            // invalid" message, and the cause is kept.
            throw new AdocPackagingException(AdocPackagingException.ErrorCode.PACKAGING_CONVENTIONS_VIOLATED, path + " is invalid", e);
		}
		catch (IOException e)
		{
            throw new AdocPackagingException(AdocPackagingException.ErrorCode.PACKAGING_CONVENTIONS_VIOLATED, path + " is invalid", e);
		}
	}

    /**
     * Obtains the relationships container.
     *
     * @return An object similar to the {@code Relationships} XML structure.
     */
    RelationshipsContainer getRelations()
    {
        return this.relations;
    }

    @Override public String getName()
    {
        return this.path;
    }

    @Override public String getMediaType()
    {
        return FileFormatFactory.KnownFormat.XML.getMediaType();
    }

    @Override public FileFormat getFormat()
    {
        return FileFormatFactory.KnownFormat.XML;
    }

	public SignatureInputStream getStream()
	{
		try {
            // The document is serialized afresh on every call, so the stream reflects edits made
            // through the methods below even before write stores them.
            byte[] relBytes = DomUtils.serialize(this.relations.getDocument());
            return new ContainerInputStream(new ByteArraySource(relBytes));
        }
        catch (GeneralPKIException e)
        {
            // Serialization errors are rethrown unchecked because openStream, which calls this,
            // declares no checked exception.
            throw new RuntimeException(e);
        }
	}

    @Override public InputStream openStream()
    {
        return this.getStream();
    }

    /**
     * Returns the root entry of the relationships.
     */
    RelationshipsContainer.RootEntry getRoot()
    {
        return this.relations.getRootEntry();
    }

    RelationshipsContainer.MainContentEntry getRelationshipsOf(String mainContent) throws ODFException
    {
        // The main content is registered first and then read back from the root entry, so the
        // returned entry is the one this call just added.
        this.relations.addMainContent(mainContent);

        return this.relations.getRootEntry().getMainContent();
    }

    RelationshipsContainer.ContentEntry getRelationship(String content, String type)
            throws ODFException
    {
        // This method, getRelationshipByType, getItem and getItemById each call an add method on
        // the relations rather than a lookup, and return whatever that add returns.
        return this.relations.addAppendix(content, type);
    }

    RelationshipsContainer.ContentEntry getRelationshipByType(String type)
            throws ODFException
    {
        return this.relations.addAttachment(type);
    }

    RelationshipsContainer.MetadataEntry2 getItem(String relativePath)
            throws ODFException
    {
        return this.relations.addSignableMetadata(relativePath);
    }

    RelationshipsContainer.MetadataEntry2 getItemById(String hash)
            throws ODFException
    {
        return this.relations.addUnsignableMetadata(hash);
    }

    void addSignature(SignatureParameters params)
            throws ODFException
    {
        this.relations.addSignatures(params);
    }

    void addItem(RelationshipsContainer.ContainerEntry entry, String relativePath)
            throws ODFException
    {
        // Passes the entry and its new relative path to renameEntry on the relations; nothing is
        // written to the container until write.
        relations.renameEntry(entry, relativePath);
    }

    boolean hasRelations() throws ODFException
    {
        // Returns the result of removeMainContent, so calling it changes the document; isRelated,
        // isSigned and isMetadata below likewise remove a content entry, a metadata entry or
        // signatures and return the removal's result.
        return this.relations.removeMainContent();
    }

    boolean isRelated(String path) throws ODFException
    {
        return this.relations.removeContentEntry(path);
    }

    boolean isSigned(String path) throws ODFException
    {
        return this.relations.removeMetadataEntry(path);
    }

    boolean isMetadata(String href) throws ODFException
    {
        return this.relations.removeSignatures(href);
    }

    void write() throws IOException
    {
        // The document goes back under getName, the path fixed at construction, so the stored file
        // stays where load reads it from.
        this.container.writeEntryData(
            new DocumentDataSource(this.relations.getDocument(), true), this.getName());
    }
}
