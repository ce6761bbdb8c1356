package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertPath;
import java.security.cert.CertPathBuilder;
import java.security.cert.CertPathBuilderException;
import java.security.cert.CertSelector;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.PKIXCertPathBuilderResult;
import java.security.cert.PKIXCertPathChecker;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.util.ProviderLoader;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificateSelector;
import lt.meltelix.pki.signatures.validation.core.CertificateCollection;
import lt.meltelix.pki.signatures.validation.core.CollectedCertificateSource;
import lt.meltelix.pki.signatures.validation.core.DualCertificateSource;

import org.bouncycastle.jcajce.PKIXExtendedBuilderParameters;
import org.bouncycastle.jcajce.PKIXExtendedParameters;

/**
 * Builds a certificate path from a target certificate to a trust anchor. It first tries PKIX
 * building and falls back to a manual issuer walk when there are no anchors or PKIX building
 * fails.
 */
public final class CertificatePathBuilder {

	private static final Log logger = Log.of();

	CertificatePathBuilder() {
	}

	/**
	 * Method tries to build the certificate path to trusted certificate by the
	 * PKIX methodology from the collected and trusted certificates.
	 * 
	 * @param targetCert
	 *            the certificate that is a starting point for tracking a path
	 * @param date
	 *            the date of validation
	 * @param collectedCertificates
	 *            the collection of two certificate sources: signature collected
	 *            certificates, and the added as evidence certificates
	 * @param trustedCertificates
	 *            the certificates listed as trusted
	 * @return {@link CertificatePathInfo} with certificates in chain
	 */
	final CertificatePathInfo validate(X509Certificate targetCert, Date date,
			DualCertificateSource collectedCertificates, Collection<X509Certificate> trustedCertificates, Collection<String> extendedKeyUsages) {
		// Failures of the PKIX setup are rethrown as unchecked exceptions; only
		// CertPathBuilderException leads to the manual fallback.
		try {
			Set<TrustAnchor> trustAnchors = new HashSet<>();

			if (trustedCertificates != null)
				for (X509Certificate trustedCert : trustedCertificates)
					trustAnchors.add(new TrustAnchor(trustedCert, null));

			CertificateSelector selector = new CertificateSelector(targetCert);

			// When the target itself matches a trusted certificate, no path is built and the
			// result holds only the anchor.
			TrustAnchor pkixTrustAnchor = findMatchingAnchor(selector, trustAnchors);
			if (pkixTrustAnchor != null) {
				return CertificatePathInfo.create(null, pkixTrustAnchor, null,
						isUsableAnchor(pkixTrustAnchor, collectedCertificates.getPrimary()));
			}

			CertificateCollection collectedCerts = collectedCertificates.getPrimary();
			CertificateCollection additionalCerts = collectedCertificates.getSecondary();

			/*
			 * If there are no trusted certificates, try to build chain beyond
			 * the PKIX methodology.
			 */
			if (trustAnchors.isEmpty())
				return buildPath(targetCert, collectedCerts, additionalCerts, null);

			PKIXParameters pkixParameters = new PKIXParameters(trustAnchors);
			pkixParameters.setTargetCertConstraints(selector);

			Collection<X509Certificate> targetCertColl = Arrays.asList(targetCert);

			// The target is added as its own store so the builder can find it even when it is not
			// among the collected certificates.
			pkixParameters.addCertStore(CollectedCertificateSource.toCertStore(targetCertColl));

			if (collectedCerts != null)
				pkixParameters.addCertStore(CollectedCertificateSource.toCertStore(collectedCerts));

			if (additionalCerts != null)
				pkixParameters.addCertStore(CollectedCertificateSource.toCertStore(additionalCerts));

			pkixParameters.setDate(date);

			List<PKIXCertPathChecker> checkers = new ArrayList<>();
			checkers.add(new QcStatementsPathChecker());

			if (extendedKeyUsages != null && !extendedKeyUsages.isEmpty()) {
				checkers.add(new ExtendedKeyUsageCertPathChecker(targetCert, extendedKeyUsages));
			}
			pkixParameters.setCertPathCheckers(checkers);

			// revocation (CRL/OCSP) is not checked here
			pkixParameters.setRevocationEnabled(false);

			// Policy constraints are relaxed so that certificate policy processing never makes the
			// path fail.
			pkixParameters.setPolicyQualifiersRejected(false);
			pkixParameters.setAnyPolicyInhibited(false);
			pkixParameters.setExplicitPolicyRequired(false);
			pkixParameters.setPolicyMappingInhibited(false);

			PKIXExtendedParameters.Builder paramsBuilder = new PKIXExtendedParameters.Builder(pkixParameters);
			// With the PKIX validity model every certificate must be valid at the given date, not
			// only at the issuing time of its subordinate.
			paramsBuilder.setValidityModel(PKIXExtendedParameters.PKIX_VALIDITY_MODEL);
			paramsBuilder.setUseDeltasEnabled(true);

			PKIXExtendedParameters params = paramsBuilder.build();
			PKIXExtendedBuilderParameters builderParams = new PKIXExtendedBuilderParameters.Builder(params).build();

			CertPathBuilder pathBuilder = CertPathBuilder.getInstance("PKIX", ProviderLoader.getProvider());
			try {
				PKIXCertPathBuilderResult buildResult = (PKIXCertPathBuilderResult) pathBuilder.build(builderParams);
				CertPath certPath = buildResult.getCertPath();

				Collection<X509Certificate> externalCertificates = filterCertificates(certPath.getCertificates(),
						collectedCerts, additionalCerts);

				return CertificatePathInfo.create(certPath, buildResult.getTrustAnchor(), externalCertificates,
						isUsableAnchor(buildResult.getTrustAnchor(), collectedCerts));
			} catch (CertPathBuilderException e) {
				// PKIX failure is not fatal; the manual walk can still reach a trusted issuer or
				// return a partial path with no anchor.
				logger.warn(e.getMessage());
				return buildPath(targetCert, collectedCerts, additionalCerts, new CertificateCollection(trustedCertificates));
			}
		} catch (InvalidAlgorithmParameterException e) {
			throw new IllegalArgumentException("Illegal parameter ExtendedPKIXBuilderParameters passed for procedure", e);
		} catch (NoSuchAlgorithmException e) {
			String errMsg = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, e, new Object[] { "PKIX" })
					.getMessage();
			throw new RuntimeException(errMsg, e);
		}
	}

	/**
	 * Allows to perform a path build for only the signature certificate.
	 */
	final CertificatePathInfo validateSingle(X509Certificate signCert) {
		return CertificatePathInfo.create(buildCertPath(Arrays.asList(signCert)), null, null, false);
	}

	final CertificatePathInfo validateWithTrustedCertificates(X509Certificate targetCert,
			DualCertificateSource collectedCertificates, Collection<X509Certificate> trustedCertificates) {
		return buildPath(targetCert, collectedCertificates.getPrimary(), collectedCertificates.getSecondary(),
				new CertificateCollection(trustedCertificates));
	}

	static CertPath buildCertPath(List<X509Certificate> certificates) {
		try {
			return X509CertificateUtils.generateCertPath(certificates, ProviderLoader.getProvider());
		} catch (CertificateException e) {
			String errMsg = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_CERT_TYPE).getMessage();
			throw new RuntimeException(errMsg, e);
		}
	}

	/**
	 * <ul>
	 * <li>Method builds the certificate path from signature certificate and until
	 * the first trustAnchor found using collected certificates
	 * <li>if trustAnchor not found and there are external certificates
	 * (availableCerts): method tries to build path beyond trusted anchor using
	 * external certificates also.
	 * </ul>
	 * 
	 * @param targetCert
	 *            the certificate to build chain from
	 * @param collectedCerts
	 *            the certificates collected from the signature
	 * @param additionalCerts
	 *            available external (additional) certificates that are not in the
	 *            signature. This collection can also contain signer certificates.
	 * @param trustedAnchors
	 *            the known trust anchors
	 */
	private static CertificatePathInfo buildPath(X509Certificate targetCert, CertificateCollection collectedCerts,
			CertificateCollection additionalCerts, CertificateCollection trustedAnchors) {
		// The target certificate itself is trusted
		TrustAnchor trustAnchor = findTrustAnchor(targetCert, trustedAnchors);
		if (trustAnchor != null) {
			return CertificatePathInfo.create(null, trustAnchor, null, isUsableAnchor(trustAnchor, collectedCerts));
		}

		List<X509Certificate> certificates = new ArrayList<>();
		List<X509Certificate> externalCertificates = new ArrayList<>();

		// Walk up the issuers until a trusted certificate is reached or no issuer is found
		X509Certificate trustAnchorCandidate = targetCert;
		X509Certificate trustAnchorCert = null;

		boolean hasChain = true;

		// The loop ends on a repeated certificate or an already visited issuer, which prevents
		// endless loops on cross-signed or self-issued certificates. A self-signed certificate
		// stops the walk once its issuer is found to be itself.
		while (hasChain) {
			if (certificates.contains(trustAnchorCandidate)) {
				hasChain = false;
				continue;
			}

			certificates.add(trustAnchorCandidate);
			X509Certificate issuerCert = null;

			if (trustedAnchors != null) {
				issuerCert = findIssuer(trustAnchorCandidate, trustedAnchors);

				if (issuerCert != null) {
					// The trusted issuer becomes the anchor and is not added to the path list.
					trustAnchorCert = issuerCert;
					hasChain = false;
				}
			}

			if (issuerCert == null) {
				if (collectedCerts != null) {
					issuerCert = findIssuer(trustAnchorCandidate, collectedCerts);

					if ((issuerCert != null) && CertificateStoreUtils.containsCertificate(certificates, issuerCert)) {
						issuerCert = null;
					}
				}

				if (issuerCert != null) {
					trustAnchorCandidate = issuerCert;
				} else {
					if (additionalCerts != null) {
						issuerCert = findIssuer(trustAnchorCandidate, additionalCerts);

						if ((issuerCert != null)
								&& CertificateStoreUtils.containsCertificate(certificates, issuerCert)) {
							issuerCert = null;
						}
					}

					if (issuerCert != null) {
						trustAnchorCandidate = issuerCert;
						externalCertificates.add(issuerCert);
					} else {
						hasChain = false;
					}
				}
			}
		}

		// The target counts as external only when it is absent from the collected certificates and
		// additional certificates exist.
		externalCertificates
				.addAll(filterCertificates(Arrays.asList(targetCert), collectedCerts, additionalCerts));

		if (trustAnchorCert != null) {
			return CertificatePathInfo.create(buildCertPath(certificates),
					new TrustAnchor(trustAnchorCert, null), externalCertificates,
					isNotExcluded(trustAnchorCert, collectedCerts));
		}

		// Without a reached anchor the partial path is still returned, with an untrusted result
		// and no anchor.
		return CertificatePathInfo.create(buildCertPath(certificates), null,
				externalCertificates, false);
	}

	/**
	 * Method searches for certificate trust anchor among {@code trustedCertificates}
	 * for {@code certificateInChain}
	 * 
	 * @param certificateInChain
	 *            the certificate to match
	 * @param trustedCertificates
	 *            to match
	 * @return trust anchor found among {@code trustedCertificates} for
	 *         {@code certificateInChain}, or {@code null}
	 */
	private static TrustAnchor findTrustAnchor(X509Certificate certificateInChain,
			Collection<X509Certificate> trustedCertificates) {
		Set<TrustAnchor> trustedAnchors = new HashSet<>();

		if (trustedCertificates != null)
			for (X509Certificate trustedCert : trustedCertificates)
				trustedAnchors.add(new TrustAnchor(trustedCert, null));

		return findMatchingAnchor(new CertificateSelector(certificateInChain), trustedAnchors);
	}

	private static TrustAnchor findMatchingAnchor(CertSelector selector, Set<TrustAnchor> trustAnchors) {
		for (TrustAnchor trustAnchor : trustAnchors) {
			if (selector.match(trustAnchor.getTrustedCert()))
				return trustAnchor;
		}
		return null;
	}

	/**
	 * @param certificate
	 *            certificate whose issuer is searched
	 * @param certCollection
	 *            a collection that must be including the certificate
	 *            <code>certificate</code> issuer
	 * @return Found issuer certificate if {@code certCollection} contains
	 *         certificate that is issuer of {@code certificate} or null if
	 *         {@code certCollection} does not contain issuer certificate
	 */
	private static X509Certificate findIssuer(X509Certificate certificate, CertificateCollection certCollection) {
		// A candidate with a matching subject counts only if its public key verifies the
		// certificate's signature; the first candidate that verifies wins.
		Collection<X509Certificate> certSelection = certCollection.selectByPrincipal(certificate.getIssuerX500Principal());

		for (X509Certificate certs : certSelection) {
			try {
				X509CertificateUtils.verify(certificate, certs.getPublicKey());
				return certs;
			} catch (GeneralSecurityException ex) {
				// the signature does not verify with this key; try the next candidate
			}
		}
		return null;
	}

	/**
	 * Returns the certificates of {@code certPathCertificates} that are not
	 * among {@code collectedCerts}; the result is empty when there are no
	 * {@code relativeCerts}.
	 */
	private static Collection<X509Certificate> filterCertificates(Collection<? extends Certificate> certPathCertificates,
			CertificateCollection collectedCerts, CertificateCollection relativeCerts) {
		Collection<X509Certificate> filteredCerts = new ArrayList<>();
		if (certPathCertificates == null || certPathCertificates.isEmpty())
			return filteredCerts;

		if (relativeCerts == null || relativeCerts.isEmpty())
			return filteredCerts;

		if (collectedCerts == null || collectedCerts.isEmpty()) {
			for (Certificate cert : certPathCertificates)
				filteredCerts.add((X509Certificate) cert);
			return filteredCerts;
		}

		for (Certificate cert : certPathCertificates) {
			X509Certificate x509Cert = (X509Certificate) cert;
			if (isNotExcluded(x509Cert, collectedCerts))
				filteredCerts.add(x509Cert);
		}
		return filteredCerts;
	}

	private static boolean isUsableAnchor(TrustAnchor trustAnchor, CertificateCollection collectedCerts) {
		return (trustAnchor != null) && isNotExcluded(trustAnchor.getTrustedCert(), collectedCerts);
	}

	/**
	 * Returns true when the certificate is not among the collected ones. A null collected
	 * collection holds no certificates.
	 */
	private static boolean isNotExcluded(X509Certificate cert, CertificateCollection collectedCerts) {
		return collectedCerts == null || !collectedCerts.contains(cert);
	}
}
