/*
 * Validates an ADOC container on top of the ODF structure checks inherited from
 * OdfStructureValidator. validate runs container-type, entry, structure and signed-entry checks in
 * a fixed order, and each check appends ErrorItems to one shared ValidationErrorList that
 * buildResult turns into the result. Most checks compare the entries declared in relations.xml
 * with the zip contents, the manifest media types, the parsed signature files and the limits in
 * ValidationPolicy. The signature checks share a ValidationState that is built once and cached on
 * the instance. It maps each declared entry to the signatures covering it, and DocumentResolver
 * loads referenced XML through the container resource resolver, caching each lookup.
 */
package lt.meltelix.adoc.impl.packaging;

import static lt.meltelix.pki.signatures.validation.ErrorItem.ContainerError.*;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.impl.document.AdocDocumentImpl;
import lt.meltelix.adoc.impl.fileformat.FileFormatFactory;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.ContainerEntry;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.ContentEntry;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.MainContentEntry;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.MetadataEntry2;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.Relationship;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.RootEntry;
import lt.meltelix.adoc.impl.packaging.RelationshipsContainer.SignatureEntry;
import lt.meltelix.adoc.impl.signatures.SignatureImpl;
import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.SignatureMetadataEntry;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.packaging.UnsignablePackage;
import lt.meltelix.pki.signatures.container.Manifest2;
import lt.meltelix.pki.signatures.util.NormalizedCollections;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.util.XMLConversionException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.ContainerError;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;
import lt.meltelix.pki.signatures.validation.external.ExternalResources;
import lt.meltelix.pki.signatures.validation.xml.ManifestType;
import lt.meltelix.pki.signatures.validation.xml.SchemaValidator;
import lt.meltelix.pki.signatures.validation.xml.XmlSchema;
import lt.meltelix.pki.signatures.xades.XadesSignature;
import lt.meltelix.pki.signatures.xades.container.ContainerResourceResolver;
import lt.meltelix.pki.signatures.xades.container.SignatureSet;
import lt.meltelix.pki.signatures.xades.container.validation.ContainerValidationResult;
import lt.meltelix.pki.signatures.xades.container.validation.SignatureReference;
import lt.meltelix.pki.signatures.xades.container.validation.OwnStructureException;
import lt.meltelix.pki.signatures.xades.container.validation.structure.OdfStructureValidator;
import lt.meltelix.pki.signatures.xades.container.validation.structure.XmlTreeLoader;
import lt.meltelix.pki.signatures.xades.util.QualifiedName;
import lt.meltelix.pki.signatures.xades.validation.SignatureValidationResult;

import org.apache.xml.security.signature.XMLSignatureInput;
import org.apache.xml.security.utils.resolver.ResourceResolverContext;
import org.apache.xml.security.utils.resolver.ResourceResolverException;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Validates the structure, relations and signatures of an ADOC container.
 */
public class ContainerValidator extends OdfStructureValidator {

  /**
   * Loaded once for the class from the classpath and used only by checkRelations, when the policy
   * asks for relations.xml to be schema-validated.
   */
  private static final XmlSchema relationsSchema =
      XmlSchema.load("/schemaorg_apache_xmlbeans/src/adoc-2008-relationships.xsd");

  /**
   * Source of the relations, manifest, metadata and signatures that every check reads; the
   * container is always taken from here, even when the second constructor gets a separate
   * container.
   */
  private final AdocDocumentImpl document;
  private final ValidationPolicy settings;
  /**
   * Provider id of the document, attached to nearly every reported ErrorItem so errors can be
   * traced to this document.
   */
  private final String documentId;

  /**
   * Built from the document's own ODF container with the single id name "signatureID";
   * isSignatureMetadataCovered queries it to decide whether a signed file or element reaches a
   * signature metadata id.
   */
  private final XmlTreeLoader idRegistry;

  public ContainerValidator(AdocDocumentImpl document,
      ExternalResources externalResources, ValidationPolicy settings) {
    // Delegates with the document's current container, so callers that have no separate container
    // get the usual case.
    this(document, document.getContainer(), externalResources, settings);
  }

  public ContainerValidator(AdocDocumentImpl document, AdocContainer container,
      ExternalResources externalResources, ValidationPolicy settings) {
    // The base class receives the ODF container, its manifest, the XAdES container and the policy;
    // the inherited zipContainer used by the entry checks comes from this call.
    super(container.getOdfContainer(), container.getManifest().getOdfManifest(),
        externalResources, container.getXadesContainer(), settings);

    this.document = document;

    // The id set is handed to XmlTreeLoader before any validation runs, so idRegistry is ready
    // before validate is first called.
    final Set<String> ids = new HashSet<>();
    ids.add("signatureID");

    this.documentId = document.getProvider().getId();
    this.idRegistry =
        new XmlTreeLoader(document.getContainer().getOdfContainer(), ids);

    this.settings = settings;
  }

  @Override
  public ContainerValidationResult validate() throws OwnStructureException {
    // One error list collects every finding; the boolean results of the checks below are not used
    // here, so every stage runs even after earlier failures.
    ValidationErrorList errors = new ValidationErrorList();

    checkContainerType(errors);
    validateEntries(errors);

    // check structure and signatures:
    checkEntries(errors);
    // checkStructure runs before checkSignedEntries, and its checkUnsignableMetadata is the first
    // caller of getState, so errors from building the shared ValidationState are added at that
    // point, once.
    checkStructure(errors);
    checkSignedEntries(errors);

    return buildResult(errors);
  }

  private boolean checkEntries(ValidationErrorList errors)
      throws OwnStructureException {
    // Starts from the schema result so that a relations.xml schema failure still lets the
    // declared, undeclared and relationship checks run and report their own errors.
    boolean good;

    // Relations are read fresh from the metadata folder and passed to each check so they all work
    // on the same parsed object.
    RelationshipsContainer relations = document
        .getContainer().getMetadataFolder().getRelations();

    good = checkRelations(relations, errors);
    if (!checkDeclaredEntries(relations, errors)) {
      good = false;
    }
    if (!checkUndeclaredEntries(relations, errors)) {
      good = false;
    }

    if (!checkRelationships(relations, errors)) {
      good = false;
    }

    return good;
  }

  private boolean checkStructure(ValidationErrorList errors) throws OwnStructureException {
    // Each sub-check runs regardless of the others so that one call reports all type, count and
    // folder problems at once.
    boolean good = true;

    if (!checkTypesAndCounts(errors)) {
      good = false;
    }
    if (!checkSignatureEntries(errors)) {
      good = false;
    }

    return good;
  }

  private boolean checkTypesAndCounts(ValidationErrorList errors) {
    boolean good = true;

    if (!checkMimeTypes(errors)) {
      good = false;
    }
    if (!checkEntryCounts(errors)) {
      good = false;
    }

    return good;
  }

  private boolean checkSignatureEntries(ValidationErrorList errors) {
    boolean good = true;

    // The same relations object feeds both folder checks; the signature checks that follow read
    // the declared signatures through getMetadataEntries instead.
    RelationshipsContainer relations = document
        .getContainer().getMetadataFolder().getRelations();
    if (!checkDeclaredFolders(relations, errors)) {
      good = false;
    }
    if (!checkIllegalFolders(relations, errors)) {
      good = false;
    }
    // validateSignatureEntryNames is inherited and receives the document id so its errors carry
    // the same identifier as the others here.
    if (!validateSignatureEntryNames(errors, documentId)) {
      good = false;
    }
    if (!checkUndeclaredSignatures(errors)) {
      good = false;
    }
    if (!checkDeclaredSignatures(errors)) {
      good = false;
    }
    if (!checkUnsignableMetadata(errors)) {
      good = false;
    }

    return good;
  }

  private boolean checkSignedEntries(ValidationErrorList errors)
      throws OwnStructureException {
    boolean good = true;

    // The manifest type depends on whether the container is ASiC-E, see getSignatureType.
    if (!validateDocuments(errors, getSignatureType())) {
      good = false;
    }
    if (!validateSignatureCount(errors)) {
      good = false;
    }
    if (!checkSignatureCounts(errors)) {
      good = false;
    }
    if (!checkSignaturePurposes(errors)) {
      good = false;
    }

    // The per-entry signature checks run only when document validation, signature count,
    // one-signature-per-file and purpose checks all passed, so they can rely on each signature
    // file holding exactly one signature with an allowed purpose.
    if (good) {
      if (!checkEntrySignatures(errors)) {
        good = false;
      }
      if (!checkSignedObjects(errors)) {
        good = false;
      }
      if (!checkSignatureMetadata(errors)) {
        good = false;
      }
    }

    // Runs outside the gate, so missing content signatures are reported even when the detailed
    // signature checks were skipped.
    if (!checkUnsignedContent(errors)) {
      good = false;
    }

    return good;
  }

