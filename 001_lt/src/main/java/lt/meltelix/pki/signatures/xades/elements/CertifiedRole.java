package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.elements.model.CertifiedRoleInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Implements the xades:CertifiedRole element.
 */
public class CertifiedRole extends AbstractEncodedText
{
	/**
	 * Shares the CertifiedRole name with CertifiedRoleDetail; this form stores the holder as
	 * encoded text.
	 */
	static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "CertifiedRole", true);

	/**
	 * Constructor that wraps base elements, performs validation and retrieves other data.
	 * @param baseElement the xades:CertifiedRole base element to be wrapped
	 * @param baseURI the base URI of the element
	 * @throws XMLSecurityException if base element is wrong or invalid.
	 * @throws SimpleXAdESException if base element is wrong or invalid.
	 */
	public CertifiedRole(Element baseElement, String baseURI) throws XMLSecurityException, SimpleXAdESException
	{
		super(baseElement, baseURI, descriptor);
	}

	/**
	 * Helper method that adds a &lt;xades:CertifiedRole&gt; element to the given parent.
	 * @param parent parent XML document/element of added element.
	 * @param baseURI the base URI of the new element
	 * @param holder the attribute certificate to store
	 * @return a new xades:CertifiedRole element.
	 * @throws SimpleXAdESException 
	 */
	public static CertifiedRole create(Element parent, String baseURI, CertifiedRoleInfo holder) throws SimpleXAdESException
	{
		try {
			// Creation and insertion both happen in appendTextElement, using the element version
			// as the ordering key.
			Element certifiedRoleElement = appendTextElement(parent, descriptor, holder, getElementVersion());
			return new CertifiedRole(certifiedRoleElement, baseURI);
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
