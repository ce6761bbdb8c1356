/*
 * Checks one piece of revocation evidence, an OCSP response or a CRL, for a certificate. It first
 * finds the certificate that signed the evidence, then verifies the evidence against that signer
 * as the policy allows. Unless the signer is the checked certificate itself, it can then validate
 * the signer's own chain under a narrower derived policy. validateRevocation chooses the OCSP or
 * CRL path. The find*Signer methods bundle the signer, its validation source and its candidate
 * certificates into a SigningResult, and requestRevocation hands that to a new
 * CertificateValidatorImpl. The settings, time parameters and external resources are fixed when
 * the validator is built and shared by every call.
 */
package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.net.URL;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.services.crl.CrlUtils;
import lt.meltelix.pki.signatures.services.crl.OwnCRLException;
import lt.meltelix.pki.signatures.services.ocsp.OcspResponseUtils;
import lt.meltelix.pki.signatures.services.ocsp.OwnOCSPException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificateTimeParameters;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy.ErrorLevel;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationErrors.SignatureDataStatus;
import lt.meltelix.pki.signatures.validation.core.CertificateCollection;
import lt.meltelix.pki.signatures.validation.core.CollectedCertificateSource;
import lt.meltelix.pki.signatures.validation.core.DualCertificateSource;
import lt.meltelix.pki.signatures.validation.core.DualCertificateSourceImpl;
import lt.meltelix.pki.signatures.validation.core.Revocation;
import lt.meltelix.pki.signatures.validation.core.RevocationType;
import lt.meltelix.pki.signatures.validation.core.ValidationSource;
import lt.meltelix.pki.signatures.validation.core.ValidationSourceImpl;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.validation.external.CertificateId;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.validation.external.ExternalResources;
import lt.meltelix.pki.signatures.validation.external.RevocationInfo;
import lt.meltelix.pki.signatures.validation.external.RevocationLookup;
import lt.meltelix.pki.signatures.validation.external.RevocationSource.SourceType;

import org.bouncycastle.asn1.x509.KeyPurposeId;

public final class RevocationValidator {
	/**
	 * Supplies the feature switches and error levels used below, and is copied as the base of
	 * every derived signer policy.
	 */
	private ValidationSettings options;

	/**
	 * Supplies the revocation time used for external lookups, and is bound to each piece of
	 * evidence before the signer's chain is validated.
	 */
	private CertificateTimeParameters trustStore;

	private ExternalResources externalSources;

	RevocationValidator(ValidationSettings options,
			CertificateTimeParameters trustStore, ExternalResources externalSources) {
		this.options = options;
		this.trustStore = trustStore;
		this.externalSources = externalSources;
	}

	/**
	 * The unchecked casts rely on getType() matching the generic type of the payload. Any type
	 * other than OCSP or CRL throws a RuntimeException instead of returning a result.
	 */
	@SuppressWarnings("unchecked")
	final RevocationDataValidationResult validateRevocation(
		RevocationDataInfo<? extends Revocation> revocationData,
		X509Certificate certificate, X509Certificate issuer,
		ValidationSource validationSource,
		CertificateRevocationCache cache) throws ExternalResourceException {
		RevocationType type = revocationData.getType();
		RevocationDataValidationResult result;
		if (type == RevocationType.OCSP) {
			RevocationDataInfo<OcspResponseData> ocspRevocationData =
					(RevocationDataInfo<OcspResponseData>) revocationData;
			result = validateOcspRevocation(ocspRevocationData, certificate, issuer,
					validationSource, cache);
		} else if (type == RevocationType.CRL) {
			RevocationDataInfo<CrlData> crlRevocationData =
					(RevocationDataInfo<CrlData>) revocationData;
			result = validateCrlRevocation(crlRevocationData, certificate,
					validationSource, cache);
		} else {
			throw new RuntimeException(
				"Unsuspected revocation data type RevocationDataType." + type);
		}
		return result;
	}

