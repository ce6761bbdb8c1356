package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Holds the Cert entries in their document order.
 */
public interface CertList {

	/**
	 * The wildcard lets implementations return lists of their own CertInfo subtype.
	 */
	List<? extends CertInfo> getCerts();
}
