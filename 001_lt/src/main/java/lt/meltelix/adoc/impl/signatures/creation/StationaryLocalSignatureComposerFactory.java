package lt.meltelix.adoc.impl.signatures.creation;

import lt.meltelix.adoc.signatures.creation.SignatureCreationCallback;

public final class StationaryLocalSignatureComposerFactory {

    /**
     * Prepares signature creator composer for specific algorithm for locally created signature creator
     * @param algorithm algorithm
     */
    public SignatureCreationCallback getComposer(String algorithm) {
        // Returns null when no local creator exists for the algorithm, so callers must handle a
        // missing composer.
        return StationaryLocalSignatureComposer.create(algorithm);
    }
}
