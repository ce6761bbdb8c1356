package lt.meltelix.adoc.impl.specification;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import lt.meltelix.adoc.impl.ResourceLoader;
import lt.meltelix.adoc.impl.fileformat.FileFormatFactory.KnownFormat;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.signatures.core.XadesLevel;
import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.adoc.specification.DocumentCategory;
import lt.meltelix.adoc.specification.FileFormat;
import lt.meltelix.adoc.specification.MetadataProperty;
import lt.meltelix.adoc.specification.PredefinedSpecification;

import static lt.meltelix.adoc.metadata.SignaturePurpose.*;
import static lt.meltelix.adoc.signatures.core.XadesLevel.*;

/**
 * The class contains definitions for 1.0 version of the ADOC specification.
 */
final class Adoc10Specification implements AdocSpecification {

  /** The specification id. */
  public static final String specificationId = PredefinedSpecification.ADOC_V10.getId();

  /**
   * Lazy singleton without synchronisation, so concurrent first calls may each create an instance.
   */
  private static AdocSpecification instance;
  private Set<FileFormat> mainFormats;
  private Set<FileFormat> attachmentFormats;
  /**
   * Profiles are cached per category because each category loads a different XML resource.
   */
  private Map<DocumentCategory, Set<MetadataProperty>> metadataCache = new HashMap<>();
  private Set<SignaturePurpose> purposes;
  private Set<SignaturePurpose> qualifiedPurposes;
  private Map<String, SignaturePurpose> purposesByText;
  private Set<XadesLevel> signatureFormats;

  private Adoc10Specification() {
  }

  public static AdocSpecification getInstance() {
    if (instance == null) {
      instance = new Adoc10Specification();
    }
    return instance;
  }

  /**
   * ADOC v1.0 specification id.
   */
  @Override
  public String getId() {
    return specificationId;
  }

  @Override
  public String getDocumentMediaType() {
    return KnownFormat.ADOC_V10.getMediaType();
  }

  /**
   * Returns supported formats of the main document.
   */
  @Override
  public Set<FileFormat> getMainDocumentFileFormats() {
    // Main documents and appendices share one format set, so changing it affects both.
    return buildMainFormats();
  }

  /**
   * Returns supported formats of files in an appendix.
   */
  @Override
  public Set<FileFormat> getAppendixFileFormats() {
    return buildMainFormats();
  }

  /**
   * Builds the set once; later calls return the same unmodifiable set. TreeSet orders entries by
   * the formats' natural ordering.
   */
  private Set<FileFormat> buildMainFormats() {
    if (mainFormats == null) {
      final Set<FileFormat> formats = new TreeSet<>();

      formats.add(KnownFormat.DOCX);
      formats.add(KnownFormat.ODT);
      formats.add(KnownFormat.XLSX);
      formats.add(KnownFormat.ODS);
      formats.add(KnownFormat.PPTX);
      formats.add(KnownFormat.PPSX);
      formats.add(KnownFormat.ODP);
      formats.add(KnownFormat.PDF);
      formats.add(KnownFormat.TIFF);
      formats.add(KnownFormat.JPEG);
      formats.add(KnownFormat.PNG);

      mainFormats = Collections.unmodifiableSet(formats);
    }

    return mainFormats;
  }

  /**
   * Returns the default directory for files in an appendix.
   */
  @Override
  public String getDefaultAppendixDir() {
    return "appendices";
  }

  /**
   * Returns supported formats of files in enclosures.
   */
  @Override
  public Set<FileFormat> getAttachmentFileFormats() {
    if (attachmentFormats == null) {
      final Set<FileFormat> formats = new TreeSet<>();

      // Only ADOC v1.0 containers may be enclosed in a v1.0 document.
      formats.add(KnownFormat.ADOC_V10);

      attachmentFormats = Collections.unmodifiableSet(formats);
    }

    return attachmentFormats;
  }

  /**
   * Returns the default directory for files in enclosures.
   */
  @Override
  public String getDefaultAttachmentDir() {
    return "attachments";
  }

