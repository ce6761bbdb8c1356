package lt.meltelix.pki.signatures.xades.elements.model;

/**
 * An attribute that also carries digest method info.
 */
public interface Attribute2 extends DigestMethodInfo {

}
