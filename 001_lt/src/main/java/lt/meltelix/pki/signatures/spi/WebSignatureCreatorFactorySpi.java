package lt.meltelix.pki.signatures.spi;

import lt.meltelix.pki.signatures.api.signing.web.WebSignatureCreator;

/**
 * This interface provides a mechanism to resolve our
 * {@link WebSignatureCreator} implementations based on the string
 * identifier of such implementation.
 */
public interface WebSignatureCreatorFactorySpi extends
                                               TypedObjectFactorySpi<WebSignatureCreator>
{
}
