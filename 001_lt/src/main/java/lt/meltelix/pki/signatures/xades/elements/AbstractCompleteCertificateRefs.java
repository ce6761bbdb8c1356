/*
 * Wraps an element that must contain a CertRefs child and exposes the certificate digest
 * references listed inside it. getChildren goes through getCertRefs. A missing CertRefs child
 * therefore raises a required-element error, and a malformed one raises an invalid-element error,
 * both wrapped in SimpleXAdESException. A static helper creates a child element at a given indent,
 * and removeFrom detaches this element from a parent wrapper.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class AbstractCompleteCertificateRefs extends IdentifiedElement {


	AbstractCompleteCertificateRefs(Element element, String baseURI, ElementDescriptor typeName) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, typeName);
	}

	/**
	 * The references are copied into a fresh list, so callers may change the result without
	 * touching the list CertRefs returned.
	 */
	public List<CertificateDigestBase> getChildren() throws SimpleXAdESException {
		List<CertificateDigestBase> result = new ArrayList<CertificateDigestBase>();
		for(CertificateDigestBase cd : getCertRefs().getCertificateRefs()) {
			result.add(cd);
		}

		return result;
	}

	public CertRefs getCertRefs() throws SimpleXAdESException {
		ElementDescriptor typeName = CertRefs.descriptor;
		Element certRefs = findChild(typeName);
		// A missing CertRefs is an error here, not a null result. The error names both the missing
		// child and this element's local name.
		if(certRefs == null) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, typeName.getLocalName(), getBaseLocalName());
			throw new SimpleXAdESException(error);
		}
		try {
			return new CertRefs(certRefs, getBaseURI());
		} catch(XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, typeName.getLocalName());
			throw new SimpleXAdESException(error);
		}

	}

	/* Utility methods */

	static Element createChildElement(Element parent, ElementDescriptor typeName, int indentDepth) throws SimpleXAdESException {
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
