/*
 * Wraps an existing XAdES ObjectIdentifier element. All reading is inherited from
 * AbstractDescribedElement; this class only supplies the element's descriptor and reports its
 * local name and namespace from that descriptor.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class ObjectIdentifierElement extends AbstractDescribedElement {

	static final ElementDescriptor ELEMENT_NAME = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2,
			"ObjectIdentifier", false);

	public ObjectIdentifierElement(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, ELEMENT_NAME);
	}

	@Override
	public String getBaseLocalName() {
		return ELEMENT_NAME.getLocalName();
	}

	@Override
	public String getBaseNamespace() {
		return ELEMENT_NAME.getNamespaceUri();
	}

}
