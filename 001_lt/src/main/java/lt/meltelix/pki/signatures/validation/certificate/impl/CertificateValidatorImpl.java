/*
 * Validates one X.509 certificate at the validation time given by its time parameters. A call
 * builds an issuer source from the given pre-issuers plus any fetched intermediates, checks the
 * target alone, builds a certificate path, checks each further path certificate as a CA and links
 * the results child to issuer, then, when enabled, runs PKIX path validation and revocation
 * checks. The helpers are made once per validator and reused across calls, while each call gets a
 * fresh revocation cache unless buildResult is handed one.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import lt.meltelix.pki.signatures.validation.certificate.CertificateCheckResult.CertificateStatusCode;
import lt.meltelix.pki.signatures.validation.certificate.CertificateTimeParameters;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidator;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.core.DualCertificateSource;
import lt.meltelix.pki.signatures.validation.core.DualCertificateSourceImpl;
import lt.meltelix.pki.signatures.validation.core.Revocation;
import lt.meltelix.pki.signatures.validation.core.ValidationSource;
import lt.meltelix.pki.signatures.validation.core.ValidationSourceImpl;
import lt.meltelix.pki.signatures.validation.external.CertificateId;
import lt.meltelix.pki.signatures.validation.external.CertificateLookup;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.validation.external.ExternalResources;

public final class CertificateValidatorImpl implements CertificateValidator {
	
	private ValidationSettings options;
	private CertificateTimeParameters certificateSource;
	private ExternalResources resourceLoader;

	private CertificatePathBuilder responseCache;
	private CertificateChecker certificateChecker;
	private PathValidator pathValidator;
	private RevocationChecker revocationValidator;
	private RevocationValidator ocspValidator;
	
	private CertificateValidatorImpl(ValidationSettings options, CertificateTimeParameters certificateSource, ExternalResources resourceLoader) {
		this.options = options;
		this.certificateSource = certificateSource;
		this.resourceLoader = resourceLoader;
		
		this.responseCache = new CertificatePathBuilder();
		this.certificateChecker = new CertificateChecker(this.options, this.certificateSource);
		this.pathValidator = new PathValidator(this.options, this.certificateSource, this.resourceLoader);
		// RevocationValidator must exist before RevocationChecker, which receives it; checkOcsp
		// also uses the same instance directly.
		this.ocspValidator = new RevocationValidator(this.options, this.certificateSource, this.resourceLoader);
		this.revocationValidator = new RevocationChecker(this.options, this.certificateSource, this.ocspValidator, this.resourceLoader);
	}

	public static CertificateValidatorImpl create(ValidationPolicy policy, CertificateTimeParameters certificateSource, ExternalResources resourceLoader) {
		ValidationSettings settings = DefaultCertificateValidationPolicy.adapt(policy, false);
		return new CertificateValidatorImpl(settings, certificateSource, resourceLoader);
	}
	
	public static CertificateValidatorImpl createWithOptions(ValidationPolicy policy, CertificateTimeParameters certificateSource, 
			boolean crlEnabled, boolean ocspEnabled, boolean aiaAndFallbackEnabled, ExternalResources resourceLoader) {
		ValidationSettings settings = DefaultCertificateValidationPolicy.adapt(policy, false);
		applyOptions(settings, Boolean.valueOf(crlEnabled), Boolean.valueOf(ocspEnabled), Boolean.valueOf(aiaAndFallbackEnabled));
		return new CertificateValidatorImpl(settings, certificateSource, resourceLoader);
	}

	/**
	 * A null flag leaves that setting as adapt produced it; createWithOptions boxes primitives, so
	 * from there all three always apply, and the single AIA flag drives both AIA and fallback.
	 */
	private static void applyOptions(ValidationSettings settings, Boolean crlEnabled, Boolean ocspEnabled, Boolean aiaAndFallbackEnabled) {
		if (crlEnabled != null) {
			settings.setCrlEnabled(crlEnabled.booleanValue());
		}
		if (ocspEnabled != null) {
			settings.setOcspEnabled(ocspEnabled.booleanValue());
		}
		if (aiaAndFallbackEnabled != null) {
			boolean enabled = aiaAndFallbackEnabled.booleanValue();
			settings.setAiaEnabled(enabled);
			settings.setFallbackEnabled(enabled);
		}
	}
	
	/**
	 * Fetches trusted CA candidates for this certificate before validating, then calls release on
	 * the result before handing it out.
	 */
	public final CertificateValidationResultImpl validate(X509Certificate certificate, ValidationSource source) throws ExternalResourceException {
		CertificateValidationResultImpl result = validateWithDiscovery(certificate, source);
		result.release();
		return result;
	}

	final CertificateValidationResultImpl validateWithDiscovery(X509Certificate certificate, ValidationSource preissuers) throws ExternalResourceException {
		boolean useStrictOcsp = options.isOcspEnabled();
		CertificateLookup lookup = new CertificateLookup(new CertificateId(certificate));
		// Trusted CAs are looked up for this certificate at the validation time, passing the OCSP
		// setting; a null answer becomes an empty set, so path building still runs, just with no
		// candidates.
		Collection trustedCerts = resourceLoader.getTrustedCACertificates2(certificateSource.getValidationTime(), lookup, useStrictOcsp);
		if (trustedCerts == null) {
			trustedCerts = Collections.emptySet();
		}
		return validateWithCandidates(certificate, trustedCerts, preissuers);
	}

	/**
	 * Uses the caller's candidates instead of fetching trusted certificates, with a fresh cache
	 * and no URL.
	 */
	@Override
	public final CertificateValidationResult validate(X509Certificate certificate, Collection<X509Certificate> candidates, ValidationSource preissuers) throws ExternalResourceException {
		CertificateValidationResultImpl result = validateWithCandidates(certificate, candidates, preissuers);
		result.release();
		return result;
	}
	
	final CertificateValidationResultImpl validateWithCandidates(X509Certificate certificate, Collection<X509Certificate> candidates, ValidationSource preissuers) throws ExternalResourceException {
		return buildResult(certificate, candidates, preissuers, null, null);
	}

	/**
	 * With issuer search off, the intermediates list is empty, so the caller's pre-issuers are
	 * used as they are, or an empty source when none were given; with it on, fetched intermediates
	 * are merged into the pre-issuers or wrapped in a new source.
	 */
	final CertificateValidationResultImpl buildResult(X509Certificate certificate, Collection<X509Certificate> candidates, ValidationSource preissuers, CertificateRevocationCache cache, URL url) throws ExternalResourceException {
		Collection intermediates = null;
		if (options.isIssuerSearchEnabled()) {
			boolean strictOcsp = options.isOcspEnabled();
			intermediates = resourceLoader.getIntermediateCACertificates2(certificateSource.getValidationTime(), strictOcsp);
		} else {
			intermediates = new ArrayList();
		}
		
		ValidationSource nestedSource = null;
		if (intermediates != null && !intermediates.isEmpty()) {
			if (preissuers != null) {
				nestedSource = preissuers.mergeCertificates(new DualCertificateSourceImpl(null, intermediates));

			} else {
				nestedSource = new ValidationSourceImpl(new DualCertificateSourceImpl(null, intermediates), null);
			}
		} else if (preissuers != null) {
			nestedSource = preissuers;
		} else {
			nestedSource = ValidationSourceImpl.empty();
		}
		
		if (cache == null) {
			cache = new CertificateRevocationCache();
		}

		return validateCertificate(certificate, nestedSource, candidates, cache, url);
	}

	private CertificateValidationResultImpl validateCertificate(X509Certificate certificate, ValidationSource preissuer, Collection<X509Certificate> candidates, 
			CertificateRevocationCache cache, URL url) throws ExternalResourceException {
		
		// The target is checked first with false, unlike the CA checks in validateChain; any
		// status other than CERTIFICATE_INVALID counts as passed, so a warning still passes.
		CertificateCheckResultImpl certificateResult = certificateChecker.validate(certificate, false);
		boolean passed = certificateResult.getStatus() != CertificateStatusCode.CERTIFICATE_INVALID;
		
		CertificateCumulativeValidationResult rootResult = CertificateCumulativeValidationResult.create(certificate, certificateSource.getValidationTime(), certificateResult, cache);
		CertificatePathInfo pathInfo = buildCertificatePath(certificate, certificateResult.isValid(), preissuer, candidates);
		
		// The relaxed retry happens only when the target failed yet the path builder reports a
		// trust-anchored path with an empty certificate list.
		if (!passed && pathInfo.isTrustAnchored() && pathInfo.getCertificates().isEmpty()) {
			if (options.isKeyUsageEnabled()) {
				
				// check the certificate again with the key usage check turned off
				ValidationSettings clone = DefaultCertificateValidationPolicy.duplicate(options);
				clone.setKeyUsageEnabled(false);
				CertificateChecker suppressedValidator = new CertificateChecker(clone, certificateSource);
				
				// The relaxed result decides whether the target passes.
				CertificateCheckResultImpl relaxedResult = suppressedValidator.validate(certificate, false);
				passed = relaxedResult.getStatus() != CertificateStatusCode.CERTIFICATE_INVALID;
				rootResult = CertificateCumulativeValidationResult.create(certificate, certificateSource.getValidationTime(), relaxedResult, cache);
			}
		}
		
		// Chain checks run even when the target failed, so every CA result is still linked under
		// rootResult for the final report.
		boolean chainValid = validateChain(pathInfo, rootResult, cache);
		
		CertificatePathResult pathResult = null;
		// PKIX validation and revocation need this option on and both the target and every CA to
		// have passed; otherwise pathResult stays null.
		if (options.isExtendedKeyUsageEnabled() && passed && chainValid) {
			pathResult = pathValidator.validate(pathInfo);
			// Revocation is skipped when the path is only a trust anchor; checkRevocation must run
			// before checkOcsp, because checkOcsp reads the revocation result that checkRevocation
			// applied to each node.
			if (options.isRevocationChecked() && !pathInfo.isTrustAnchorOnly()) {	
				checkRevocation(rootResult, pathInfo, preissuer, url, cache);
				checkOcsp(rootResult, pathInfo, preissuer, cache);
			}
		}
		return CertificateValidationResultImpl.create(pathInfo, pathResult, rootResult, cache, options);
	}

	/**
	 * With the trusted flag set, the path is built from the pre-issuer pool against the candidates
	 * and accepted policies at the validation time; otherwise validateWithTrustedCertificates is
	 * used with the whole pool and the candidates only.
	 */
	private CertificatePathInfo buildCertificatePath(X509Certificate certificate, boolean trustedTarget, ValidationSource preissuer,  Collection<X509Certificate> candidates) throws ExternalResourceException {
		
		CertificatePathInfo pathInfo;
		if (trustedTarget) {
			DualCertificateSource pool = preissuer.getDualCertificateSource();
			// With issuer search off, the secondary certificates are dropped by rebuilding the
			// pool from the primary ones only.
			if (!options.isIssuerSearchEnabled() && !pool.getSecondary().isEmpty()) {
				pool = new DualCertificateSourceImpl(pool.getPrimary());
			}
			pathInfo = responseCache.validate(certificate, certificateSource.getValidationTime(), pool, candidates, options.getAcceptedPolicies());
			
			// One retry: when the first build is not trust-anchored, issuer search is off and
			// retry is allowed, fetched intermediates are merged into the full pre-issuer pool,
			// secondary part included, and the path is rebuilt; with no intermediates the first
			// result stands.
			if (!pathInfo.isTrustAnchored() && !options.isIssuerSearchEnabled() && options.isRetryWithIssuers()) {
				boolean strictOcsp = options.isOcspEnabled();
				Collection intermediates = resourceLoader.getIntermediateCACertificates2(certificateSource.getValidationTime(), strictOcsp);
				if (intermediates != null && !intermediates.isEmpty()) {
					pool = preissuer.getDualCertificateSource().merge(new DualCertificateSourceImpl(null, intermediates));
					pathInfo = responseCache.validate(certificate, certificateSource.getValidationTime(), pool, candidates, options.getAcceptedPolicies());
				}
			}
		} else {
			pathInfo = responseCache.validateWithTrustedCertificates(certificate, preissuer.getDualCertificateSource(), candidates);
		}
		return pathInfo;
	}

	/**
	 * Entry 0 is not checked here. For a three-entry list, entries 1 and 2 are checked as CAs,
	 * entry 1's result becomes rootResult's parent and entry 2's becomes entry 1's parent. An
	 * invalid CA clears the flag but the loop keeps linking; an empty or one-entry list returns
	 * true.
	 */
	private boolean validateChain(CertificatePathInfo pathInfo, CertificateCumulativeValidationResult rootResult, CertificateRevocationCache cache) {
		boolean chainValid = true;
		CertificateCumulativeValidationResult previousResult = rootResult;
		List certs = pathInfo.getCertificates();
		if (certs.size() > 0) {
			for (int index = 1; index < certs.size(); ++index) {
				X509Certificate cacert = (X509Certificate)certs.get(index);
				CertificateCheckResultImpl caresult = certificateChecker.validate(cacert, true);
				if (caresult.getStatus() == CertificateStatusCode.CERTIFICATE_INVALID) {
					chainValid = false;
				}
				CertificateCumulativeValidationResult caCertResult = CertificateCumulativeValidationResult.create(cacert, certificateSource.getValidationTime(), caresult, cache);
				previousResult.setParent(caCertResult);
				previousResult = caCertResult;
			}
		}
		return chainValid;
	}

	/**
	 * Recursive walk up the parent chain from the target. Each node's issuer is its parent's
	 * certificate, or the path's trusted certificate at the top; a node with no issuer is skipped
	 * but the walk goes on. Only the target gets the URL, and parents are called with null.
	 */
	private void checkRevocation(CertificateCumulativeValidationResult certResult, CertificatePathInfo pathInfo, ValidationSource preissuer, URL url, CertificateRevocationCache cache) throws ExternalResourceException {
		X509Certificate cert = certResult.getCertificate();
		CertificateCumulativeValidationResult issuerResult = certResult.getParent();
		
		X509Certificate issuer = null;
		if (issuerResult != null) {
			issuer = issuerResult.getCertificate();
		} else {
			issuer = pathInfo.getTrustedCertificate();
		}
		
		if (issuer != null) {
			RevocationResultImpl revocationData = checkRevocationCached(cert, issuer, preissuer, url, certificateSource, revocationValidator, cache);
			if (revocationData != null) {
				certResult.applyRevocationResult(revocationData, options);
			}
		}
		
		if (issuerResult != null) {
			checkRevocation(issuerResult, pathInfo, preissuer, null, cache);
		}
	}

	/**
	 * Same upward walk as checkRevocation, but validates the revocation data already applied to
	 * each node; a node whose computed result lacks a revocation source is left unchanged.
	 */
	private void checkOcsp(CertificateCumulativeValidationResult certResult, CertificatePathInfo pathInfo, ValidationSource preissuer, CertificateRevocationCache cache) throws ExternalResourceException {
		X509Certificate cert = certResult.getCertificate();
		CertificateCumulativeValidationResult issuerResult = certResult.getParent();
		
		X509Certificate issuer = null;
		if (issuerResult != null) {
			issuer = issuerResult.getCertificate();
		} else {
			issuer = pathInfo.getTrustedCertificate();
		}
		
		if (issuer != null) {
			RevocationResultImpl sett = certResult.computeRevocationResult();
			if (sett != null && sett.getRevocationSource() != null) {
				RevocationDataValidationResult ocspData = checkOcspCached(sett.getRevocationData(), cert, issuer, preissuer, ocspValidator, cache);
				if (ocspData != null) {
					certResult.applyRevocationData(ocspData, options);
				}
			}
		}
		
		if (issuerResult != null) {
			checkOcsp(issuerResult, pathInfo, preissuer, cache);
		}
	}
	
	/**
	 * Cached per certificate and validation time; the pair is marked before the checker runs, so a
	 * repeat request for it, even one made during this check, reads the stored entry instead of
	 * starting another check.
	 */
	private static RevocationResultImpl checkRevocationCached(X509Certificate certificate, X509Certificate issuer, ValidationSource preissuer, URL url, 
			CertificateTimeParameters timeParameters, RevocationChecker checker, CertificateRevocationCache cache) throws ExternalResourceException {
		
		if (!cache.isCertificateValidated(certificate, timeParameters.getValidationTime())) {
			cache.addValidatedCertificate(certificate, timeParameters.getValidationTime());
			RevocationResultImpl revocationData = checker.checkRevocation(certificate, issuer, preissuer, url, cache);
			cache.putCertificateRevocationData(certificate, timeParameters.getValidationTime(), revocationData);
		}
		return cache.getCertificateRevocationData(certificate, timeParameters.getValidationTime());
	}

	/**
	 * Keyed by the revocation object itself, so data shared by several certificates is validated
	 * once per cache; missing revocation data gives null without touching the cache.
	 */
	static RevocationDataValidationResult checkOcspCached(RevocationDataInfo<? extends Revocation> revocationSource, X509Certificate certificate, X509Certificate issuer, 
			ValidationSource preissuer, RevocationValidator validator, CertificateRevocationCache cache) throws ExternalResourceException {
		Revocation revocationData = revocationSource.getRevocationData();
		if (revocationData == null) {
			return null;
		}
		if (!cache.isObjectValidated(revocationData)) {
			cache.addValidatedObject(revocationData);
			RevocationDataValidationResult value = validator.validateRevocation(revocationSource, certificate, issuer, preissuer, cache);
			cache.putObjectRevocationData(revocationData, value);
		}
		return cache.getObjectRevocationData(revocationData);
	}
}
