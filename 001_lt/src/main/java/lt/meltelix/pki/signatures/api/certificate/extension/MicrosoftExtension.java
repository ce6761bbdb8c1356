package lt.meltelix.pki.signatures.api.certificate.extension;

/**
 * Marker of the Microsoft private extensions (1.3.6.1.4.1.311).
 */
public interface MicrosoftExtension extends ExtensionMarker {
}
