/*
 * Wraps a ZIP container that holds a signed document package and keeps three views of it in step:
 * the manifest, the relations metadata folder and the ZIP entries themselves. An instance is built
 * either by opening an existing archive from a file, a stream or a signature stream, reading the
 * manifest, relations and specification id from what is stored, or by starting a new package from
 * a specification and writing an initial manifest and metadata. Each add or delete method updates
 * the metadata folder first, then the manifest, then the ZIP entry. writeTo serializes the
 * manifest and metadata, saves the package entries and writes everything to a temporary file that
 * is then renamed over the target. The current source file and the per-prefix name counters are
 * instance state shared across these calls.
 */
package lt.meltelix.adoc.impl.packaging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import lt.meltelix.adoc.AdocConfigurationException;
import lt.meltelix.adoc.impl.fileformat.FileFormatFactory.KnownFormat;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.ContainerEntry;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.ContentEntry;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.MainContentEntry;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.MetadataEntry2;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.RootEntry;
import lt.meltelix.adoc.impl.signatures.SignatureList;
import lt.meltelix.adoc.metadata.TechnicalEnvironmentMetadataEntry;
import lt.meltelix.adoc.packaging.AdocPackage;
import lt.meltelix.adoc.packaging.AdocPackagingException;
import lt.meltelix.adoc.packaging.PackageItem;
import lt.meltelix.adoc.packaging.RootedEntryCollection;
import lt.meltelix.adoc.packaging.SignablePackage;
import lt.meltelix.adoc.packaging.UnsignablePackage;
import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.adoc.specification.AdocSpecificationFactory;
import lt.meltelix.adoc.specification.SpecificationViolationException;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.container.Manifest2;
import lt.meltelix.pki.signatures.container.ODFException;
import lt.meltelix.pki.signatures.container.ZipContainer;
import lt.meltelix.pki.signatures.container.ZipContainer.EntryData;
import lt.meltelix.pki.signatures.container.data.DataSource;
import lt.meltelix.pki.signatures.container.data.DataSourceFactory;
import lt.meltelix.pki.signatures.util.zip.ZipFileArchive;
import lt.meltelix.pki.signatures.xades.container.ContainerFileResolver;
import lt.meltelix.pki.signatures.xades.container.ContainerResourceResolver;
import lt.meltelix.pki.signatures.xades.creation.SignatureParameters;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

public final class AdocContainer implements AdocPackage {
    
    private static final Log log = Log.of();
    
    /**
     * Per-prefix last number handed out by nextUniqueName, so a later call for the same prefix
     * resumes after it instead of probing from zero again; kept only in memory.
     */
    private final Map<String,Integer> suffixCounters = new HashMap<String, Integer>();
    private final AdocSpecification specification;
    private final ZipContainer odfContainer;
    /**
     * True when the container media type equals the ASiC-E media type; it decides whether metadata
     * entries get parent directory entries in the manifest, which parent media type signatures
     * get, and which manifest version a new package uses.
     */
    private final boolean asicEFormat;
    private final PackageItem entryStore;
    private final ManifestEntry manifest;
    private final RelationsEntry metadataFolder;
    private final PackageEntries packageEntries;
    private final SignatureList signatureSet;
    /**
     * File the ZIP is currently read from; set by the File constructor and by reopenSource, and
     * left null for stream-opened and newly built packages, so writeTo then treats every target as
     * a different file.
     */
    private File sourceFile;
    /**
     * Created on first use by getXadesContainer.
     */
    private ContainerResourceResolver xadesContainer;
    
