package lt.meltelix.pki.signatures.api.certificate.extension;

/**
 * Marker of the Netscape extensions (2.16.840.1.113730.1).
 */
public interface NetscapeExtension extends ExtensionMarker {
}
