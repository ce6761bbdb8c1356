package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * The signature policy qualifiers in their document order.
 */
public interface SigPolicyQualifierList {

	List<? extends SigPolicyQualifierInfo> getItems();
	
}
