/*
 * Reads and builds the XAdES Identifier element, whose text is the identifier value and whose
 * optional Qualifier attribute tags the kind of value. create writes the value text, attaches the
 * element to the parent with order 7, and sets Qualifier only when the IdentifierInfo supplies
 * one. getValue returns the element's text.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.IdentifierInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class QualifiedIdentifierElement extends XadesObjectElement {

	static final ElementDescriptor ELEMENT_NAME = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2,
			"Identifier", true);

	public QualifiedIdentifierElement(Element element, String baseUri)
			throws XMLSecurityException, SimpleXAdESException {
		super(element, baseUri, ELEMENT_NAME);
	}

	public String getValue() throws SimpleXAdESException {
		return getTextValue();
	}

	public static QualifiedIdentifierElement create(Element parent, String baseUri, IdentifierInfo info)
			throws SimpleXAdESException {
		try {
			Document doc = parent.getOwnerDocument();
			Element el = createElement(doc, ELEMENT_NAME.getNamespaceUri(), ELEMENT_NAME.getLocalName(), parent);
			// The text is added before the element is attached, so the element enters the tree
			// already filled.
			el.appendChild(doc.createTextNode(info.getValue()));
			insertElement(parent, el, getOrder());
			IdentifierInfo.Qualifier q = info.getQualifier();
			if (q != null) {
				// Enum name() writes the constant's declared Java name as given, so renaming a
				// Qualifier constant changes the XML produced. A null qualifier leaves the
				// attribute out.
				el.setAttributeNS(null, "Qualifier", q.name());
			}
			return new QualifiedIdentifierElement(el, baseUri);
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
		return 7;
	}

}
