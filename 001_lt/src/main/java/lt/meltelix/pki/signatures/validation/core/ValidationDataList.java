/*
 * Keeps OCSP responses and CRLs in two array lists, in the order they are added and with
 * duplicates kept. It exposes them as the live collections and iterators that a RevocationSource
 * needs.
 */
package lt.meltelix.pki.signatures.validation.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;

/**
 * Simple revocation source 
 *
 */
public class ValidationDataList implements RevocationSource {

		/**
		 * These package-visible lists are returned directly by the getters, so anything added
		 * through a returned collection changes this source.
		 */
		Collection<OcspResponseData> ocspResponses = new ArrayList<>();
		Collection<CrlData> crls = new ArrayList<>();
		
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
			return ocspResponses.isEmpty() && crls.isEmpty();
		}

		@Override
		public Collection<OcspResponseData> getAllOcspResponses() {
			return ocspResponses;
		}

		@Override
		public Collection<CrlData> getAllCrls() {
			return crls;
		}
		
		@Override
		public Iterator<OcspResponseData> allOcspResponseIterator() {
			return ocspResponses.iterator();
		}

		@Override
		public Iterator<CrlData> allCrlIterator() {
			return crls.iterator();
		}

		/**
		 * Add revocation entry
		 * @param ocspResponse
		 */
		public void addOcspResponseData(OcspResponseData ocspResponse) {
			ocspResponses.add(ocspResponse);
		}

		/**
		 * Add data reference
		 */
		public void addCrlData(CrlData crl) {
			crls.add(crl);
		}

		/**
		 * Append all from another data provider
		 * @param revocationSource - data source
		 */
		void addAllFrom(RevocationSource revocationSource) {
			// Copies all OCSP responses first and then all CRLs, through the add methods; entries
			// already present here are appended again, since the lists never deduplicate.
			for(Iterator<OcspResponseData> iter = revocationSource.allOcspResponseIterator(); iter.hasNext(); ) {
				OcspResponseData ocspResponse = iter.next();
				addOcspResponseData(ocspResponse);
			}
			for(Iterator<CrlData> iter = revocationSource.allCrlIterator(); iter.hasNext(); ) {
				CrlData crl = iter.next();
				addCrlData(crl);
			}
			
		}


		
	}
