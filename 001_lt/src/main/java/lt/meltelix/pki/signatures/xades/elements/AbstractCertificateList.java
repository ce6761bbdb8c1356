/*
 * Wraps a DOM element whose children are encapsulated X.509 certificates and reads them back
 * either as one wrapper object per child or as a set of decoded certificates. It also has helpers
 * to create such an element or detach it. getCertificates builds on getCertificateElements, so a
 * malformed child makes both calls fail with the same error. New elements are created in the
 * parent's owner document and then placed with insertElement at a depth the caller chooses.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class AbstractCertificateList extends IdentifiedElement implements TypedObject {

	AbstractCertificateList(Element element, String baseURI, ElementDescriptor typeName) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, typeName);
	}

	public List<EncapsulatedX509Certificate> getCertificateElements() throws SimpleXAdESException {
		ElementDescriptor typeName = EncapsulatedX509Certificate.descriptor;
		List<EncapsulatedX509Certificate> result = new ArrayList<EncapsulatedX509Certificate>();
		int index = 0;
		// index counts only the children already wrapped, so a failing child is named by its
		// zero-based position: if the third child fails, the error names the local name with [2]
		// appended.
		for(Element certElement : findChildren(typeName)) {
			try {
				result.add(new EncapsulatedX509Certificate(certElement, getBaseURI()));
				index++;
			} catch(XMLSecurityException e) {
				ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, (typeName.getLocalName() + "[" + index + "]"));
				throw new SimpleXAdESException(error);
			}
		}
		return result;

	}

	public Collection<X509Certificate> getCertificates() throws SimpleXAdESException {
		// A HashSet drops certificates that compare equal, so two identical certificates give one
		// entry, and the order of the result is unspecified.
		Set<X509Certificate> result = new HashSet<X509Certificate>();
		for(EncapsulatedX509Certificate ec : getCertificateElements()) {
			result.add(ec.getCertificate());
		}
		return result;
	}

	/* Utility methods */

	static Element createChildElement(Element parent, ElementDescriptor typeName, int indentDepth) throws SimpleXAdESException {
		Document ownerDoc = parent.getOwnerDocument();
		Element result = XadesObjectElement.createElement(ownerDoc, typeName.getNamespaceUri(), typeName.getLocalName(), parent);
		insertElement(parent, result, indentDepth);
		return result;
	}

	public void removeFrom(XadesObjectElement objElem) throws SimpleXAdESException {
		Element parent = objElem.getElement();
		// This element must be a direct child of the given object's element; otherwise DOM
		// removeChild throws a DOMException with NOT_FOUND_ERR.
		parent.removeChild(this.getElement());
	}

}
