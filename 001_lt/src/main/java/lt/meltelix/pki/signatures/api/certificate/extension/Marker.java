package lt.meltelix.pki.signatures.api.certificate.extension;

/**
 * Any node of extension hierarchy tree.
 */
public interface Marker {
}