    /**
     * The assignment order matters: ManifestEntry.load and RelationsEntry.load read entries
     * through this instance, so odfContainer must be set first, and findSpecification reads
     * technical metadata from packageEntries, so packageEntries must exist before specification is
     * resolved.
     */
    public AdocContainer(ZipContainer odfContainer)
        throws AdocConfigurationException, AdocPackagingException, IOException
    {
        this.odfContainer = odfContainer;
        this.asicEFormat = KnownFormat.ASIC_E.getMediaType().equals(this.odfContainer.getMimetype());
        this.entryStore = new MimetypeEntry(this);
        this.manifest = ManifestEntry.load(this);
        this.metadataFolder = RelationsEntry.load(this);
        this.packageEntries = new PackageEntries(this);
        // Throws when no unsignable package names a specification id, or when the id is not known
        // to AdocSpecificationFactory.
        this.specification = findSpecification(packageEntries);
        this.signatureSet = new SignatureList(this);
    }

    /**
     * Builds an empty package for the given specification; the container media type and
     * asicEFormat both come from the specification's document media type.
     */
    public AdocContainer(AdocSpecification specification)
        throws AdocPackagingException, IOException
    {
        this.specification = specification;
        String documentMediaType = this.specification.getDocumentMediaType();
        this.odfContainer = new ZipContainer();
        // The mimetype is set on the fresh container so that getMediaType returns the
        // specification's media type.
        this.odfContainer.setMimetype(documentMediaType);
        this.asicEFormat = KnownFormat.ASIC_E.getMediaType().equals(documentMediaType);
        this.entryStore = new MimetypeEntry(this);
        this.manifest = ManifestEntry.create(this);
        this.metadataFolder = RelationsEntry.createNew(this);
        this.packageEntries = new PackageEntries(this);
        // Records the specification id and the OS description in the technical metadata, creating
        // that metadata if it is absent, so that a later reopen can find the specification again
        // through findSpecification.
        setSpecificationMetadata(this.packageEntries, specification);
        this.signatureSet = new SignatureList(this);
        // manifest initialization
        this.manifest.addEntry("/", documentMediaType, false, null);
        // The metadata folder gets parent directory entries only for non-ASiC-E packages.
        this.manifest.addEntry(
                this.metadataFolder.getName(), 
                this.metadataFolder.getMediaType(), 
                !this.asicEFormat, 
                null);
        // save the manifest
        this.manifest.writeManifest();
        // save metadata
        this.metadataFolder.write();
    }
    
    /**
     * sourceFile is set only after the delegated constructor returns, so writeTo can recognise
     * when the target is the file the container still reads from.
     */
    AdocContainer(File sourceFile) 
        throws AdocConfigurationException, AdocPackagingException, IOException
    {
        this(openZipContainer(sourceFile));
        this.sourceFile = sourceFile;
    }
    
    /**
     * Stream-based packages keep sourceFile null.
     */
    AdocContainer(InputStream stream) 
        throws AdocConfigurationException, AdocPackagingException, IOException
    {
        this(openZipStream(stream));
    }
    
    AdocContainer(SignatureInputStream signatureInputStream) 
        throws AdocConfigurationException, AdocPackagingException, IOException
    {
        this(openSignatureStream(signatureInputStream));
    }
    
    /**
     * A ZipException from ZipFile is reported as a packaging convention violation; other
     * IOExceptions pass through unchanged.
     */
    private static ZipContainer openZipContainer(File file) 
            throws AdocPackagingException, IOException 
    {
        try {
            return new ZipContainer(new ZipFileArchive(new ZipFile(file)));
        }
        catch(ZipException e) {
            throw new AdocPackagingException(AdocPackagingException.ErrorCode.PACKAGING_CONVENTIONS_VIOLATED, 
                    MessageFormat.format("File {0} is not a ZIP file", file.getAbsolutePath()),
                    e);
        }
    }
    
    /**
     * Same mapping as openZipContainer, but the archive comes from a data source built over the
     * stream, so no file is bound as the source.
     */
    private static ZipContainer openZipStream(InputStream stream) 
            throws AdocPackagingException, IOException 
    {
        try {
            return new ZipContainer(
                    DataSourceFactory.getInstance().createZipSource(stream));
        }
        catch(ZipException e) {
            throw new AdocPackagingException(AdocPackagingException.ErrorCode.PACKAGING_CONVENTIONS_VIOLATED, 
                    "Not a ZIP stream",
                    e);
        }
    }
    
