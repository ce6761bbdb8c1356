package lt.meltelix.pki.signatures.validation.core;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.HashMap;

import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;

/**
 * Mutable validation context for adding - otherwise scarce - information piecees as they become available
 *
 */
public class MutableValidationContext implements ValidationContext {

	private final CertificateSet certificates;
	private final ValidationDataList data;
	
	
	/**
	 * Keys are the OcspResponseData or CrlData objects themselves, so lookups use their equals and
	 * hashCode.
	 */
	private HashMap<Object, X509Certificate> certificateIndex = new HashMap<>();

	/**
	 * Create empty context 
	 */
	public MutableValidationContext() {
		this(new CertificateSet(), new ValidationDataList());
	} 

	/**
	 *
	 * @return true if empty
	 */
	@Override
	public boolean isEmpty() {
		return certificates.isEmpty() && data.isEmpty();
	}

	/**
	 * Create new context from specified content
	 */
	private MutableValidationContext(CertificateSet certificates, ValidationDataList data) {
		this.certificates = certificates;
		this.data = data;
	}

	/**
	 * @return certificate collection
	 */
	public CertificateSet getCertificates() {
		return certificates;
	}

	/**
	 * @return validation data
	 */
	public ValidationDataList getData() {
		return data;
	}

	/**
	 * Add certificate
	 */
	public void addCertificate(X509Certificate cert) {
		certificates.add(cert);
	}

	/**
	 * Add certificate collection
	 */
	public void addCertificates(Collection<X509Certificate> certList) {
		if (certList != null) {
			certificates.addAll(certList);
		}
	}

	/**
	 * Add data pieces
	 * @param ocspResponse
	 * @param issuer
	 */
	public void addOcspResponseData(OcspResponseData ocspResponse, X509Certificate issuer) {
		data.addOcspResponseData(ocspResponse);
		// The index is only filled through these two methods; adding data through getData()
		// records no issuer.
		certificateIndex.put(ocspResponse, issuer);
	}

	
	/**
	 * Add data pieces
	 * @param crl
	 * @param issuer
	 */
	public void addCrlData(CrlData crl, X509Certificate issuer) {
		data.addCrlData(crl);
		certificateIndex.put(crl, issuer);
	}

	/**
	 * Merge from another supplij
	 * @param fromContext
	 */
	public void mergeFrom(MutableValidationContext fromContext) {
		certificates.addAllFrom(fromContext.getCertificates());
		data.addAllFrom(fromContext.getData());
		// On equal keys the issuer from fromContext overwrites the current one.
		certificateIndex.putAll(fromContext.certificateIndex);
	}

	/**
	 * Get issuer certificate for cert info
	 * @param key
	 */
	public X509Certificate getCertificate(Object key) {
		return certificateIndex.get(key);
	}

	@Override
	public RevocationSource getValidationData() {
		return getData();
	}

	@Override
	public CertificateSource getCertificateSource() {
		return getCertificates();
	}

}
