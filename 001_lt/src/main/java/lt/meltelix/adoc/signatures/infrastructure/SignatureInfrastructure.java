package lt.meltelix.adoc.signatures.infrastructure;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public interface SignatureInfrastructure {
	
	/**
	 * Returns the list of the certification authorities for signers of the
	 * documents.
	 * 
	 * @return The set of certification authorities
	 */
	Collection<CertificationAuthority> getTrustedCertificationAuthorities(Date timestamp);

	/**
	 * Authorities that may appear between a trusted root and the signer, as valid at the
	 * timestamp.
	 */
	Collection<CertificationAuthority> getIntermediateCertificationAuthorities(Date timestamp);

	/**
	 * The order of the returned services may matter to callers checking revocation.
	 */
	List<RevocationCheckingService> getRevocationCheckingServices(X509Certificate signerCertificate, CertificationAuthority signerCA, Date timestamp);
	
	/**
	 * Authorities usable at the given time.
	 */
	Collection<TimeStampingAuthority> getTimeStampingAuthorities(Date timestamp);
	
}
