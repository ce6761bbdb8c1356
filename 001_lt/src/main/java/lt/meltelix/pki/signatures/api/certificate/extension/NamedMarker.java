/*
 * Memberless marker beneath MarkerTwo, combined with extension markers in ExtensionCollection.
 */
package lt.meltelix.pki.signatures.api.certificate.extension;

public interface NamedMarker extends MarkerTwo {
}
