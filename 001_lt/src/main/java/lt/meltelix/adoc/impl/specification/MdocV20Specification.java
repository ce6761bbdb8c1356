package lt.meltelix.adoc.impl.specification;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import lt.meltelix.adoc.impl.fileformat.FileFormatFactory.KnownFormat;
import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.adoc.specification.DerivedSpecification;
import lt.meltelix.adoc.specification.FileFormat;
import lt.meltelix.adoc.specification.PredefinedSpecification;

/**
 * Same formats as MDOC v1.0, but derives from ADOC v2.0, so its signature and metadata rules
 * follow the v2.0 specification.
 */
final class MdocV20Specification extends DerivedSpecification {

  /** The specification id. */
  public static final String specificationId = PredefinedSpecification.MDOC_V20.getId();

  private static MdocV20Specification instance;
  private Set<FileFormat> mainFormats = new TreeSet<>();
  private Set<FileFormat> appendixFormats;

  private MdocV20Specification() {
    // derived from ADOC v2.0 specification, with its own formats of the
    // main document and appendices
    super(Adoc20Specification.getInstance());

    mainFormats.add(KnownFormat.FFDATA);
    mainFormats.add(KnownFormat.XML);
    mainFormats.add(KnownFormat.PDF);
    // Wrapped after filling so the returned set is read-only.
    mainFormats = Collections.unmodifiableSet(mainFormats);

    appendixFormats = new TreeSet<>();
    appendixFormats.add(KnownFormat.MXFD);
    appendixFormats.add(KnownFormat.CSS);
    appendixFormats.add(KnownFormat.XSLT);
    appendixFormats.add(KnownFormat.XSL_FO);
    appendixFormats.add(KnownFormat.FFDATA);
    appendixFormats.add(KnownFormat.XML);
    appendixFormats.add(KnownFormat.PDF);
    appendixFormats.add(KnownFormat.TIFF);
    appendixFormats.add(KnownFormat.JPEG);
    appendixFormats.add(KnownFormat.PNG);

    appendixFormats = Collections.unmodifiableSet(appendixFormats);
  }

  public static AdocSpecification getInstance() {
    if (instance == null) {
      instance = new MdocV20Specification();
    }
    return instance;
  }

  /**
   * MDOC v2.0 specification id.
   */
  @Override
  public String getId() {
    return specificationId;
  }

  @Override
  public String getDocumentMediaType() {
    return KnownFormat.MDOC_V20.getMediaType();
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
}
