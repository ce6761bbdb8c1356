package lt.meltelix.pki.signatures.api.certificate.extension;

/**
 * The parent of AuthorityInfoAccess and QcStatements in the marker tree.
 */
public interface OcspExtensionBase extends ExtensionMarker {
}
