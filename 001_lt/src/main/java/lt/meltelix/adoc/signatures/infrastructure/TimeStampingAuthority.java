/*
 * Describes a time-stamping authority by name, certificate, endpoint URL and a current flag.
 */
package lt.meltelix.adoc.signatures.infrastructure;

import java.net.URL;
import java.security.cert.X509Certificate;

public interface TimeStampingAuthority {
	
	String getName();

	X509Certificate getCertificate();
	
	boolean getIsCurrent();
	
	URL getUrl();
	
}
