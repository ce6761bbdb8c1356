package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Implementation of the plural CertRefs element.
 */
public class CertRefsV2 extends ValuesContainer
{
	/**
	 * Same local name as CertRefs but in the XAdES 1.4.1 namespace, so the two wrappers never
	 * match each other's elements.
	 */
	static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_4_1, "CertRefs", true);

	/**
	 * Constructs the CertRefs element.
	 * @param element the base element to be wrapped
	 * @throws XMLSecurityException in case base element is wrong or invalid.
	 * @throws SimpleXAdESException in case base element is wrong or invalid.
	 */
	public CertRefsV2(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException 
	{
		super(element, baseURI, descriptor);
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
