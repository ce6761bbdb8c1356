package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.elements.model.CertifiedRoleInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Implements the CertifiedRole element used inside CertifiedRolesV2.
 */
public class CertifiedRoleDetail extends IdentifiedElement
{
	/**
	 * Same CertifiedRole name as CertifiedRole but with structured content, used under
	 * CertifiedRolesV2.
	 */
	static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "CertifiedRole", true);

	/**
	 * Constructor that wraps base elements, performs validation and retrieves other data.
	 * @param element the x:CertifiedRole base element to be wrapped
	 * @param baseURI the base URI of the element
	 * @throws XMLSecurityException if base element is wrong or invalid.
	 * @throws SimpleXAdESException if base element is wrong or invalid.
	 */
	public CertifiedRoleDetail(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException
	{
		super(element, baseURI, descriptor);
	}

	/**
	 * Helper method that adds a x:CertifiedRole element to the given parent.
	 * @param parent parent XML document/element of added element.
	 * @param baseURI the base URI of the new element
	 * @param holder the attribute certificate to store
	 * @return a new x:CertifiedRole element.
	 * @throws SimpleXAdESException 
	 */
	public static CertifiedRoleDetail create(Element parent, String baseURI, CertifiedRoleInfo holder) throws SimpleXAdESException
	{
		try {
			Element certifiedRole = createElement(parent.getOwnerDocument(), descriptor.getNamespaceUri(), descriptor.getLocalName(), parent);
			CertifiedRoleDetail.insertElement(parent, certifiedRole, getElementVersion());
			// When the holder carries an X.509 attribute certificate it is stored as such;
			// otherwise only its certificate info is written as another certificate type.
			if(holder.getAttributeCertificate() != null)
				X509AttributeCertificateElement.create(certifiedRole, baseURI, holder);
			else
				OtherAttributeCertificate.create(certifiedRole, baseURI, holder.getOtherAttributeCertificate());
			return new CertifiedRoleDetail(certifiedRole, baseURI);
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
	 * Ordering key used when inserting this element into its parent.
	 */
	public static int getElementVersion()
	{
		return 7;
	}
}
