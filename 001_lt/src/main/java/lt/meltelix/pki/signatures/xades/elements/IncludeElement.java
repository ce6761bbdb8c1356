/*
 * Builds and wraps the XAdES Include element, which carries a URI attribute and an optional
 * referencedData flag. The static create method makes the element in the parent's document, sets
 * its attributes from an IncludeInfo, attaches it to the parent with order 6 and returns a wrapper
 * around it. The public constructor wraps an Include element that already exists in a parsed
 * document.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.IncludeInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class IncludeElement extends XadesObjectElement {

	static final ElementDescriptor ELEMENT_NAME = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2,
			"Include", false);

	public IncludeElement(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseUri, ELEMENT_NAME);
	}

	static IncludeElement create(Element parent, String baseUri, IncludeInfo option) throws SimpleXAdESException {
		try {
			Element el = createElement(parent.getOwnerDocument(), ELEMENT_NAME.getNamespaceUri(),
					ELEMENT_NAME.getLocalName(), parent);
			el.setAttributeNS(null, "URI", option.getUri());
			// A null flag leaves the referencedData attribute out entirely; otherwise
			// Boolean.toString writes the literal text true or false.
			Boolean refData = option.isReferencedData();
			if (refData != null) {
				el.setAttributeNS(null, "referencedData", refData.toString());
			}
			insertElement(parent, el, getOrder());
			return new IncludeElement(el, baseUri);
		} catch (XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e,
					ELEMENT_NAME.getLocalName(), parent.getLocalName());
			throw new SimpleXAdESException(error);
		}
	}

	@Override
	public String getBaseLocalName() {
		return ELEMENT_NAME.getLocalName();
	}

	@Override
	public String getBaseNamespace() {
		return ELEMENT_NAME.getNamespaceUri();
	}

	public static int getOrder() {
		return 6;
	}
}
