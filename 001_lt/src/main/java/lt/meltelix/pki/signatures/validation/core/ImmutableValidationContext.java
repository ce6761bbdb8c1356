package lt.meltelix.pki.signatures.validation.core;

import java.util.Collection;

/**
 * An immutable implementation of the collected validation data
 *
 */
public class ImmutableValidationContext implements ValidationContext {

	/**
	 * Built from the shared empty sources, so it is the fallback returned for null inputs too.
	 */
	private static final ImmutableValidationContext EMPTY = new ImmutableValidationContext(CollectedCertificateSource.empty(), ValidationDataSet.empty());
	
	private CertificateSource certificateSource;
	private RevocationSource validationData;

	/**
	 * Create a validation content
	 * @param certificateSource used
	 * @param validationData
	 */
	public ImmutableValidationContext(CertificateSource certificateSource, RevocationSource validationData) {
		// Null arguments are swapped for shared empty sources, so the getters never return null.
		if (certificateSource != null)
			this.certificateSource = certificateSource;
		else
			this.certificateSource = CollectedCertificateSource.empty();

		if (validationData != null)
			this.validationData = validationData;
		else
			this.validationData = ValidationDataSet.empty();
	}


	/**
	 * @return empty validation contex.
	 */
	public static ValidationContext empty() {
		return EMPTY;
	}

	
	@Override
	public final boolean isEmpty() {
		return certificateSource.isEmpty() && validationData.isEmpty();
	}

	@Override
	public final CertificateSource getCertificateSource() {
		return certificateSource;
	}

	@Override
	public final RevocationSource getValidationData() {
		return validationData;
	}

	/**
	 * Combine validation content from multiple sources to isolated content
	 * @param validationInfos
	 */
	public static ImmutableValidationContext merge(Collection<ValidationContext> validationInfos) {
		// Certificates and revocation data are merged separately from the same inputs; null
		// contexts are skipped in the data merge.
		return new ImmutableValidationContext(
				CollectedCertificateSource.combineSources(validationInfos),
				ValidationDataSet.merge(validationInfos)
				);
	}

	
	
}