	/**
	 * Outcomes are decided in this order. A failed signer search gives INVALID_DATA, and no signer
	 * gives SIGNING_CERTIFICATE_UNKNOWN. A failed signature check gives INVALID_DATA, unless the
	 * OCSP policy is RAISE_WARNING, which lowers it to VALID_DATA_WARNING and goes on. After that,
	 * a signer equal to the checked certificate ends the check; otherwise the signer's chain may
	 * be validated.
	 */
	private RevocationDataValidationResult validateOcspRevocation(
		RevocationDataInfo<OcspResponseData> revocationData,
		X509Certificate certificate, X509Certificate issuer,
		ValidationSource validationSource,
		CertificateRevocationCache cache) throws ExternalResourceException {
		SigningResult signer;
		try {
			signer = findOcspSigner(revocationData, validationSource, certificate);
		} catch (OwnOCSPException e) {
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			return new RevocationDataValidationResult(
				SignatureDataStatus.INVALID_DATA, revocationData.getType(), error,
				null);
		}
		X509Certificate fetchedSigner = signer.getCertificate();
		if (fetchedSigner == null) {
			ErrorItem unknownSigner = new ErrorItem(
					ErrorItem.OcspError.OCSP_UNKNOWN_SIGNING_CERT,
					ErrorItem.ErrorKind.MISSING_OCSP_SIGNING_CERT);
			return new RevocationDataValidationResult(
				SignatureDataStatus.SIGNING_CERTIFICATE_UNKNOWN,
				revocationData.getType(), unknownSigner, null);
		}
		OcspResponseData entry = revocationData.getRevocationData();
		SignatureDataStatus status = SignatureDataStatus.VALID_DATA;
		ErrorItem item = null;
		if (options.isOcspEnabled()) {
			// The signer is treated as trusted when signer restriction is off, or when it came
			// from the OCSP certificates in the revocation info, which is the flag the
			// SigningResult carries.
			boolean trustSigner =
					options.isRestrictOcspSigner() == false || signer.getFromCache();
			try {
				OcspResponseUtils.verifySigner(entry.getContent(), fetchedSigner,
						issuer, trustSigner);
			} catch (OwnOCSPException e) {
				item = e.getError();
				item.captureStackTrace(e);
				// Any level other than RAISE_WARNING ends the check here. The error is kept, but
				// no chain result is attached.
				if (options.getOcspPolicy() != ErrorLevel.RAISE_WARNING) {
					SignatureDataStatus invalid = SignatureDataStatus.INVALID_DATA;
					return new RevocationDataValidationResult(invalid,
							revocationData.getType(), item, null);
				}
				status = SignatureDataStatus.VALID_DATA_WARNING;
			}
		}
		// When the evidence is signed by the certificate under check, no chain validation runs. A
		// clean result is upgraded to VALIDATED_SIGNING_CERTIFICATE, but a warning status from the
		// signature check stays as it is.
		if (X509CertificateUtils.isCertEqual(fetchedSigner, certificate)) {
			if (item == null) {
				status = SignatureDataStatus.VALIDATED_SIGNING_CERTIFICATE;
			}
			return new RevocationDataValidationResult(status,
					revocationData.getType(), item, null);
		}
		// chainResult stays null when signer checking is disabled. The OCSP path passes the
		// response URL along, while the CRL path passes null.
		CertificateValidationResultImpl chainResult = null;
		if (options.isSignerEnabled()) {
			chainResult = requestRevocation(entry, signer,
					buildOcspOptions(fetchedSigner), cache,
					revocationData.getUrl());
		}
		return new RevocationDataValidationResult(status,
				revocationData.getType(), item, chainResult);
	}

	/**
	 * Works like the OCSP path, except that finding the signer cannot end in INVALID_DATA, because
	 * findCrlSigner throws no OwnCRLException. The CRL is checked against crlSigner, and the level
	 * that applies on failure is the CRL policy.
	 */
	private RevocationDataValidationResult validateCrlRevocation(
		RevocationDataInfo<CrlData> revocationData,
		X509Certificate certificate, ValidationSource validationSource,
		CertificateRevocationCache cache) throws ExternalResourceException {
		SigningResult signer = findCrlSigner(revocationData, validationSource,
				certificate);
		X509Certificate crlSigner = signer.getCertificate();
		if (crlSigner == null) {
			ErrorItem unknownSigner = new ErrorItem(
					ErrorItem.CrlError.CRL_UNKNOWN_SIGNING_CERT,
					ErrorItem.ErrorKind.MISSING_CRL_SIGNING_CERT);
			return new RevocationDataValidationResult(
				SignatureDataStatus.SIGNING_CERTIFICATE_UNKNOWN,
				revocationData.getType(), unknownSigner, null);
		}
		CrlData entry = revocationData.getRevocationData();
		SignatureDataStatus status = SignatureDataStatus.VALID_DATA;
		ErrorItem item = null;
		if (options.isCrlEnabled()) {
			X509CRL crl = entry.getContent();
			try {
				CrlUtils.checkCrl(crl, crlSigner);
			} catch (OwnCRLException e) {
				item = e.getError();
				item.captureStackTrace(e);
				if (options.getCrlPolicy() != ErrorLevel.RAISE_WARNING) {
					SignatureDataStatus invalid = SignatureDataStatus.INVALID_DATA;
					return new RevocationDataValidationResult(invalid,
							revocationData.getType(), item, null);
				}
				status = SignatureDataStatus.VALID_DATA_WARNING;
			}
		}
		if (X509CertificateUtils.isCertEqual(crlSigner, certificate)) {
			if (item == null) {
				status = SignatureDataStatus.VALIDATED_SIGNING_CERTIFICATE;
			}
			return new RevocationDataValidationResult(status,
					revocationData.getType(), item, null);
		}
		CertificateValidationResultImpl chainResult = null;
		if (options.isSignerEnabled()) {
			chainResult = requestRevocation(entry, signer, buildCrlOptions(),
					cache, null);
		}
		return new RevocationDataValidationResult(status,
				revocationData.getType(), item, chainResult);
	}

