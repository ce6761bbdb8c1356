/*
 * Abstract base that ties a wrapped DOM element to the TypedObject contract; it adds nothing
 * beyond passing the element, base URI and expected descriptor unchanged to XadesObjectElement.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public abstract class AbstractSignedElement extends XadesObjectElement implements TypedObject {

	public AbstractSignedElement(Element element, String baseURI, ElementDescriptor typeName) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, typeName);
	}

}
