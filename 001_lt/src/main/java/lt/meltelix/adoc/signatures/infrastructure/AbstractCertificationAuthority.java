/*
 * Supplies defaults for CA types: the name is the subject principal of getCertificate, and
 * getCertConstraints returns null.
 */
package lt.meltelix.adoc.signatures.infrastructure;

import java.security.cert.CertSelector;

public abstract class AbstractCertificationAuthority implements CertificationAuthority {
	
	@Override
	public String getName() {
		return getCertificate().getSubjectX500Principal().toString();
	}
	
	@Override
	public CertSelector getCertConstraints() {
		// No additional constraints by default
		return null;
	}
	
}
