package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An object identifier used for an archive timestamp.
 */
public interface ArchiveIdentifier extends ObjectIdentifier {

}
