package lt.meltelix.pki.signatures.keystore.pkcs11;

/**
 * Marks a listener of PKCS#11 token sessions; a key store manager hands one out as its session
 * handler.
 */
public interface Pkcs11Marker {
}
