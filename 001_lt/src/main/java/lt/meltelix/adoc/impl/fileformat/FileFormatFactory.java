/*
 * Defines the fixed set of known file formats, each with its extensions, its media types, an
 * optional inspector and an optional base format that it refines. A static initializer fills two
 * indexes once, from media type and from extension to the formats that share them, and then makes
 * them read-only, so later lookups only read shared state. Formats can also be found by constant
 * name through getFileFormat. The base links form chains, such as PDF_LT_V10 to PDF_A to PDF,
 * which FileFormatUtils walks.
 */
package lt.meltelix.adoc.impl.fileformat;

import static java.util.Arrays.asList;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import lt.meltelix.adoc.specification.FileFormat;
import lt.meltelix.adoc.specification.FileFormatInspector;
import lt.meltelix.adoc.spi.FileFormatFactorySpi;
import lt.meltelix.pki.signatures.localization.LocalizedResources;

public final class FileFormatFactory implements FileFormatFactorySpi {

    /**
     * Several constants share a media type or extension, such as application/pdf for PDF, PDF_A
     * and PDF_LT_V10, so only content inspection tells them apart. A null inspector, as for XML or
     * ADOC_V20, leaves a format without a content check of its own.
     */
    public static enum KnownFormat implements FileFormat {
        DOCX(asList("docx"), asList("application/vnd.openxmlformats-officedocument.wordprocessingml.document"), new OpcFormatInspector("application/vnd.openxmlformats-officedocument.wordprocessingml.document")),
        XLSX(asList("xlsx"), asList("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"), new OpcFormatInspector("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")),
        PPTX(asList("pptx"), asList("application/vnd.openxmlformats-officedocument.presentationml.presentation"), new OpcFormatInspector("application/vnd.openxmlformats-officedocument.presentationml.presentation")),
        PPSX(asList("ppsx"), asList("application/vnd.openxmlformats-officedocument.presentationml.slideshow"), new OpcFormatInspector("application/vnd.openxmlformats-officedocument.presentationml.slideshow")),
        ODT(asList("odt"), asList("application/vnd.oasis.opendocument.text"), new OdfFormatInspector("application/vnd.oasis.opendocument.text")),
        ODS(asList("ods"), asList("application/vnd.oasis.opendocument.spreadsheet"), new OdfFormatInspector("application/vnd.oasis.opendocument.spreadsheet")),
        ODP(asList("odp"), asList("application/vnd.oasis.opendocument.presentation"), new OdfFormatInspector("application/vnd.oasis.opendocument.presentation")),
        PDF(asList("pdf"), asList("application/pdf"), new PdfFormatInspector(false)),
        PDF_A(PDF, asList("pdf"), asList("application/pdf"), new PdfFormatInspector(true)),
        TIFF(asList("tif", "tiff"), asList("image/tif", "image/tiff", "image/tiff-fx"), new TiffFormatInspector()),
        JPEG(asList("jpg", "jpeg", "jfif"), asList("image/jpeg"), new JpegInspector()),
        PNG(asList("png"), asList("image/png"), new PngFormatInspector()),
        FFDATA(asList("ffdata"), asList("application/vnd.abbyy.eformfiller.data"), new FfdataInspector()),
        MXFD(asList("mxfd"), asList("application/vnd.abbyy.eformfiller.form")),
        XML(asList("xml"), asList("text/xml", "application/xml")),
        CSS(asList("css"), asList("text/css")),
        XSLT(asList("xsl", "xslt"), asList("application/xslt+xml")),
        XSL_FO(asList("fo"), asList("application/xml")),
        ADOC_V10(asList("adoc"), asList("application/vnd.lt.lorledor.adoc-2008"), new OdfFormatInspector("application/vnd.lt.lorledor.adoc-2008")),
        EGAS_V10(ADOC_V10, asList("adoc"), asList("application/vnd.lt.sodra.egas-2009"), new OdfFormatInspector("application/vnd.lt.sodra.egas-2009")),
        MDOC_V10(ADOC_V10, asList("mdoc"), asList("application/vnd.lt.lorledor.mdoc-2010"), new OdfFormatInspector("application/vnd.lt.lorledor.mdoc-2010")),
        PDF_LT_V10(PDF_A, asList("pdf"), asList("application/pdf"), new PdfFormatInspector(true)),
        ASIC_S(asList("asics", "scs"), asList("application/vnd.etsi.asic-s+zip"), new OdfFormatInspector("application/vnd.etsi.asic-s+zip")),
        ASIC_E(asList("asice", "sce"), asList("application/vnd.etsi.asic-e+zip"), new OdfFormatInspector("application/vnd.etsi.asic-e+zip")),
        /**
         * This constant has no inspector, and detectFormats in FileFormatUtils treats a null
         * inspector as an automatic match.
         */
        ADOC_V20(ASIC_E, asList("adoc", "asice", "sce"), asList("application/vnd.etsi.asic-e+zip"), null),
        MDOC_V20(ADOC_V20, asList("mdoc", "asice", "sce"), asList("application/vnd.etsi.asic-e+zip"), null);

