/*
 * Represents the XAdES 1.3.2 SignerRole property, reported as
 * XadesProperty.SignerRole_XAdES_1_3_2. New elements are built through fromBase, which unwraps a
 * parent wrapper and calls the private create. create inserts the element at order 5 and adds
 * ClaimedRoles and CertifiedRoles children only for the lists that are present. It then wraps the
 * result.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.CertifiedRoleList;
import lt.meltelix.pki.signatures.xades.elements.model.SignerRoleInfo;
import lt.meltelix.pki.signatures.xades.elements.model.ClaimedRoleList;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/** Signer role. */
public class SignerRole extends AbstractSignedElement {
	static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "SignerRole", false);

	@Override
	public XadesProperty getPropertyType() {
		return XadesProperty.SignerRole_XAdES_1_3_2;
	}

	/**
	 * Create new instance of {@link SignerRole} with information from this element.
	 * 
	 * @param element
	 *            XML element with representation.
	 * @throws XMLSecurityException
	 * @throws SimpleXAdESException
	 */
	public SignerRole(Element element, final String baseURI) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, ELEMENT);
	}

	static SignerRole fromBase(final XadesObjectElement parent, final SignerRoleInfo signerRole) throws SimpleXAdESException {
		return create(parent.getElement(), parent.getBaseURI(), signerRole);
	}

	/**
	 * Private, so the only entry shown is fromBase, which supplies the parent's element and base
	 * URI.
	 */
	private static SignerRole create(final Element parent, final String baseURI, final SignerRoleInfo signerRole) throws SimpleXAdESException {
		try {
			Element rawParent = createElement(parent.getOwnerDocument(), ELEMENT.getNamespaceUri(), ELEMENT.getLocalName(), parent);
			insertElement(parent, rawParent, getOrder());
			// When both lists are null the SignerRole element stays empty. When both exist,
			// claimed roles are written before certified roles.
			ClaimedRoleList claimed = signerRole.getClaimedRoles();
			if (claimed != null) {
				ClaimedRoles.create(rawParent, baseURI, claimed);
			}
			CertifiedRoleList certified = signerRole.getCertifiedRoles();
			if (certified != null) {
				CertifiedRoles.create(rawParent, baseURI, certified);
			}
			return new SignerRole(rawParent, baseURI);
		} catch (XMLSecurityException e) {
			// An XMLSecurityException raised in the try block is rewrapped, naming SignerRole and
			// the parent's local name.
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
	 * Order value given to insertElement when this element is placed under its parent.
	 */
	public static int getOrder() {
		return 5;
	}

}
