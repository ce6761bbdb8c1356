package lt.meltelix.pki.signatures.xades.elements.model;

import org.bouncycastle.asn1.x509.AttributeCertificate;

/**
 * A certified role: an encoded attribute certificate, or else an OtherAttributeCertificate.
 */
public interface CertifiedRoleInfo extends EncodedTextInfo {

	/**
	 * A parsed Bouncy Castle ASN.1 structure, the first choice named in the type doc.
	 */
	AttributeCertificate getAttributeCertificate();
	
	OtherAttributeCertificateInfo getOtherAttributeCertificate();
}