	/**
	 * Searches for the OCSP signer in three stages. First it looks in the OCSP certificates of the
	 * revocation info, the only stage that sets foundInResponse. If the response is flagged as
	 * certificateless, it next asks the external trusted-CA lookup by responder ID and checked
	 * certificate, at the evidence's revocation time. If a signer is found in either of these, the
	 * result is a one-element list. Otherwise the certificates embedded in the response are
	 * searched together with the primary and secondary sets and any intermediates.
	 */
	private SigningResult findOcspSigner(RevocationDataInfo<OcspResponseData> revocationData,
			ValidationSource validationSource, X509Certificate certificate)
			throws OwnOCSPException, ExternalResourceException {
		OcspResponseData entry = revocationData.getRevocationData();
		RevocationInfo revocationInfo = revocationData.getExternalData();
		X509Certificate signerCertificate = null;
		boolean foundInResponse = false;
		CertificateCollection responseCertificates = null;
		CertificateCollection lookupCertificates = null;
		Collection collection = revocationInfo.getOcspCertificates();
		if (collection != null) {
			responseCertificates = new CertificateCollection(collection);
			signerCertificate = RevocationChecks.findOcspSigner(entry,
					responseCertificates);
			if (signerCertificate != null) {
				foundInResponse = true;
			}
		}
		// A signer found by this lookup leaves foundInResponse false, so it is not trusted by the
		// signer restriction in validateOcspRevocation.
		if ((signerCertificate == null) && revocationInfo.isOcspCertificateless()) {
			boolean forceRefresh = false;
			RevocationLookup lookup = new RevocationLookup(SourceType.OCSP,
					new CertificateId(entry.getContent().getResponderId()
							.toASN1Primitive()),
					new CertificateId(certificate));
			Collection lookupResult = externalSources.getTrustedCACertificates2(
					trustStore.getRevocationTime(entry), lookup, forceRefresh);
			if (lookupResult != null) {
				lookupCertificates = new CertificateCollection(lookupResult);
				signerCertificate = RevocationChecks.findOcspSigner(entry,
						lookupCertificates);
			}
		}
		// Embedded response certificates are only extra context here, so failing to read them
		// leaves responseCerts null, and the validation source is merged with nothing from them.
		if (signerCertificate != null) {
			CertificateCollection responseCerts = null;
			try {
				responseCerts = new CollectedCertificateSource(
						OcspResponseUtils.getCertificates(entry.getContent())).getCertificates();
			} catch (OwnOCSPException e) {
				/** ignoring unavailability of additional info **/
			}
			ValidationSource validationInfo = buildValidationInfo(validationSource,
					responseCerts, null);
			return new SigningResult(signerCertificate, validationInfo, Arrays.asList(
					new X509Certificate[] {signerCertificate}),
					foundInResponse);
		}
		DualCertificateSource dualCertificates =
				validationSource.getDualCertificateSource();
		// Unlike the earlier read, here the embedded certificates are required. A read failure is
		// rethrown as a new OwnOCSPException carrying the original error and its stack trace,
		// which validateOcspRevocation turns into INVALID_DATA.
		CertificateCollection responseCerts;
		try {
			responseCerts = new CollectedCertificateSource(
					OcspResponseUtils.getCertificates(entry.getContent())).getCertificates();
		} catch (OwnOCSPException e) {
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			throw new OwnOCSPException(error);
		}
		CertificateCollection intermediateCertificates = null;
		if (revocationInfo.isOcspCertificateless()) {
			Collection intermediateResult =
					externalSources.getIntermediateCACertificates2(
						trustStore.getRevocationTime(entry), false);
			if (intermediateResult != null) {
				intermediateCertificates = new CertificateCollection(
						intermediateResult);
			}
		}
		X509Certificate fetchedSigner = RevocationChecks.findOcspSigner(entry,
				responseCerts, dualCertificates.getPrimary(),
				dualCertificates.getSecondary(), intermediateCertificates);
		if (fetchedSigner != null) {
			ValidationSource validationInfo = buildValidationInfo(validationSource,
					responseCerts, intermediateCertificates);
			// The candidate list joins the first two stages' collections, not the set that
			// actually held the signer. If both are null the list is empty.
			CertificateCollection mergedCertificates = mergeCertificateLists(
					responseCertificates, lookupCertificates);
			return new SigningResult(fetchedSigner, validationInfo,
					mergedCertificates, foundInResponse);
		}
		// fetchedSigner is null here, so the caller reports SIGNING_CERTIFICATE_UNKNOWN. The empty
		// source and empty list are only placeholders.
		return new SigningResult(fetchedSigner, ValidationSourceImpl.empty(), new ArrayList<>(),
				foundInResponse);
	}

