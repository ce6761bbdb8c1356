/*
 * Declares a typed object whose getChildren returns certificate digest entries and may throw
 * SimpleXAdESException.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.List;

import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

public interface ChildListHolder extends TypedObject {
    List<CertificateDigestBase> getChildren() throws SimpleXAdESException;
}