    private static ZipContainer openSignatureStream(SignatureInputStream signatureInputStream) 
            throws AdocPackagingException, IOException 
    {
        try {
            return new ZipContainer(
                    DataSourceFactory.getInstance().createZipSource(signatureInputStream));
        }
        catch(ZipException e) {
            throw new AdocPackagingException(AdocPackagingException.ErrorCode.PACKAGING_CONVENTIONS_VIOLATED, 
                    "Not a ZIP stream",
                    e);
        }
    }
    
    /**
     * Scans the unsignable packages in order, skipping those without technical metadata (false
     * asks for it not to be created); the first non-null specification id wins.
     */
    private static AdocSpecification findSpecification(final PackageEntries packageEntries) 
        throws AdocConfigurationException, AdocPackagingException
    {
        // find which specification is applied
        String specId = null;
        for (UnsignablePackage entry : packageEntries.getUnsignables()) {
            TechnicalEnvironmentMetadataEntry metadata = 
                    entry.getUnsignableMetadata().getTechnicalEnvironmentMetadata(false);
            if (metadata == null)
                continue;
            specId = metadata.getSpecificationId();
            if (specId != null)
                break;
        }
        if (specId == null)
            throw new AdocPackagingException(
                    AdocPackagingException.ErrorCode.SPECIFICATION_ID_NOT_PRESENT,
                    "The specification of the document is not specified in the technical metadata");
        AdocSpecification specification = AdocSpecificationFactory.getSpecification(specId);
        if (specification == null)
            throw new AdocConfigurationException(
                    AdocConfigurationException.ErrorCode.UNKNOWN_SPECIFICATION,
                    MessageFormat.format("The specification identified as {0} is not available", specId));
        return specification;
    }

    private static void setSpecificationMetadata(
            PackageEntries packageEntries, 
            AdocSpecification specification)
    {
        TechnicalEnvironmentMetadataEntry techMeta = packageEntries
                .getUnsignable()
                .getUnsignableMetadata()
                .getTechnicalEnvironmentMetadata(true);
        techMeta.setSpecificationId(specification.getId());
        techMeta.setOs(currentOsDescription());
    }
    
    /**
     * Joins os.name, os.version and os.arch with single spaces; a missing property is appended as
     * the text "null" by StringBuilder.
     */
    private static String currentOsDescription() {
        StringBuilder os = new StringBuilder();
        os.append(System.getProperty("os.name")).append(' ')
            .append(System.getProperty("os.version")).append(' ')
            .append(System.getProperty("os.arch"));
        return os.toString();
    }
    
    public String getMediaType() {
        return this.odfContainer.getMimetype();
    }
    
    public AdocSpecification getSpecification() {
        return this.specification;
    }

    public boolean isAsicE() {
        return this.asicEFormat;
    }

    public ManifestEntry getManifest() {
        return this.manifest;
    }

    public RelationsEntry getMetadataFolder() {
        return this.metadataFolder;
    }

    public RootedEntryCollection<SignablePackage> getPackageEntries() {
        return this.packageEntries.getSignables();
    }

    public RootedEntryCollection<UnsignablePackage> getFileEntries() {
        return this.packageEntries.getUnsignables();
    }

    public ZipContainer getOdfContainer() {
        return odfContainer;
    }