	/**
	 * The CRL version of findOcspSigner. When stage one or two finds the signer, the validation
	 * source passed in is returned unchanged. The final search has no embedded certificates, only
	 * the primary, secondary and intermediate sets.
	 */
	private SigningResult findCrlSigner(RevocationDataInfo<CrlData>
			revocationData, ValidationSource validationSource,
			X509Certificate certificate) throws ExternalResourceException {
		CrlData entry = revocationData.getRevocationData();
		RevocationInfo revocationInfo = revocationData.getExternalData();
		X509Certificate signerCertificate = null;
		boolean foundInResponse = false;
		CertificateCollection responseCertificates = null;
		CertificateCollection lookupCertificates = null;
		Collection collection = revocationInfo.getCrlCertificates();
		if (collection != null) {
			responseCertificates = new CertificateCollection(collection);
			signerCertificate = RevocationChecks.findCrlSigner(entry,
					responseCertificates);
			if (signerCertificate != null) {
				foundInResponse = true;
			}
		}
		// The lookup key is built from the CRL itself and from the checked certificate, with no
		// forced refresh.
		if ((signerCertificate == null) && revocationInfo.isCrlCertificateless()) {
			boolean forceRefresh = false;
			RevocationLookup lookup = new RevocationLookup(SourceType.CRL,
					new CertificateId(entry.getContent()),
					new CertificateId(certificate));
			Collection lookupResult = externalSources.getTrustedCACertificates2(
					trustStore.getRevocationTime(entry), lookup,
					forceRefresh);
			if (lookupResult != null) {
				lookupCertificates = new CertificateCollection(lookupResult);
				signerCertificate = RevocationChecks.findCrlSigner(entry,
						lookupCertificates);
			}
		}
		if (signerCertificate != null) {
			return new SigningResult(signerCertificate,
				validationSource, Arrays.asList(
					new X509Certificate[] {signerCertificate}),
					foundInResponse);
		}
		DualCertificateSource dualCertificates =
				validationSource.getDualCertificateSource();
		CertificateCollection intermediateCertificates = null;
		if (revocationInfo.isCrlCertificateless()) {
			Collection intermediateResult =
					externalSources.getIntermediateCACertificates2(
						trustStore.getRevocationTime(entry), false);
			if (intermediateResult != null) {
				intermediateCertificates = new CertificateCollection(
						intermediateResult);
			}
		}
		X509Certificate fetchedSigner = RevocationChecks.findCrlSigner(entry,
				dualCertificates.getPrimary(), dualCertificates.getSecondary(),
				intermediateCertificates);
		if (fetchedSigner != null) {
			// Only the intermediates are merged into the validation source, because a CRL brings
			// no response certificates of its own.
			ValidationSource validationInfo = buildValidationInfo(validationSource, null,
					intermediateCertificates);
			CertificateCollection mergedCertificates = mergeCertificateLists(
					responseCertificates, lookupCertificates);
			return new SigningResult(fetchedSigner, validationInfo,
					mergedCertificates, foundInResponse);
		}
		return new SigningResult(fetchedSigner, ValidationSourceImpl.empty(), new ArrayList<>(),
				foundInResponse);
	}

