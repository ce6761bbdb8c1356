/*
 * Wraps an element that may hold a CRL references child and an OCSP references child, both
 * optional. Each getter returns null when its child is absent and wraps a constructor failure in
 * SimpleXAdESException with an invalid-element error, so callers must check for null first. A
 * static helper creates new child elements at a given indent, and removeFrom detaches this element
 * from a parent wrapper.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class AbstractCompleteRevocationRefs extends IdentifiedElement implements TypedObject {

	AbstractCompleteRevocationRefs(Element element, String baseURI, ElementDescriptor typeName) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, typeName);
	}

	/* Optional CRL Refs element */

	public CrlRefs getCrlRefs() throws SimpleXAdESException {
		ElementDescriptor typeName = CrlRefs.descriptor;
		// If no CrlRefs child is present, the method returns null rather than failing; only a
		// child that is present but cannot be wrapped raises an error.
		Element crlRefsElem = findChild(typeName);
		if(crlRefsElem == null) {
			return null;
		}
		try {
			return new CrlRefs(crlRefsElem, getBaseURI());
		} catch(XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, typeName.getLocalName());
			throw new SimpleXAdESException(error);
		}

	}

	/**
	 * As with getCrlRefs, absence is not an error: a null result means there are no OCSP
	 * references.
	 */
	public OcspRefsElement getOcspRefs() throws SimpleXAdESException {
		ElementDescriptor typeName = OcspRefsElement.ELEMENT_NAME;
		Element ocspRefsElem = findChild(typeName);
		if(ocspRefsElem == null) {
			return null;
		}
		try {
			return new OcspRefsElement(ocspRefsElem, getBaseURI());
		} catch(XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, typeName.getLocalName());
			throw new SimpleXAdESException(error);
		}
	}

	/* Utility methods */

	static Element createChildElement(Element parent, ElementDescriptor typeName, int indentDepth)
	        throws SimpleXAdESException {
		// The child is created in the parent's own document, so it can be inserted into that tree.
		Document ownerDoc = parent.getOwnerDocument();
		Element result = XadesObjectElement.createElement(ownerDoc, typeName.getNamespaceUri(), typeName.getLocalName(), parent);
		insertElement(parent, result, indentDepth);
		return result;
	}

	/**
	 * Removal needs this element to be a direct child of objElem's element, or DOM removeChild
	 * throws.
	 */
	public void removeFrom(XadesObjectElement objElem) throws SimpleXAdESException {
		Element parent = objElem.getElement();
		parent.removeChild(this.getElement());
	}
}
