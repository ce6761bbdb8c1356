package lt.meltelix.adoc.signatures.infrastructure;

import java.security.cert.CertSelector;
import java.security.cert.X509Certificate;

public interface CertificationAuthority {
	
	/**
	 * The distinguished name of the subject of the CA certificate.
	 * 
	 * @return The CA distinguished name
	 */
	String getName();
	
	/**
	 * The X509 certificate of the certification authority.
	 * 
	 * @return The CA certificate
	 */
	X509Certificate getCertificate();
	
	/**
	 * Indicates if this CA is qualified.
	 * 
	 * @return <code>true</code> if the CA is qualified, <code>false</code> otherwise
	 */
	boolean isQualified();
	
	/**
	 * An optional certificate selector that may be used to properly select
	 * all certificates which are issued from the CA represented by this
	 * <code>CertificationAuthority</code>.
	 * 
	 * @return The optional certificate selector, or <code>null</code> if no
	 *         selector is needed
	 */
	CertSelector getCertConstraints();
	
	
}
