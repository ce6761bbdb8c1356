package lt.meltelix.pki.signatures.xades.elements;

import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.SignedAssertionList;
import lt.meltelix.pki.signatures.xades.elements.model.SignedAssertionInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/** Signed assertions. */
public class SignedAssertions extends XadesObjectElement {
	static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "SignedAssertions", false);

	/**
	 * Create new instance of {@link SignedAssertions} with information from this element.
	 * 
	 * @param element
	 *            XML element with representation.
	 * @throws XMLSecurityException
	 * @throws SimpleXAdESException
	 */
	public SignedAssertions(Element element, final String baseURI) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, ELEMENT);
	}

	/**
	 * Builds a SignedAssertions element under parent at slot getOrder(), then one
	 * SignedAssertion child per entry of assertions. A null entry list leaves the element
	 * empty. assertions itself must not be null.
	 */
	public static SignedAssertions create(final Element parent, final String baseURI, SignedAssertionList assertions) throws SimpleXAdESException {
		try {
			Element rawParent = createElement(parent.getOwnerDocument(), ELEMENT.getNamespaceUri(), ELEMENT.getLocalName(), parent);
			// The element is placed among parent's children before its own children are added, so
			// they land inside an element that is already attached.
			insertElement(parent, rawParent, getOrder());
			List<? extends SignedAssertionInfo> assertionList = assertions.getSignedAssertions();
			if (assertionList != null) {
				for (SignedAssertionInfo assertion : assertionList) {
					SignedAssertion.create(rawParent, baseURI, assertion);
				}
			}
			return new SignedAssertions(rawParent, baseURI);
		} catch (XMLSecurityException e) {
			throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, new Object[]{ELEMENT.getLocalName(), parent.getLocalName()}));
		}
	}

	@Override
	public String getBaseLocalName() {
		return ELEMENT.getLocalName();
	}

	public String getBaseNamespace() {
		return ELEMENT.getNamespaceUri();
	}

	/**
	 * Ordering key passed to insertElement. The value 6 matches CommitmentTypeQualifiers, so those
	 * two share one slot.
	 */
	public static int getOrder() {
		return 6;
	}

}
