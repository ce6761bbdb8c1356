package lt.meltelix.pki.signatures.spi;

import java.security.MessageDigest;

/**
 * This interface provides a mechanism to resolve digest algorithm
 * implementations based on the string identifier of such implementation.
 */
public interface DigestAlgorithmFactorySpi extends
                                           TypedObjectFactorySpi<MessageDigest>
{

}
