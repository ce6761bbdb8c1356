package lt.meltelix.pki.signatures.api.certificate.extension;

/**
 * Joins the CrlExtension, ExtensionMarker and NamedMarker branches of the marker tree.
 */
public interface ExtensionCollection extends CrlExtension, ExtensionMarker, NamedMarker {
}
