/*
 * Describes how an algorithm is restricted: whether at all, and its cutoff dates.
 */
package lt.meltelix.adoc.impl.signatures.validation.algorithm;

import java.util.Date;

public interface AlgorithmRestriction {
	boolean isRestricted();
	
	boolean includesValue();
	
	Date getForbiddenAfter(Integer value);
	
	Date getNonReliableAfter(Integer value);
}
