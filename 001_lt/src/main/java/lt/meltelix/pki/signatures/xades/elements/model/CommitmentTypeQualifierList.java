package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Holds the commitment type qualifiers in their document order.
 */
public interface CommitmentTypeQualifierList {
	
	/**
	 * The wildcard lets implementations return lists of their own qualifier subtype.
	 */
	List<? extends CommitmentTypeQualifierInfo> getQualifiers();
}