    /**
     * The document is first written to a temporary file in the target's directory and only then
     * renamed to the target, so a failed write leaves the target as it was.
     */
    public void writeTo(File file) throws IOException 
    {
        try {
            
            // make sure we can apply the necessary changes
            if (file.exists()) {
                // An existing target that is not the source is deleted up front; the source itself
                // must stay in place because the container still reads its entries from it while
                // writing.
                if (! file.equals(this.sourceFile)) {
                    // the target file isn't the same as the source file
                    // and it exists, thus it needs to be deleted
                    if (! file.delete()) {
                        throw new IOException(MessageFormat.format("Unable to delete target file {0}", file));
                    }
                }
            }
            
            // find an empty file to start gradually building the document
            String tempName = file.getName();
            // File.createTempFile rejects prefixes shorter than three characters, so short names
            // such as "a" fall back to "adoc".
            if (tempName.length() < 3)
                tempName = "adoc";
            File tempFile = File.createTempFile(tempName, null, file.getParentFile());
            
            // try to write the document into the temporary file
            final OutputStream fileStream = new FileOutputStream(tempFile);
            try {
                try {
                    // The output stream is closed in the finally block even when writing fails.
                    saveAndWrite(fileStream);
                }
                finally {
                    IOUtils.closeQuietly(fileStream);
                }
                
                // When overwriting the source, the container is first rebound to the temporary
                // file so that it no longer reads from the target before the target is deleted.
                if (file.equals(this.sourceFile)) {
                    // rebind the ODF container to the temporary file so that the target can be deleted
                    ZipFileArchive reopenedInput = this.reopenSource(tempFile);
                    
                    // delete the target
                    if (! file.delete()) {
                        throw new IOException(MessageFormat.format("Unable to delete target file {0}", file));
                    }
                    
                    // close the resources so that the temporary file can be renamed
                    reopenedInput.close();
                    
                    // now rename
                    try {
                        if (! tempFile.renameTo(file)) {
                            String message = MessageFormat.format("Unable to rename {0} to {1}", tempFile, file);
                            // the rename failed, the temporary file is reopened instead
                            file = tempFile;
                            throw new IOException(message);
                        }
                    }
                    finally {
                        // (re)open the source on the renamed file, or on the temporary file
                        // if the rename failed
                        this.reopenSource(file); 
                    }
                }
                else {
                    if (! tempFile.renameTo(file))
                        throw new IOException(MessageFormat.format("Unable to rename {0} to {1}", tempFile, file));
                }
            }
            finally {
                // if the temporary file still exists and is not the current source, delete it
                if (tempFile.exists() && ! tempFile.equals(this.sourceFile) && ! tempFile.delete()) {
                    log.warn("Failed to delete temporary file {0}", tempFile.getPath());
                }
            }
        }
        catch(ODFException e) {
            throw new RuntimeException(MessageFormat.format("Error writing package to the file {0}", file.getName()), e);
        }
    }

    @Override
    public void close() throws IOException {
        this.odfContainer.close();
    }

    public String getEntryMediaType(String name) {
        Manifest2.FileEntry fileEntry = this.manifest.getEntry(name);
        // Null when the manifest has no entry of that name.
        return fileEntry != null ? fileEntry.getMediaType() : null;
    }

    public long getEntrySize(String name) {
        return this.odfContainer.getEntrySize(name);
    }

    public RootEntry getMetadataEntries() {
        return this.metadataFolder.getRoot();
    }

    /**
     * Every add method below follows the same order: relation in the metadata folder, manifest
     * entry with parent directories, then the ZIP entry; a step already done stays in place if a
     * later one throws.
     */
    public MainContentEntry addContent(final DataSource source,
            final String entryPath, final String mediaType) throws IOException 
    {
        try {
            // create an entry to the metadata
            MainContentEntry entry = this.metadataFolder.getRelationshipsOf(
                    entryPath);
            
            // create an entry in the manifest
            this.manifest.addEntry(entryPath, mediaType, true, null); 
            
            // put the entry in the ODF container immediately
            this.odfContainer.putEntry(entryPath, source);
            
            return entry;
        }
        catch(ODFException e) {
            throw new RuntimeException(e.getLocalizedMessage(), e);
        }
    }

    /**
     * Registers relatedEntryPath in the metadata folder as related to the entry named relatedTo
     * before adding it to the manifest and the ZIP.
     */
    public ContentEntry addRelatedEntry(String relatedTo,
            DataSource source, String relatedEntryPath, String mediaType)
            throws IOException
    {
        try {
            // create an entry to the metadata
            ContentEntry entry = this.metadataFolder.getRelationship(
                    relatedEntryPath, relatedTo);
            
            // create an entry in the manifest
            this.manifest.addEntry(relatedEntryPath, mediaType, true, null);
            
            // put the entry in the ODF container immediately
            this.odfContainer.putEntry(relatedEntryPath, source);
            
            return entry;
        }
        catch(ODFException e) {
            throw new RuntimeException(e.getLocalizedMessage(), e);
        }
    }

