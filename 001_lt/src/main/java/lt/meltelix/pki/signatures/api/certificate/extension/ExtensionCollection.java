package lt.meltelix.pki.signatures.api.certificate.extension;

/**
 * Joins the Extension2, ExtensionMarker and NamedMarker branches of the marker tree.
 */
public interface ExtensionCollection extends Extension2, ExtensionMarker, NamedMarker {
}
