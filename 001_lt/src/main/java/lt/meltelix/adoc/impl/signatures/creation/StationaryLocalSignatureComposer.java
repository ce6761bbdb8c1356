/*
 * Wraps the local signature creator that SignatureCreators provides for an algorithm name; create
 * returns null when there is none, and StationaryLocalSignatureComposerFactory passes that null
 * on.
 */
package lt.meltelix.adoc.impl.signatures.creation;

import lt.meltelix.adoc.signatures.creation.SignatureCreationCallback;
import lt.meltelix.pki.signatures.api.signing.SignatureCreators;
import lt.meltelix.pki.signatures.api.signing.local.LocalSignatureCreator;

final class StationaryLocalSignatureComposer implements SignatureCreationCallback {

	private final LocalSignatureCreator signingAlgorithm;
	
	private StationaryLocalSignatureComposer(LocalSignatureCreator signingAlgorithm) {
		this.signingAlgorithm = signingAlgorithm;
	}
	
	/**
	 * The private constructor makes this the only way to obtain an instance.
	 */
	public static StationaryLocalSignatureComposer create(String algorithm) {
		LocalSignatureCreator creator = SignatureCreators.localCreator(algorithm);
		return creator != null ? new StationaryLocalSignatureComposer(creator) : null;
	}
}
