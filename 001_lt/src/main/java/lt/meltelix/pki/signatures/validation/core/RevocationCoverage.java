package lt.meltelix.pki.signatures.validation.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;

/**
 * Maintains loaded revocation data coverage as CRLs or OCSP responses.
 * <li>It informs when a specific revocation entry (CRL) has been loaded, and when a revocation entry has not been loaded.
 */
public class RevocationCoverage {

	/**
	 * Keys compare by identity, so two equal but separate revocation objects get separate coverage
	 * records.
	 */
	private Map<RevocationKey, CoverageInfo> coverage = new HashMap<>();
	
	
	/**
	 * Clear previous coverage
	 */
	public void clear() {
		// This makes a new map instead of clearing the old one, so maps handed out before are not
		// altered.
		coverage = new HashMap<>();
	}
	
	/**
	 * Record a specific revocation
	 * @param revocation - revocation entry
	 * @param coverageInfo - coverage descriptor where it has been loaded
	 */
	public void recordRevocation(Revocation revocation, CoverageInfo coverageInfo) {
		RevocationKey key = new RevocationKey(revocation);
		
		// keep the earliest coverage
		CoverageInfo existing = coverage.get(key);
		// Keeps the earliest coverage: a later or equal date never replaces an existing one.
		if (existing == null || existing.getTime().after(coverageInfo.getTime()))
			coverage.put(key,  coverageInfo);		
	}

	
	/**
	 * Record all revocations from specified set of providers
	 * @param revocationSources - list of collection sources.
	 * @param coverageInfo - coverage of data.
	 */
	public void recordAll(Collection<RevocationSource> revocationSources, CoverageInfo coverageInfo) {
		if (revocationSources != null) {
			for(RevocationSource sources : revocationSources) {
				 recordData(sources, coverageInfo);
			}
		}
	}

	
	/**
	 * Record all revocations from a provider
	 * @param revocationSource - data source
	 * @param coverageInfo - coverage of data
	 */
	public void recordData(RevocationSource revocationSource, CoverageInfo coverageInfo) {
		if (revocationSource == null)
			return;
		
		for(Iterator<OcspResponseData> entryIter = revocationSource.allOcspResponseIterator(); entryIter.hasNext(); ) {
			 recordRevocation(entryIter.next(), coverageInfo);
		}

		for(Iterator<CrlData> dataIter = revocationSource.allCrlIterator(); dataIter.hasNext(); ) {
			 recordRevocation(dataIter.next(), coverageInfo);
		}
	}

	
	/**
	 * Find coverage for a specified entry. 
	 * @param revocation - entry to be checked
	 * @return coverage descriptor if this entry was found.
	 */
	public CoverageInfo find(Revocation revocation) {
		return coverage.get(new RevocationKey(revocation));
	}

	/**
	 * Obtain coverage date for entry
	 * @param revocation - entry to be checked
	 * @return date of data coverage
	 */
	public Date getCoverageDate(Revocation revocation) {
		CoverageInfo coverage = find(revocation);
		if (coverage != null)
			return coverage.getTime();
		
		return null;
	}

	/**
	 * Universal revocation data key
	 *
	 */
	private static class RevocationKey {
		private Revocation revocation;
		
		private RevocationKey(Revocation revocation) {
			this.revocation = revocation;
		}
		
		public final Revocation getRevocation() {
			return revocation;
		}

		@Override
		public final boolean equals(Object obj) {
			// Casts without a type check; comparing with a non-key object throws
			// ClassCastException.
			RevocationKey other = (RevocationKey) obj;
			
			// Identity, not equals: the hash code comes from the revocation's own hashCode, which
			// keeps the contract as long as identical objects hash alike.
			return (revocation == other.getRevocation());
		}

		public final int hashCode() {
			return revocation.hashCode();
		}
	}

	
	@Override
	public String toString() {
		// build a list of data per coverage direction
		Map<CoverageInfo, List<RevocationKey>> map = new HashMap<>();
		for(Entry<RevocationKey, CoverageInfo> entry : coverage.entrySet()) {
			RevocationKey key = entry.getKey();
			CoverageInfo desc = entry.getValue();
			List<RevocationKey> keyList = map.get(desc);
			if (keyList == null) {
				keyList = new ArrayList<>();
				map.put(desc, keyList);
			}
			
			keyList.add(key);
		}
		StringBuilder builder = new StringBuilder();
		// generate report of coverage
		for(Entry<CoverageInfo, List<RevocationKey>> entry : map.entrySet()) {
			CoverageInfo coverage = entry.getKey();
			List<RevocationKey> entries = entry.getValue();
			
			builder.append(" Data covered by ").append(coverage.getName()).append(" ").append(ErrorItem.formatDate(coverage.getTime())).append(":");
			
			// for each data..
			for (RevocationKey key : entries) {
				Revocation data = key.getRevocation();
				builder.append("\r\n  - ").append(data.getType()).append(", thisUpdate: ")
						.append(ErrorItem.formatDate(data.getThisUpdate()));
			}


			builder.append("\r\n");
		}
		return builder.toString();
	}


}
