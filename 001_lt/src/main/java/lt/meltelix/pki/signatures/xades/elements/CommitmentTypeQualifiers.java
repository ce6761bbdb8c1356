/*
 * Represents a XAdES 1.3.2 CommitmentTypeQualifiers element. The constructor wraps one that is
 * already in the DOM, and create builds a new one. create makes the element in the parent's
 * document, passes it to insertElement with order 6 and adds one qualifier child per entry. Only
 * then does it wrap the finished element, so the returned object is built over the full content.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.CommitmentTypeQualifierInfo;
import lt.meltelix.pki.signatures.xades.elements.model.CommitmentTypeQualifierList;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class CommitmentTypeQualifiers extends XadesObjectElement {
	static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "CommitmentTypeQualifiers", false);

	/**
	 * Create new instance of {@link CommitmentTypeQualifiers} with information from this element.
	 * 
	 * @param element
	 *            XML element with representation.
	 * @throws XMLSecurityException
	 * @throws SimpleXAdESException
	 */
	public CommitmentTypeQualifiers(Element element, final String baseURI) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, ELEMENT);
	}

	/**
	 * Creates CommitmentTypeQualifiers with one CommitmentTypeQualifierElement per CommitmentTypeQualifierInfo. A
	 * null list gives an empty element, and qualifiers must not be null.
	 */
	public static CommitmentTypeQualifiers create(final Element parent, final String baseURI, CommitmentTypeQualifierList qualifiers) throws SimpleXAdESException {
		try {
			Element rawParent = createElement(parent.getOwnerDocument(), ELEMENT.getNamespaceUri(), ELEMENT.getLocalName(), parent);
			// Insertion happens before the loop, so every CommitmentTypeQualifierElement.create
			// call gets a parent element that has already been through insertElement.
			insertElement(parent, rawParent, getOrder());
			List<? extends CommitmentTypeQualifierInfo> qualifierList = qualifiers.getQualifiers();
			if (qualifierList != null) {
				for (CommitmentTypeQualifierInfo qualifier : qualifierList) {
					CommitmentTypeQualifierElement.create(rawParent, baseURI, qualifier);
				}
			}
			return new CommitmentTypeQualifiers(rawParent, baseURI);
		} catch (XMLSecurityException e) {
			// An XMLSecurityException raised in the try block is rewrapped, naming this element's
			// local name and the parent's local name.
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
	 * Order value handed to insertElement when this element is placed. SignedAssertions uses the
	 * same value, 6.
	 */
	public static int getOrder() {
		return 6;
	}

}
