package lt.meltelix.pki.signatures.validation.external;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lt.meltelix.pki.signatures.api.certificate.extension.AuthorityInfoAccess;
import lt.meltelix.pki.signatures.certificate.X509CertificateExtensions;
import lt.meltelix.pki.signatures.services.ocsp.OcspResponseUtils;

/**
 * Container for revocation source (OCSP or CRL) with an optional externally specified URL.
 */
public class RevocationSource
{
	/**
	 * Enumeration for determining source types
	 */
	public enum SourceType
	{
		OCSP, CRL;
	}

	/**
	 * Type of revocation source.
	 */
	private SourceType type;
	
	/**
	 * <b>OPTIONAL</b>. Url of revocation source.
	 */
	private URL url;
	
	/**
	 * Constructor
	 * @param type - Revocation source type (OCSP/CRL)
	 * @param url - Revocation source externally specified URL
	 */
	public RevocationSource(SourceType type, URL url)
	{
		this.type = type;
		this.url = url;
	}

	/**
	 * Returns revocation source type.
	 * @return Revocation source type.
	 */
	public SourceType getType()
	{
		return type;
	}
	
	/**
	 * Returns source URL-s. The externally specified URL is used if present,
	 * otherwise the URL-s are read from the certificate extensions.
	 * @param certificate - Certificate which must be validated.
	 * @return Source URL-s.
	 */
	public List<URL> getUrls(X509Certificate certificate) {
		// An explicit URL overrides the certificate's extensions entirely.
		if (url != null) {
			return Arrays.asList(url);
		}
		switch (type) {
			case OCSP:
				return OcspResponseUtils.toUrls(getOcspUrls(certificate));

			case CRL:
				return getCrlUrls(certificate);
		}
		// Reached only for a type not handled above.
		throw new RuntimeException("Unknown Type used: " + type);
	}

	private static List<URI> getOcspUrls(X509Certificate certificate) {
		// An unreadable extension is treated as having no URLs.
		try {
			X509CertificateExtensions ext = new X509CertificateExtensions(certificate);
			AuthorityInfoAccess aia = ext.getExtension(X509CertificateExtensions.AuthorityInfoAccessExtensionImpl.class);
			if (aia != null) {
				List<URI> ocspUrls = aia.getOcspUrlList();
				if (ocspUrls != null)
					return ocspUrls;
			}
		} catch (IOException e) {
		}
		// Never returns null, so callers get an empty list when no OCSP URL is present.
		return Collections.emptyList();
	}

	private static List<URL> getCrlUrls(X509Certificate certificate) {
		try {
			X509CertificateExtensions ext = new X509CertificateExtensions(certificate);
			X509CertificateExtensions.CRLDistributionPointsExtensionImpl crldp = ext
					.getExtension(X509CertificateExtensions.CRLDistributionPointsExtensionImpl.class);
			if (crldp != null) {
				List<URL> crlUrls = crldp.getDistributionPointUrlList();
				if (crlUrls != null) {
					return crlUrls;
				}
			}
		} catch (IOException e) {
		}
		// Never returns null; an absent or unreadable distribution point gives an empty list.
		return Collections.emptyList();
	}
}
