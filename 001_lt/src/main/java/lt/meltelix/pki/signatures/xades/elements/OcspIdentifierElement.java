/*
 * Reads and builds the XAdES OCSPIdentifier element, which names an OCSP responder and the time a
 * response was produced. getResponderId wraps the ResponderID child, and getProducedAt parses the
 * ProducedAt text into a Calendar. create builds both children from an OcspResponseData before
 * attaching the new element to its parent with order 8. OcspRefElement.verify relies on both
 * readers when it matches a reference against a response.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.Calendar;

import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OcspIdentifierElement extends XadesObjectElement {

	static final ElementDescriptor ELEMENT_NAME = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2,
			"OCSPIdentifier", true);

	public OcspIdentifierElement(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseUri, ELEMENT_NAME);
	}

	/**
	 * Returns null when the element has no ResponderID child. A child that cannot be wrapped
	 * becomes an invalid-element error.
	 */
	public ResponderIdElement getResponderId() throws SimpleXAdESException {
		ElementDescriptor qName = ResponderIdElement.RESPONDER_ID;
		Element el = findChild(qName);
		if (el == null) {
			return null;
		}
		try {
			return new ResponderIdElement(el, getBaseURI());
		} catch (XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, qName.getLocalName());
			throw new SimpleXAdESException(error);
		}
	}

	private static final ElementDescriptor PRODUCED_AT_ELEMENT = new ElementDescriptor(
			ElementDescriptor.Namespace.XAdES_1_3_2, "ProducedAt", true);

	/**
	 * Reads the ProducedAt child's text and converts it with parseDate, which also receives the
	 * element's local name.
	 */
	public Calendar getProducedAt() throws SimpleXAdESException {
		ElementDescriptor qName = PRODUCED_AT_ELEMENT;
		Element el = findChild(qName);
		String text = getTextValue(el);
		return parseDate(text, qName.getLocalName());
	}

	/**
	 * Both children are built under the new element while it is still detached, starting with the
	 * ResponderID through ResponderIdElement.create. The finished element is attached to the
	 * parent only as the last DOM step, with order 8; ProducedAt is inserted with order 9.
	 */
	public static OcspIdentifierElement create(Element parent, String baseUri, OcspResponseData ocspResponse)
			throws SimpleXAdESException {
		try {
			Document doc = parent.getOwnerDocument();
			Element el = createElement(doc, ELEMENT_NAME.getNamespaceUri(), ELEMENT_NAME.getLocalName(), parent);
			ResponderIdElement.create(el, baseUri, ocspResponse);
			Element pEl = createElement(doc, PRODUCED_AT_ELEMENT.getNamespaceUri(),
					PRODUCED_AT_ELEMENT.getLocalName(), el);
			// The production time comes from the response's Date and is turned into text with
			// DomUtils.formatDate.
			pEl.appendChild(doc.createTextNode(DomUtils.formatDate(ocspResponse.getProducedAt())));
			insertElement(el, pEl, getOrder() + 1);
			insertElement(parent, el, getOrder());
			return new OcspIdentifierElement(el, baseUri);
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
		return 8;
	}
}
