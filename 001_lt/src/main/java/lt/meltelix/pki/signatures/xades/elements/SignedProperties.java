/*
 * Represents the SignedProperties element and gives typed access to its SignedSignatureProperties
 * and SignedDataObjectProperties children. Each child is read afresh through findChild on every
 * call, with nothing cached. create and wrap add a new, empty SignedProperties element to a
 * signature object at order 3, wrapping an XMLSecurityException into a SimpleXAdESException that
 * names both elements.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class SignedProperties extends IdentifiedElement {
	static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "SignedProperties", false);

	/**
	 * Create new instance of {@link SignedProperties} with information from this element.
	 * 
	 * @param element
	 *            XML element with representation.
	 * @throws XMLSecurityException
	 * @throws SimpleXAdESException
	 */
	public SignedProperties(Element element, final String baseURI) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, ELEMENT);
	}

	public SignedSignatureProperties getSignedSignatureProperties() throws SimpleXAdESException {
		ElementDescriptor etype = SignedSignatureProperties.ELEMENT;
		// findChild yields one element or null. A missing child comes back as null rather than as
		// an exception, so callers must check the result.
		Element sigProps = findChild(etype);
		if (sigProps == null) {
			return null;
		}
		try {
			return new SignedSignatureProperties(sigProps, getBaseURI());
		} catch (XMLSecurityException e) {
			// The error names only the child's local name, with no index, because a single child
			// is read.
			throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, new Object[]{etype.getLocalName()}));
		}
	}

	public SignedDataObjectProperties getSignedDataObjectProperties() throws SimpleXAdESException {
		ElementDescriptor etype = SignedDataObjectProperties.ELEMENT;
		Element sigProps = findChild(etype);
		if (sigProps == null) {
			return null;
		}
		try {
			// Each call builds a new wrapper over the found element, so two calls return distinct
			// objects over the same DOM node.
			return new SignedDataObjectProperties(sigProps, getBaseURI());
		} catch (XMLSecurityException e) {
			throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, new Object[]{etype.getLocalName()}));
		}
	}

	/**
	 * Creates rather than looks up: a new SignedProperties element goes inside the given object's
	 * element, using that object's base URI.
	 */
	public static SignedProperties wrap(final XadesObjectElement signatureObject) throws SimpleXAdESException {
		return create(signatureObject.getElement(), signatureObject.getBaseURI());
	}

	public static SignedProperties create(final Element signatureObject, final String baseURI) throws SimpleXAdESException {
		try {
			Element rawParent = createElement(signatureObject.getOwnerDocument(), ELEMENT.getNamespaceUri(), ELEMENT.getLocalName(), signatureObject);
			insertElement(signatureObject, rawParent, getOrder());
			return new SignedProperties(rawParent, baseURI);
		} catch (XMLSecurityException e) {
			throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, new Object[]{ELEMENT.getLocalName(), signatureObject.getLocalName()}));
		}
	}

	@Override
	public String getBaseLocalName() {
		return ELEMENT.getLocalName();
	}

	public String getBaseNamespace() {
		return ELEMENT.getNamespaceUri();
	}

	public static int getOrder() {
		return 3;
	}

}
