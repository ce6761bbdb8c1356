package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Holds the document references in their document order.
 */
public interface DocumentRefs {
	
	List<? extends DocumentRef> getDocumentRefs();
}
