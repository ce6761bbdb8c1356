/*
 * Marker directly beneath Marker, implemented by CRLReasonCode for CRL entries.
 */
package lt.meltelix.pki.signatures.api.certificate.extension;

public interface ExtensionNode extends Marker {
}
