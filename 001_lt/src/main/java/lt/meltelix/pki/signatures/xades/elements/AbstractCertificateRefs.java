package lt.meltelix.pki.signatures.xades.elements;

import java.util.Collection;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.ValidationDataSet;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class AbstractCertificateRefs extends IdentifiedElement implements TypedObject {

	AbstractCertificateRefs(Element element, String baseURI, ElementDescriptor typeName) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, typeName);
	}

	public CrlValues getOptionalFirst() throws SimpleXAdESException {
		ElementDescriptor typeName = CrlValues.descriptor;
		Element certElement = findChild(typeName);
		if(certElement == null) {
			return null;
		}
		try {
			return new CrlValues(certElement, getBaseURI());
		} catch(XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, typeName.getLocalName());
			throw new SimpleXAdESException(error);
		}

	}

	public OcspValuesElement getOptionalSecond() throws SimpleXAdESException {
		ElementDescriptor typeName = OcspValuesElement.ELEMENT_NAME;
		Element ocspValuesElem = findChild(typeName);
		if(ocspValuesElem == null) {
			return null;
		}
		try {
			return new OcspValuesElement(ocspValuesElem, getBaseURI());
		} catch(XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, typeName.getLocalName());
			throw new SimpleXAdESException(error);
		}
	}

	public ValidationDataSet getCollections() throws SimpleXAdESException {
		Collection second = null;
		OcspValuesElement secondElem = getOptionalSecond();
		if(secondElem != null) {
			second = secondElem.getOcspResponses();
		}
		Collection first = null;
		CrlValues firstElem = getOptionalFirst();
		if(firstElem != null) {
			first = firstElem.getCrls();
		}
		return new ValidationDataSet(second, first);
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
		parent.removeChild(this.getElement());
	}
}
