/*
 * Static entry points that return timestamp validation configurations; each call builds a new
 * instance through TimeStampConfigImpl.createDefault.
 */
package lt.meltelix.pki.signatures.validation.timestamp;

import lt.meltelix.pki.signatures.validation.timestamp.impl.TimeStampConfigImpl;

public class TimeStampPolicies {
	
	public static TimeStampValidationConfig createDefault() {
		return TimeStampConfigImpl.createDefault();
	}
	
	public static TimeStampValidationConfig createStrict() {
		return TimeStampConfigImpl.createDefault(); 
	}

}
