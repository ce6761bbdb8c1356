/*
 * Wraps an existing AttributeRevocationValues element in the XAdES 1.3.2 namespace, supplying its
 * name, namespace and property constant.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * <pre>
 * <xs:element name="AttributeRevocationValues"/>
 * </pre>
 */
public class AttributeRevocationValues extends AbstractRevocationValues {

    /**
     * 1.3.2 descriptor. It uses the revocation-values base class.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2, "AttributeRevocationValues", false);

    @Override
    public XadesProperty getPropertyType() {
        // Ties the element to the 1.3.2 AttributeRevocationValues property constant.
        return XadesProperty.AttributeRevocationValues_XAdES_1_3_2;
    }

    /**
     * Constructor of the class
     *
     * @param element
     * @throws XMLSecurityException
     * @throws SimpleXAdESException
     */
    public AttributeRevocationValues(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        // Always passes the class descriptor, so callers cannot wrap an element under a different
        // name.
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
