/*
 * Wraps and creates the XAdES 1.3.2 CertificateValues property, whose certificate-list handling
 * comes from AbstractCertificateList. Both from and create add a new CertificateValues child. from
 * takes the element and base URI of an existing XadesObjectElement. create takes them directly,
 * places the child with createChildElement using getElementVersion, and wraps it.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Implementation of the plural CertificateValues element.
 */
public class CertificateValues extends AbstractCertificateList
{
	static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "CertificateValues", false);

	@Override
	public XadesProperty getPropertyType() {
		// Ties this element to the XAdES 1.3.2 CertificateValues entry of XadesProperty.
		return XadesProperty.CertificateValues_XAdES_1_3_2;
	}

	/**
	 * Constructs the CertificateValues element.
	 * @param baseElement the base element to be wrapped
	 * @throws XMLSecurityException in case base element is wrong or invalid.
	 * @throws SimpleXAdESException in case base element is wrong or invalid.
	 */
	public CertificateValues(Element baseElement, String baseURI) throws XMLSecurityException, SimpleXAdESException 
	{
		super(baseElement, baseURI, descriptor);
	}

	public static CertificateValues from(XadesObjectElement parent) throws SimpleXAdESException
	{
		Element element = parent.getElement();
		return create(element, parent.getBaseURI());
	}
	public static CertificateValues create(Element element, String baseURI) throws SimpleXAdESException
	{
		// createChildElement runs outside the try, so only a rejection by the constructor is
		// rewrapped below, as a creation failure naming both elements.
		Element elem = createChildElement(element, descriptor, getElementVersion());
		try {
			return new CertificateValues(elem, baseURI);
		}
		catch (XMLSecurityException e) {
			ErrorItem errorItem = new ErrorItem(XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), element.getLocalName());
			throw new SimpleXAdESException(errorItem); 
		}
	}
	static public int getElementVersion(){
		// Fixed position value that create hands to createChildElement.
		return 5;
	}
	@Override
	public String getBaseLocalName() {
		return descriptor.getLocalName();
	}

	@Override
	public String getBaseNamespace() {
		return descriptor.getNamespaceUri();
	}
}
