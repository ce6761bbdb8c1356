/*
 * Memberless marker type in the signature levels package.
 */
package lt.meltelix.pki.signatures.api.levels;

public interface SignatureLevelMarker {
}
