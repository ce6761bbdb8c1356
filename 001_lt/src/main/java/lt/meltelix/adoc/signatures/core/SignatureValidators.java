/*
 * Hands out validators from a factory found through a ProvidedService lookup for
 * SignatureValidatorFactorySpi, one for initial and one for subsequent validation. Both go through
 * the single shared service object, which is asked for the provider again on each call.
 */
package lt.meltelix.adoc.signatures.core;

import lt.meltelix.adoc.spi.SignatureValidatorFactorySpi;
import lt.meltelix.pki.signatures.spi.ProvidedService;

public final class SignatureValidators
{
    private static final ProvidedService<SignatureValidatorFactorySpi> validatorFactoryService =
            new ProvidedService<>(SignatureValidatorFactorySpi.class);

    public static SignatureValidator getInitialValidator()
    {
        return getValidatorFactory().getInitialValidator();
    }
    public static SignatureValidator getSubsequentValidator()
    {
        return getValidatorFactory().getSubsequentValidator();
    }

    private static SignatureValidatorFactorySpi getValidatorFactory()
    {
        return validatorFactoryService.getProvider(true);
    }
}
