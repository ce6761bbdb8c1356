package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Common super class of XAdES element wrapper classes.
 *
 */
public abstract class AbstractXadesElement extends XadesObjectElement {

	/**
	 * Construct the object based on the given element.
	 *
	 * @param element
	 *            the base element
	 * @param baseURI
	 *            the base URI
	 * @param expectedTypeName
	 *            the expected type name
	 * @throws XMLSecurityException
	 * @throws SimpleXAdESException
	 *
	 */
	public AbstractXadesElement(Element element, String baseURI, ElementDescriptor expectedTypeName) throws XMLSecurityException, SimpleXAdESException {
		// No checks of its own; the element is validated against the expected type name by the
		// superclass.
		super(element, baseURI, expectedTypeName);
	}

}
