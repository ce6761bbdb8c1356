/*
 * Read-only view of a timestamp validation outcome: overall status, the checked timestamp, the TSA
 * certificate's validation result, the collected errors and warnings, and a report built from the
 * certificate result.
 */
package lt.meltelix.pki.signatures.validation.timestamp;

import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.core.MutableValidationContext;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;

public interface TimeStampValidationResult {

	/**
	 * Each constant carries a fixed label that toString returns in place of the constant name.
	 */
	public static enum Status {
		VALID("TimeStamp status VALID"),
		INVALID("TimeStamp status INVALID"),
		INVALID_WARNING("Certificate status INVALID_WARNING");
		
		private final String s;
		
		Status(String s) {
			this.s = s;
		}
		
		@Override
		public String toString() {
			return s;
		}
	}


	Status getStatus();
	
	CoverageInfo getTimeStampData();
	
	CertificateValidationResult getCertificateResult();
	
	List<ErrorItem> getErrors();
	List<ErrorItem> getWarnings();
	
	MutableValidationContext getValidationReport();
	

}
