/*
 * Marker subtype of ExtensionBase that declares no members of its own.
 */
package lt.meltelix.pki.signatures.api.certificate.extension;

public interface ExtensionInfo extends ExtensionBase {
}
