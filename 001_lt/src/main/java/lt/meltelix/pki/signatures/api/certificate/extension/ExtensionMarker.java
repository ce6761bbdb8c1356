/*
 * Marker branch beneath Marker and the parent of ExtensionBase.
 */
package lt.meltelix.pki.signatures.api.certificate.extension;

public interface ExtensionMarker extends Marker {
}
