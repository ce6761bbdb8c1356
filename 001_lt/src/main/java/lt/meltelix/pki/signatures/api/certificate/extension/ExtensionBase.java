/*
 * Parent marker for certificate extension views such as KeyUsage and CertificatePolicies.
 */
package lt.meltelix.pki.signatures.api.certificate.extension;

public interface ExtensionBase extends ExtensionMarker {
}
