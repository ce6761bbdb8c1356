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
 * The class contains definitions for 2.0 version of the ADOC specification.
 */
final class Adoc20Specification implements AdocSpecification {

  /** The specification id. */
  public static final String specificationId = PredefinedSpecification.ADOC_V20.getId();

  private static AdocSpecification instance;
  private Set<FileFormat> mainFormats;
  private Set<FileFormat> attachmentFormats;
  private Set<MetadataProperty> metadataProperties;
  private Set<SignaturePurpose> purposes;
  private Set<SignaturePurpose> qualifiedPurposes;
  /**
   * Each purpose maps to its URI in the 2014 namespace; purposes missing here get a null
   * commitment type.
   */
  private Map<SignaturePurpose, String> purposeUris = Collections.unmodifiableMap(new HashMap<SignaturePurpose, String>() {{
    put(SIGNATURE, "http://www.lorledor.lt/adoc/2014/signaturePurpose/signature");
    put(CONFIRMATION, "http://www.lorledor.lt/adoc/2014/signaturePurpose/confirmation");
    put(VISA, "http://www.lorledor.lt/adoc/2014/signaturePurpose/visa");
    put(CONCILIATION, "http://www.lorledor.lt/adoc/2014/signaturePurpose/conciliation");
    put(REGISTRATION, "http://www.lorledor.lt/adoc/2014/signaturePurpose/registration");
    put(REGISTRATION_OF_INCOMMING_DOCUMENTS, "http://www.lorledor.lt/adoc/2014/signaturePurpose/registrationOfIncommingDocuments");
    put(ACKNOWLEDGEMENT, "http://www.lorledor.lt/adoc/2014/signaturePurpose/acknowledgement");
    put(RESOLUTION, "http://www.lorledor.lt/adoc/2014/signaturePurpose/resolution");
    put(END_OF_EXECUTION, "http://www.lorledor.lt/adoc/2014/signaturePurpose/endOfExecution");
    put(NOTARISATION, "http://www.lorledor.lt/adoc/2014/signaturePurpose/notarisation");
    put(COPY_CERTIFICATION, "http://www.lorledor.lt/adoc/2014/signaturePurpose/copyCertification");
    put(AUTHENTICITY, "http://www.lorledor.lt/adoc/2014/signaturePurpose/authenticity");
  }});
  /**
   * Built from purposeUris, so it must be declared after it; field initialisers run in textual
   * order and an earlier placement would see null.
   */
  private Map<String, SignaturePurpose> purposeByUri = Collections.unmodifiableMap(new HashMap<String, SignaturePurpose>() {{
    for (Map.Entry<SignaturePurpose, String> e : purposeUris.entrySet()) {
      put(e.getValue(), e.getKey());
    }

    // additional purposes defined by ETSI
    put("http://uri.etsi.org/01903/v1.2.2#ProofOfOrigin", SIGNATURE);
    put("http://uri.etsi.org/01903/v1.2.2#ProofOfApproval", CONFIRMATION);
  }});
  private Set<XadesLevel> signatureFormats;

  private Adoc20Specification() {
  }

  public static AdocSpecification getInstance() {
    if (instance == null) {
      instance = new Adoc20Specification();
    }
    return instance;
  }

  /**
   * ADOC v2.0 specification id.
   */
  @Override
  public String getId() {
    return specificationId;
  }

  @Override
  public String getDocumentMediaType() {
    return KnownFormat.ADOC_V20.getMediaType();
  }

  /**
   * Returns supported formats of the main document.
   */
  @Override
  public Set<FileFormat> getMainDocumentFileFormats() {
    return buildMainFormats();
  }

  /**
   * Returns supported formats of the files in an appendix.
   */
  @Override
  public Set<FileFormat> getAppendixFileFormats() {
    return buildMainFormats();
  }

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

      // Version 2.0 may enclose containers of all listed kinds, including older ADOC and other
      // ADOC-family versions.
      formats.add(KnownFormat.ADOC_V10);
      formats.add(KnownFormat.EGAS_V10);
      formats.add(KnownFormat.MDOC_V10);
      formats.add(KnownFormat.PDF_LT_V10);
      formats.add(KnownFormat.ASIC_S);
      formats.add(KnownFormat.ASIC_E);
      formats.add(KnownFormat.ADOC_V20);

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
    // One cached set serves all categories: whichever category is passed first decides what is
    // loaded, and later categories get that same result.
    if (metadataProperties == null) {
      // A single 2014 profile covers every category, unlike v1.0, which has one file per category.
      InputStream is = ResourceLoader.loadResource("/xml/adoc-2014-metadata-profile.xml");
      metadataProperties = MetadataProfileLoader.loadProperties(specificationId, category, is);
    }

    return metadataProperties;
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
        RESOLUTION,
        END_OF_EXECUTION,
        NOTARISATION,
        COPY_CERTIFICATION,
        AUTHENTICITY));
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
    return purposeUris.get(purpose);
  }

  /**
   * Returns signature purpose by commitment type.
   *
   * @param commitmentType commitment type
   * @return signature purpose
   */
  @Override
  public SignaturePurpose getSignaturePurpose(final String commitmentType) {
    return purposeByUri.get(commitmentType);
  }

  /**
   * Returns list of signature formats supported by the specification.
   *
   * @return list of signature formats supported by the specification
   */
  @Override
  public Set<XadesLevel> getSignatureFormats() {
    if (signatureFormats == null) {
      // Version 2.0 accepts only EPES, T and A levels, fewer than v1.0.
      signatureFormats = Collections.unmodifiableSet(EnumSet.of(
        XADES_EPES,
        XADES_T,
        XADES_A));
    }

    return signatureFormats;
  }
}
