package lt.meltelix.pki.signatures.api.certificate.extension;

/**
 * A leaf marker of ExtensionMarker with no members.
 */
public interface ExtensionLeafA extends ExtensionMarker {
}