        private FileFormat baseFormat;
        private List<String> extensions;
        private List<String> mediaTypes;
        private FileFormatInspector inspector;

        private KnownFormat(List<String> extensions, List<String> mediaTypes) {
            this(null, extensions, mediaTypes, null);
        }

        private KnownFormat(List<String> extensions, List<String> mediaTypes, FileFormatInspector inspector) {
            this(null, extensions, mediaTypes, inspector);
        }

        private KnownFormat(FileFormat baseFormat, List<String> extensions, List<String> mediaTypes, FileFormatInspector inspector) {
            this.baseFormat = baseFormat;
            // Both lists are wrapped read-only, so getExtensions and getMediaTypes hand out the
            // same wrapped list without copying.
            this.extensions = Collections.unmodifiableList(extensions);
            this.mediaTypes = Collections.unmodifiableList(mediaTypes);
            this.inspector = inspector;
        }

        @Override
        public String getTitle() {
            // The localized title is read from the bundle using the constant's name as the key,
            // for example PDF_A.
            return LocalizedResources.getBundle(FileFormatFactory.class).getString(name());
        }

        @Override
        public FileFormat getBaseFormat() {
            return baseFormat;
        }

        @Override
        public List<String> getExtensions() {
            return extensions;
        }

        @Override
        public List<String> getMediaTypes() {
            return mediaTypes;
        }

        @Override
        public String getMediaType() {
            // The first listed media type is the primary one. Every constant lists at least one,
            // so get(0) always finds an element.
            return mediaTypes.get(0);
        }

        @Override
        public FileFormatInspector getInspector() {
            return inspector;
        }
    }

    /**
     * Keys are exact, case-sensitive strings. Values are sets kept in enum declaration order,
     * because TreeSet uses the enum's natural ordering.
     */
    private static final Map<String, SortedSet<FileFormat>> mediaTypeIndex = new HashMap<String, SortedSet<FileFormat>>(KnownFormat.values().length);
    private static final Map<String, SortedSet<FileFormat>> extensionIndex = new HashMap<String, SortedSet<FileFormat>>(KnownFormat.values().length);

    static {
        // Create media type and extension indexes
        for (KnownFormat knownFormat : KnownFormat.values()) {
            // Index media types
            for (String mediaType : knownFormat.mediaTypes) {
                // For example, application/pdf collects PDF, PDF_A and PDF_LT_V10, and
                // application/vnd.etsi.asic-e+zip collects ASIC_E, ADOC_V20 and MDOC_V20.
                SortedSet<FileFormat> entry = mediaTypeIndex.get(mediaType);
                if (entry == null) {
                    entry = new TreeSet<FileFormat>();
                    mediaTypeIndex.put(mediaType, entry);
                }
                entry.add(knownFormat);
            }

            // Index file name extensions
            for (String extension : knownFormat.extensions) {
                // For example, the extension adoc maps to ADOC_V10, EGAS_V10 and ADOC_V20, while
                // tif and tiff each map to TIFF alone.
                SortedSet<FileFormat> entry = extensionIndex.get(extension);
                if (entry == null) {
                    entry = new TreeSet<FileFormat>();
                    extensionIndex.put(extension, entry);
                }
                entry.add(knownFormat);
            }
        }

        // Make the indexes immutable
        for (Entry<String, SortedSet<FileFormat>> entry : mediaTypeIndex.entrySet())
            entry.setValue(Collections.unmodifiableSortedSet(entry.getValue()));
        // Replacing values through the entry set is not a structural change, so it is allowed
        // while iterating.
        for (Entry<String, SortedSet<FileFormat>> entry : extensionIndex.entrySet())
            entry.setValue(Collections.unmodifiableSortedSet(entry.getValue()));
    }

    @Override
    public FileFormat getFileFormat(String title) {
        try {
            // The lookup is by constant name, such as PDF_A, not by localized title, and an
            // unknown name yields null.
            return KnownFormat.valueOf(title);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Set<FileFormat> getByMediaType(String mediaType) {
        // Returns null for an unknown media type. A set that is found is read-only and shared by
        // all callers.
        return mediaTypeIndex.get(mediaType);
    }

    public static Set<FileFormat> getByExtension(String extension) {
        // Extensions are stored in lower case without a dot, which matches what
        // FileFormatUtils.extensionOf produces, and unknown extensions give null.
        return extensionIndex.get(extension);
    }
}
