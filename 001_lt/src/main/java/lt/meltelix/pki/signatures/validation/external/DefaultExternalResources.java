/*
 * Gives subclasses a base ExternalResources in which most lookups fail by default and the rest
 * return fixed defaults. Unsupported lookups throw ExternalResourceException carrying an
 * EXT_RESOURCE_UNSUPPORTED_METHOD error with the class and method names, so a subclass overrides
 * only the resources it can provide. The trusted-CA lookups delegate to the overridable
 * getTrustedCACertificates3 and getTrustedCACertificatesForTSA3, and the URL-aware revocation
 * lookup builds on getRevocationResourceInfo2. OCSP and CRL sources are created for http and https
 * URLs only.
 */
package lt.meltelix.pki.signatures.validation.external;

import java.io.InputStream;
import java.net.URL;
import java.security.cert.CertSelector;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;

import lt.meltelix.pki.signatures.api.clock.Clock;
import lt.meltelix.pki.signatures.services.auth.AuthConfig;
import lt.meltelix.pki.signatures.services.crl.CrlSource;
import lt.meltelix.pki.signatures.services.crl.OwnCRLException;
import lt.meltelix.pki.signatures.services.crl.UrlCrlSource;
import lt.meltelix.pki.signatures.services.ocsp.OcspSource;
import lt.meltelix.pki.signatures.services.ocsp.OwnOCSPException;
import lt.meltelix.pki.signatures.services.ocsp.UrlOcspSource;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.ValidationContext;

public abstract class DefaultExternalResources implements ExternalResources
{

	/**
	 * Validation time defaults to the current time from Clock.
	 */
	@Override
	public Date getValidationDate() throws ExternalResourceException
	{
		return Clock.now();
	}

	/**
	 * Throws unless overridden, so intermediate certificates must come from a subclass.
	 */
	@Override
	public Collection<X509Certificate> getIntermediateCACertificates2(Date certValidationTime, boolean isCommon) throws ExternalResourceException
	{
		ErrorItem error = new ErrorItem(ErrorItem.ExternalResourceError.EXT_RESOURCE_UNSUPPORTED_METHOD, getClass().getName(), "getIntermediateCACertificates(Date dateWithTime)");
		throw new ExternalResourceException("external.resource.unsupported", error);
	}
	
	/**
	 * The lookup argument is dropped; only the time and the common flag reach
	 * getTrustedCACertificates3, which throws unless overridden.
	 */
	@Override
	public Collection<X509Certificate> getTrustedCACertificates2(Date certValidationTime, CertificateIdHolder certLookupByCert, boolean isCommon) throws ExternalResourceException
	{
		return getTrustedCACertificates3(certValidationTime, isCommon);
	}
	
	/**
	 * Method requires to be implemented by subclass to resolve external resource or use default behaviour.
	 * 
	 * @param certValidationTime - Time for which trusted certificates of CA should be returned.
	 *                             <code>null</code> if not used.
	 * @param isCommon           - indicates whether the lookup is common, i.e. does not depend on signer certificate.
	 * @return Collection of CA certificates trusted by this verifier
	 * @throws ExternalResourceException if some exception occurs while resolving external resource.
	 *           The default implementation always throws it.
	 */
	public Collection<X509Certificate> getTrustedCACertificates3(Date certValidationTime, boolean isCommon) throws ExternalResourceException
	{
		// The reported class name is the runtime subclass, so the error names the class that lacks
		// the override.
		ErrorItem error = new ErrorItem(ErrorItem.ExternalResourceError.EXT_RESOURCE_UNSUPPORTED_METHOD, getClass().getName(), "getTrustedCACertificates(Date dateWithTime)");
		throw new ExternalResourceException("external.resource.unsupported", error);
	}

	@Override
	public Collection<X509Certificate> getIntermediateCACertificatesForTSA2(Date timeStampTime) throws ExternalResourceException
	{
		ErrorItem error = new ErrorItem(ErrorItem.ExternalResourceError.EXT_RESOURCE_UNSUPPORTED_METHOD, getClass().getName(), "getIntermediateCACertificatesForTSA(Date dateWithTime)");
		throw new ExternalResourceException("external.resource.unsupported", error);
	}
	
	/**
	 * Ignores the TSA certificate lookup and delegates on the timestamp time alone.
	 */
	@Override
	public Collection<X509Certificate> getTrustedCACertificatesForTSA2(Date timeStampTime, TsaCertificateLookup certLookupByCert) throws ExternalResourceException
	{
		return getTrustedCACertificatesForTSA3(timeStampTime);
	}
	
	/**
	 * Method requires to be implemented by subclass to resolve external resource or use default behaviour.
	 * 
	 * @param timeStampTime - Time for which trusted certificates of CA should be returned.
	 *                       TimeStamp time.
	 * @return Collection of CA certificates trusted by this verifier for verifying
	 *         TimeStampServices certificates.
	 * @throws ExternalResourceException if some exception occurs while resolving external resource.
	 *           The default implementation always throws it.
	 */
	public Collection<X509Certificate> getTrustedCACertificatesForTSA3(Date timeStampTime) throws ExternalResourceException
	{
		ErrorItem error = new ErrorItem(ErrorItem.ExternalResourceError.EXT_RESOURCE_UNSUPPORTED_METHOD, getClass().getName(), "getTrustedCACertificatesForTSA(Date dateWithTime)");
		throw new ExternalResourceException("external.resource.unsupported", error);
	}

