/*
 * Checks the format inspectors on tiny in-memory samples. For each predefined format, one sample
 * must be recognised and a sample of another format refused. PDF verification is then checked
 * against a valid PDF, non-PDF input, and a plain PDF given to the PDF/A check. Samples come from
 * AdocTestSupport or from the short byte arrays below.
 */
package lt.meltelix.adoc;

import static lt.meltelix.adoc.AdocTestSupport.odf;
import static lt.meltelix.adoc.AdocTestSupport.opc;
import static lt.meltelix.adoc.AdocTestSupport.pdf;
import static lt.meltelix.adoc.AdocTestSupport.stream;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import lt.meltelix.adoc.specification.FileFormatInspector;
import lt.meltelix.adoc.specification.PredefinedFileFormat;

import org.junit.jupiter.api.Test;

/** L7: each kind of format inspector (OPC, ODF, PDF, PDF/A, TIFF, JPEG, PNG) identifies its own small sample and rejects another. */
class FileFormatsTest {

    /**
     * Short arrays named after their formats. Each serves as the accepted sample of one inspector
     * and the refused sample of another, as the map below pairs them.
     */
    private static final byte[] TIFF = {0x49, 0x49, 0x2A, 0x00, 0, 0, 0, 0};
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0};
    private static final byte[] PNG = {(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0};

    @Test
    void eachInspectorIdentifiesItsSampleAndRejectsAnother() throws Exception {
        String opcBase = "application/vnd.openxmlformats-officedocument.";
        // Each value holds two samples: index 0 must be accepted and index 1 refused.
        // LinkedHashMap keeps insertion order, so the formats are checked in the order listed.
        Map<PredefinedFileFormat, byte[][]> samples = new LinkedHashMap<>();
        samples.put(PredefinedFileFormat.DOCX, new byte[][] {opc(opcBase + "wordprocessingml.document"), opc(opcBase + "spreadsheetml.sheet")});
        samples.put(PredefinedFileFormat.ODT, new byte[][] {odf("application/vnd.oasis.opendocument.text"), odf("application/vnd.oasis.opendocument.spreadsheet")});
        samples.put(PredefinedFileFormat.PDF, new byte[][] {pdf(false), PNG});
        // The PDF/A case must refuse a plain PDF, so recognising a PDF alone is not enough for
        // that inspector.
        samples.put(PredefinedFileFormat.PDF_A, new byte[][] {pdf(true), pdf(false)});
        samples.put(PredefinedFileFormat.TIFF, new byte[][] {TIFF, JPEG});
        samples.put(PredefinedFileFormat.JPEG, new byte[][] {JPEG, PNG});
        samples.put(PredefinedFileFormat.PNG, new byte[][] {PNG, TIFF});

        for (Map.Entry<PredefinedFileFormat, byte[][]> sample : samples.entrySet()) {
            FileFormatInspector inspector = sample.getKey().getInstance().getInspector();
            assertTrue(inspector.isThisFormat(stream(sample.getValue()[0])), sample.getKey() + " sample");
            assertFalse(inspector.isThisFormat(stream(sample.getValue()[1])), sample.getKey() + " other sample");
        }
    }

    @Test
    void pdfVerificationLoadsTheWholeDocument() throws Exception {
        // verify is checked apart from isThisFormat: a plain PDF fails PDF/A verification, text
        // fails PDF verification, and a valid PDF passes.
        assertFalse(PredefinedFileFormat.PDF_A.getInstance().getInspector().verify(stream(pdf(false))).isSatisfied());
        assertFalse(PredefinedFileFormat.PDF.getInstance().getInspector().verify(stream("not a pdf".getBytes())).isSatisfied());
        assertTrue(PredefinedFileFormat.PDF.getInstance().getInspector().verify(stream(pdf(false))).isSatisfied());
    }
}
