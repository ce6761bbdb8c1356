/*
 * Has the same structure as the CertRefs-based variant but reads a CertRefsV2 child. getChildren
 * copies that child's CertificateDigestBase entries into a new list in the order CertRefsV2 yields
 * them. A missing CertRefsV2 child is reported as a required-element error, and a CertRefsV2
 * constructor failure as an invalid element.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public abstract class AbstractCompleteCertificateRefsV2 extends IdentifiedElement {

	AbstractCompleteCertificateRefsV2(Element element, String baseURI, ElementDescriptor typeName) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, typeName);
	}

	public List<CertificateDigestBase> getChildren() throws SimpleXAdESException {
		List<CertificateDigestBase> result = new ArrayList<CertificateDigestBase>();
		for(CertificateDigestBase cd : getCertRefs().getCertificateRefs()) {
			result.add(cd);
		}

		return result;
	}

	public CertRefsV2 getCertRefs() throws SimpleXAdESException {
		ElementDescriptor typeName = CertRefsV2.descriptor;
		// findChild returns null when the child is absent, and that null is turned into
		// SUB_XML_NO_REQUIRED_ELEM instead of being returned.
		Element certRefs = findChild(typeName);
		if(certRefs == null) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, typeName.getLocalName(), getBaseLocalName());
			throw new SimpleXAdESException(error);
		}
		try {
			return new CertRefsV2(certRefs, getBaseURI());
		} catch(XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, typeName.getLocalName());
			throw new SimpleXAdESException(error);
		}

	}


	/**
	 * This element must be a direct child of objElem's element, or DOM removeChild throws.
	 */
	public void removeFrom(XadesObjectElement objElem) throws SimpleXAdESException {
		Element parent = objElem.getElement();
		parent.removeChild(this.getElement());
	}
}
