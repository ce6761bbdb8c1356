/*
 * Holds the outcome of one signature validation: status, failure reason, upgrade flag, errors and
 * warnings taken from a ValidationErrorList, the signer certificate, its validation result, and
 * the reference items. The signer certificate digest is computed lazily. The first call to
 * getDigestName or getDigestBytes fills cachedDigest, and both getters then share that one result.
 * toString builds a multi-line report through appendTo, which subclasses can extend and which
 * calls getSignatureFormat from SignatureValidation. The static findMostSevereFailure turns a list
 * of error items into the most severe ValidationFailure they imply.
 */
package lt.meltelix.pki.signatures.validation;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.validation.reference.ReferenceItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;

public abstract class AbstractSignatureValidation implements SignatureValidation
{
	protected AbstractSignatureValidation(SignatureValidation.ValidationStatus status, SignatureValidation.ValidationFailure failureReason, boolean upgraded, 
			ValidationErrorList errorList, CertificateValidationResult signerCertificateValidation, Collection<ReferenceItem> references, 
			X509Certificate signerCertificate)
	{
		this.status = status;
		this.failureReason = failureReason;
		this.upgraded = upgraded;
		
		// Errors and warnings are taken only when the list reports issues; otherwise both stay
		// null. So getErrors and getWarnings return null rather than empty lists when nothing was
		// found, and appendTo checks for null as well as for size.
		if(errorList != null && errorList.hasIssues())
		{
			this.errors = errorList.getErrors();
			this.warnings = errorList.getWarnings();
		}
		else
		{
			this.errors = null;
			this.warnings = null;
		}
		
		this.signerCertificateValidation = signerCertificateValidation;
		this.references = references;
		this.signerCertificate = signerCertificate;
	}
	
	public SignatureValidation.ValidationStatus getStatus()
	{
		return status;
	}
	
	public SignatureValidation.ValidationFailure getFailureReason()
	{
		return failureReason;
	}
	
	public boolean isUpgraded()
	{
		return upgraded;
	}
	
	/**
	 * Returns signer certificate Validation.
	 * @return Signer certificate Validation.
	 */
	public CertificateValidationResult getSignerCertificateValidation()
	{
		return signerCertificateValidation;
	}
	
	/**
	 * Returns the grace period from the signer certificate validation result, or 24 when that
	 * result gives none. It returns 0 when there is no result at all. For example, a result whose
	 * getGracePeriod returns null yields 24, while a null signerCertificateValidation yields 0.
	 */
	public int getGracePeriodHours()
	{
		if(signerCertificateValidation != null)
		{
			Integer validatorIntGracePeriodHours = signerCertificateValidation.getGracePeriod();
			if(validatorIntGracePeriodHours != null) return validatorIntGracePeriodHours;
			return 24; /* default grace period in hours */
		}
		return 0;
	}
	
	/**
	 * Returns the signer certificate, or null.
	 * @return A signer certificate, or null.
	 */
	public X509Certificate getSignerCertificate()
	{
		return signerCertificate;
	}
	
	/**
	 * Returns signer certificate digest algorithm name, or null, when there is no signer certificate or the digest could not be computed.
	 */
	public String getDigestName()
	{
		final DigestResult digest = getCachedDigest();
		if(digest != null) return digest.getName();
		return null;
	}
	
	/**
	 * Returns signer certificate digest value bytes, or null, when there is no signer certificate or the digest could not be computed.
	 */
	public byte[] getDigestBytes()
	{
		final DigestResult digest = getCachedDigest();
		if(digest != null) return digest.getDigest();
		return null;
	}
	
	/**
	 * A null from computeDigest leaves cachedDigest null, so for a certificate whose digest cannot
	 * be computed the computation is tried again on every call. A null signer certificate skips
	 * the computation and returns null.
	 */
	private DigestResult getCachedDigest()
	{
		if(cachedDigest == null && signerCertificate != null) cachedDigest = computeDigest(signerCertificate);
		return cachedDigest;
	}
	
	@Override public Collection<ReferenceItem> getReferences()
	{
		return references;
	}
	
	/**
	 * Returns list of validation Errors.
	 * @return List of validation Errors, or null.
	 */
	public List<ErrorItem> getErrors()
	{
		return errors;
	}
	
	/**
	 * Returns list of validation Warnings.
	 * @return List of validation Warnings, or null.
	 */
	public List<ErrorItem> getWarnings()
	{
		return warnings;
	}
	