    /**
     * The metadata relation is looked up by the entry path through getRelationshipByType rather
     * than created as main content.
     */
    public ContentEntry addTypedEntry(DataSource source, String entryPath,
            String mediaType) throws IOException
    {
        try {
            // create an entry to the metadata
            ContentEntry entry = 
                    this.metadataFolder.getRelationshipByType(entryPath);
            
            // create an entry in the manifest
            this.manifest.addEntry(entryPath, mediaType, true, null);
            
            // put the entry in the ODF container immediately
            this.odfContainer.putEntry(entryPath, source);
            
            return entry;
        }
        catch(ODFException e) {
            throw new RuntimeException(e.getLocalizedMessage(), e);
        }
    }

    /**
     * Metadata entries are stored as XML under the metadata-folder parent media type; parent
     * directory entries are created only for non-ASiC-E packages.
     */
    public MetadataEntry2 addMetadata(byte[] content, String entryName) {
        try {
            // create an entry to the metadata
            MetadataEntry2 entry = this.metadataFolder.getItem(entryName);
            
            // create an entry in the manifest
            this.manifest.addEntry(
                    entryName, 
                    KnownFormat.XML.getMediaType(), 
                    !this.asicEFormat, 
                    "application/vnd.lt.lorledor.adoc-2008#metadata-folder");
            
            // put the entry in the ODF container immediately
            this.odfContainer.putBytes(entryName, content);
            
            return entry;
        }
        catch(ODFException e) {
            throw new RuntimeException(e.getLocalizedMessage(), e);
        }
    }
    
    /**
     * itemId is used both as the metadata key and as the manifest and ZIP entry name.
     */
    public MetadataEntry2 addMetadataItem(byte[] content, String itemId) {
        try {
            // create an entry to the metadata
            MetadataEntry2 entry = this.metadataFolder.getItemById(itemId);
            
            // create an entry in the manifest
            this.manifest.addEntry(
                    itemId, 
                    KnownFormat.XML.getMediaType(), 
                    !this.asicEFormat, 
                    "application/vnd.lt.lorledor.adoc-2008#metadata-folder");
            
            // put the entry in the ODF container immediately
            this.odfContainer.putBytes(itemId, content);
            
            return entry;
        }
        catch(ODFException e) {
            throw new RuntimeException(e.getLocalizedMessage(), e);
        }
    }

    /**
     * Unlike the other add methods, ODFException propagates unchanged here; the signature id
     * serves as the entry name, and ASiC-E packages get no parent media type.
     */
    public void addSignatureEntry(EntryData entryData, SignatureParameters param) 
            throws ODFException, IOException
    {
        // register the signature in the metadata folder
        this.metadataFolder.addSignature(param);
        
        // create an entry in the manifest
        this.manifest.addEntry(
                param.getId(), 
                KnownFormat.XML.getMediaType(), 
                true, 
                this.asicEFormat ? null : "application/vnd.lt.lorledor.adoc-2008#signatures-folder");
        
        // put the entry in the ODF container immediately
        this.odfContainer.putEntry(param.getId(), entryData);
    }
    
    public InputStream getInputStream(String entryName) throws IOException {
        return this.odfContainer.getInputStream(entryName);
    }
    
    public ContainerResourceResolver getXadesContainer() {
        // The first call creates a resolver over odfContainer and later calls reuse it.
        if (this.xadesContainer == null) {
            // lazy instantiation of the resolver
            this.xadesContainer = new ContainerFileResolver(
                    this.odfContainer);
        }
        return this.xadesContainer;
    }
    
