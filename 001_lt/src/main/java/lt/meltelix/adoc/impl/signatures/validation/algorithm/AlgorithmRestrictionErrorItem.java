/*
 * Error item carrying one of four restriction codes, plus the message parameters that
 * AlgorithmValidator builds for it.
 */
package lt.meltelix.adoc.impl.signatures.validation.algorithm;

import lt.meltelix.pki.signatures.validation.ErrorItem;

public class AlgorithmRestrictionErrorItem extends ErrorItem {

	public enum RestrictionCode implements ErrorCode {
		ALGO_FORBIDDEN, ALGO_FORBIDDEN_AFTER, 
		ALGO_NON_RELIABLE, ALGO_NON_RELIABLE_AFTER,
	}
	public AlgorithmRestrictionErrorItem(ErrorCode code, String... parameters) {
		super(code, parameters);
	}
}
