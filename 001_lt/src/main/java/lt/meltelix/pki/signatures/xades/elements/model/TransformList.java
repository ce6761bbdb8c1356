package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Holds the transforms in their document order.
 */
public interface TransformList {

	/**
	 * SignaturePolicyId applies these in list order, so reordering them changes the digest.
	 */
	List<? extends lt.meltelix.pki.signatures.xades.elements.model.TransformEntry> getTransforms();
}