  private boolean checkContainerType(ValidationErrorList errors) {
    // With the restriction on, a container with no media type passes, while a null allowed list
    // rejects every non-null type; for example type "application/x" and a null list give one
    // CONTAINER_INVALID error.
    if (settings.isContainerTypeRestricted()) {
      Collection<String> types = settings.getAllowedContainerTypes();
      String type = document.getContainer().getMediaType();
      if (type != null && (types == null || !types.contains(type))) {
        ErrorItem error = new ErrorItem(SUB_CONTAINER_ILEGAL_CONTAINER_TYPE_MAIN, type);
        errors.addError(new ErrorItem(CONTAINER_INVALID, error));
        return false;
      }
    }
    return true;
  }

  private boolean checkRelations(RelationshipsContainer relations,
      ValidationErrorList errors) throws OwnStructureException {
    // Schema errors are copied into the list and give false; a result without errors returns
    // isValid, which may be false without any error having been added.
    if (settings.isRelationsSchemaValidated()) {
      Element elem = relations.getDocument().getDocumentElement();
      SchemaValidator.ValidationResult result = SchemaValidator.validate(relationsSchema, elem, "relations.xml");
      if (result.hasErrors()) {
        errors.addErrors(result.getErrors());
        return false;
      } else {
        return result.isValid();
      }
    }
    return true;
  }

