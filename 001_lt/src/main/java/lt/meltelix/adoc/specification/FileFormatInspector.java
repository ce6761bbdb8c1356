/*
 * Checks stream content: isThisFormat recognises the format, and verify reports its validity; both
 * may throw IOException while reading.
 */
package lt.meltelix.adoc.specification;

import java.io.IOException;

import lt.meltelix.adoc.report.Validity;
import lt.meltelix.pki.signatures.api.io.SignatureInputStream;

public interface FileFormatInspector {

	boolean isThisFormat(SignatureInputStream stream) throws IOException;

	Validity verify(SignatureInputStream stream) throws IOException;

}
