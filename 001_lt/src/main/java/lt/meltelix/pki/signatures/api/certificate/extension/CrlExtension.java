/*
 * Tags extension types read from CRLs, such as CRLNumber and DeltaCRLIndicator.
 */
package lt.meltelix.pki.signatures.api.certificate.extension;

public interface CrlExtension extends Marker {
}