    /**
     * Metadata and manifest are updated only when the ZIP rename succeeds; the manifest entry is
     * moved to itemPath, keeping the old media type when mediaType is null, and is left alone when
     * the old name has no manifest entry.
     */
    public void addItemTo(final ContainerEntry target, String itemPath, String mediaType)
        throws ODFException
    {
        String name = target.getName();
        if (odfContainer.renameEntry(name, itemPath)) {
            // register the item in the metadata under the new path
            this.metadataFolder.addItem(target, itemPath);
            // replace the item in the manifest as well
            lt.meltelix.pki.signatures.container.Manifest2.FileEntry fileEntry = manifest.getEntry(name);
            if (fileEntry != null) {
                this.manifest.removeEntry(fileEntry, true);
                this.manifest.addEntry(
                        itemPath, 
                        mediaType != null ? mediaType : fileEntry.getMediaType(), 
                        true, 
                        null);
            }
        }
    }
    
    /**
     * These write methods touch only the ZIP entries, not the manifest or the metadata folder; the
     * manifest's own writeManifest relies on writeEntryData for that reason.
     */
    public void writeEntry(DataSource source, String path) throws IOException
    {
        odfContainer.putEntry(path, source);
    }
    
    public void writeBytes(byte[] bytes, String path) {
        odfContainer.putBytes(path, bytes);
    }

    public void writeEntryData(EntryData entryData, String newName)
            throws IOException {
        odfContainer.putEntry(newName, entryData);
    }

    /**
     * Removes the main content entry from the manifest and the ZIP; returns false, changing
     * nothing, when the root has no main content.
     */
    public boolean deleteSignature() {
        try {
            // find the main content entry
            MainContentEntry signatureContainer = 
                    this.metadataFolder.getRoot().getMainContent();
            if (signatureContainer == null)
                return false;
            
            String signatureEntryName = signatureContainer.getName();
            this.metadataFolder.hasRelations();
            // remove the entry from the manifest
            this.manifest.removeEntry(signatureEntryName, true);
            // finally delete the file itself
            this.odfContainer.removeEntry(signatureEntryName);
            
            return true;
        }
        catch(ODFException e) {
            throw new RuntimeException(e.getLocalizedMessage(), e);
        }
    }

    /**
     * Removes the entry from the manifest, passing removeDirs as true, and from the ZIP;
     * ODFException becomes unchecked.
     */
    public void deleteEntry(String entryName) {
        try {
            this.metadataFolder.isRelated(entryName);
            // remove the entry from manifest and package
            this.manifest.removeEntry(entryName, true);
            this.odfContainer.removeEntry(entryName);
        }
        catch(ODFException e) {
            throw new RuntimeException(e.getLocalizedMessage(), e);
        }
    }

    public void removeEntry(String entryName) {
        try {
            this.metadataFolder.isSigned(entryName);
            // remove the entry from manifest and package
            this.manifest.removeEntry(entryName, true);
            this.odfContainer.removeEntry(entryName);
        }
        catch(ODFException e) {
            throw new RuntimeException(e.getLocalizedMessage(), e);
        }
    }

    /**
     * The returned flag is the metadata folder's answer for entryName, taken before removal; the
     * manifest and ZIP entries are removed regardless, and a missing manifest entry is ignored.
     */
    public boolean deleteEntryIfPresent(String entryName) {
        try {
            boolean removed = this.metadataFolder.isMetadata(entryName);
            this.manifest.removeEntry(entryName, true);
            this.odfContainer.removeEntry(entryName);
            return removed;
        }
        catch(ODFException e) {
            throw new RuntimeException(e.getLocalizedMessage(), e);
        }
    }

    public PackageEntries getEntryStore() {
        return this.packageEntries;
    }

    public SignatureList getSignatures() {
        return this.signatureSet;
    }

    /**
     * With prefix "sig" and extension ".xml", the first call tries "sig0.xml" and, if it is taken,
     * "sig1.xml", and so on; the number found is stored, so the next call starts at the following
     * number even if no entry was added under the returned name.
     */
    public String nextUniqueName(String prefix, String extension) {
        Integer counter = this.suffixCounters.get(prefix);
        if (counter == null)
            counter = Integer.valueOf(-1);
        
        String candidate;
        while (true) {
            counter = Integer.valueOf(counter.intValue() + 1);
            candidate = prefix + counter + extension;
            if (! hasEntry(candidate)) {
                // the entry name isn't used in the ODF container
                // return the name
                break;
            }
        }
        
        this.suffixCounters.put(prefix, counter);
        
        return candidate;
    }

