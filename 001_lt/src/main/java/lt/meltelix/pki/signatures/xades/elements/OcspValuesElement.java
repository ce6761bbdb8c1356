/*
 * Reads and builds the XAdES OCSPValues container of EncapsulatedOCSPValue children. getOcspValues
 * wraps each child, and getOcspResponses builds on it to return the decoded responses. create
 * makes an empty container attached to its parent with order 6, ready to receive encapsulated
 * values.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OcspValuesElement extends XadesObjectElement {

	static final ElementDescriptor ELEMENT_NAME = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2,
			"OCSPValues", false);

	public OcspValuesElement(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseUri, ELEMENT_NAME);
	}

	/**
	 * An empty container gives an empty list. If any child fails to wrap, the whole read stops,
	 * and the error names it by zero-based index, for example the first bad child as the
	 * descriptor's local name followed by [0].
	 */
	public List<EncapsulatedOCSPValue> getOcspValues() throws SimpleXAdESException {
		ElementDescriptor qName = EncapsulatedOCSPValue.descriptor;
		List<Element> nodes = findChildren(qName);
		List<EncapsulatedOCSPValue> result = new ArrayList<>();
		int i = 0;
		for (Element node : nodes) {
			try {
				result.add(new EncapsulatedOCSPValue(node, getBaseURI()));
			} catch (XMLSecurityException e) {
				ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e,
						qName.getLocalName() + "[" + i + "]");
				throw new SimpleXAdESException(error);
			}
			i++;
		}
		return result;
	}

	/**
	 * Collects the decoded responses into a set, so entries that are equal under OcspResponseData equality
	 * collapse to one and order is lost.
	 */
	public Collection<OcspResponseData> getOcspResponses() throws SimpleXAdESException {
		// Because it first calls getOcspValues, a single child that fails to wrap aborts the call
		// before any response is returned.
		Collection<OcspResponseData> ret = new HashSet<>();
		List<EncapsulatedOCSPValue> values = getOcspValues();
		for (EncapsulatedOCSPValue value : values) {
			ret.add(value.getOcspResponse());
		}
		return ret;
	}

	/**
	 * Convenience overload that takes the DOM element and base URI from an existing wrapper.
	 */
	public static OcspValuesElement create(XadesObjectElement parent) throws SimpleXAdESException {
		return create(parent.getElement(), parent.getBaseURI());
	}

	/**
	 * Creates only the empty container; encapsulated values must be added separately.
	 */
	public static OcspValuesElement create(Element parent, String baseUri) throws SimpleXAdESException {
		try {
			Document doc = parent.getOwnerDocument();
			Element el = createElement(doc, ELEMENT_NAME.getNamespaceUri(), ELEMENT_NAME.getLocalName(), parent);
			insertElement(parent, el, getOrder());
			return new OcspValuesElement(el, baseUri);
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
