/*
 * Wraps an XMLDSig Object element taken from an Apache Santuario ObjectContainer and gives access
 * to the XAdES QualifyingProperties nested in it. The constructor passes the container's DOM
 * element to the IdentifiedElement superclass and keeps the container. getQualifyingProperties
 * looks up that child by its descriptor and wraps it.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.signature.ObjectContainer;
import org.w3c.dom.Element;

public class ObjectElement extends IdentifiedElement {

	static final ElementDescriptor ELEMENT_NAME = new ElementDescriptor(ElementDescriptor.Namespace.XMLDSIG, "Object",
			false);

	private ObjectContainer objectContainer;

	public ObjectElement(ObjectContainer container, String baseUri) throws XMLSecurityException, SimpleXAdESException {

		super(container.getElement(), baseUri, ELEMENT_NAME);

		this.objectContainer = container;

	}

	/**
	 * Returns null when no QualifyingProperties child exists. A child that fails to wrap is
	 * reported as an invalid element under the descriptor's local name.
	 */
	public QualifyingProperties getQualifyingProperties() throws SimpleXAdESException {
		ElementDescriptor qName = QualifyingProperties.ELEMENT;
		Element el = findChild(qName);
		if (el == null) {
			return null;
		}
		try {
			return new QualifyingProperties(el, getBaseURI());
		} catch (XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, qName.getLocalName());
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

}
