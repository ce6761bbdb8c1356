/*
 * Creates a MessageDigest for an algorithm name. It uses the ProviderLoader provider when
 * ProviderLoader reports one as available, and otherwise the default JCA lookup. An unknown
 * algorithm name returns null instead of throwing, so callers must check the result.
 */
package lt.meltelix.pki.signatures.algorithm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lt.meltelix.pki.signatures.spi.DigestAlgorithmFactorySpi;
import lt.meltelix.pki.signatures.util.ProviderLoader;

public final class DigestAlgorithmFactory implements DigestAlgorithmFactorySpi {

	@Override
	public MessageDigest getInstance(String algorithmName) {
		try {
			return ProviderLoader.isAvailable()
                    ? MessageDigest.getInstance(algorithmName, ProviderLoader.getProvider())
                    : MessageDigest.getInstance(algorithmName);
		} catch (NoSuchAlgorithmException ex) {
			// unsupported algorithm
		}
		return null;
	}
}
