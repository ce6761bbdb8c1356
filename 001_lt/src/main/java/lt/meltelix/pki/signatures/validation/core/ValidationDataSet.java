package lt.meltelix.pki.signatures.validation.core;

import java.util.Collection;
import java.util.Iterator;

import lt.meltelix.pki.signatures.util.ItemCollection;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;

/**
 * Basic implementation of a revocation data source
 *
 */
public final class ValidationDataSet implements RevocationSource {

	/**
	 * One shared instance is returned by empty(); its collections are exposed through
	 * getAllOcspResponses, so adding to them changes every empty source.
	 */
	private static final ValidationDataSet EMPTY = new ValidationDataSet();
	
	private ItemCollection<OcspResponseData> ocspResponses = new ItemCollection<>();
	private ItemCollection<CrlData> crls = new ItemCollection<>();
	
	/**
	 * Create a revocation set from an existing collection
	 */
	public ValidationDataSet(
			Collection<OcspResponseData> ocspResponses,
			Collection<CrlData> crls
			) {
		// Null collections are treated as empty rather than rejected.
		if (ocspResponses != null)
			this.ocspResponses.addItems(ocspResponses);
		if (crls != null)
			this.crls.addItems(crls);
		
	}

	/**
	 * Create an empty set
	 */
	private ValidationDataSet() {
	}

	/**
	 * @return empty validation contex.
	 */
	public static RevocationSource empty() {
		return EMPTY;
	}

	@Override
	public final boolean isEmpty() {
		return ocspResponses.isEmpty() && crls.isEmpty();
	}

	@Override
	public Collection<OcspResponseData> getAllOcspResponses() {
		// This returns the internal collection itself, not a copy.
		return ocspResponses;
	}

	@Override
	public Collection<CrlData> getAllCrls() {
		return crls;
	}
	
	@Override
	public final Iterator<OcspResponseData> allOcspResponseIterator() {
		return ocspResponses.iterator();
	}

	@Override
	public final Iterator<CrlData> allCrlIterator() {
		return crls.iterator();
	}

	/**
	 * Merge data into new container
	 */
	static RevocationSource merge(Collection<ValidationContext> inputs) {
		ValidationDataSet result = new ValidationDataSet();

		if (inputs != null) {
			for (ValidationContext input : inputs) {
				// Null contexts are skipped, and so are empty sources, in mergeInto; order of
				// inputs sets the order of the merged entries.
				if (input != null)
					mergeInto(result, input.getValidationData());
			}
		}
		return result;
	}

	private static void mergeInto(ValidationDataSet result, RevocationSource revProvider) {
		if (revProvider == null || revProvider.isEmpty())
			return;

		result.ocspResponses.addItems(revProvider.getAllOcspResponses());
		result.crls.addItems(revProvider.getAllCrls());
	}
}