    public boolean hasEntry(String entryName) {
        return this.odfContainer.containsEntry(entryName);
    }

    /**
     * A path with a directory, or one that may not go into the container directory, is used as
     * given without its leading "/" when free; a clash throws if allowDirectory is set or there is
     * no directory, otherwise only the file name is kept and placed under multipleFilesDirectory.
     */
    public String resolveEntryName(
            String entryPath, boolean allowDirectory, 
            String multipleFilesDirectory, boolean allowInContainer)
        throws SpecificationViolationException
    {
        // resolve the entry path
        if (PathUtils.hasDirectory(entryPath) || ! allowInContainer || multipleFilesDirectory == null) {
            entryPath = PathUtils.removePrefix(entryPath, "/");
            // if such a file doesn't exist already we don't need to go further
            if (! this.hasEntry(entryPath)) {
                return entryPath;
            }
            else if (allowDirectory || multipleFilesDirectory == null) {
                throw new SpecificationViolationException(SpecificationViolationException.ErrorCode.ENTRY_ALREADY_EXISTS, 
                        MessageFormat.format("The file entry {0} already exists", entryPath));
            }
            else {
                // try to resolve the path into the directory using only the file name
                entryPath = FilenameUtils.getName(entryPath);
            }
        }
        
        // multipleFilesDirectory is non-null here: every branch with a null directory returned or
        // threw above. It is normalised to end with "/" and not start with one, so "/att" becomes
        // "att/".
        if (! multipleFilesDirectory.endsWith("/"))
            multipleFilesDirectory += "/";
        multipleFilesDirectory = PathUtils.removePrefix(multipleFilesDirectory, "/");
        // names already taken are resolved into numbered subdirectories
        String resolvedPath;
        // For "att/" and "a.pdf" the candidates are "att/a.pdf", then "att/0/a.pdf", "att/1/a.pdf"
        // and so on up to index 65535; if all are taken the check below throws.
        if (allowInContainer) {
            resolvedPath = multipleFilesDirectory + entryPath;
            int idxCount = 0;
            while (this.hasEntry(resolvedPath) && idxCount < 65536)
                resolvedPath = multipleFilesDirectory + idxCount++ + "/" + entryPath;
        }
        else {
            resolvedPath = multipleFilesDirectory + entryPath;
        }
        
        if (this.hasEntry(resolvedPath)) 
            throw new SpecificationViolationException(SpecificationViolationException.ErrorCode.ENTRY_ALREADY_EXISTS, 
                    MessageFormat.format("The file entry {0} already exists", resolvedPath));
        return resolvedPath;
    }
    
    /**
     * Manifest and metadata are written into the ZIP before the package entries are saved and the
     * container is streamed, so the output carries their current state.
     */
    private void saveAndWrite(OutputStream outputStream) 
        throws ODFException, IOException
    {
        // write manifest and metadata
        this.manifest.writeManifest();
        this.metadataFolder.write();
        
        // update all modified entries before trying to save
        this.packageEntries.saveAll();
        
        // write the contents of the ODF container to the stream
        this.odfContainer.writeTo(
                outputStream);
    }
    
    /**
     * Opens the file as a random-access ZipFile, rebinds the container to it and records it as the
     * source; the archive is returned so the caller can close it.
     */
    ZipFileArchive reopenSource(File sourceFile) throws IOException {
        // we reopen it in random access mode
        ZipFileArchive newSource = new ZipFileArchive(new ZipFile(sourceFile));
        
        // rebind the ODF container to the new source
        this.odfContainer.reopen(newSource);
        
        this.sourceFile = sourceFile;
        
        return newSource;
    }
}
