package lt.meltelix.pki.signatures.validation.core.timestamp;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.services.timestamp.OwnTimeStampException;

/**
 * Computes the digest of the data a time-stamp covers, for comparison with the token's message
 * imprint.
 */
public interface DigestProvider {

	DigestValue computeDigest(DigestAlgorithm algorithm) throws OwnTimeStampException;

	/**
	 * Returns raw digest bytes, with the algorithm given by name rather than as a DigestAlgorithm.
	 */
	byte[] computeDigestBytes(String algorithm) throws OwnTimeStampException;
}
