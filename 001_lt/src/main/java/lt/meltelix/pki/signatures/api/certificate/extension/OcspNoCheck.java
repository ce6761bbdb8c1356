package lt.meltelix.pki.signatures.api.certificate.extension;

/**
 * The id-pkix-ocsp-nocheck extension: the OCSP responder certificate need not be checked for
 * revocation.
 */
public interface OcspNoCheck extends ExtensionBase {
}
