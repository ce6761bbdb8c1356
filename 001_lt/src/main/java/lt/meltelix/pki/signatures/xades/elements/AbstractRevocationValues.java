/*
 * Wraps an element that may hold a CRL values child and an OCSP values child; each is optional and
 * returned as null when absent. getCollections reads both and packs the OCSP responses and the
 * CRLs into one ValidationDataSet, passing null for whichever child is missing. A malformed child
 * surfaces as a SimpleXAdESException with an invalid-element error. The static helper creates
 * child elements at a given indent, and removeFrom detaches this element from a parent wrapper.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.Collection;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.ValidationDataSet;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class AbstractRevocationValues extends IdentifiedElement implements TypedObject {

	AbstractRevocationValues(Element element, String baseURI, ElementDescriptor typeName) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, typeName);
	}

	public CrlValues getCrlValues() throws SimpleXAdESException {
		ElementDescriptor typeName = CrlValues.descriptor;
		Element crlValuesElem = findChild(typeName);
		// A missing CRL values child yields null; only a child that is present but cannot be
		// wrapped raises an error.
		if(crlValuesElem == null) {
			return null;
		}
		try {
			return new CrlValues(crlValuesElem, getBaseURI());
		} catch(XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, typeName.getLocalName());
			throw new SimpleXAdESException(error);
		}

	}

	public OcspValuesElement getOcspValues() throws SimpleXAdESException {
		ElementDescriptor typeName = OcspValuesElement.ELEMENT_NAME;
		Element ocspValuesElem = findChild(typeName);
		// A null result here means there are no OCSP values; getCollections relies on that to pass
		// null onward.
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

	/**
	 * OCSP values are read before CRL values, so if both are malformed the OCSP error is thrown.
	 * An element holding only CRL values gives a data set with null OCSP responses and the CRL
	 * collection.
	 */
	public ValidationDataSet getCollections() throws SimpleXAdESException {
		Collection ocspResponses = null;
		OcspValuesElement ocspValues = getOcspValues();
		if(ocspValues != null) {
			ocspResponses = ocspValues.getOcspResponses();
		}
		Collection crls = null;
		CrlValues crlValues = getCrlValues();
		if(crlValues != null) {
			crls = crlValues.getCrls();
		}
		return new ValidationDataSet(ocspResponses, crls);
	}

	/* Utility methods */

	static Element createChildElement(Element parent, ElementDescriptor typeName, int indentDepth) throws SimpleXAdESException {
		Document ownerDoc = parent.getOwnerDocument();
		Element result = XadesObjectElement.createElement(ownerDoc, typeName.getNamespaceUri(), typeName.getLocalName(), parent);
		insertElement(parent, result, indentDepth);
		return result;
	}

	/**
	 * This element must be a direct child of objElem's element, or DOM removeChild throws.
	 */
	public void removeFrom(XadesObjectElement objElem) throws SimpleXAdESException {
		Element parent = objElem.getElement();
		parent.removeChild(this.getElement());
	}
}
