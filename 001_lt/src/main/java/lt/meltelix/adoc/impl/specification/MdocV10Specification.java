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
 * Derives from ADOC v1.0; only formats are overridden and signature rules come from the base.
 */
final class MdocV10Specification extends DerivedSpecification {

  /** The specification id. */
  public static final String specificationId = PredefinedSpecification.MDOC_V10.getId();

  private static MdocV10Specification instance;
  private Set<FileFormat> mainFormats = new TreeSet<>();
  private Set<FileFormat> appendixFormats;

  private MdocV10Specification() {
    // derived from ADOC v1.0 specification, with its own formats of the
    // main document and appendices
    super(Adoc10Specification.getInstance());

    // The main document may be FFDATA, XML or PDF. The set is filled before being wrapped as
    // unmodifiable.
    mainFormats.add(KnownFormat.FFDATA);
    mainFormats.add(KnownFormat.XML);
    mainFormats.add(KnownFormat.PDF);
    mainFormats = Collections.unmodifiableSet(mainFormats);

    appendixFormats = new TreeSet<>();
    // Appendix formats cover the main formats plus form, styling and image formats.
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
      instance = new MdocV10Specification();
    }
    return instance;
  }

  /**
   * MDOC v1.0 specification id.
   */
  @Override
  public String getId() {
    return specificationId;
  }

  @Override
  public String getDocumentMediaType() {
    return KnownFormat.MDOC_V10.getMediaType();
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
