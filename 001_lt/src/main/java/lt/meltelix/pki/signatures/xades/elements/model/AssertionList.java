package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Holds the assertions in their document order.
 */
public interface AssertionList {

	List<? extends Assertion> getAssertions();
}
