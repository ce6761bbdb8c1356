/*
 * Represents META-INF/manifest.xml inside an AdocContainer by wrapping a Manifest2 document that
 * is either created empty or parsed from the container. The container adds and removes manifest
 * entries through this class, and writeManifest stores the current document back into the ZIP.
 * openStream serializes the in-memory document on each call, so readers see changes that have not
 * been written yet.
 */
package lt.meltelix.adoc.impl.packaging;

import java.io.IOException;
import java.io.InputStream;

import lt.meltelix.adoc.impl.fileformat.FileFormatFactory.KnownFormat;
import lt.meltelix.adoc.impl.packaging.stream.ContainerInputStream;
import lt.meltelix.adoc.packaging.AdocPackagingException;
import lt.meltelix.adoc.packaging.PackageEntry;
import lt.meltelix.adoc.specification.FileFormat;
import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;
import lt.meltelix.pki.signatures.container.DocumentDataSource;
import lt.meltelix.pki.signatures.container.Manifest2;
import lt.meltelix.pki.signatures.container.Manifest2.FileEntry;
import lt.meltelix.pki.signatures.container.Manifest2.OdfVersion;
import lt.meltelix.pki.signatures.container.data.ByteArraySource;
import lt.meltelix.pki.signatures.util.DomUtils;

import org.w3c.dom.Document;

public final class ManifestEntry extends BaseEntry implements PackageEntry {
	
	/**
	 * The single in-memory manifest; no method here reassigns it after construction.
	 */
	private Manifest2 odfManifest;
	
	private ManifestEntry(AdocContainer container, Manifest2 odfManifest) {
		super(container);
		this.odfManifest = odfManifest;
	}
	
	/**
	 * Creates a new manifest entry and initializes with new empty manifest.
	 */
	static ManifestEntry create(AdocContainer adocPackage) {
		// ASiC-E packages get an ODF 1.2 manifest, others ODF 1.0; this reads isAsicE, so the
		// container must have set asicEFormat before calling.
		return new ManifestEntry(adocPackage, 
				new Manifest2(adocPackage.isAsicE() ? OdfVersion.ODF_1_2 : OdfVersion.ODF_1_0));
	}
	
	/**
	 * Creates a new manifest entry by reading the content from the ODF container.
	 * @throws AdocPackagingException if the manifest is missing or invalid
	 */
	static ManifestEntry load(AdocContainer adocPackage) 
			throws AdocPackagingException 
	{
		try {
			// the package must contain a META-INF/manifest.xml
			InputStream manifestStream =adocPackage.getInputStream("META-INF/manifest.xml");
			// A missing stream means the package has no manifest and is rejected as a packaging
			// convention violation.
			if (manifestStream == null)
				throw new AdocPackagingException(
						AdocPackagingException.ErrorCode.PACKAGING_CONVENTIONS_VIOLATED, 
						"META-INF/manifest.xml is missing");

			Document manifestDocument = DomUtils.parse(manifestStream);
			return new ManifestEntry(adocPackage, new Manifest2(manifestDocument));
		}
		catch(GeneralPKIException e) {
			// Parse failures and I/O failures both surface as the same "invalid" packaging error,
			// with the cause kept.
			throw new AdocPackagingException(
					AdocPackagingException.ErrorCode.PACKAGING_CONVENTIONS_VIOLATED, 
					"META-INF/manifest.xml is invalid",
					e);
		}
		catch(IOException e) {
			throw new AdocPackagingException(
					AdocPackagingException.ErrorCode.PACKAGING_CONVENTIONS_VIOLATED, 
					"META-INF/manifest.xml is invalid",
					e);
		}
		
	}

    Manifest2 getOdfManifest() {
        return odfManifest;
    }

    @Override
	public String getName() {
		return "META-INF/manifest.xml";
	}

	@Override
	public String getMediaType() {
		return KnownFormat.XML.getMediaType();
	}

	@Override
	public FileFormat getFormat() {
		return KnownFormat.XML;
	}

	public SignatureInputStream openStream2() {
		try {
			// serialize the manifest so that it is always in sync with the
			// actual manifest document
			byte[] manifestContent = DomUtils.serialize(this.odfManifest.getDocument());
			return new ContainerInputStream(new ByteArraySource(manifestContent));
		}
		catch(GeneralPKIException e) {
			throw new RuntimeException(e);
		}
	}
	
	Manifest2.FileEntry getEntry(String entryPath) {
	    return this.odfManifest.getEntry(entryPath);
	}
	
	/**
	 * Passes the path, media type, parent-directory flag and parent media type through unchanged
	 * to Manifest2.addEntryCreatingParents.
	 */
	Manifest2.FileEntry addEntry(
			String fullPath, 
			String mediaType, 
			boolean createSubDirs,
			String parentMediaType)
	{
		return this.odfManifest.addEntryCreatingParents(fullPath, mediaType, createSubDirs, parentMediaType);
	}
	
	/**
	 * A path with no manifest entry is ignored.
	 */
	void removeEntry(String entryPath, boolean removeDirs) 
	{
		FileEntry entry = this.odfManifest.getEntry(entryPath);
		if (entry != null)
			this.odfManifest.removeEntryAndParents(entry, removeDirs);
	}
	
	/**
	 * The caller must pass an entry taken from this manifest; AdocContainer.addItemTo checks it
	 * for null first.
	 */
	void removeEntry(FileEntry entry, boolean removeDirs) 
	{
		this.odfManifest.removeEntryAndParents(entry, removeDirs);
	}

	/**
	 * Stores the manifest document in the ZIP under META-INF/manifest.xml through the container;
	 * it must run before the container is written out for changes to reach the output.
	 */
	void writeManifest() throws IOException 
	{
		this.container.writeEntryData(
				new DocumentDataSource(this.odfManifest.getDocument(), true), 
				getName());
	}

	@Override
	public InputStream openStream() {
		return openStream2();
	}
}
