/*
 * Matches a stream whose first three bytes, read from the current position, are the two signature
 * bytes followed by the first signature byte again.
 */
package lt.meltelix.adoc.impl.fileformat;

import java.io.IOException;

import lt.meltelix.adoc.report.Validity;
import lt.meltelix.adoc.specification.FileFormatInspector;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;

final class JpegInspector implements FileFormatInspector {
    private static final byte[] signature = { (byte) 0xFF, (byte) 0xD8 };

    @Override
    public boolean isThisFormat(SignatureInputStream input) throws IOException {
        byte[] buf = new byte[3];
        int length;
        // A single read must fill all three bytes. A shorter read, including end of stream
        // returning -1, counts as no match.
        return (buf.length == (length = input.read(buf)) && buf[0] == signature[0] && buf[1] == signature[1] && buf[2] == signature[0]);
    }

    @Override
    public Validity verify(SignatureInputStream input) throws IOException {
        return isThisFormat(input) ? InspectionResult.success() : InspectionResult.failure("Format identification failed");
    }
}
