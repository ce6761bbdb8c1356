/*
 * Second marker branch beneath Marker and the parent of NamedMarker.
 */
package lt.meltelix.pki.signatures.api.certificate.extension;

public interface MarkerTwo extends Marker {
}
