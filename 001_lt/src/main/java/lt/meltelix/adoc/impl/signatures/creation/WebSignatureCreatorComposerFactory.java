package lt.meltelix.adoc.impl.signatures.creation;

import lt.meltelix.adoc.signatures.creation.SignatureCreationOptions;

public final class WebSignatureCreatorComposerFactory {

    /**
     * Prepares signature creator composer for specific algorithm for web creator
     * @param algorithm algorithm
     */
    public SignatureCreationOptions getComposer(String algorithm) {
        // Returns null when no web creator is registered for the algorithm; callers must check
        // before use.
        return WebSignatureCreatorComposer.create(algorithm);
    }
}
