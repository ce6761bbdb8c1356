package lt.meltelix.pki.signatures.spi;

/**
 * This interface provides a mechanism to resolve mobile signature creator
 * implementations based on the string identifier of such implementation.
 */
public interface MobileSignatureCreatorFactorySpi extends
                                                  TypedObjectFactorySpi<Object>
{
}
