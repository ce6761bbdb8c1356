package lt.meltelix.pki.signatures.api.certificate.extension;

/**
 * The parent of the PKIX private Internet extensions (id-pe, 1.3.6.1.5.5.7.1), such as AuthorityInfoAccess and QcStatements.
 */
public interface PrivateInternetExtension extends ExtensionMarker {
}
