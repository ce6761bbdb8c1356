/*
 * Builds in memory the sample inputs that the document tests need: a PDF made with PDFBox, zip
 * archives from name and content pairs, and ODF and OPC packages built on that zip helper. It can
 * also turn them into streams or temporary files. It flattens a validation result into one text,
 * so a failed assertion shows every message.
 */
package lt.meltelix.adoc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lt.meltelix.adoc.impl.packaging.stream.ContainerInputStream;
import lt.meltelix.adoc.report.ValidationResult;
import lt.meltelix.pki.signatures.container.data.DataSourceFactory;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDMetadata;

/** Samples made in the tests: a tiny PDF, zip packages. */
final class AdocTestSupport {

    private AdocTestSupport() {
    }

    /** A one-page PDF; with pdfA the catalog carries XMP metadata declaring the pdfaid namespace. */
    static byte[] pdf(boolean pdfA) throws Exception {
        // Both resources close when the method returns; the bytes are taken from out before that,
        // once save has written the whole document.
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            doc.addPage(new PDPage());
            // The two variants differ only in this metadata, so the same one-page document serves
            // as a plain PDF sample and, with pdfA set, as a PDF/A sample.
            if (pdfA) {
                String xmp = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
                        + "<rdf:Description rdf:about=\"\" xmlns:pdfaid=\"http://www.aiim.org/pdfa/ns/id/\" pdfaid:part=\"1\" pdfaid:conformance=\"B\"/>"
                        + "</rdf:RDF></x:xmpmeta>";
                PDMetadata metadata = new PDMetadata(doc, new ByteArrayInputStream(xmp.getBytes(StandardCharsets.UTF_8)), false);
                doc.getDocumentCatalog().setMetadata(metadata);
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    /** A zip whose entries are given as name, content pairs, in that order. */
    static byte[] zip(String... namesAndContents) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Steps two at a time, with names at even indexes and contents at odd ones. For
            // example, zip("a", "x", "b", "y") gives entry a holding x, then b holding y. An odd
            // count fails with an index error on the last name.
            for (int i = 0; i < namesAndContents.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndContents[i]));
                zip.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        // The bytes are read only after the try block closes the zip stream, because closing it
        // writes the central directory that a reader needs.
        return bytes.toByteArray();
    }

    /** An ODF package whose root manifest entry has the given media type. */
    static byte[] odf(String mediaType) throws IOException {
        // The mimetype entry comes first, as ODF packages expect, and the manifest repeats the
        // same media type for the root path "/".
        return zip("mimetype", mediaType, "META-INF/manifest.xml",
                "<manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\">"
                        + "<manifest:file-entry manifest:full-path=\"/\" manifest:media-type=\"" + mediaType + "\"/>"
                        + "</manifest:manifest>");
    }

    /** An OPC package whose main part has the given base content type. */
    static byte[] opc(String baseType) throws IOException {
        // Declares one part, /main.xml, whose content type is the base type followed by
        // ".main+xml"; for example, the DOCX sample yields
        // "...wordprocessingml.document.main+xml".
        return zip("[Content_Types].xml",
                "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                        + "<Override PartName=\"/main.xml\" ContentType=\"" + baseType + ".main+xml\"/></Types>");
    }

    /**
     * Wraps the bytes in a data source from the shared factory, so the inspectors read them as a
     * container stream.
     */
    static ContainerInputStream stream(byte[] data) throws IOException {
        return new ContainerInputStream(DataSourceFactory.getInstance().create(new ByteArrayInputStream(data)));
    }

    /**
     * Writes the data into dir under the given name, replacing any file already there, and returns
     * that file.
     */
    static File file(File dir, String name, byte[] data) throws IOException {
        File f = new File(dir, name);
        Files.write(f.toPath(), data);
        return f;
    }

    /** All messages of a document validation, for assertion texts. */
    static String messages(ValidationResult result) {
        StringBuilder text = new StringBuilder();
        // Document report messages come first, joined with "; ". Container report messages follow
        // after " | ", and each entry verdict then adds " | name: true" or false. Missing reports
        // or entry lists are skipped, so an empty result gives an empty string.
        if (result.getDocumentReport() != null && result.getDocumentReport().getEntries() != null) {
            text.append(result.getDocumentReport().getEntries().stream().map(e -> e.getMessage()).collect(Collectors.joining("; ")));
        }
        if (result.getContainerReport() != null && result.getContainerReport().getEntries() != null) {
            text.append(" | ").append(result.getContainerReport().getEntries().stream().map(e -> e.getMessage()).collect(Collectors.joining("; ")));
        }
        if (result.getEntryVerdicts() != null) {
            result.getEntryVerdicts().forEach((item, verdict) -> text.append(" | ").append(item.getName()).append(": ").append(verdict.isSatisfied()));
        }
        return text.toString();
    }
}
