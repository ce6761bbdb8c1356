/*
 * Base for property elements built from a XadesObjectData description. createElement makes the
 * described element, passes it to insertElement at baseOrder and then fills it. appendContent and
 * appendNested recurse through the description together. Each nesting level raises the order by
 * one, and a child with no namespace takes its enclosing element's namespace.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.List;
import java.util.Set;

import lt.meltelix.pki.signatures.xades.elements.model.XadesObjectData;
import lt.meltelix.pki.signatures.xades.elements.model.XadesObjectData.Attribute;
import lt.meltelix.pki.signatures.xades.elements.model.XadesObjectData.NestedElement;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class PropertyBase extends XadesObjectElement {
	PropertyBase(Element element, String baseURI, ElementDescriptor elementDescriptor) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, elementDescriptor);
	}

	static Element createElement(final Element parent, final ElementDescriptor elementDescriptor, final XadesObjectData objectData, final int baseOrder) throws SimpleXAdESException {
		Document document = parent.getOwnerDocument();
		Element rawParent = createElement(document, elementDescriptor.getNamespaceUri(), elementDescriptor.getLocalName(), parent);
		insertElement(parent, rawParent, baseOrder);
		// Content is added after the element has gone through insertElement, so nested children
		// are attached to an element already placed under parent.
		appendContent(document, rawParent, objectData, elementDescriptor.getNamespaceUri(), baseOrder);
		return rawParent;
	}

	/**
	 * Adds content in a fixed sequence: attributes, then text, then nested descriptions, then
	 * ready-made DOM elements. A null objectData leaves the element empty, and each null part is
	 * skipped on its own.
	 */
	private static void appendContent(final Document document, Element rawParent, final XadesObjectData objectData, final String namespaceUri, final int baseOrder) throws SimpleXAdESException {
		if (objectData != null) {
			Set<Attribute> attributes = objectData.getAttributes();
			if (attributes != null) {
				for (Attribute attribute : attributes) {
					rawParent.setAttributeNS(attribute.getNamespace(), attribute.getLocalName(), attribute.getValue());
				}
			}
			String text = objectData.getText();
			if (text != null) {
				rawParent.appendChild(document.createTextNode(text));
			}
			List<NestedElement> children = objectData.getChildren();
			if (children != null && !children.isEmpty()) {
				for (NestedElement nestedElement : children) {
					// appendNested receives the raised order and hands it unchanged to
					// appendContent, which raises it again for the next level. For an element at
					// order 2, its children go in at 3 and its grandchildren at 4.
					appendNested(document, rawParent, nestedElement, namespaceUri, baseOrder + 1);
				}
			}
			List<Element> xmlElements = objectData.getElements();
			if (xmlElements != null) {
				for (Element element : xmlElements) {
					// These elements are given to insertElement as they are, at the same raised
					// order as nested descriptions, without being built through createElement.
					insertElement(rawParent, element, baseOrder + 1);
				}
			}
		}
	}

	private static void appendNested(final Document document, Element rawParent, final NestedElement nestedElement, final String baseNamespaceUri, final int baseOrder) throws SimpleXAdESException {
		String namespaceUri = nestedElement.getNamespace();
		// The fallback is the effective namespace of the enclosing element, which may itself be
		// inherited. If a child sets namespace X and its own child gives none, that grandchild
		// uses X, not the descriptor's namespace.
		if (namespaceUri == null) {
			namespaceUri = baseNamespaceUri;
		}
		Element internalParent = createElement(document, namespaceUri, nestedElement.getLocalName(), rawParent);
		insertElement(rawParent, internalParent, baseOrder);
		appendContent(document, internalParent, nestedElement, namespaceUri, baseOrder);
	}
}
