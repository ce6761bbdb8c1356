/*
 * Wraps an existing AttributeRevocationRefs element in the XAdES 1.3.2 namespace, passing its
 * shared descriptor to AbstractCompleteRevocationRefs.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * <pre>
 * <xs:element name="AttributeRevocationRefs"/>
 * </pre>
 */
public class AttributeRevocationRefs extends AbstractCompleteRevocationRefs {

    /**
     * Static, so every instance reports the same local name and namespace through the getters
     * below.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2, "AttributeRevocationRefs", false);

    @Override
    public XadesProperty getPropertyType() {
        // Identifies this element as the 1.3.2 AttributeRevocationRefs property.
        return XadesProperty.AttributeRevocationRefs_XAdES_1_3_2;
    }

    /**
     * Constructor of the class
     *
     * @param element
     * @throws XMLSecurityException
     * @throws SimpleXAdESException
     */
    public AttributeRevocationRefs(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, descriptor);
    }

    @Override
    public String getBaseLocalName() {
        return descriptor.getLocalName();
    }

    public String getBaseNamespace() {
        return descriptor.getNamespaceUri();
    }
}
