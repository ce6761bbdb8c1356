/*
 * Maps the two validator roles to shared instances: the initial role to InitialSignatureValidator,
 * the subsequent role to AdocSignatureValidator's getInstance.
 */
package lt.meltelix.adoc.impl.signatures.validation;

import lt.meltelix.adoc.signatures.core.SignatureValidator;
import lt.meltelix.adoc.spi.SignatureValidatorFactorySpi;

public final class SignatureValidatorFactoryImpl implements SignatureValidatorFactorySpi {

    @Override
    public SignatureValidator getInitialValidator() {
        return InitialSignatureValidator.getInstance();
    }

    @Override
    public SignatureValidator getSubsequentValidator() {
        return AdocSignatureValidator.getInstance();
    }
}
