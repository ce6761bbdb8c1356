/*
 * Recognises a PNG image by comparing the first eight bytes of the input with the fixed PNG
 * signature; verify wraps the same boolean in a Validity.
 */
package lt.meltelix.adoc.impl.fileformat;

import java.io.IOException;
import java.util.Arrays;

import lt.meltelix.adoc.report.Validity;
import lt.meltelix.adoc.specification.FileFormatInspector;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;

/**
 * Helper class to identify the format of a PNG image
 */
final class PngFormatInspector implements FileFormatInspector {
    
    private static final byte[] pngSignature = new byte[] {(byte) 0x89, 0x50, 0x4E, 0x47, 0x0D,
        0x0A, 0x1A, 0x0A};
    
    @Override
    public boolean isThisFormat(SignatureInputStream input) throws IOException {
        byte[] buf = new byte[pngSignature.length];
        // A single read is made, so a short read or end of stream (-1) counts as no match; up to
        // eight bytes of the input are consumed.
        int read = input.read(buf);
        return buf.length == read && Arrays.equals(buf, pngSignature);
    }
    
    @Override
    public Validity verify(SignatureInputStream input) throws IOException {
        return isThisFormat(input) ? InspectionResult.success() : InspectionResult
                .failure("Format identification failed");
    }
}