	/**
	 * Throws unless overridden, and getRevocationResourceInfoWithUrl calls this first, so it
	 * throws too in that case before the URL is looked at.
	 */
	@Override
	public RevocationInfo getRevocationResourceInfo2(Date verificationTime, X509Certificate certificate, X509Certificate issuerCert) throws ExternalResourceException
	{
		ErrorItem error = new ErrorItem(ErrorItem.ExternalResourceError.EXT_RESOURCE_UNSUPPORTED_METHOD, getClass().getName(), "getRevocationResourceInfo(Date dateWithTime, X509Certificate certificateToValidate, X509Certificate issuerCertificate)");
		throw new ExternalResourceException("external.resource.unsupported", error);
	}
	
	@Override
	public RevocationInfo getRevocationResourceInfoWithUrl(Date verificationTime, X509Certificate certificate, X509Certificate issuerCert, URL ocspUrl) throws ExternalResourceException
	{
		RevocationInfo ri = getRevocationResourceInfo2(verificationTime, certificate, issuerCert);
		// The embedded OCSP URL goes first in the source list with no certificate and no max age,
		// which marks the info as OCSP-certificateless and leaves the OCSP max age unchanged; with
		// a null URL the info is returned as the subclass built it.
		if (ocspUrl != null) {
			ri.addSourceWithPosition(new RevocationSource(RevocationSource.SourceType.OCSP, ocspUrl), null, null, true);
		}
		return ri;
	}

	/**
	 * Null means no selector is supplied for matching CA certificates.
	 */
	@Override
	public CertSelector getCertSelector(Date validationTime, X509Certificate chainCertificate) throws ExternalResourceException
	{
		return null;
	}

	@Override
	public InputStream getSignaturePolicyData2(String signaturePolicyIdentifier) throws ExternalResourceException
	{
		ErrorItem error = new ErrorItem(ErrorItem.ExternalResourceError.EXT_RESOURCE_UNSUPPORTED_METHOD, getClass().getName(), "getSignaturePolicyData(String signaturePolicyIdentifier)");
		throw new ExternalResourceException("external.resource.unsupported", error);
	}
	
	/**
	 * Throws unless overridden, and getTimestampClient fails through this exception.
	 */
	@Override
	public URL getCurrentTsaUrl2() throws ExternalResourceException
	{
		ErrorItem error = new ErrorItem(ErrorItem.ExternalResourceError.EXT_RESOURCE_UNSUPPORTED_METHOD, getClass().getName(), "getCurrentTsaUrl()");
		throw new ExternalResourceException("external.resource.unsupported", error);
	}
	
	/**
	 * Null credentials make getTimestampClient build the service without basic authentication.
	 */
	@Override
	public AuthConfig getTsaCredentials() throws ExternalResourceException
	{
		return null;
	}
	
	/**
	 * Asks the TSA to include its certificate in the timestamp response by default.
	 */
	@Override
	public boolean isCertReq()
	{
		return true;
	}

	@Override
	public OcspSource getOcspSource(URL ocspUrl, RevocationSource source) throws ExternalResourceException
	{
		// Only http and https are accepted; any other scheme gives an UNSUPPORTED_PROTOCOL error
		// naming the scheme and the source kind.
		if (!ocspUrl.getProtocol().equals("http") && !ocspUrl.getProtocol().equals("https")) {
			ErrorItem error = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_PROTOCOL, ocspUrl.getProtocol(), "OCSP");
			throw new ExternalResourceException("external.resource", error);
		}
		// A UrlOcspSource construction error is rethrown as ExternalResourceException, reusing its
		// ErrorItem with the stack trace attached.
		try {
			return new UrlOcspSource(ocspUrl);
		} catch (OwnOCSPException e) {
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			throw new ExternalResourceException("external.resource", error);
		}
	}

	@Override
	public CrlSource getCrlSource(URL crlUrl, RevocationSource source) throws ExternalResourceException
	{
		// Applies the same scheme rule as for OCSP, with the error reported under the CRL kind.
		if (!crlUrl.getProtocol().equals("http") && !crlUrl.getProtocol().equals("https")) {
			ErrorItem error = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_PROTOCOL, crlUrl.getProtocol(), "CRL");
			throw new ExternalResourceException("external.resource", error);
		}
		// A UrlCrlSource construction error is wrapped the same way, so callers only have to
		// handle ExternalResourceException.
		try {
			return new UrlCrlSource(crlUrl);
		} catch (OwnCRLException e) {
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			throw new ExternalResourceException("external.resource", error);
		}
	}
	
	/**
	 * Returns null whatever isTsa is, so no validation policy is supplied by default.
	 */
	public ValidationContext getValidationPolicy(boolean isTsa) throws ExternalResourceException
	{
		return null;
	}
	
}
