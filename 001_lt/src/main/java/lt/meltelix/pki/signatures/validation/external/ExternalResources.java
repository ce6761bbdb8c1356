package lt.meltelix.pki.signatures.validation.external;

import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.cert.CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;

import lt.meltelix.pki.signatures.services.auth.AuthConfig;
import lt.meltelix.pki.signatures.services.crl.CrlSource;
import lt.meltelix.pki.signatures.services.ocsp.OcspSource;
import lt.meltelix.pki.signatures.api.timestamping.TimeStampService;
import lt.meltelix.pki.signatures.validation.ErrorItem;

public interface ExternalResources {
	
	/**
	 * Retrieves date which will be used as validation time.
	 * @return Date which will be used as validation time
	 * @throws ExternalResourceException thrown in any error occurs.
	 */
	public Date getValidationDate() throws ExternalResourceException;
	
	/**
	 * Retrieves intermediate certificate authority certificates which will be used for certificate chain resolution.
	 * 
	 * @param validationTime - Date for which certificate chain will be built.
	 * @param isCommon - Specifies if certificate lookup is common or substantive.
	 *                 <code>true</code> - if chain lookup is common, <code>false</code> - otherwise.
	 * @return Intermediate CA certificates collection.
	 * @throws ExternalResourceException thrown in any error occurs.
	 */
	public Collection<X509Certificate> getIntermediateCACertificates2(Date validationTime, boolean isCommon) throws ExternalResourceException;
	
	/**
	 * Retrieves trusted certificate authority certificates which will be used for certificate chain resolution.
	 * 
	 * @param validationTime - Date for which certificate chain will be built.
	 * @param certificateLookup - Contains information which should be used for certificate lookup.
	 * @param isCommon - Specifies if certificate lookup is common or substantive.
	 *                 <code>true</code> - if chain lookup is common, <code>false</code> - otherwise.
	 * @return Trusted CA certificates collection.
	 * @throws ExternalResourceException thrown in any error occurs.
	 */
	public Collection<X509Certificate> getTrustedCACertificates2(Date validationTime, CertificateIdHolder certificateLookup, boolean isCommon) throws ExternalResourceException;
	
	/**
	 * Retrieves intermediate certificates which will be used for TSA certificate chain resolution.
	 * 
	 * @param timestampTime - The timestamp time used in TSA.
	 * @return Intermediate CA certificates collection used for TSA.
	 * @throws ExternalResourceException thrown in any error occurs.
	 */
	public Collection<X509Certificate> getIntermediateCACertificatesForTSA2(Date timestampTime) throws ExternalResourceException;
	
	/**
	 * Retrieves trusted certificates which will be used for TSA certificate chain resolution.
	 * 
	 * @param timestampTime - The timestamp time used in TSA.
	 * @param certificateLookup - Contains information which should be used for certificate lookup.
	 * @return Trusted CA certificates collection used for TSA.
	 * @throws ExternalResourceException thrown in any error occurs.
	 */
	public Collection<X509Certificate> getTrustedCACertificatesForTSA2(Date timestampTime, TsaCertificateLookup certificateLookup) throws ExternalResourceException;
	
	/**
	 * Retrieves revocation information (URLs for CRL/OCSP) which will be used for certificate validation.
	 * 
	 * @param validationTime - Date for which certificate revocation info should be valid.
	 * @param certificate - Certificate which is validated.
	 * @param issuerCertificate - Issuer of the validated certificate.
	 * @return Revocation information collection.
	 * @throws ExternalResourceException thrown in any error occurs.
	 */
	public RevocationInfo getRevocationResourceInfo2(Date validationTime, X509Certificate certificate, X509Certificate issuerCertificate) throws ExternalResourceException;
	
