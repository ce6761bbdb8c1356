/*
 * Reads and builds the XAdES IssuerSerial element, whose two XMLDSig children hold the issuer
 * distinguished name and the serial number as text. The getters locate each child with findChild
 * and return its text through getTextValue. Both create methods attach the new element to the
 * parent with order 7, then add an X509IssuerName child and an X509SerialNumber child, each
 * inserted with order 8, and return a fresh wrapper. They differ only in where the two strings
 * come from.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.IssuerSerialInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class IssuerSerialElement extends AbstractIssuerSerial {

	static final ElementDescriptor ELEMENT_NAME = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2,
			"IssuerSerial", true);

	public IssuerSerialElement(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseUri, ELEMENT_NAME);
	}

	/**
	 * Descriptor for the issuer-name child, which lives in the XMLDSig namespace rather than the
	 * XAdES one used by the outer element.
	 */
	private static final ElementDescriptor ISSUER_NAME_ELEMENT = new ElementDescriptor(
			ElementDescriptor.Namespace.XMLDSIG, "X509IssuerName", true);

	/**
	 * Finds the X509IssuerName child by its XMLDSig descriptor and returns its text through
	 * getTextValue.
	 */
	@Override
	public String getIssuerName() throws SimpleXAdESException {
		Element el = findChild(ISSUER_NAME_ELEMENT);
		return getTextValue(el);
	}

	private static final ElementDescriptor SERIAL_NUMBER_ELEMENT = new ElementDescriptor(
			ElementDescriptor.Namespace.XMLDSIG, "X509SerialNumber", true);

	/**
	 * The serial number is returned exactly as the stored text; no numeric parsing or
	 * normalisation takes place here.
	 */
	public String getSerialNumber() throws SimpleXAdESException {
		Element el = findChild(SERIAL_NUMBER_ELEMENT);
		return getTextValue(el);
	}

	/**
	 * The outer element is inserted into the parent before its children are built, and the issuer
	 * name is added before the serial number. Both children use getOrder() + 1, which is 8. The
	 * strings are written as given, with no check of their form.
	 */
	public static IssuerSerialElement create(Element parent, String baseUri, String issuerName, String serialNumber)
			throws SimpleXAdESException {
		try {
			Document doc = parent.getOwnerDocument();
			Element el = createElement(doc, ELEMENT_NAME.getNamespaceUri(), ELEMENT_NAME.getLocalName(), parent);
			insertElement(parent, el, getOrder());

			Element el1 = createElement(doc, ISSUER_NAME_ELEMENT.getNamespaceUri(), ISSUER_NAME_ELEMENT.getLocalName(),
					el);
			el1.appendChild(doc.createTextNode(issuerName));
			insertElement(el, el1, getOrder() + 1);

			Element el2 = createElement(doc, SERIAL_NUMBER_ELEMENT.getNamespaceUri(),
					SERIAL_NUMBER_ELEMENT.getLocalName(), el);
			el2.appendChild(doc.createTextNode(serialNumber));
			insertElement(el, el2, getOrder() + 1);

			return new IssuerSerialElement(el, baseUri);
		} catch (XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e,
					ELEMENT_NAME.getLocalName(), parent.getLocalName());
			throw new SimpleXAdESException(error);
		}

	}

	/**
	 * Same structure as create, but the issuer name and serial text come from the given
	 * IssuerSerialInfo.
	 */
	public static IssuerSerialElement createFromInfo(Element parent, String baseUri, IssuerSerialInfo issuerSerial)
			throws SimpleXAdESException {
		try {
			Document doc = parent.getOwnerDocument();
			Element el = createElement(doc, ELEMENT_NAME.getNamespaceUri(), ELEMENT_NAME.getLocalName(), parent);
			insertElement(parent, el, getOrder());

			Element el1 = createElement(doc, ISSUER_NAME_ELEMENT.getNamespaceUri(), ISSUER_NAME_ELEMENT.getLocalName(),
					el);
			// Same steps as create, with the text read from the IssuerSerialInfo getters instead
			// of from separate string arguments.
			el1.appendChild(doc.createTextNode(issuerSerial.getIssuerName()));
			insertElement(el, el1, getOrder() + 1);

			Element el2 = createElement(doc, SERIAL_NUMBER_ELEMENT.getNamespaceUri(),
					SERIAL_NUMBER_ELEMENT.getLocalName(), el);
			el2.appendChild(doc.createTextNode(issuerSerial.getSerialNumber()));
			insertElement(el, el2, getOrder() + 1);

			return new IssuerSerialElement(el, baseUri);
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

	/**
	 * The outer element uses 7, and its two children are inserted with this value plus one.
	 */
	public static int getOrder() {
		return 7;
	}
}
