package lt.meltelix.pki.signatures.spi;

/**
 * This interface provides a mechanism to resolve OCSP service builder
 * implementations based on the string identifier of such implementation.
 */
public interface OcspServiceBuilderFactorySpi extends
                                              TypedObjectFactorySpi<Object>
{


}
