package lt.meltelix.adoc.impl.specification;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.TreeSet;

import lt.meltelix.adoc.impl.fileformat.FileFormatFactory.KnownFormat;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.adoc.specification.DerivedSpecification;
import lt.meltelix.adoc.specification.FileFormat;
import lt.meltelix.adoc.specification.PredefinedSpecification;

import static lt.meltelix.adoc.metadata.SignaturePurpose.*;

/**
 * Derives from ADOC v1.0 and overrides main, appendix and attachment formats and signature
 * purposes; other behaviour comes from the base.
 */
final class EgasV10Specification extends DerivedSpecification {

  /** The specification id. */
  public static final String specificationId = PredefinedSpecification.EGAS_V10.getId();

  private static EgasV10Specification instance;
  private Set<FileFormat> mainFormats = new TreeSet<>();
  private Set<FileFormat> appendixFormats;
  private Set<SignaturePurpose> purposes;

  private EgasV10Specification() {
    // Creates the ADOC v1.0 singleton if it does not exist yet.
    super(Adoc10Specification.getInstance());

    mainFormats.add(KnownFormat.PDF_A);
    // Replaced by an unmodifiable view after filling, so callers cannot change it.
    mainFormats = Collections.unmodifiableSet(mainFormats);

    appendixFormats = new TreeSet<>();
    appendixFormats.add(KnownFormat.FFDATA);
    appendixFormats = Collections.unmodifiableSet(appendixFormats);

    // Unlike the other sets, this EnumSet is not wrapped, so callers receive a modifiable set.
    purposes = EnumSet.of(SIGNATURE, REGISTRATION_OF_INCOMMING_DOCUMENTS);
  }

  public static AdocSpecification getInstance() {
    if (instance == null) {
      instance = new EgasV10Specification();
    }
    return instance;
  }

  /**
   * EGAS v1.0 specification id.
   */
  @Override
  public String getId() {
    return specificationId;
  }

  @Override
  public String getDocumentMediaType() {
    return KnownFormat.EGAS_V10.getMediaType();
  }

  /**
   * Returns supported formats of the main document.
   */
  @Override
  public Set<FileFormat> getMainDocumentFileFormats() {
    return mainFormats;
  }

  /**
   * Returns supported formats of files in an appendix.
   */
  @Override
  public Set<FileFormat> getAppendixFileFormats() {
    return appendixFormats;
  }

  /**
   * Attachments are not supported, so no formats are returned.
   */
  @Override
  public Set<FileFormat> getAttachmentFileFormats() {
    // Returns null, not an empty set, so callers must null-check before iterating.
    return null;
  }

  /**
   * Returns list of signature purposes supported by the specification.
   *
   * @return list of signature purposes supported by the specification
   */
  @Override
  public Set<SignaturePurpose> getSignaturePurposes() {
    return purposes;
  }
}
