/*
 * Marks an ObjectIdentifier as a signature policy identifier and adds no members.
 */
package lt.meltelix.pki.signatures.xades.elements.model;

public interface PolicyIdentifier extends lt.meltelix.pki.signatures.xades.elements.model.ObjectIdentifier {

}
