/*
 * Provider hook supplying separate validators for initial and subsequent signatures.
 */
package lt.meltelix.adoc.spi;

import lt.meltelix.adoc.signatures.core.SignatureValidator;

public interface SignatureValidatorFactorySpi {

	SignatureValidator getInitialValidator();
	
	SignatureValidator getSubsequentValidator();
	
}
