package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * A list of transform items in their document order.
 */
public interface ItemList {

	List<? extends TransformInfo> getItems();
	
}
