/*
 * Packages the outcome of a path build: the certificate path from the target upward, the trust
 * anchor it reached, which path certificates came from outside the signed document, and whether
 * the anchor itself is external. A trust anchor with no path means the target certificate was
 * itself trusted. The list view of the path is built lazily and cached, and both getEndCertificate
 * and describe read through it.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.security.cert.CertPath;
import java.security.cert.Certificate;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;

public final class CertificatePathInfo implements lt.meltelix.pki.signatures.validation.certificate.CertificatePathInfo {

	private CertPath certPath;

	private TrustAnchor trustAnchor;

	/**
	 * Filled on the first getCertificates call; when there is no path, an empty list is cached.
	 */
	private List<X509Certificate> certificates = null; // cached certificates
														// from cert path

	private Collection<X509Certificate> externalCertificates; // external
																// certificates
																// to the signed
																// document
	private boolean external;

	private CertificatePathInfo(CertPath certPath, TrustAnchor trustAnchor, Collection<X509Certificate> externalCertificates,
								boolean external) {
		this.certPath = certPath;
		this.trustAnchor = trustAnchor;
		this.externalCertificates = externalCertificates;
		this.external = external;
	}

	static CertificatePathInfo create(CertPath certPath, TrustAnchor trustAnchor, Collection<X509Certificate> externalCertificates,
			boolean external) {
		return new CertificatePathInfo(certPath, trustAnchor, externalCertificates, external);
	}

	public final boolean isTrustAnchored() {
		return trustAnchor != null;
	}

	@Override
	public final TrustAnchor getTrustAnchor() {
		return trustAnchor;
	}

	@Override
	public final X509Certificate getTrustedCertificate() {
		return (trustAnchor != null) ? trustAnchor.getTrustedCert() : null;
	}

	@Override
	public final CertPath getCertPath() {
		return certPath;
	}

	/**
	 * Converts the path once and returns the same list on later calls; the conversion throws
	 * RuntimeException if the path holds a non-X.509 certificate.
	 */
	@Override
	public final List<X509Certificate> getCertificates() {
		if (certificates == null)
			certificates = toCertificateList(certPath);
		return certificates;
	}

	/**
	 * Index 0 of the path list is taken as the end certificate. With no path, the trust anchor
	 * stands in, and if there is neither, null is returned.
	 */
	@Override
	public final X509Certificate getEndCertificate() {
		List<X509Certificate> certList = getCertificates();
		if (certList.isEmpty())
			return getTrustedCertificate(); // In that case empty certificate
											// path means that we are dealing
											// with
											// trust anchor only. It is the end
											// certificate in path.
		else
			return certList.get(0);
	}

	/**
	 * True only when an anchor exists and no path was built, which is the case of a target
	 * certificate that is itself trusted.
	 */
	@Override
	public final boolean isTrustAnchorOnly() {
		return trustAnchor != null && certPath == null;
	}

	@Override
	public final String toString() {
		return describe(0);
	}

	/**
	 * Each path certificate is indented one level deeper than the one before, and the trust anchor
	 * one level deeper than the last. Example: a two-certificate path at level 0 prints its
	 * certificates at levels 1 and 2 and the anchor at 3.
	 */
	final String describe(int level) {
		StringBuilder sb = new StringBuilder();
		CertificateStoreUtils.appendIndent(sb, level);
		sb.append("- CertificatePathInfo:\r\n");

		for (X509Certificate cert : getCertificates()) {
			level++;
			CertificateStoreUtils.appendIndent(sb, level);
			sb.append("- Subject: '").append(cert.getSubjectDN()).append("', From: ").append(ErrorItem.formatNotBefore(cert)).append(", To: ")
					.append(ErrorItem.formatNotAfter(cert));

			if (isExternalCertificate(cert))
				sb.append(", EXTERNAL\r\n");
			else
				sb.append(", INTERNAL\r\n");

		}

		X509Certificate trustAnchor = getTrustedCertificate();
		if (trustAnchor != null) {
			level++;
			CertificateStoreUtils.appendIndent(sb, level);
			sb.append("- Subject: '").append(trustAnchor.getSubjectDN()).append("', From: ").append(ErrorItem.formatNotBefore(trustAnchor))
					.append(", To: ").append(ErrorItem.formatNotAfter(trustAnchor)).append(", TRUSTED");
			// The anchor's EXTERNAL label comes from the external flag, not from the
			// per-certificate membership check used above.
			if (external)
				sb.append(" EXTERNAL");
			sb.append("\r\n");
		}

		return sb.toString();
	}

	/**
	 * Matches by reference identity rather than equals, so an equal certificate held as a
	 * different object counts as internal. Once the external collection is null, every certificate
	 * reports internal.
	 */
	private boolean isExternalCertificate(X509Certificate cert) {
		if (externalCertificates != null) {
			for (X509Certificate c : externalCertificates) {
				if (cert == c)
					return true;
			}
		}
		return false;
	}

	/**
	 * Method transforms certificate path to list of certificates
	 * 
	 * @param certPath
	 *            the certificate path to be transformed to certificates list
	 * @return list of certificates included in the {@code certPath}; an empty
	 *         list if {@code certPath} is null. Throws if the path contains a
	 *         non-X.509 certificate.
	 */
	private static List<X509Certificate> toCertificateList(CertPath certPath) {
		List<X509Certificate> certList = new ArrayList<>();
		if (certPath != null) {
			for (Certificate cert : certPath.getCertificates()) {
				if (cert instanceof X509Certificate) {
					certList.add((X509Certificate) cert);
				} else {
					String errMsg = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_CERT_TYPE).getMessage();
					throw new RuntimeException(errMsg);
				}
			}
		}
		return certList;
	}

	public final Collection<X509Certificate> getExternalCertificates() {
		return externalCertificates;
	}

	public boolean isExternal() {
		return external;
	}

	/**
	 * Afterwards getExternalCertificates returns null and describe labels every path certificate
	 * INTERNAL.
	 */
	public final void clearExternalCertificates() {
		externalCertificates = null;
	}
}
