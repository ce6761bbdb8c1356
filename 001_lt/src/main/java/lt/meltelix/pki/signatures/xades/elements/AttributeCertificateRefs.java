/*
 * Wraps an existing AttributeCertificateRefs element in the XAdES 1.3.2 namespace on top of
 * AbstractCompleteCertificateRefs, and marks itself as a ChildListHolder.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * <pre>
 * <xs:element name="AttributeCertificateRefs"/>
 * </pre>
 */
public class AttributeCertificateRefs extends AbstractCompleteCertificateRefs implements ChildListHolder {

    /**
     * Shared static descriptor; the constructor and both name getters read from it.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2, "AttributeCertificateRefs", false);

    @Override
    public XadesProperty getPropertyType() {
        // Names the 1.3.2 form, distinct from the constant reported by the V2 class.
        return XadesProperty.AttributeCertificateRefs_XAdES_1_3_2;
    }

    /**
     * Constructor of the class
     *
     * @param element
     * @throws XMLSecurityException
     * @throws SimpleXAdESException
     */
    public AttributeCertificateRefs(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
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