  /**
   * Every name declared anywhere under the relations root must exist as a zip entry; each missing
   * one gives its own error, so nothing stops at the first.
   */
  private boolean checkDeclaredEntries(RelationshipsContainer relations,
      ValidationErrorList errors) {
    boolean good = true;
    for (ContainerEntry declared : relations.getRootEntry().getAllEntries()) {
      if (!zipContainer.containsEntry(declared.getName())) {
        ErrorItem error = new ErrorItem(
            SUB_CONTAINER_DECLARED_NONEXISTING_ENTRY, declared.getName());
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
            error, "relations.xml", documentId));
        good = false;
      }
    }
    return good;
  }

  private boolean checkUndeclaredEntries(RelationshipsContainer relations,
      ValidationErrorList errors) {
    boolean good = true;

    // Declared names go into a NormalizedCollections wrapper, so the contains test below uses that
    // wrapper's comparison, not plain string equality.
    Collection<String> declared = NormalizedCollections.wrap(new HashSet<String>());
    for (ContainerEntry entry : relations.getRootEntry().getAllEntries()) {
      declared.add(entry.getName());
    }

    // A copy of the zip names is used so removing the standard ODF entries does not touch the
    // container's own list.
    Set<String> contents = new HashSet<String>(zipContainer.getNames());
    contents.remove("mimetype");
    contents.remove("META-INF/manifest.xml");
    // Only the exact metadata folder entry name is removed; files under that folder still have to
    // be declared in relations.xml.
    contents.remove(document.getContainer().getMetadataFolder().getName());
    contents.remove("Thumbnails/thumbnail.png");

    // Every remaining zip entry not named in relations.xml is reported separately as existing but
    // undeclared.
    for (String entry : contents) {
      if (!declared.contains(entry)) {
        ErrorItem error = new ErrorItem(
            SUB_CONTAINER_EXIST_NONDECLARED_ENTRY, entry);
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
            error, "relations.xml", documentId));
        good = false;
      }
    }
    return good;
  }

  /**
   * Checks the relations declared in relations.xml: the appendixes and
   * attachments of the main content must not form cycles, and every appendix
   * must be connected to the main content or to another appendix.
   *
   * @param relations parsed relations of the container
   * @param errors    error list to append errors to
   * @return true if no errors were detected
   */
  protected boolean checkRelationships(RelationshipsContainer relations,
      ValidationErrorList errors) {
    boolean good = true;

    RootEntry root = relations.getRootEntry();
    MainContentEntry main = root.getMainContent();

    // The cycle search starts from the main content's appendixes and attachments together, with
    // the main name already in the path set, so a child that points back to the main content
    // counts as a cycle.
    if (main != null) {
      // main-content cycles
      List<ContentEntry> all = main.getAppendixes();
      all.addAll(main.getAttachments());
      Set<String> ids = new HashSet<String>();
      ids.add(main.getName());
      if (!checkRelationCycles(all, ids, errors, documentId)) {
        good = false;
      }
    }

    // connected entries:
    Set<ContentEntry> connected = new HashSet<ContentEntry>();

    // start for connected from main-content
    if (main != null) {
      // Only the main content's direct appendixes seed the connected set; the appendixes' own
      // children are added next.
      connected.addAll(main.getAppendixes());
    }

    // select appendixes and their appendixes
    for (ContentEntry appendix : root.getAppendixes()) {
      // Children of every root appendix count as connected whether or not their parent is reached
      // from the main content, so for main→A, C→D only C is reported, not D.
      connected.addAll(appendix.getChildren());
    }

    // check for unconnected appendixes
    for (ContentEntry entry : root.getAppendixes()) {
      // Any root appendix that is neither a direct appendix of the main content nor a child of
      // another appendix is reported as an illegal content entry.
      if (!connected.contains(entry)) {
        ErrorItem error = new ErrorItem(
            SUB_CONTAINER_ILLEGAL_CONTENT_ENTRY, entry.getName());
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
            error, "relations.xml", documentId));
        good = false;
      }
    }

    return good;
  }

  private boolean checkMimeTypes(ValidationErrorList errors) {
    boolean good = true;

    // Relations come from the metadata folder root, while media types come from the ODF manifest;
    // checkMimeTypeList links the two by entry name.
    RootEntry root = document.getContainer().getMetadataFolder().getRoot();
    Manifest2 manifest = document.getContainer().getManifest().getOdfManifest();

    if (settings.isMainMimeTypeRestricted()) {
      Collection<String> allowedTypes = settings.getAllowedMainMimeTypes();
      // A null allowed list becomes empty, so with the restriction on, every main content that has
      // a manifest entry is rejected.
      if (allowedTypes == null) {
        allowedTypes = Collections.emptyList();
      }
      MainContentEntry mainContent = root.getMainContent();
      // Wrapped in a one-element list so the same list check serves main content, appendixes and
      // attachments.
      if (mainContent != null && !checkMimeTypeList(Arrays.asList(mainContent), allowedTypes,
              manifest, errors, SUB_CONTAINER_ILEGAL_MIME_TYPE_MAIN)) {
        good = false;
      }
    }

    if (settings.isAppendixMimeTypeRestricted()) {
      Collection<String> allowedTypes = settings.getAllowedAppendixMimeTypes();
      if (allowedTypes == null) {
        allowedTypes = Collections.emptyList();
      }
      if (!checkMimeTypeList(root.getAppendixes(), allowedTypes, manifest,
          errors, SUB_CONTAINER_ILEGAL_MIME_TYPE_APPENDIX)) {
        good = false;
      }
    }

    if (settings.isAttachmentMimeTypeRestricted()) {
      Collection<String> allowedTypes = settings.getAllowedAttachmentMimeTypes();
      if (allowedTypes == null) {
        allowedTypes = Collections.emptyList();
      }
      if (!checkMimeTypeList(root.getAttachments(), allowedTypes, manifest,
          errors, SUB_CONTAINER_ILEGAL_MIME_TYPE_ATTACHMENT)) {
        good = false;
      }
    }

    // Metadata and signature entries must always have one of the media types the XML format lists,
    // whatever the policy says.
    List<String> xmlType = FileFormatFactory.KnownFormat.XML.getMediaTypes();
    if (!checkMimeTypeList(root.getMetadata(), xmlType, manifest, errors, SUB_CONTAINER_ILEGAL_MIME_TYPE_METADATA)) {
      good = false;
    }
    if (!checkMimeTypeList(root.getSignatures(), xmlType, manifest,
        errors, SUB_CONTAINER_ILEGAL_MIME_TYPE_SIGNATURE)) {
      good = false;
    }

    return good;
  }

  private boolean checkEntryCounts(ValidationErrorList errors) {
    boolean good = true;

    // Counts are taken from the declared entries, not from the zip, and all bounds are inclusive.
    RootEntry root = document.getContainer().getMetadataEntries();

    // A missing main content is reported as a missing main-content relationship at the root path
    // "/".
    if (settings.isMainContentRequired()) {
      if (root.getMainContent() == null) {
        ErrorItem error = new ErrorItem(
            SUB_CONTAINER_NO_REQUIRED_RELATIONSHIP,
            "http://www.lorledor.lt/adoc/2008/relationships/content/main", "/");
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY, error,
            "relations.xml", documentId));
        good = false;
      }
    }

    if (settings.isAppendixCountRestricted()) {
      int count = root.getAppendixes().size();
      // For example, with bounds 1 and 3 and four appendixes, the error carries "4" and "[1 : 3]".
      if (count < settings.getMinAppendixCount() || count > settings.getMaxAppendixCount()) {
        ErrorItem error = new ErrorItem(
            SUB_CONTAINER_INVALID_APPENDIX_COUNT,
            "" + count,
            "[" + settings.getMinAppendixCount() + " : " + settings.getMaxAppendixCount() + "]");
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
            error, "relations.xml", documentId));
        good = false;
      }
    }

    if (settings.isAttachmentCountRestricted()) {
      int count = root.getAttachments().size();
      if (count < settings.getMinAttachmentCount() || count > settings.getMaxAttachmentCount()) {
        ErrorItem error = new ErrorItem(
            SUB_CONTAINER_INVALID_ATTACHMENT_COUNT,
            "" + count,
            "[" + settings.getMinAttachmentCount() + " : " + settings.getMaxAttachmentCount() + "]");
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
            error, "relations.xml", documentId));
      }
    }

    {
      // The metadata and signature count limits are always checked, with no policy switch around
      // them.
      int count = root.getMetadata().size();
      if (count < settings.getMinMetadataCount() || count > settings.getMaxMetadataCount()) {
        ErrorItem error = new ErrorItem(
            SUB_CONTAINER_INVALID_METADATA_ENTRY_COUNT,
            "" + count,
            "[" + settings.getMinMetadataCount() + " : " + settings.getMaxMetadataCount() + "]");
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
            error, "relations.xml", documentId));
      }
    }

    {
      int count = root.getSignatures().size();
      if (count < settings.getMinSignatureCount() || count > settings.getMaxSignatureCount()) {
        ErrorItem error = new ErrorItem(
            SUB_CONTAINER_INVALID_SIGNATURE_ENTRY_COUNT,
            "" + count,
            "[" + settings.getMinSignatureCount() + " : " + settings.getMaxSignatureCount() + "]");
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
            error, "relations.xml", documentId));
      }
    }

    return good;
  }

  private boolean checkDeclaredFolders(RelationshipsContainer relations, ValidationErrorList errors) {
    boolean good = true;

    Manifest2 manifest = document.getContainer().getManifest().getOdfManifest();
    RootEntry root = relations.getRootEntry();
    List<MetadataEntry2> metauris = root.getMetadata();
    List<SignatureEntry> signatureuris = root.getSignatures();

    // Folder declarations are checked only for ODF 1.0 manifests, and only when the policy
    // requires declaring the metadata or signature folder.
    if (manifest.getVersion() == Manifest2.OdfVersion.ODF_1_0
        && (settings.isMetadataFolderDeclarationRequired() || settings.isSignatureFolderDeclarationRequired())) {
      List<String> metadataFolders = new ArrayList<String>();
      List<String> signatureFolders = new ArrayList<String>();
      for (Manifest2.FileEntry entry : manifest.getEntries()) {
        // Folders are recognised by their manifest media type, not by name; directories with other
        // types are ignored.
        if (entry.isDirectory()) {
          if ("application/vnd.lt.lorledor.adoc-2008#metadata-folder".equals(entry.getMediaType())) {
            metadataFolders.add(entry.getFullPath());
          } else if ("application/vnd.lt.lorledor.adoc-2008#signatures-folder".equals(entry.getMediaType())) {
            signatureFolders.add(entry.getFullPath());
          }
        }
      }

      if (settings.isMetadataFolderDeclarationRequired() && metauris != null) {
        for (MetadataEntry2 metaRef : metauris) {
          String metaName = metaRef.getName();
          // Matching is a plain string prefix test against the declared folder paths; splitPath
          // then supplies the directory and file name for the error text.
          if (!startsWithAny(metaName, metadataFolders)) {
            String path[] = splitPath(metaName);
            ErrorItem error = new ErrorItem(SUB_CONTAINER_NONDECLARED_FOLDER_METADATA, path[0], path[1]);
            errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY, error, "META-INF/manifest.xml", documentId));
            good = false;
          }
        }
      }

      if (settings.isSignatureFolderDeclarationRequired() && signatureuris != null) {
        for (SignatureEntry sigRef : signatureuris) {
          String sigName = sigRef.getName();
          if (!startsWithAny(sigName, signatureFolders)) {
            String path[] = splitPath(sigName);
            ErrorItem error = new ErrorItem(SUB_CONTAINER_NONDECLARED_FOLDER_SIGNATURE, path[0], path[1]);
            errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY, error, "META-INF/manifest.xml", documentId));
            good = false;
          }
        }
      }
    }
    return good;
  }

  private boolean checkIllegalFolders(RelationshipsContainer relations, ValidationErrorList errors) {
    boolean good = true;

    RootEntry root = relations.getRootEntry();
    List<MetadataEntry2> metauris = root.getMetadata();
    List<SignatureEntry> signatureuris = root.getSignatures();
    // Allowed folders from the policy are matched by string prefix, so an allowed prefix without a
    // trailing slash, such as "sig", also accepts "signatures/a.xml".
    if (settings.isMetadataFolderRestricted() && metauris != null) {
      for (MetadataEntry2 metaRef : metauris) {
        String metaName = metaRef.getName();
        if (!startsWithAny(metaName, settings.getAllowedMetadataFolders())) {
          String[] path = splitPath(metaName);
          ErrorItem error = new ErrorItem(SUB_CONTAINER_ILEGAL_FOLDER_METADATA, path[0]);
          errors.addError(new ErrorItem(CONTAINER_INVALID_METADATA_ENTRY, error, metaRef.getName(), documentId));
          good = false;
        }
      }
    }

    if (settings.isSignatureFolderRestricted() && signatureuris != null) {
      for (SignatureEntry sigRef : signatureuris) {
        String sigName = sigRef.getName();
        if (!startsWithAny(sigName, settings.getAllowedSignatureFolders())) {
          String[] path = splitPath(sigName);
          // Unlike the metadata case, the signature error names the full entry plus its directory,
          // and is filed under the signatures-entry category.
          ErrorItem error = new ErrorItem(SUB_CONTAINER_ILEGAL_FOLDER_SIGNATURE, sigRef.getName(), path[0]);
          errors.addError(new ErrorItem(CONTAINER_INVALID_SIGNATURES_ENTRY, error, sigRef.getName(), documentId));
          good = false;
        }
      }
    }
    return good;
  }

  private boolean checkUndeclaredSignatures(ValidationErrorList errors) {
    boolean good = true;

    // The set holds the declared signature file names so each parsed signature file can be looked
    // up in constant time.
    Set<String> declared = new HashSet<String>();
    List<SignatureEntry> signatureRefs = document
        .getContainer().getMetadataEntries().getSignatures();
    if (signatureRefs != null) {
      for (SignatureEntry signatureRef : signatureRefs) {
        declared.add(signatureRef.getName());
      }
    }

    // Every file the parsed containers hold signatures for must appear among the declared
    // signature entries.
    for (String entry : parseContainers(errors).getEntryNames()) {
      if (!declared.contains(entry)) {
        ErrorItem error = new ErrorItem(
            SUB_CONTAINER_NONDECLARED_SIGNATURES_ENTRY, entry);
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
            error, "relations.xml", documentId));
        good = false;
      }
    }
    return good;
  }

  private boolean checkDeclaredSignatures(ValidationErrorList errors) {
    boolean good = true;

    // The reverse of checkUndeclaredSignatures: each declared signature entry must be one of the
    // parsed signature files.
    Collection<String> signatures = parseContainers(errors).getEntryNames();
    List<SignatureEntry> signatureRefs = document
        .getContainer().getMetadataEntries().getSignatures();
    if (signatureRefs != null) {
      for (SignatureEntry signatureRef : signatureRefs) {
        String file = signatureRef.getName();
        if (!signatures.contains(file)) {
          ErrorItem error = new ErrorItem(
              SUB_CONTAINER_DECLARED_NONSIGNATURES_ENTRY, file);
          errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
              error, "relations.xml", documentId));
          good = false;
        }
      }
    }
    return good;
  }

  private boolean checkUnsignableMetadata(ValidationErrorList errors) {
    boolean good = true;

    // Called for the state even when the container is open, so the shared ValidationState and its
    // errors are built here on the first call.
    ValidationState vstate = getState(errors);

    UnsignablePackage first = DataUtils.first(document.getContainer().getFileEntries());
    // Only the first file entry decides; with no file entries the package counts as open and
    // unsignable metadata is not checked at all.
    boolean isOpen = first == null || first.isOpen();

    if (!isOpen) {
      for (MetadataEntry2 entry : vstate.getMetadataEntries()) {
        // Unsignable metadata covered by any signature gives one error per covering signature,
        // keyed by that signature's key.
        if (!entry.isSignable()) {
          SignatureBindings sigs = vstate.getMetadataBindings(entry);
          if (sigs != null) {
            good = false;
            for (SignatureReference sigr : sigs.getSignatureKeys()) {
              ErrorItem error = new ErrorItem(
                  SUB_CONTAINER_SIGNED_UNSIGNABLE_METADATA,
                  entry.getName());
              errors.addError(new ErrorItem(CONTAINER_INVALID_SIGNATURES_ENTRY,
                  error, sigr.toKey(), documentId));
            }
          }
        }
      }
    }

    return good;
  }

  private boolean checkSignatureCounts(ValidationErrorList errors) {
    boolean good = true;

    ParsedContainers packages = parseContainers(errors);
    for (String file : packages.getEntryNames()) {
      Collection<XadesSignature> signatures = packages.getSignaturesOf(file);

      // A file with no signatures is reported and skipped by continue, so it cannot also hit the
      // multiple-signatures case.
      if (signatures.size() == 0) {
        ErrorItem error = new ErrorItem(
            SUB_CONTAINER_NO_SIGNATURES_IN_FILE, file);
        errors.addError(new ErrorItem(CONTAINER_INVALID_SIGNATURES_ENTRY,
            error, file, documentId));
        good = false;
        continue;
      }
      // More than one signature in one file is rejected; the later checks assume one signature per
      // file.
      if (signatures.size() > 1) {
        ErrorItem error = new ErrorItem(
            SUB_CONTAINER_MULTIPLE_SIGNATURES_IN_FILE, file);
        errors.addError(new ErrorItem(CONTAINER_INVALID_SIGNATURES_ENTRY,
            error, file, documentId));
        good = false;
      }
    }
    return good;
  }

  private boolean checkSignaturePurposes(ValidationErrorList errors) {
    boolean good = true;

    if (settings.isSignaturePurposeRestricted()) {
      List<SignatureEntry> signatureRefs = document.getContainer().getMetadataEntries().getSignatures();
      // Purposes are checked only when relations.xml declares at least one signature entry, and
      // only for signatures that have metadata; signatures without metadata pass.
      if (signatureRefs != null && signatureRefs.size() > 0) {
        Collection<SignaturePurpose> allowedPurposes = settings.getAllowedSignaturePurposes();
        for (Signature2 sig : document.getSignatures()) {
          SignatureMetadataEntry metadata = sig.getMetadata();
          if (metadata != null) {
            SignaturePurpose purpose = metadata.getSignaturePurpose();
            if (!allowedPurposes.contains(purpose)) {
              String name = sig.getElement().getName();
              // A missing purpose is still reported when it is not in the allowed collection, just
              // without the purpose text.
              if (purpose != null) {
                errors.addError(new ErrorItem(
                    CONTAINER_ILEGAL_SIGNATURE_PURPOSE, name, documentId, purpose.getText()));
              } else {
                errors.addError(new ErrorItem(
                    CONTAINER_ILEGAL_SIGNATURE_PURPOSE, name, documentId));
              }
              good = false;
            }
          }
        }
      }
    }
    return good;
  }

  private boolean checkEntrySignatures(ValidationErrorList errors) {
    boolean good = true;

    RootEntry declared = document.getContainer().getMetadataEntries();
    ValidationState vstate = getState(errors);

    // Declared side: for each declared entry, every signature relationship listed in relations.xml
    // must be backed by a real signature over that entry.
    List<ContentEntry> contentRefs = declared.getContents();
    if (contentRefs != null) {
      for (ContentEntry contentRef : contentRefs) {
        // Using &= keeps evaluating every entry after a failure so all mismatches are reported.
        good &= checkRelationSignatures(contentRef, vstate.getRelationBindings(contentRef), errors);
      }
    }

    List<MetadataEntry2> metauris = declared.getMetadata();
    if (metauris != null) {
      for (MetadataEntry2 metaRef : metauris) {
        good &= checkRelationSignatures(metaRef, vstate.getMetadataBindings(metaRef), errors);
      }
    }

    List<SignatureEntry> signatureuris = declared.getSignatures();
    if (signatureuris != null) {
      for (SignatureEntry sigRef : signatureuris) {
        good &= checkRelationSignatures(sigRef, vstate.getSignatureBindings(sigRef), errors);
      }
    }

    return good;
  }

  private boolean checkRelationSignatures(ContainerEntry entry, SignatureBindings sigs, ValidationErrorList errors) {
    boolean good = true;

    List<SignatureEntry> sigRefs = entry.getSignatures();
    // Each declared signature relationship passes if any actual binding's namespace matches it;
    // with null bindings every declared relationship is reported as unsigned.
    for (SignatureEntry sigRef : sigRefs) {
      boolean found = false;
      if (sigs != null) {
        for (SignatureReference sigInfo : sigs.getSignatureKeys()) {
          if (sigRef.matches(sigInfo.getNamespace())) {
            found = true;
            break;
          }
        }
      }
      if (!found) {
        ErrorItem error = new ErrorItem(SUB_CONTAINER_DECLARED_NONSIGNED_ENTRY,
            entry.getName(), sigRef.getName());
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
            error, "relations.xml", documentId));
        good = false;
      }
    }
    return good;
  }

  private boolean checkSignedObjects(ValidationErrorList errors) {
    boolean good = true;

    ValidationState vstate = getState(errors);

    // check relation signatures
    for (ContainerEntry entry : vstate.getRelations()) {
      SignatureBindings sigs = vstate.getRelationBindings(entry);
      if (sigs != null) {
        for (SignatureReference sigInfo : sigs.getSignatureKeys()) {
          SignedObjectInfo signedInfo = sigs.getSignedInfo(sigInfo);
          if (signedInfo != null) {
            good &= checkRelationSignature(entry, sigInfo, signedInfo, errors);
          }
        }
      }
    }

    // check metadata signatures
    for (MetadataEntry2 entry : vstate.getMetadataEntries()) {
      SignatureBindings sigs = vstate.getMetadataBindings(entry);
      if (sigs != null) {
        for (SignatureReference sigInfo : sigs.getSignatureKeys()) {
          SignedObjectInfo signedInfo = sigs.getSignedInfo(sigInfo);
          if (signedInfo != null) {
            good &= checkMetadataSignature(entry, sigInfo, signedInfo, errors);
          }
        }
      }
    }

    // check signature file signatures
    for (SignatureEntry entry : vstate.getSignatureEntries()) {
      SignatureBindings sigs = vstate.getSignatureBindings(entry);
      if (sigs != null) {
        for (SignatureReference sigInfo : sigs.getSignatureKeys()) {
          SignedObjectInfo signedInfo = sigs.getSignedInfo(sigInfo);
          if (signedInfo != null) {
            good &= checkSignatureFileSignature(entry, sigInfo, signedInfo, errors);
          }
        }
      }
    }

    return good;
  }

  private boolean checkRelationSignature(ContainerEntry entry, SignatureReference sigInfo, SignedObjectInfo signedInfo, ValidationErrorList errors) {
    // Null means relations.xml has no signatures relationship from this entry to this signature
    // file; an empty list means the whole entry was declared as signed; otherwise the list holds
    // the declared element ids.
    List<String> sigUris = getSignatureReferences(entry, sigInfo.getNamespace());
    if (sigUris == null) {
      ErrorItem error = new ErrorItem(SUB_CONTAINER_SIGNED_NONDECLARED_ENTRY,
          entry.getName(), sigInfo.toKey());
      errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
          error, "relations.xml", documentId));
      return false;
    }

    // Checks run in order and the first failure returns, so one signature over one entry gives at
    // most one error here.
    if (!checkSignedObjectLocation(entry.getName(), sigInfo, signedInfo, errors)) {
      return false;
    }

    if (!checkSignedObjectRange(entry.getName(), sigInfo, signedInfo, sigUris, errors)) {
      return false;
    }
    if (!checkWholeCoverage(entry.getName(), sigInfo, signedInfo, sigUris, errors)) {
      return false;
    }
    if (!checkSignedSetMatches(entry.getName(), sigInfo, signedInfo, sigUris, errors)) {
      return false;
    }
    // A content entry referenced as a signature is rejected; only signature files may be signed
    // that way.
    if (signedInfo.isSignature()) {
      ErrorItem error = new ErrorItem(
          SUB_CONTAINER_SIGNED_AS_SIGNATURE, entry.getName());
      errors.addError(new ErrorItem(CONTAINER_INVALID_SIGNATURES_ENTRY, error,
          sigInfo.toKey(), documentId));
      return false;
    }
    // With the policy switch on, content must be signed as a binary stream; XML or element signing
    // is then rejected.
    if (settings.isContentSignedAsBinaryRequired() && !signedInfo.isBinary()) {
      ErrorItem error = new ErrorItem(
          SUB_CONTAINER_SIGNED_AS_NONBINARY, entry.getName());
      errors.addError(new ErrorItem(CONTAINER_INVALID_SIGNATURES_ENTRY, error,
          sigInfo.toKey(), documentId));
      return false;
    }
    return true;
  }

  private boolean checkMetadataSignature(MetadataEntry2 entry, SignatureReference sigInfo, SignedObjectInfo signedInfo, ValidationErrorList errors) {
    // Same sequence as checkRelationSignature up to the signature test; only the last rule differs
    // for metadata.
    List<String> sigUris = getSignatureReferences(entry, sigInfo.getNamespace());
    if (sigUris == null) {
      ErrorItem error = new ErrorItem(SUB_CONTAINER_SIGNED_NONDECLARED_ENTRY,
          entry.getName(), sigInfo.toKey());
      errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
          error, "relations.xml", documentId));
      return false;
    }

    if (!checkSignedObjectLocation(entry.getName(), sigInfo, signedInfo, errors)) {
      return false;
    }

    if (!checkSignedObjectRange(entry.getName(), sigInfo, signedInfo, sigUris, errors)) {
      return false;
    }
    if (!checkWholeCoverage(entry.getName(), sigInfo, signedInfo, sigUris, errors)) {
      return false;
    }
    if (!checkSignedSetMatches(entry.getName(), sigInfo, signedInfo, sigUris, errors)) {
      return false;
    }
    if (signedInfo.isSignature()) {
      ErrorItem error = new ErrorItem(
          SUB_CONTAINER_SIGNED_AS_SIGNATURE, entry.getName());
      errors.addError(new ErrorItem(CONTAINER_INVALID_SIGNATURES_ENTRY, error,
          sigInfo.toKey(), documentId));
      return false;
    }

    // When metadata must be signed as XML elements, signing the whole file, binary or as a whole
    // XML document, is rejected.
    if (settings.isMetadataSignedAsXmlElementRequired() && signedInfo.hasContent()) {
      ErrorItem error = new ErrorItem(
          SUB_CONTAINER_SIGNED_META_AS_NONXMLELEMENT, entry.getName());
      errors.addError(new ErrorItem(CONTAINER_INVALID_SIGNATURES_ENTRY, error,
          sigInfo.toKey(), documentId));
      return false;
    }
    return true;
  }

  private boolean checkSignatureFileSignature(SignatureEntry entry, SignatureReference sigInfo, SignedObjectInfo signedInfo, ValidationErrorList errors) {
    // Signature files skip the whole-coverage and set-match checks; the signed data must instead
    // be a signature itself.
    List<String> sigUris = getSignatureReferences(entry, sigInfo.getNamespace());
    if (sigUris == null) {
      ErrorItem error = new ErrorItem(SUB_CONTAINER_SIGNED_NONDECLARED_ENTRY,
          entry.getName(), sigInfo.toKey());
      errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
          error, "relations.xml", documentId));
      return false;
    }

    if (!checkSignedObjectLocation(entry.getName(), sigInfo, signedInfo, errors)) {
      return false;
    }

    if (!checkSignedObjectRange(entry.getName(), sigInfo, signedInfo, sigUris, errors)) {
      return false;
    }
    // A signature file referenced by anything other than a signature transform is reported as not
    // counter-signed.
    if (!signedInfo.isSignature()) {
      ErrorItem error = new ErrorItem(
          SUB_CONTAINER_SIGNED_AS_NONCOUNTER_SIGNATURE, entry.getName(),
          sigInfo.toKey());
      errors.addError(new ErrorItem(CONTAINER_INVALID_SIGNATURES_ENTRY, error,
          sigInfo.toKey(), documentId));
      return false;
    }
    return true;
  }

  private boolean checkSignedObjectLocation(String uri, SignatureReference sigInfo, SignedObjectInfo objInfo, ValidationErrorList errors) {
    // The resolver comes from the shared state, so the XML documents it loads are cached across
    // all entries and signatures.
    SignatureValidationResult.SignedDataResolver resolver = getState(errors).getResolver();
    Set<String> nonexisting = new TreeSet<String>();
    for (SignatureValidationResult.SignedData t : objInfo.getTransforms()) {
      switch (t.getStatus(resolver)) {
        // A transform that needs XML on non-XML data, or an invalid element transform, fails at
        // once without checking the remaining transforms.
        case NOT_XML: {
          ErrorItem error = new ErrorItem(
              SUB_CONTAINER_PARTLY_SIGNED_ENTRY_NOT_XML, uri);
          errors
              .addError(new ErrorItem(CONTAINER_INVALID_SIGNATURES_ENTRY, error,
                  sigInfo.toKey(), documentId));
          return false;
        }
        case INVALID: {
          ErrorItem error = new ErrorItem(
              SUB_CONTAINER_SIGNED_XML_ELEM_INVALID_TRANS, uri);
          errors
              .addError(new ErrorItem(CONTAINER_INVALID_SIGNATURES_ENTRY, error,
                  sigInfo.toKey(), documentId));
          return false;
        }
        // EMPTY transforms are only collected, so all missing objects for one reference end up in
        // a single error; this is the last case, so control leaves the switch here.
        case EMPTY: {
          if (settings.isSignedObjectExistenceChecked()) {
            String obj = t.getXmlElementId(resolver);
            if (obj != null) {
              nonexisting.add(obj);
            }
          }
        }
      }
    }

    // The TreeSet sorts and removes duplicates, so ids "b", "a", "a" are reported as "a, b".
    if (!nonexisting.isEmpty()) {
      String objs = DataUtils.join(nonexisting, ", ");
      ErrorItem error = new ErrorItem(
          SUB_CONTAINER_SIGNED_NONEXISTING_OBJECT, uri, objs);
      errors.addError(new ErrorItem(CONTAINER_INVALID_SIGNATURES_ENTRY, error,
          sigInfo.toKey(), documentId));
      return false;
    }

    return true;
  }

  private boolean checkSignedObjectRange(String uri, SignatureReference sigInfo, SignedObjectInfo objInfo, List<String> sigUris, ValidationErrorList errors) {
    // Applies only when relations.xml declares partial signing through a non-empty id list; an
    // empty list passes.
    if (!sigUris.isEmpty()) {
      // Binary signing covers the whole entry, which contradicts a declaration that lists element
      // ids.
      if (objInfo.isBinary()) {
        ErrorItem error = new ErrorItem(SUB_CONTAINER_SIGNED_WHOLE_DECLARED_AS_NONWHOLE, uri, sigInfo.toKey());
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY, error, "relations.xml", documentId));
        return false;
      }

      // A whole-XML reference passes only when its element id is one of the declared ids, for
      // example name "m1" against declared ["m1", "m2"].
      if (objInfo.isXml()) {
        String name = objInfo.getName();
        if (name == null || !sigUris.contains(name)) {
          ErrorItem error = new ErrorItem(SUB_CONTAINER_SIGNED_WHOLE_DECLARED_AS_NONWHOLE, uri, sigInfo.toKey());
          errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY, error, "relations.xml", documentId));
          return false;
        }
      }
    }
    return true;
  }

  private boolean checkWholeCoverage(String uri, SignatureReference sigInfo, SignedObjectInfo objInfo, List<String> sigUris, ValidationErrorList errors) {
    // With the policy switch on, an entry declared as wholly signed (empty id list) but signed
    // only through elements, with no binary or whole-XML transform, is reported.
    if (settings.isPartialSigningDeclarationRequired()) {
      if (sigUris.isEmpty() && !objInfo.hasContent()) {
        ErrorItem error = new ErrorItem(SUB_CONTAINER_SIGNED_NONWHOLE_DECLARED_AS_WHOLE, uri, sigInfo.toKey());
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY, error, "relations.xml", documentId));
        return false;
      }
    }
    return true;
  }

  private boolean checkSignedSetMatches(String uri, SignatureReference sigRef, SignedObjectInfo objInfo, List<String> sigUris, ValidationErrorList errors) {
    // Only partial declarations that are also signed only through elements are compared;
    // whole-content signatures were handled by checkSignedObjectRange.
    if (!sigUris.isEmpty() && !objInfo.hasContent()) {
      Set<String> signed = objInfo.getReferencedNames();

      // Missing ids are reported before excess ones and end the check; for declared [a, b] and
      // signed {a, c}, only b is reported and c is not.
      if (!signed.containsAll(sigUris)) {
        // missing
        List<String> missing = new ArrayList<String>();
        for (String sigUri : sigUris) {
          if (!signed.contains(sigUri)) {
            missing.add(sigUri);
          }
        }
        String sigs = DataUtils.join(missing, ", ");
        ErrorItem error = new ErrorItem(SUB_CONTAINER_DECLARED_NONSIGNED_ENTRY,
            uri, sigRef.toKey(), sigs);
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY, error,
            "relations.xml", documentId));
        return false;
      }

      // Reached only when every declared id is signed; any extra signed element id is then
      // reported as signed but undeclared.
      if (!sigUris.containsAll(signed)) {
        // excess
        List<String> excess = new ArrayList<String>();
        for (String sig : signed) {
          if (!sigUris.contains(sig)) {
            excess.add(sig);
          }
        }
        String sigs = DataUtils.join(excess, ", ");
        ErrorItem error = new ErrorItem(SUB_CONTAINER_SIGNED_NONDECLARED_ENTRY,
            uri, sigRef.toKey(), sigs);
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY, error,
            "relations.xml", documentId));
        return false;
      }
    }

    return true;
  }

  private boolean checkSignatureMetadata(ValidationErrorList errors) {
    boolean good = true;

    // Runs only when the document carries a signature metadata collection; otherwise every
    // signature passes.
    if (document.getSignableMetadata().getSignatureMetadata() != null) {
      ParsedContainers packages = parseContainers(errors);
      ValidationState vstate = getState(errors);

      // Every parsed signature must sign its own signature metadata, looked up by the signature
      // key.
      for (SignatureReference sigInfo : packages.getSignatureReferences()) {
        String file = getFileName(sigInfo);
        if (!isSignatureMetadataCovered(sigInfo, vstate)) {
          ErrorItem error = new ErrorItem(
              SUB_CONTAINER_SIGNATURE_METADATA_NOTSIGNED, file);
          errors.addError(new ErrorItem(CONTAINER_INVALID_SIGNATURES_ENTRY,
              error, sigInfo.toKey(), documentId));
          good = false;
        }
      }
    }
    return good;
  }

  private boolean isSignatureMetadataCovered(SignatureReference sigRef, ValidationState vstate) {
    // The signature key doubles as the signature id that signature metadata entries refer to.
    SignatureMetadataEntry sigmeta = findSignatureMetadata(getFileName(sigRef));
    if (sigmeta != null) {
      String metaFile = sigmeta.getElement().getName();
      String metaId = sigmeta.getId();
      // The signed info is that of this signature for the metadata file named by the metadata
      // element, found through the metadata bindings in the shared state.
      SignedObjectInfo sigInfo = findSignedInfo(metaFile, sigRef, vstate);
      if (sigInfo != null) {
        // For whole-file signing, the metadata id alone is looked up in the file; for element
        // signing, at least one signed element id must lead to it.
        if (sigInfo.isBinary() || sigInfo.isXml()) {
          return idRegistry.containsPath(metaFile, metaId);
        }
        if (sigInfo.isXmlElement()) {
          for (String signedUri : sigInfo.getReferencedNames()) {
            if (idRegistry.containsPath(metaFile, signedUri, metaId)) {
              return true;
            }
          }
        }
      }
    }
    // Also reached when there is no metadata for the signature, the signature does not cover the
    // metadata file, or the id is not found.
    return false;
  }

  private boolean checkUnsignedContent(ValidationErrorList errors) {
    if (settings.isContentSigningRequired()) {
      RootEntry entries = document.getContainer().getMetadataFolder().getRoot();
      // Starts with the main content and all content entries; names covered by any signature are
      // then removed.
      Set<String> remaining = new HashSet<String>();
      MainContentEntry main = entries.getMainContent();
      if (main != null) {
        remaining.add(main.getName());
      }
      for (ContentEntry content : entries.getContents()) {
        remaining.add(content.getName());
      }

      ParsedContainers signatures = parseContainers(errors);
      // With no signature files at all the check passes, so content signing is enforced only once
      // the container has some signature.
      if (signatures.getEntryNames().isEmpty()) {
        return true;
      }
      for (SignatureReference sigInfo : signatures.getSignatureReferences()) {
        SignatureValidationResult validation = signatures.getValidationResult(sigInfo);
        // For example, with main "c.pdf" and content "a.pdf" and one signature covering only
        // "c.pdf", "a.pdf" remains and gets its own error.
        remaining.removeAll(validation.getNames());
      }

      if (!remaining.isEmpty()) {
        for (String uri : remaining) {
          errors.addError(new ErrorItem(CONTAINER_UNSIGNED_CONTENT_ENTRY, uri));
        }
        return false;
      }
    }
    return true;
  }

  private ManifestType getSignatureType() {
    // ASiC-E containers are validated with the ASiC signature manifest type, all others with the
    // ODF signature type.
    return document.getContainer().isAsicE() ?
        ManifestType.ASIC_SIGNATURE : ManifestType.ODF_SIGNATURE;
  }

  /**
   * Returns false for an empty prefix collection; prefixes are plain strings, with no check for
   * path separators.
   */
  private static boolean startsWithAny(String str, Collection<String> prefixes) {
    for (String prefix : prefixes) {
      if (str.startsWith(prefix)) {
        return true;
      }
    }
    return false;
  }

  /**
   * For example "META-INF/sigs/s1.xml" gives ["META-INF/sigs", "s1.xml"], "s.xml" gives ["/",
   * "s.xml"], and "/s.xml" (separator at index 0) gives ["/", "/s.xml"].
   */
  private static String[] splitPath(String path) {
    String dir;
    String name;
    int sep = path.lastIndexOf("/");
    if (sep > 0) {
      dir = path.substring(0, sep);
      name = path.substring(sep + 1);
    } else {
      dir = "/";
      name = path;
    }
    return new String[]{dir, name};
  }

  private boolean checkMimeTypeList(
      List<? extends ContainerEntry> entries, Collection<String> allowedTypes,
      Manifest2 manifest, ValidationErrorList errors,
      ContainerError illegalType) {
    boolean good = true;
    // A null list passes; entries without a manifest entry are skipped here, not reported.
    if (entries != null) {
      for (ContainerEntry entry : entries) {
        Manifest2.FileEntry fileEntry = manifest.getEntry(entry.getName());
        if (fileEntry != null) {
          String type = fileEntry.getMediaType();
          // Each entry whose manifest media type is not allowed gives one error located at
          // META-INF/manifest.xml.
          if (!allowedTypes.contains(type)) {
            ErrorItem error = new ErrorItem(illegalType, entry.getName(), type);
            errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
                error, "META-INF/manifest.xml", documentId));
            good = false;
          }
        }
      }
    }
    return good;
  }

  /**
   * Depth-first search keeping only the current path in processing; each name is removed after its
   * children, so a child shared by two branches is not a cycle.
   */
  private static boolean checkRelationCycles(List<ContentEntry> entries,
      Set<String> processing, ValidationErrorList errors, String documentId) {
    for (ContentEntry entry : entries) {
      String uri = entry.getName();
      // For example main M with appendix A whose child is M: the path is {M, A} when M comes up
      // again, so M is reported; the search then stops at this first cycle.
      if (processing.contains(uri)) {
        ErrorItem error = new ErrorItem(
            SUB_CONTAINER_CYCLICAL_RELATIONSHIP, entry.getName());
        errors.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY,
            error, "relations.xml", documentId));
        return false;
      }
      processing.add(uri);
      if (!checkRelationCycles(entry.getChildren(), processing, errors, documentId)) {
        return false;
      }
      processing.remove(uri);
    }
    return true;
  }

  private static SignedObjectInfo findSignedInfo(String uri,
      SignatureReference sigInfo, ValidationState vstate) {
    // The first metadata entry in the state matching the URI is used; metadata without bindings
    // gives null.
    MetadataEntry2 entry = findEntry(uri, vstate);
    if (entry != null) {
      SignatureBindings bindings = vstate.getMetadataBindings(entry);
      if (bindings != null) {
        return bindings.getSignedInfo(sigInfo);
      }
    }
    return null;
  }

  private static MetadataEntry2 findEntry(String uri, ValidationState vstate) {
    // Only metadata entries that some signature covers are in the state, so uncovered metadata is
    // never found here.
    for (MetadataEntry2 entry : vstate.getMetadataEntries()) {
      if (entry.matches(uri)) {
        return entry;
      }
    }
    return null;
  }

  private SignatureMetadataEntry findSignatureMetadata(String signatureId) {
    MetadataCollection metadata = document.getSignableMetadata().getSignatureMetadata();
    if (metadata != null) {
      // The collection is iterated as signature metadata entries and the first whose signature id
      // equals the given id wins.
      for (SignatureMetadataEntry entry : (Iterable<SignatureMetadataEntry>) metadata) {
        if (entry.getSignatureId().equals(signatureId)) {
          return entry;
        }
      }
    }
    return null;
  }

  /**
   * Returns null when no signatures relationship leads from the entry to the signature, an empty
   * list when the relationship lists no source ids, and the declared ids otherwise.
   */
  public static List<String> getSignatureReferences(ContainerEntry entry, String sigUri) {
    Relationship signatureRelation = findSignatureRelation(entry, sigUri);
    if (signatureRelation == null) {
      return null;
    }

    List<String> refIds = signatureRelation.getSourceRefIds();
    if (refIds != null) {
      return refIds;
    }

    return Collections.emptyList();
  }

  private static Relationship findSignatureRelation(ContainerEntry entry, String sigPath) {
    List<Relationship> rs = entry.getRelationships();
    if (rs != null) {
      for (Relationship r : rs) {
        // Only relationships of the signatures type count, and the destination name must equal the
        // signature path exactly.
        if ("http://www.lorledor.lt/adoc/2008/relationships/signatures"
            .equals(r.getType())) {
          if (r.getDestination().getName().equals(sigPath)) {
            return r;
          }
        }
      }
    }
    return null;
  }

  /**
   * Returns the first entry whose matches accepts the URI, or null for a null or unmatched list;
   * the cast gives back the element with its list's element type.
   */
  private static <T extends ContainerEntry> T findRelation(
      List<T> entries, String uri) {
    if (entries != null) {
      for (ContainerEntry entry : entries) {
        if (entry.matches(uri)) {
          return (T) entry;
        }
      }
    }
    return null;
  }

  private static String getFileName(SignatureReference sigRef) {
    // The signature key serves both as the signature's file name and as the id that signature
    // metadata refers to.
    return sigRef.toKey();
  }

  // --------------------------------------------------------------------------
  // Container Format
  // --------------------------------------------------------------------------
  @Override
  protected SignatureSet parseSignatureSet(String fileName) throws IOException, XMLConversionException {
    // Signature files are taken from the document's already loaded signatures by name; an unknown
    // name gives null rather than parsing the file.
    SignatureImpl sig = document.getContainer().getSignatures().getSignatureById(fileName);
    return sig != null
        ? sig.getXadesContainer() : null;
  }
  // --------------------------------------------------------------------------
  // Validation state
  // --------------------------------------------------------------------------

  private ValidationState cachedState = null;

  /**
   * Built once per validator; the first call's list receives the build errors, and later calls
   * return the cached state without adding them again.
   */
  private ValidationState getState(ValidationErrorList errors) {
    if (cachedState == null) {
      cachedState = buildState(document.getContainer(), parseContainers(errors), documentId);
      if (cachedState.hasErrors()) {
        errors.addErrors(cachedState.getErrors());
      }
    }
    return cachedState;
  }

  private static ValidationState buildState(AdocContainer container, ParsedContainers source, String documentId) {
    // The resolver shares the parsed containers with the state, so transform status checks and
    // signed-object summaries resolve documents the same way.
    DocumentResolver resolver = new DocumentResolver(container.getXadesContainer(), source);
    ValidationState vstate = new ValidationState(resolver);
    RootEntry declared = container.getMetadataEntries();

    // Only declared signature entries are walked; signatures in undeclared files never enter the
    // state.
    for (SignatureEntry signatureRef : declared.getSignatures()) {
      for (SignatureReference sigInfo : source.getReferencesOf(signatureRef.getName())) {
        SignatureValidationResult sigValidation = source.getValidationResult(sigInfo);
        collectSignatureTargets(vstate, sigInfo, sigValidation, declared, documentId);
      }
    }

    return vstate;
  }

  private static void collectSignatureTargets(ValidationState vstate, SignatureReference sigInfo, SignatureValidationResult sigValidation, RootEntry declared, String documentId) {
    // Each URI a signature covers is assigned to the first matching group in the order main
    // content, contents, metadata, signature files, and the continue statements stop it from being
    // counted twice.
    for (String uri : sigValidation.getNames()) {
      Set<SignatureValidationResult.SignedData> transforms = sigValidation.getDataByName(uri);

      MainContentEntry main = declared.getMainContent();
      if (main != null && main.matches(uri)) {
        vstate.addRelationSignature(main, sigInfo, new SignedObjectInfo(transforms, vstate.getResolver()));
        continue;
      }

      ContentEntry content = findRelation(declared.getContents(), uri);
      if (content != null) {
        vstate.addRelationSignature(content, sigInfo, new SignedObjectInfo(transforms, vstate.getResolver()));
        continue;
      }

      MetadataEntry2 metaRef = findRelation(declared.getMetadata(), uri);
      if (metaRef != null) {
        vstate.addMetadataSignature(metaRef, sigInfo, new SignedObjectInfo(transforms, vstate.getResolver()));
        continue;
      }

      SignatureEntry sigRef = findRelation(declared.getSignatures(), uri);
      if (sigRef != null) {
        vstate.addSignatureFileSignature(sigRef, sigInfo, new SignedObjectInfo(transforms, vstate.getResolver()));
        continue;
      }

      // A signed URI that matches no declared entry is stored as a state error, which getState
      // copies into the validation errors.
      ErrorItem error = new ErrorItem(
          SUB_CONTAINER_SIGNED_NONDECLARED_ENTRY, uri, sigInfo.toKey());
      vstate.addError(new ErrorItem(CONTAINER_INVALID_REQUIRED_ENTRY, error,
          "relations.xml", documentId));
    }
  }

  /**
   * Holds, for each kind of declared entry, which signatures cover it and how; entries are map
   * keys, so lookups rely on the entries' equals and hashCode.
   */
  private static class ValidationState {

    private final SignatureValidationResult.SignedDataResolver resolver;
    /**
     * Keyed by main content and content entries together; checkSignedObjects walks these to check
     * relation signatures.
     */
    private final Map<ContainerEntry, SignatureBindings> relationBindings =
        new HashMap<ContainerEntry, SignatureBindings>();
    private final Map<MetadataEntry2, SignatureBindings> metadataBindings =
        new HashMap<MetadataEntry2, SignatureBindings>();
    private final Map<SignatureEntry, SignatureBindings> signatureBindings =
        new HashMap<SignatureEntry, SignatureBindings>();

    /**
     * Errors from building the state wait here until getState adds them to the validation list.
     */
    private final List<ErrorItem> errors = new ArrayList<ErrorItem>();

    private ValidationState(SignatureValidationResult.SignedDataResolver resolver) {
      this.resolver = resolver;
    }

    private void addRelationSignature(ContainerEntry entry, SignatureReference sigInfo, SignedObjectInfo signedInfo) {
      // Bindings are created on first use; a second call for the same signature and entry replaces
      // the earlier SignedObjectInfo.
      SignatureBindings sigs = relationBindings.get(entry);
      if (sigs == null) {
        sigs = new SignatureBindings();
        relationBindings.put(entry, sigs);
      }
      sigs.addSignedInfo(sigInfo, signedInfo);
    }

    private void addMetadataSignature(MetadataEntry2 entry, SignatureReference sigInfo, SignedObjectInfo signedInfo) {
      SignatureBindings sigs = metadataBindings.get(entry);
      if (sigs == null) {
        sigs = new SignatureBindings();
        metadataBindings.put(entry, sigs);
      }
      sigs.addSignedInfo(sigInfo, signedInfo);
    }

    private void addSignatureFileSignature(SignatureEntry entry, SignatureReference sigInfo, SignedObjectInfo signedInfo) {
      SignatureBindings sigs = signatureBindings.get(entry);
      if (sigs == null) {
        sigs = new SignatureBindings();
        signatureBindings.put(entry, sigs);
      }
      sigs.addSignedInfo(sigInfo, signedInfo);
    }

    private void addError(ErrorItem error) {
      errors.add(error);
    }

    public SignatureValidationResult.SignedDataResolver getResolver() {
      return resolver;
    }

    public boolean hasErrors() {
      return !errors.isEmpty();
    }

    public List<ErrorItem> getErrors() {
      return errors;
    }

    public Collection<ContainerEntry> getRelations() {
      // Live key set: it contains only entries that at least one signature covers.
      return relationBindings.keySet();
    }

    public SignatureBindings getRelationBindings(ContainerEntry entry) {
      return relationBindings.get(entry);
    }

    public Collection<MetadataEntry2> getMetadataEntries() {
      return metadataBindings.keySet();
    }

    public SignatureBindings getMetadataBindings(MetadataEntry2 entry) {
      return metadataBindings.get(entry);

    }

    public Collection<SignatureEntry> getSignatureEntries() {
      return signatureBindings.keySet();
    }

    public SignatureBindings getSignatureBindings(SignatureEntry entry) {
      return signatureBindings.get(entry);
    }

  }

  /**
   * Information about content signatures.
   */
  private static class SignatureBindings {

    /**
     * One SignedObjectInfo per signature covering the owning entry.
     */
    private final Map<SignatureReference, SignedObjectInfo> signedInfos =
        new HashMap<SignatureReference, SignedObjectInfo>();

    private void addSignedInfo(SignatureReference sigInfo, SignedObjectInfo signedInfo) {
      signedInfos.put(sigInfo, signedInfo);
    }

    public Collection<SignatureReference> getSignatureKeys() {
      return signedInfos.keySet();
    }

    public SignedObjectInfo getSignedInfo(SignatureReference sigInfo) {
      return signedInfos.get(sigInfo);
    }

  }

  /**
   * Information about signed object as represented by signed object reference
   * transforms.
   */
  private static class SignedObjectInfo {

    private final SignatureValidationResult.SignedDataResolver resolver;
    private final Set<SignatureValidationResult.SignedData> transforms;

    private final boolean binary;

    private final boolean xml;

    private final boolean signature;
    private final boolean xmlElement;
    private final String name;

    private SignedObjectInfo(Set<SignatureValidationResult.SignedData> transforms, SignatureValidationResult.SignedDataResolver resolver) {
      // The transforms and resolver are kept so getTransforms and getReferencedNames can query
      // them later.
      this.transforms = transforms;
      this.resolver = resolver;

      boolean _binary = false;
      boolean _xml = false;
      boolean _signature = false;
      boolean _xmlElement = false;
      String _name = null;

      // Flags accumulate over all transforms for one URI; binary and signature only turn on, while
      // xml and name are set by each XML-type transform.
      for (SignatureValidationResult.SignedData t : transforms) {
        switch (t.getContentType()) {
          case BINARY: {
            _binary = true;
            break;
          }
          case XML: {
            _xml = true;
            _name = t.getXmlElementId(resolver);
            break;
          }
          case SIGNATURE: {
            _signature = true;
          }
          // falls through: a signature is also treated as an XML element
          case XML_ELEMENT:
          case TRANSFORMED: {
            _xmlElement = true;
            // Element-type transforms set xml to whether they cover the whole document, so the
            // final xml value follows the last such transform in the set's iteration order.
            _xml = t.isWholeDocument(resolver);
            if (_xml) {
              _name = t.getXmlElementId(resolver);
            }
            break;
          }
          default: {
            break;
          }
        }
      }

      binary = _binary;
      xml = _xml;
      signature = _signature;
      xmlElement = _xmlElement;
      name = _name;
    }

    /**
     * True when the whole entry is signed, as binary or whole XML; false means only elements of it
     * are signed.
     */
    public boolean hasContent() {
      return isBinary() || isXml();
    }

    public boolean isBinary() {
      return binary;
    }

    public boolean isXml() {
      return xml;
    }

    public boolean isSignature() {
      return signature;
    }

    public boolean isXmlElement() {
      return xmlElement;
    }

    public String getName() {
      return name;
    }

    public Set<SignatureValidationResult.SignedData> getTransforms() {
      return transforms;
    }

    private Set<String> referencedNames = null;

    /**
     * Computed on first call and cached; every transform with a non-null element id contributes,
     * and duplicates collapse in the set.
     */
    public Set<String> getReferencedNames() {
      if (referencedNames == null) {
        referencedNames = new HashSet<String>();
        for (SignatureValidationResult.SignedData t : transforms) {
          String uri = t.getXmlElementId(resolver);
          if (uri != null) {
            referencedNames.add(uri);
          }
        }
      }
      return referencedNames;
    }

  }

  /**
   * Resolves documents referenced by signatures through the container resource
   * resolver and caches them, including failed lookups.
   */
  private static class DocumentResolver implements SignatureValidationResult.SignedDataResolver {

    /**
     * Failed reads are stored as null so containsKey can tell a failed lookup from one never
     * tried.
     */
    private final Map<QualifiedName, Document> documents = new HashMap<QualifiedName, Document>();

    private final ContainerResourceResolver container;
    private final ParsedContainers validationSource;

    private DocumentResolver(ContainerResourceResolver container, ParsedContainers validationSource) {
      this.container = container;
      this.validationSource = validationSource;
    }

    @Override
    public Document resolveDocument(QualifiedName qName) {
      // A null from the map is either a cached failure, returned as null without retrying, or an
      // unseen name, which is read once and cached.
      Document doc = documents.get(qName);
      if (doc == null) {
        if (!documents.containsKey(qName)) {
          doc = readDocument(qName);
          documents.put(qName, doc);
        } else {
          return null;
        }
      }
      return doc;
    }

    @Override
    public Collection<XadesSignature> getSignatures(String fileName) {
      // Signatures come from the parsed containers, not from the container resolver used for
      // documents.
      return validationSource.getSignaturesOf(fileName);
    }

    private Document readDocument(QualifiedName qName) {
      InputStream is = openStream(qName);
      if (is != null) {
        try {
          // Parse failures become null, which resolveDocument then caches as a failed lookup.
          return DomUtils.parse(is);
        } catch (XMLConversionException ex) {
          // ignore any exceptions
          return null;
        }
      }
      return null;
    }

    private InputStream openStream(QualifiedName qName) {
      try {
        // Without a container resolver nothing can be opened, so every document resolves to null.
        if (container == null) {
          return null;
        }
        // dispatch to the container resource resolver
        String uri = container.getUriMapper().format(qName);
        // ResourceResolverContext takes the URI as a DOM Attr, so a throwaway document supplies an
        // attribute named "URI" holding the mapped name.
        Attr attr = DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .newDocument().createAttribute("URI");
        attr.setValue(uri);

        // The third argument turns off Santuario's secure validation for this lookup; resolution
        // is relative to the container's base URI.
        ResourceResolverContext context = new ResourceResolverContext(attr,
            container.getBaseUri(), false);
        XMLSignatureInput is = container.engineResolveURI(context);
        if (is == null) {
          // the referenced document was not found
          return null;
        }
        return is.getOctetStream();
      } catch (ParserConfigurationException ex) {
        // Only a misconfigured DOM parser factory reaches here, so it is rethrown unchecked
        // instead of being treated as a missing document.
        throw new RuntimeException(ex);
      } catch (ResourceResolverException ex) {
        // ignore all errors that can occur during resolving
        return null;
      } catch (IOException ex) {
        // Stream errors are treated as a missing document, like resolver failures.
        return null;
      }
    }
  }

}