	/**
	 * Either collection may be null. When the pair is empty the input source is returned as it is.
	 * Otherwise a merged source is returned, built by mergeCertificates.
	 */
	private static ValidationSource buildValidationInfo(ValidationSource validationSource,
			CertificateCollection certificates, CertificateCollection lookupCertificates) {
		DualCertificateSource dualCertificates = new DualCertificateSourceImpl(
				certificates, lookupCertificates);
		if (dualCertificates.isEmpty()) {
			return validationSource;
		} else {
			return validationSource.mergeCertificates(dualCertificates);
		}
	}

	/**
	 * Changes first in place when both are present. For example, first {A} and second {B} turn
	 * first itself into {A, B}, and first is what is returned. When both are null a new empty
	 * collection is returned.
	 */
	private static CertificateCollection mergeCertificateLists(
			CertificateCollection first, CertificateCollection second) {
		if (first != null && second != null) {
			first.addAll(second);
			return first;
		} else if (first != null) {
			return first;
		} else if (second != null) {
			return second;
		}
		return new CertificateCollection();
	}

	/**
	 * Builds the policy for the OCSP signer's chain from a copy of the main settings. It turns off
	 * the key usage, qualified, secure device and explicit policy checks. Chain checking follows
	 * the signer settings, and revocation checking and its fallback follow the main settings. The
	 * accepted policies are limited to the OCSP signing key-purpose OID.
	 */
	private ValidationPolicy buildOcspOptions(X509Certificate certificate) {
		ValidationSettings policy = DefaultCertificateValidationPolicy.duplicate(options);
		policy.setKeyUsageEnabled(false);
		policy.setQualifiedEnabled(false);
		policy.setCheckSecureDevice(false);
		policy.setExplicitPolicyRequired(false);
		policy.setChainEnabled(options.isSignerEnabled());
		policy.setChainPolicy(options.getSignerPolicy());
		policy.setRevocationChecked(options.isRevocationChecked());
		policy.setRevocationFinalPolicy(options.getRevocationFallbackPolicy());
		// OCSP signers carrying the no-check extension need no revocation check
		if (RevocationChecks.hasOcspNoCheck(certificate)) {
			policy.setRevocationChecked(false);
			// With revocation checking off, the final revocation level is set to RAISE_WARNING.
			policy.setRevocationFinalPolicy(ErrorLevel.RAISE_WARNING);
		}
		policy.setAcceptedPolicies(Arrays.asList(KeyPurposeId.id_kp_OCSPSigning.getId()));
		return policy;
	}

	/**
	 * Same as buildOcspOptions, but with no no-check exemption and no limit on accepted policies.
	 */
	private ValidationPolicy buildCrlOptions() {
		ValidationSettings policy = DefaultCertificateValidationPolicy.duplicate(options);
		policy.setKeyUsageEnabled(false);
		policy.setQualifiedEnabled(false);
		policy.setCheckSecureDevice(false);
		policy.setExplicitPolicyRequired(false);
		policy.setChainEnabled(options.isSignerEnabled());
		policy.setChainPolicy(options.getSignerPolicy());
		policy.setRevocationChecked(options.isRevocationChecked());
		policy.setRevocationFinalPolicy(options.getRevocationFallbackPolicy());
		return policy;
	}

	/**
	 * A new validator is built for each call, with the time parameters bound to this revocation
	 * evidence. The cache and URL are passed through to buildResult unchanged.
	 */
	private CertificateValidationResultImpl requestRevocation(
		Revocation revocation, SigningResult signer, ValidationPolicy policy,
		CertificateRevocationCache cache,
		URL url) throws ExternalResourceException {
		X509Certificate certificate = signer.getCertificate();
		ValidationSource validationSource = signer.getInfo();
		Collection collection = signer.getCertificates();
		return CertificateValidatorImpl.create(policy, trustStore.withRevocationSource(revocation),
				externalSources).buildResult(certificate, collection,
				validationSource, cache, url);
	}

	/**
	 * Holds the signer certificate, the validation source to check it against, and its candidate
	 * certificates. fromCache holds the foundInResponse value from the find*Signer methods.
	 */
	private static class SigningResult {
		private X509Certificate certificate;

		private ValidationSource info;

		private Collection<X509Certificate> certificates;

		private boolean fromCache;

		private SigningResult(X509Certificate certificate, ValidationSource info,
				Collection<X509Certificate> certificates, boolean fromCache) {
			this.certificate = certificate;
			this.info = info;
			this.certificates = certificates;
			this.fromCache = fromCache;
		}

		private X509Certificate getCertificate() {
			return certificate;
		}

		private ValidationSource getInfo() {
			return info;
		}

		private Collection<X509Certificate> getCertificates() {
			return certificates;
		}

		private boolean getFromCache() {
			return fromCache;
		}
	}
}
