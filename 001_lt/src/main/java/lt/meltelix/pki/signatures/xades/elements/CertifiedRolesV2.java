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
 * Implements the CertifiedRolesV2 element.
 */
public class CertifiedRolesV2 extends AbstractXadesElement
{
	/**
	 * Container whose children are the structured CertifiedRoleDetail form rather than encoded
	 * text.
	 */
	static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "CertifiedRolesV2", false);

	/**
	 * Constructor that wraps base elements, performs validation and retrieves other data.
	 * @param element the CertifiedRolesV2 base element to be wrapped
	 * @param baseURI the base URI of the element
	 * @throws XMLSecurityException if base element is wrong or invalid.
	 * @throws SimpleXAdESException if base element is wrong or invalid.
	 */
	public CertifiedRolesV2(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException
	{
		super(element, baseURI, descriptor);
	}

	/**
	 * Helper method that adds a x:CertifiedRolesV2 element to the given parent.
	 * @param parent parent XML document/element of added element.
	 * @param baseURI the base URI of the new element
	 * @param certificateList the attribute certificates to store
	 * @return a new CertifiedRolesV2 element.
	 * @throws SimpleXAdESException 
	 */
	public static CertifiedRolesV2 create(Element parent, String baseURI, CertifiedRoleList certificateList) throws SimpleXAdESException
	{
		try {
			Element certifiedRolesElement = createElement(parent.getOwnerDocument(), descriptor.getNamespaceUri(), descriptor.getLocalName(), parent);
			CertifiedRolesV2.insertElement(parent, certifiedRolesElement, getElementVersion());
			// A null list gives an empty container; any child failure aborts the whole creation.
			List<? extends CertifiedRoleInfo> children = certificateList.getRoles();
			if(children != null)
				for(CertifiedRoleInfo info: children)
					CertifiedRoleDetail.create(certifiedRolesElement,baseURI, info);
			return new CertifiedRolesV2(certifiedRolesElement, baseURI);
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
	 * Ordering key used when inserting CertifiedRolesV2 into its parent.
	 */
	public static int getElementVersion()
	{
		return 6;
	}
}
