package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.elements.model.CertifiedRoleInfo;
import lt.meltelix.pki.signatures.xades.elements.model.CertifiedRoleList;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Implements the xades CertifiedRoles element.
 */
public class CertifiedRoles extends AbstractXadesElement
{
	/**
	 * Container of CertifiedRole entries in the XAdES 1.3.2 namespace.
	 */
	static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "CertifiedRoles", false);

	/**
	 * Constructor that wraps base elements, performs validation and retrieves other data.
	 * @param baseElement the xades:CertifiedRoles base element to be wrapped
	 * @param baseURI the base URI of the element
	 * @throws XMLSecurityException if base element is wrong or invalid.
	 * @throws SimpleXAdESException if base element is wrong or invalid.
	 */
	public CertifiedRoles(Element baseElement, String baseURI) throws XMLSecurityException, SimpleXAdESException
	{
		super(baseElement, baseURI, descriptor);
	}

	/**
	 * Helper method that adds a &lt;xades:CertifiedRoles&gt; element to the given parent.
	 * @param parent parent XML document/element of added element.
	 * @param baseURI the base URI of the new element
	 * @param certificateList the attribute certificates to store
	 * @return a new xades:CertifiedRoles element.
	 * @throws SimpleXAdESException 
	 */
	public static CertifiedRoles create(Element parent, String baseURI, CertifiedRoleList certificateList) throws SimpleXAdESException
	{
		try {
			Element certifiedRolesElement = createElement(parent.getOwnerDocument(), descriptor.getNamespaceUri(), descriptor.getLocalName(), parent);
			CertifiedRoles.insertElement(parent, certifiedRolesElement, getElementVersion());
			// A null list gives an empty container; an empty list does the same.
			List<? extends CertifiedRoleInfo> children = certificateList.getRoles();
			if(children != null)
				for(CertifiedRoleInfo info: children)
					CertifiedRole.create(certifiedRolesElement,baseURI, info);
			return new CertifiedRoles(certifiedRolesElement, baseURI);
		}
		catch (XMLSecurityException e) {
			ErrorItem left = new ErrorItem(XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), parent.getLocalName());
			throw new SimpleXAdESException(left);
		}
	}

	@Override
	public String getBaseLocalName() {
		return descriptor.getLocalName();
	}

	@Override
	public String getBaseNamespace() {
		return descriptor.getNamespaceUri();
	}

	/**
	 * Ordering key used when inserting CertifiedRoles into its parent.
	 */
	public static int getElementVersion()
	{
		return 6;
	}
}
