package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;

/**
 * Generic content of an XAdES object element: attributes, text, nested entries and raw DOM
 * elements.
 */
public interface XadesObjectData {

	/**
	 * A Set, so attribute order is not kept and duplicates follow Attribute equality.
	 */
	Set<Attribute> getAttributes();

	String getText();

	List<NestedElement> getChildren();

	/**
	 * Raw DOM elements, kept apart from the structured entries of getChildren.
	 */
	List<Element> getElements();

	/**
	 * One attribute to set on the element.
	 */
	interface Attribute {

		String getNamespace();

		String getLocalName();

		String getValue();
	}

	/**
	 * A nested child element with its own content; a null namespace means the parent's.
	 */
	interface NestedElement extends XadesObjectData {

		String getNamespace();

		String getLocalName();
	}
}
