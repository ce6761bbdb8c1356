/*
 * Reads and builds the XAdES OCSPRefs container, a list of OCSPRef children. getOcspRefs wraps
 * each matching child in the order findChildren returns them. create makes an empty container
 * attached to the parent with order 6; entries are added afterwards through OcspRefElement.create
 * using the container as parent.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OcspRefsElement extends XadesObjectElement {

	static final ElementDescriptor ELEMENT_NAME = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2,
			"OCSPRefs", false);

	public OcspRefsElement(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseUri, ELEMENT_NAME);
	}

	/**
	 * An empty container yields an empty list. If any child fails to wrap, the whole read stops,
	 * and the message carries its zero-based index: a failing third child is reported as
	 * OCSPRef[2].
	 */
	public List<OcspRefElement> getOcspRefs() throws SimpleXAdESException {
		ElementDescriptor qName = OcspRefElement.ELEMENT_NAME;
		List<Element> nodes = findChildren(qName);
		List<OcspRefElement> ts = new ArrayList<>();
		int i = 0;
		for (Element node : nodes) {
			try {
				ts.add(new OcspRefElement(node, getBaseURI()));
			} catch (XMLSecurityException e) {
				ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e,
						qName.getLocalName() + "[" + i + "]");
				throw new SimpleXAdESException(error);
			}
			// The index is advanced only after a successful wrap; a failure has already left the
			// loop by then.
			i++;
		}
		return ts;
	}

	/**
	 * Convenience overload that takes the DOM element and base URI from an existing wrapper.
	 */
	public static OcspRefsElement create(XadesObjectElement parent) throws SimpleXAdESException {
		return create(parent.getElement(), parent.getBaseURI());
	}

	/**
	 * Creates only the empty container; no OCSPRef children are added here.
	 */
	public static OcspRefsElement create(Element parent, String baseUri) throws SimpleXAdESException {
		try {
			Document doc = parent.getOwnerDocument();
			Element el = createElement(doc, ELEMENT_NAME.getNamespaceUri(), ELEMENT_NAME.getLocalName(), parent);
			insertElement(parent, el, getOrder());
			return new OcspRefsElement(el, baseUri);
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
