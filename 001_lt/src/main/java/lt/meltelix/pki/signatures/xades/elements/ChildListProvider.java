/*
 * Contract for typed objects that can list their certificate digest references as
 * CertificateDigestBase entries, a call that may fail with SimpleXAdESException.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.List;

import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

public interface ChildListProvider extends TypedObject {
	public List<CertificateDigestBase> getCertificateRefs() throws SimpleXAdESException;
}
