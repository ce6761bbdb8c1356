package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * A commitment type with its object references (or all signed data objects) and qualifiers.
 */
public interface CommitmentTypeIndicationInfo {

	CommitmentTypeIdInfo getCommitmentTypeId();
	
	/**
	 * Per the type doc, this is the alternative to isAllSignedDataObjects.
	 */
	List<String> getObjectReferences();

	boolean isAllSignedDataObjects();
	
	CommitmentTypeQualifierList getCommitmentTypeQualifiers();
}
