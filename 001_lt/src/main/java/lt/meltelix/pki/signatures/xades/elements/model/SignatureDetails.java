package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * Groups the certificate, revocation and reference lists of a signature.
 */
public interface SignatureDetails {

    ClaimedRoleList getCertificateList();
	
	AttributeCertificateList getRevocationList();

	CertificateRefs getRefList();
}
