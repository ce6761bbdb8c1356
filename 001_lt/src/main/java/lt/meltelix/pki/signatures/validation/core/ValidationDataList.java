package lt.meltelix.pki.signatures.validation.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import lt.meltelix.pki.signatures.validation.core.ocsp.CrlEntry;
import lt.meltelix.pki.signatures.validation.core.crl.CertificateData;

/**
 * Simple revocation source 
 *
 */
public class ValidationDataList implements RevocationSource {

		/**
		 * Lists keep duplicates and insertion order, unlike the set-based ValidationDataSet.
		 */
		Collection<CrlEntry> entries = new ArrayList<>();
		Collection<CertificateData> certificateData = new ArrayList<>();
		
		/**
		 * Create an empty set
		 */
		public ValidationDataList() {
		}

		/**
		 * @return true if empty
		 */
		@Override
		public boolean isEmpty() {
			return entries.isEmpty() && certificateData.isEmpty();
		}

		@Override
		public Collection<CrlEntry> getAllEntries() {
			return entries;
		}

		@Override
		public Collection<CertificateData> getAllReferences() {
			return certificateData;
		}
		
		@Override
		public Iterator<CrlEntry> allEntryIterator() {
			return entries.iterator();
		}

		@Override
		public Iterator<CertificateData> allReferenceIterator() {
			return certificateData.iterator();
		}

		/**
		 * Add revocation entry
		 * @param crlEntry
		 */
		public void addCertificateData(CrlEntry crlEntry) {
			// Both overloads share one name; the argument's static type picks the list.
			entries.add(crlEntry);
		}

		/**
		 * Add data reference
		 */
		public void addCertificateData(CertificateData dataRef) {
			certificateData.add(dataRef);
		}

		/**
		 * Append all from another data provider
		 * @param revocationSource - data source
		 */
		void addAllFrom(RevocationSource revocationSource) {
			for(Iterator<CrlEntry> iter = revocationSource.allEntryIterator(); iter.hasNext(); ) {
				CrlEntry cert = iter.next();
				addCertificateData(cert);
			}
			for(Iterator<CertificateData> iter = revocationSource.allReferenceIterator(); iter.hasNext(); ) {
				CertificateData cert = iter.next();
				addCertificateData(cert);
			}
			
		}


		
	}
