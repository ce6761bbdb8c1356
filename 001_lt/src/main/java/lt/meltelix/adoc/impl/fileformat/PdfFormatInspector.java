/*
 * Checks PDF input with PDFBox at two depths. isThisFormat only parses the file structure unless
 * PDF/A checking is configured, while verify loads the full document, requires at least one page
 * and, when checkPdfA is set, requires XMP metadata declaring the pdfaid namespace. Full loads
 * buffer through a temporary scratch file that deletes itself on close. The input is wrapped in a
 * CloseShieldInputStream, so closing done by PDFBox does not close the caller's stream. Any
 * IOException during parsing is logged and reported as "Not a valid PDF" rather than thrown.
 */
package lt.meltelix.adoc.impl.fileformat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import lt.meltelix.adoc.report.Validity;
import lt.meltelix.adoc.specification.FileFormatInspector;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.util.XmlParser;

import org.apache.commons.io.input.CloseShieldInputStream;
import org.apache.pdfbox.io.RandomAccessFile;
import org.apache.pdfbox.pdfparser.PDFParser;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Helper class to identify the format of a PDF document
 */
final class PdfFormatInspector implements FileFormatInspector {
    
    private static final Log logger = Log.of();
    
    /**
     * When true, even isThisFormat loads the whole document and demands the PDF/A marker, although
     * it skips the page count.
     */
    private boolean checkPdfA;
    
    PdfFormatInspector(boolean checkPdfA) {
        this.checkPdfA = checkPdfA;
    }
    
    @Override
    public boolean isThisFormat(SignatureInputStream input) throws IOException {
        return parsePdf(input, false).isSatisfied();
    }
    
    @Override
    public Validity verify(SignatureInputStream input) throws IOException {
        return parsePdf(input, true);
    }
    
    private Validity parsePdf(SignatureInputStream input, boolean checkPurposes)
            throws IOException {
        try {
            // Cases: verify always takes the full-load branch; isThisFormat takes it only when
            // checkPdfA is set, and otherwise uses the lightweight parser below.
            if (checkPurposes || checkPdfA) {
                PDDocument doc = PDDocument.load(
                    new CloseShieldInputStream(input), TempPdfFile.createTemp());
                try {
                    // Fetched before the page check but used only by the PDF/A check.
                    PDMetadata metadata = doc.getDocumentCatalog().getMetadata();
                    if (checkPurposes) {
                        if (doc.getNumberOfPages() < 1) {
                            return InspectionResult.failure("Document has no pages");
                        }
                    }
                    if (checkPdfA) {
                        if (metadata == null) {
                            return InspectionResult.failure("Metadata not found");
                        }
                        InputStream metadataStream = metadata.createInputStream();
                        InputSource source = new InputSource(metadataStream);
                        // The XMP metadata stream is read with its encoding forced to UTF-8.
                        source.setEncoding("UTF-8");
                        boolean hasMarker = false;
                        try {
                            XmlParser.parse3(source, false, true, new DefaultHandler() {
                                
                                @Override
                                public InputSource resolveEntity(String publicId, String systemId)
                                        throws IOException, SAXException {
                                    return new InputSource(new StringReader(""));
                                }
                                
                                @Override
                                public void startPrefixMapping(String prefix, String uri)
                                        throws SAXException {
                                    
                                    // Detection rests on a namespace declaration with exactly the
                                    // prefix "pdfaid"; the same URI bound to another prefix does
                                    // not match.
                                    if (prefix.equals("pdfaid") && uri.equals("http://www.aiim.org/pdfa/ns/id/")) {
                                        throw new FormatMatchException(true);
                                    }
                                }
                            });
                        } catch (FormatMatchException ex) {
                            hasMarker = ex.getMatches();
                        } catch (SAXException ex) {
                            // no result
                        } finally {
                            // The metadata stream is closed here, before the document itself is
                            // closed in the outer finally.
                            metadataStream.close();
                        }
                        if (hasMarker) {
                            return InspectionResult.success();
                        } else {
                            return InspectionResult.failure("PDF/A identifier is not present");
                        }
                    }
                } finally {
                    // Runs after every full load, including the early returns for missing pages or
                    // metadata.
                    doc.close();
                }
            } else {
                PDFParser parser = new PDFParser(new CloseShieldInputStream(input));
                // parse() builds its own document (and closes it itself when parsing fails).
                parser.parse();
                // The lightweight path checks only that the structure parses; no page or metadata
                // checks are made, and the parsed document is closed at once.
                parser.getDocument().close();
            }
            // Reached by verify when checkPdfA is false and the document has pages, and after a
            // successful lightweight parse.
            return InspectionResult.success();
        } catch (IOException ex) {
            // Parse errors become a failure, so isThisFormat returns false for non-PDF input; the
            // unchecked exception from createTemp is not caught here.
            logger.error(ex, "Error parsing PDF");
            return InspectionResult.failure("Not a valid PDF");
        }
    }
    
    /**
     * Scratch file that is removed when closed.
     */
    private static class TempPdfFile extends RandomAccessFile {
        /**
         * Kept so close can delete the file; it is nulled afterwards, so a second close does not
         * try again.
         */
        File tempFile;
        
        TempPdfFile(File file) throws FileNotFoundException {
            super(file, "rw");
            this.tempFile = file;
        }
        
        /**
         * The checked exception from temp-file creation is wrapped unchecked, so it propagates
         * past parsePdf's IOException handler.
         */
        static TempPdfFile createTemp() {
            try {
                File file = File.createTempFile("pdfbox-", null);
                return new TempPdfFile(file);
            } catch (IOException e1) {
                throw new RuntimeException(e1);
            }
        }
        
        @Override
        public void close() throws IOException {
            super.close();
            if (tempFile != null) {
                // If immediate deletion fails, the failure is logged and the file is scheduled for
                // deletion when the JVM exits.
                if (!tempFile.delete()) {
                    logger.warn("Failed to delete temporary file {0}", tempFile.getName());
                    tempFile.deleteOnExit();
                }
                tempFile = null;
            }
        }
    }
    
}
