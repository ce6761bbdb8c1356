package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Implementation of the plural CertRefs element.
 */
public class CertRefs extends RefsContainer
{
	/**
	 * Descriptor for the XAdES 1.3.2 CertRefs element; CertRefsV2 uses the same local name in the
	 * 1.4.1 namespace.
	 */
	static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "CertRefs", true);

	/**
	 * Constructs the CertRefs element.
	 * @param baseElement the base element to be wrapped
	 * @throws XMLSecurityException in case base element is wrong or invalid.
	 * @throws SimpleXAdESException in case base element is wrong or invalid.
	 */
	public CertRefs(Element baseElement, String baseURI) throws XMLSecurityException, SimpleXAdESException 
	{
		super(baseElement, baseURI, descriptor);
	}

	/**
	 * Creates an empty CertRefs under the parent wrapper's element.
	 */
	public static CertRefs from(XadesObjectElement parent) throws SimpleXAdESException
	{
		Element element = parent.getElement();
		return create(element, parent.getBaseURI());
	}
	public static CertRefs create(Element element, String baseURI) throws SimpleXAdESException
	{
		// The child is created and inserted before wrapping, so if wrapping fails the element
		// stays in the document.
		Element elem = createElement(element, descriptor, getElementVersion());		
		try {
			return new CertRefs(elem, baseURI);
		}
		catch (XMLSecurityException e) {
			ErrorItem errorItem = new ErrorItem(XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), element.getLocalName());
			throw new SimpleXAdESException(errorItem); 
		}
	}


	/**
	 * Ordering key used when inserting CertRefs into its parent.
	 */
	static public int getElementVersion(){
		return 6;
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
