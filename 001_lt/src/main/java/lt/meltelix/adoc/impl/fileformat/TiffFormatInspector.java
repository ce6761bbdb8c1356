/*
 * Recognises a TIFF image by its four-byte header, accepting either the "II" little-endian form or
 * the "MM" big-endian form, each followed by the magic number 42 in that byte order; verify wraps
 * the boolean in a Validity.
 */
package lt.meltelix.adoc.impl.fileformat;

import java.io.IOException;
import java.util.Arrays;

import lt.meltelix.adoc.report.Validity;
import lt.meltelix.adoc.specification.FileFormatInspector;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;

/**
 * Helper class to identify the format of a TIFF image
 */
final class TiffFormatInspector implements FileFormatInspector {
    
    private static final byte[] littleEndianHeader = new byte[] {0x49, 0x49, 0x2A, 0x00};
    private static final byte[] bigEndianHeader = new byte[] {0x4D, 0x4D, 0x00, 0x2A};
    
    @Override
    public boolean isThisFormat(SignatureInputStream input) throws IOException {
        byte[] buf = new byte[4];
        // A single read is made, so a short read or end of stream (-1) gives false; up to four
        // bytes of the input are consumed.
        int read = input.read(buf);
        return buf.length == read
                && (Arrays.equals(buf, littleEndianHeader) || Arrays.equals(buf, bigEndianHeader));
    }
    
    @Override
    public Validity verify(SignatureInputStream input) throws IOException {
        return isThisFormat(input) ? InspectionResult.success() : InspectionResult
                .failure("Format identification failed");
    }
}
