/*
 * Describes one OCSP or CRL revocation source: its endpoint, certificate and grace period in
 * hours.
 */
package lt.meltelix.adoc.signatures.infrastructure;

import java.net.URL;
import java.security.cert.X509Certificate;

public interface RevocationCheckingService {
	
	public enum Type {
		OCSP,
		CRL
	}

	Type getType();
	
	URL getUrl();
	
	X509Certificate getCertificate();
	
	int getGracePeriodInHours();
	
}
