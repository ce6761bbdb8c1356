package lt.meltelix.pki.signatures.xades.elements;

import java.util.List;

import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

/**
 * Exposes the certificate digest children of a typed XAdES element.
 */
public interface ChildListHolder2 extends TypedObject {
	public List<CertificateDigestBase> getChildren() throws SimpleXAdESException;
}