	/**
	 * Extends logic of {@link #getRevocationResourceInfo2(Date, X509Certificate, X509Certificate)}.
	 * <p>
	 * Method returns not only external revocation info but also embedded OCSP URL for validation.
	 * </p>
	 * @param validationTime - Date for which certificate revocation info should be valid.
	 * @param certificate - Certificate which is validated.
	 * @param issuerCertificate - Issuer of the validated certificate.
	 * @param ocspUrl - OCSP URL which is embedded into signature. May be null.
	 * @return Revocation information collection.
	 * @throws ExternalResourceException thrown in any error occurs.
	 */
	public RevocationInfo getRevocationResourceInfoWithUrl(Date validationTime, X509Certificate certificate, X509Certificate issuerCertificate, URL ocspUrl) throws ExternalResourceException;
	
	/**
	 * Retrieves {@link CertSelector} to be used in certificate lookup.
	 * 
	 * @param validationTime - Date for which certificate lookup is done.
	 * @param chainCertificate - Certificate which will be used to select matching CA certificates.
	 * @return Selector for matching CA certificates.
	 * @throws ExternalResourceException thrown in any error occurs.
	 */
	public CertSelector getCertSelector(Date validationTime, X509Certificate chainCertificate) throws ExternalResourceException;

	/**
	 * Retrieves signature policy data based on Signature Policy Identifier.
	 * 
	 * @param signaturePolicyIdentifier - Signature Policy Identifier.
	 * @return Input stream for signature policy data.
	 * @throws ExternalResourceException thrown in any error occurs.
	 */
	public InputStream getSignaturePolicyData2(String signaturePolicyIdentifier) throws ExternalResourceException;
	
	/**
	 * Retrieves current TSA service url to create timestamp for.
	 * 
	 * @return Current TSA URL.
	 */
	public URL getCurrentTsaUrl2() throws ExternalResourceException;
	
	/**
	 * Retrieves credentials for the TimestampService
	 * 
	 * @return TSA credentials
	 */
	public AuthConfig getTsaCredentials() throws ExternalResourceException;

	
	/**
	 * Specifies if certificate, TSA certificate in this case, is 
	 * requested in timestamp response.
	 * 
	 * @return <code>true</code> - if certificate is requested, <code>false</code> - otherwise.
	 */
	public boolean isCertReq();
	
	/**
	 * Builds a {@link TimeStampService} for the current TSA URL, with the certificate
	 * request flag and basic authentication credentials if provided.
	 */
	default TimeStampService getTimestampClient() throws ExternalResourceException
	{
		try {
			URL url = getCurrentTsaUrl2();
			// A null TSA URL is reported as no valid TSA rather than building a client.
			if (url == null) throw new ExternalResourceException("external.resource", new ErrorItem(ErrorItem.ExternalResourceError.EXT_RESOURCE_NO_VALID_TSA));
			// The certificate request flag from isCertReq is always sent.
			TimeStampService.TimeStampServiceBuilder builder = TimeStampService.builder(url.toURI()).setCertReq(isCertReq());
			AuthConfig authConfig = getTsaCredentials();
			// Only basic authentication is applied; other auth types are silently ignored.
			if (authConfig != null && authConfig.getAuthType() == AuthConfig.AuthType.BASIC) {
				builder.setBasicAuth(authConfig.getUsername(), authConfig.getPassword());
			}
			return builder.build();
		} catch (URISyntaxException e) {
			// A URL that is not a valid URI is rethrown unchecked, not as
			// ExternalResourceException.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Retrieves an instance of {@link OcspSource} for OCSP resource validation.
	 * 
	 * @param url - resource URL
	 * @param revocationSource - Contains information about source itself 
	 * @return {@link OcspSource} instance.
	 * @throws ExternalResourceException if any error occurs.
	 */
	public OcspSource getOcspSource(URL url, RevocationSource revocationSource) throws ExternalResourceException;
	
	/**
	 * Retrieves an instance of {@link CrlSource} for CRL resource validation.
	 * 
	 * @param url - resource URL
	 * @param revocationSource - Contains information about source itself
	 * @return {@link CrlSource} instance.
	 * @throws ExternalResourceException if any error occurs.
	 */
	public CrlSource getCrlSource(URL url, RevocationSource revocationSource) throws ExternalResourceException;
	
}
