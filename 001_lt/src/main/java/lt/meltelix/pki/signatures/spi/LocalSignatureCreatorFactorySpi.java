package lt.meltelix.pki.signatures.spi;

import lt.meltelix.pki.signatures.api.signing.local.LocalSignatureCreator;

/**
 * This interface provides a mechanism to resolve our
 * {@link LocalSignatureCreator} implementations based on the string
 * identifier of such implementation.
 */
public interface LocalSignatureCreatorFactorySpi extends
                                                 TypedObjectFactorySpi<LocalSignatureCreator>
{
}
