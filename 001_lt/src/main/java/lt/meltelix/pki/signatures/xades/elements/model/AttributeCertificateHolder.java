package lt.meltelix.pki.signatures.xades.elements.model;

import org.bouncycastle.asn1.x509.AttributeCertificate;

/**
 * An attribute certificate with its digest method and reference.
 */
public interface AttributeCertificateHolder extends EncodedTextInfo {

	AttributeCertificate getAttributeCertificate();
	
	RevocationRef getOtherAttributeCertificate();
}
