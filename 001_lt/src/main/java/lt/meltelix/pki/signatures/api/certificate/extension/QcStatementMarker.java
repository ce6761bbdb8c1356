/*
 * Marker subtype of ExtensionBase for qualified certificate statement types.
 */
package lt.meltelix.pki.signatures.api.certificate.extension;

public interface QcStatementMarker extends ExtensionBase {
}
