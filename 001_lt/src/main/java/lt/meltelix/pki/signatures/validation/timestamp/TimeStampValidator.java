/*
 * Contract for checking one timestamp against the digest of the data it covers, with a validation
 * source supplying document-level certificates; the check may fail with ExternalResourceException.
 */
package lt.meltelix.pki.signatures.validation.timestamp;

import lt.meltelix.pki.signatures.validation.core.ValidationSource;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.validation.core.timestamp.DigestProvider;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;

public interface TimeStampValidator {
	
	TimeStampValidationResult validate(CoverageInfo timeStamp, DigestProvider dataDigest, ValidationSource tsaSource) throws ExternalResourceException ;

}
