/*
 * Wraps the web signature creator that SignatureCreators provides for an algorithm name; create
 * returns null when there is none, and WebSignatureCreatorComposerFactory passes that null on.
 */
package lt.meltelix.adoc.impl.signatures.creation;

import lt.meltelix.adoc.signatures.creation.SignatureCreationOptions;
import lt.meltelix.pki.signatures.api.signing.SignatureCreators;
import lt.meltelix.pki.signatures.api.signing.web.WebSignatureCreator;

final class WebSignatureCreatorComposer  implements SignatureCreationOptions {
	private final WebSignatureCreator signingAlgorithm;
	
	private WebSignatureCreatorComposer(WebSignatureCreator signingAlgorithm) {
		this.signingAlgorithm = signingAlgorithm;
	}
	
	/**
	 * The only way to build one, as the constructor is private.
	 */
	public static WebSignatureCreatorComposer create(String algorithm) {
		WebSignatureCreator creator = SignatureCreators.webCreator(algorithm);
		return creator != null ? new WebSignatureCreatorComposer(creator) : null;
	}
}
