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
	 * getAllEntries, so adding to them changes every empty source.
	 */
	private static final ValidationDataSet EMPTY = new ValidationDataSet();
	
	private ItemCollection<OcspResponseData> entries = new ItemCollection<>();
	private ItemCollection<CrlData> certificateData = new ItemCollection<>();
	
	/**
	 * Create a revocation set from an existing collection
	 */
	public ValidationDataSet(
			Collection<OcspResponseData> entries,
			Collection<CrlData> certRefs
			) {
		// Null collections are treated as empty rather than rejected.
		if (entries != null)
			this.entries.addItems(entries);
		if (certRefs != null)
			this.certificateData.addItems(certRefs);
		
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
		return entries.isEmpty() && certificateData.isEmpty();
	}

	@Override
	public Collection<OcspResponseData> getAllEntries() {
		// This returns the internal collection itself, not a copy.
		return entries;
	}

	@Override
	public Collection<CrlData> getAllReferences() {
		return certificateData;
	}
	
	@Override
	public final Iterator<OcspResponseData> allOcspResponseIterator() {
		return entries.iterator();
	}

	@Override
	public final Iterator<CrlData> allCrlIterator() {
		return certificateData.iterator();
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

		result.entries.addItems(revProvider.getAllEntries());
		result.certificateData.addItems(revProvider.getAllReferences());
	}
}