  /**
   * Returns a list of metadata elements for given document category.
   *
   * @param category document category
   * @return a list of metadata elements
   */
  @Override
  public Set<MetadataProperty> getMetadataProperties(final DocumentCategory category) {
    // The cache holds only non-null results; a null from the loader would trigger a reload on
    // every call.
    Set<MetadataProperty> result = metadataCache.get(category);

    if (result == null) {
      String xmlDescription;

      // A null category throws NullPointerException at the switch, and an unlisted category ends
      // in AssertionError.
      switch (category) {
        case GE_DOC:
          xmlDescription = "/xml/adoc-2008-metadata-profile-gedoc.xml";
          break;
        case G_GE_DOC:
          xmlDescription = "/xml/adoc-2008-metadata-profile-ggedoc.xml";
          break;
        case BE_DOC:
          xmlDescription = "/xml/adoc-2008-metadata-profile-bedoc.xml";
          break;
        case CE_DOC:
          xmlDescription = "/xml/adoc-2008-metadata-profile-cedoc.xml";
          break;
        default:
          throw new AssertionError(category);
      }

      // The stream is passed to the loader and not closed here.
      InputStream is = ResourceLoader.loadResource(xmlDescription);
      result = MetadataProfileLoader.loadProperties(specificationId, category, is);
      metadataCache.put(category, result);
    }

    return result;
  }

  /**
   * Returns list of signature purposes supported by the specification.
   *
   * @return list of signature purposes supported by the specification
   */
  @Override
  public Set<SignaturePurpose> getSignaturePurposes() {
    if (purposes == null) {
      purposes = Collections.unmodifiableSet(EnumSet.of(
        SIGNATURE,
        CONFIRMATION,
        VISA,
        CONCILIATION,
        REGISTRATION,
        REGISTRATION_OF_INCOMMING_DOCUMENTS,
        ACKNOWLEDGEMENT,
        NOTARISATION,
        COPY_CERTIFICATION));
    }

    return purposes;
  }

  /**
   * Returns list of signature purposes that are required to be signed with
   * qualified signature.
   *
   * @return list of signature purposes that are required to be signed with qualified signature
   */
  @Override
  public Set<SignaturePurpose> getPurposesRequiringQualifiedSignature() {
    if (qualifiedPurposes == null) {
      // Every purpose here is also in getSignaturePurposes, so qualified purposes are a subset of
      // supported ones.
      qualifiedPurposes = Collections.unmodifiableSet(EnumSet.of(
        SIGNATURE,
        CONFIRMATION,
        CONCILIATION,
        COPY_CERTIFICATION));
    }

    return qualifiedPurposes;
  }

  /**
   * Returns specification specific commitment type for the given purpose.
   *
   * @param purpose signature purpose
   * @return specification specific commitment type
   */
  @Override
  public String getCommitmentType(final SignaturePurpose purpose) {
    // In v1.0 the commitment type is the purpose's own text rather than a URI.
    return purpose.getText();
  }

  /**
   * Returns signature purpose by commitment type.
   *
   * @param commitmentType commitment type
   * @return signature purpose
   */
  @Override
  public SignaturePurpose getSignaturePurpose(final String commitmentType) {
    // The reverse map covers every SignaturePurpose value, including those not supported by this
    // specification, so a lookup may return an unsupported purpose. Unknown text gives null.
    if (purposesByText == null) {
      // Anonymous HashMap subclass filled by an instance initialiser; if two purposes share text,
      // the later one wins.
      purposesByText = Collections.unmodifiableMap(new HashMap<String, SignaturePurpose>() {{
        for (SignaturePurpose p : SignaturePurpose.values()) {
          put(p.getText(), p);
        }
      }});
    }

    return purposesByText.get(commitmentType);
  }

  /**
   * Returns list of signature formats supported by the specification.
   *
   * @return list of signature formats supported by the specification
   */
  @Override
  public Set<XadesLevel> getSignatureFormats() {
    if (signatureFormats == null) {
      signatureFormats = Collections.unmodifiableSet(EnumSet.of(
        XADES_EPES,
        XADES_T,
        XADES_C,
        XADES_X,
        XADES_X_L,
        XADES_A));
    }

    return signatureFormats;
  }
}
