package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * Digest of a certificate.
 */
public interface CertDigestInfo extends DigestAlgAndValueInfo {
	
}
