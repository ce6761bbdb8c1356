package lt.meltelix.pki.signatures.validation.external;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Container for revocation information (OCSP/CRL) for certificate.
 */
public class RevocationInfo
{
	/**
	 * Sources of validation information.
	 */
	private List<RevocationSource> sources = new ArrayList<RevocationSource>();

	/**
	 * OCSP response signing certificates.
	 */
	private Collection<X509Certificate> ocspCertificates = null;

	/**
	 * Indicates if any OCSP source was added without certificate.
	 */
	private boolean ocspCertificateless = false;

	/**
	 * OCSP response max age.
	 */
	private Integer ocspMaxAge = null;

	/**
	 * CRL-s signing certificates.
	 */
	private Collection<X509Certificate> crlCertificates = null;

	/**
	 * Indicates if any CRL source was added without certificate.
	 */
	private boolean crlCertificateless = false;

	/**
	 * Max CRL age.
	 */
	private Integer crlMaxAge = null;

	/**
	 * Default constructor for empty container.
	 */
	public RevocationInfo()
	{
	}

	/**
	 * Constructor
	 * @param sources - Sources of validation information.
	 * @param ocspCertificates - OCSP response signing certificates.
	 * @param crlCertificates - CRL-s signing certificates.
	 * @param ocspCertificateless - Indicates if any OCSP source is without certificate.
	 * @param crlCertificateless - Indicates if any CRL source is without certificate.
	 * @param ocspMaxAge - OCSP response max age.
	 * @param crlMaxAge - Max CRL age.
	 */
	public RevocationInfo(List<RevocationSource> sources, Collection<X509Certificate> ocspCertificates, 
			Collection<X509Certificate> crlCertificates, boolean ocspCertificateless, boolean crlCertificateless, 
			Integer ocspMaxAge, Integer crlMaxAge)
	{
		// The given list and collections are stored as passed; later additions modify the caller's
		// objects, and a null sources list makes adding sources fail.
		this.sources = sources;
		this.ocspCertificates = ocspCertificates;
		this.crlCertificates = crlCertificates;
		this.ocspCertificateless = ocspCertificateless;
		this.crlCertificateless = crlCertificateless;
		this.ocspMaxAge = ocspMaxAge;
		this.crlMaxAge = crlMaxAge;
	}

	/**
	 * Appends certificate source at the end of this container.
	 * @param source - Information about validation information source.
	 * @param certificate - Certificate which is used for signing the revocation data, or <code>null</code>.
	 * @param maxAge - Maximum validity period of information.
	 */
	public void addSource(RevocationSource source, X509Certificate certificate, Integer maxAge)
	{
		addSourceWithPosition(source, certificate, maxAge, false);
	}
	
	/**
	 * Appends certificate source to this container.
	 * @param source - Information about validation information source.
	 * @param certificate - Certificate which is used for signing the revocation data, or <code>null</code>.
	 * @param maxAge - Maximum validity period of information.
	 * @param isFirst - If <code>true</code> newly added source will be added at the beginning of collection.
	 */
	public void addSourceWithPosition(RevocationSource source, X509Certificate certificate, Integer maxAge, boolean isFirst)
	{
		// Updates per-type max age and certificates before inserting the source into the list.
		switch (source.getType())
		{
			case OCSP:
				if (maxAge != null) {
					if (this.ocspMaxAge != null) {
						// The largest max age wins, e.g. sources with 60 and 300 leave 300; a null
						// max age never lowers or clears it.
						this.ocspMaxAge = Math.max(ocspMaxAge, maxAge);
					} else {
						this.ocspMaxAge = maxAge;
					}
				}
				// A source without certificate sets the certificateless flag permanently; it is
				// never reset.
				if (certificate != null) {
					if (ocspCertificates == null) {
						ocspCertificates = new ArrayList<X509Certificate>();
					}
					ocspCertificates.add(certificate);
				} else {
					this.ocspCertificateless = true;
				}
				break;
			case CRL:
				if (maxAge != null) {
					if (this.crlMaxAge != null) {
						this.crlMaxAge = Math.max(crlMaxAge, maxAge);
					} else {
						this.crlMaxAge = maxAge;
					}
				}
				if (certificate != null) {
					if (crlCertificates == null) {
						crlCertificates = new ArrayList<X509Certificate>();
					}
					crlCertificates.add(certificate);
				} else {
					this.crlCertificateless = true;
				}	
				break;
			default:
				// Unreachable for the two current types, but fails fast if a new type is added
				// without handling here.
				throw new RuntimeException("Unknown Type used: " + source.getType());
		}
		
		if (isFirst) {
			// Prepending lets callers give a source priority over those added earlier.
			sources.add(0, source);
		} else {
			sources.add(source);
		}
	}

	/**
	 * Returns encapsulated sources collection.
	 * @return Encapsulated sources collection.
	 */
	public List<RevocationSource> getSources()
	{
		// Returns the live list; modifications affect this container.
		return sources;
	}

	/**
	 * Returns OCSP response signing certificates.
	 * @return OCSP response signing certificates.
	 */
	public Collection<X509Certificate> getOcspCertificates()
	{
		// Null until an OCSP source with a certificate is added.
		return ocspCertificates;
	}

	/**
	 * Indicates maximum OCSP response validity period.
	 * @return Maximum OCSP response validity period.
	 */
	public Integer getOcspMaxAge()
	{
		return ocspMaxAge;
	}

	/**
	 * Returns CRL-s signing certificates.
	 * @return CRL-s signing certificates.
	 */
	public Collection<X509Certificate> getCrlCertificates()
	{
		// Null until a CRL source with a certificate is added.
		return crlCertificates;
	}

	/**
	 * Indicated maximum CRL-s validity period.
	 * @return Maximum CRL-s validity period
	 */
	public Integer getCrlMaxAge()
	{
		return crlMaxAge;
	}

	/**
	 * Returns <code>true</code> if any OCSP source was added without signing certificate.
	 * @return <code>true</code> - if any OCSP source was added without signing certificate.<br>
	 *         <code>false</code> - in any other case.
	 */
	public boolean isOcspCertificateless()
	{
		return ocspCertificateless;
	}

	/**
	 * Returns <code>true</code> if any CRL source was added without signing certificate.
	 * @return <code>true</code> - if any CRL source was added without signing certificate.<br>
	 *         <code>false</code> - in any other case.
	 */
	public boolean isCrlCertificateless()
	{
		return crlCertificateless;
	}

}