	@Override public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName()).append(": ");
		appendTo(sb);
		return sb.toString();
	}
	
	/**
	 * Each report line starts with CRLF and two spaces, and the failure reason is printed only for
	 * SIGNATURE_INCOMPLETE_VALIDATION. Being protected, this can be overridden by a subclass,
	 * which can call super to keep these lines.
	 */
	protected void appendTo(StringBuilder sb)
	{
		sb.append("\r\n  - status: ").append(status);
		if(status == SignatureValidation.ValidationStatus.SIGNATURE_INCOMPLETE_VALIDATION)
		{
			sb.append("\r\n  - incomplete validation reason: ").append(failureReason);
		}
		sb.append("\r\n  - signature format: ").append(getSignatureFormat());
		sb.append("\r\n  - signature was updated/upgraded: ").append(upgraded);
		sb.append("\r\n  - signer certificate: ").append(signerCertificate != null ? X509CertificateUtils.getShortCertificateDescription(signerCertificate) : "null");
		sb.append("\r\n  - signer certificate validation result:");
		if(signerCertificateValidation != null) sb.append(signerCertificateValidation.describe(1));
		else sb.append(" NULL");
		sb.append("\r\n  - grace-period in HOURS: ").append(getGracePeriodHours());
		if(errors != null && errors.size() > 0)
		{
			sb.append("\r\n  - Found validation errors (").append(errors.size()).append(") : \r\n");
			ValidationErrorList.appendErrorItems(sb, errors);
		}
		else
		{
			sb.append("\r\n  - NO validation Errors ! \r\n");
		}
		// No leading line break is needed here, since both branches of the error block end with
		// one.
		if(warnings != null && warnings.size() > 0)
		{
			sb.append("  - Found Warnings (").append(warnings.size()).append(") : \r\n");
			ValidationErrorList.appendErrorItems(sb, warnings);
		}
		else
		{
			sb.append("  - NO validation Warnings ! \r\n");
		}
	}
	
	/**
	 * Pairs the JCA digest algorithm name with the digest bytes of the signer certificate's DER
	 * encoding; only computeDigest creates it.
	 */
	private static class DigestResult
	{
		private DigestResult(String name, byte[] digest)
		{
			this.name = name;
			this.digest = digest;
		}
		
		/**
		 * Returns digest algorithm name.
		 * @return Digest algorithm name.
		 */
		public String getName()
		{
			return name;
		}
		
		/**
		 * Returns signer certificate digest binary value.
		 * Digest was computed using the getName().
		 * @return Digest value.
		 */
		public byte[] getDigest()
		{
			return digest;
		}
		
		@Override public String toString()
		{
			final StringBuilder sb = new StringBuilder();
			sb.append(getClass().getSimpleName()).append(": ");
			appendTo(sb);
			return sb.toString();
		}
		
		protected void appendTo(StringBuilder sb)
		{
			// Any newline in the hex text is replaced by a separator so the digest prints on a
			// single line.
			sb.append("digest (").append(name).append("): ").append(DataUtils.toHex(digest).replace("\n", "  |  "));
		}
		
		private final String name;
		private final byte[] digest;
	}
	
	/**
	 * Hashes the certificate's DER encoding with the digest algorithm that belongs to the
	 * certificate's own signature algorithm, looked up by its OID. Any exception during encoding,
	 * lookup or hashing makes it return null, which the getters report as a null name and null
	 * bytes.
	 */
	private static DigestResult computeDigest(X509Certificate signerCertificate)
	{
		try
		{
			final byte[] certDer = signerCertificate.getEncoded();
			final DigestAlgorithm digestAlg = SignatureAlgorithm2.forAnyIdentifier(signerCertificate.getSigAlgOID()).getDigest();
			final byte[] digestValue = digestAlg.createMessageDigest().digest(certDer);
			return new DigestResult(digestAlg.getJcaName(), digestValue);
		}
		catch(Exception e)
		{
			/* We are unable to compute the digest ! */
			return null;
		}
	}
	
	/**
	 * Determines the most severe validation failure from the given error items.
	 * @param errorList Error items to inspect.
	 * @return The most severe validation failure, or null when none applies.
	 */
	public static ValidationFailure findMostSevereFailure(List<ErrorItem> errorList)
	{
		// Scans every item and keeps the most severe failure seen; kinds outside the three groups
		// are ignored, and an empty list gives null. The list itself must not be null. With
		// severities 3, 2 and 1, the items GRACE_PERIOD_NOT_ELAPSED_ERROR then
		// MISSING_INTERMEDIATE_CERTIFICATE move the result from GRACE_PERIOD_NOT_COMPLETED to
		// MISSING_RELIABLE_VALIDATION_DATA. A later REVOCATION_INFRASTRUCTURE_ERROR would then
		// raise it to RESOURCE_RECEIVING_FAILED.
		ValidationFailure failureReason = null;
		for(final ErrorItem item : errorList)
		{
			switch(item.getKind())
			{
				case TIMESTAMPING_INFRASTRUCTURE_ERROR :
				case REVOCATION_INFRASTRUCTURE_ERROR :
				case TIMESTAMPING_INFRASTRUCTURE_AUTHENTIFICATION_ERROR :
					// The null test must come first because isMoreSevereThan reads the severity of
					// its argument.
					if(failureReason == null || ValidationFailure.RESOURCE_RECEIVING_FAILED.isMoreSevereThan(failureReason)) failureReason = ValidationFailure.RESOURCE_RECEIVING_FAILED;
				break;
				
				case MISSING_RELIABLE_REVOCATION_DATA :
				case MISSING_INTERMEDIATE_CERTIFICATE :
				case MISSING_OCSP_SIGNING_CERT :
				case MISSING_CRL_SIGNING_CERT :
					if(failureReason == null || ValidationFailure.MISSING_RELIABLE_VALIDATION_DATA.isMoreSevereThan(failureReason)) failureReason = ValidationFailure.MISSING_RELIABLE_VALIDATION_DATA;
				break;
				
				case GRACE_PERIOD_NOT_ELAPSED_ERROR :
					if(failureReason == null || ValidationFailure.GRACE_PERIOD_NOT_COMPLETED.isMoreSevereThan(failureReason)) failureReason = ValidationFailure.GRACE_PERIOD_NOT_COMPLETED;
				break;
				
				default :
				break;
			}
		}
		return failureReason;
	}
	
	private SignatureValidation.ValidationStatus status;
	private SignatureValidation.ValidationFailure failureReason;
	private boolean upgraded;
	
	private List<ErrorItem> errors;
	private List<ErrorItem> warnings;
	
	private CertificateValidationResult signerCertificateValidation;
	private Collection<ReferenceItem> references;
	
	/**
	 * Reassigning this after a digest is cached would leave cachedDigest describing the previous
	 * certificate.
	 */
	protected X509Certificate signerCertificate;
	/**
	 * Stays null until the first successful digest computation.
	 */
	private DigestResult cachedDigest;
}
