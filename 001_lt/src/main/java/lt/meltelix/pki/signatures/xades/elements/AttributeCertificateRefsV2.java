/*
 * Wraps an existing AttributeCertificateRefsV2 element in the XAdES 1.4.1 namespace on top of
 * AbstractCompleteCertificateRefsV2, and can detach itself from a parent element.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * <pre>
 * <xs:element name="AttributeCertificateRefsV2"/>
 * </pre>
 */
public class AttributeCertificateRefsV2 extends AbstractCompleteCertificateRefsV2 implements ChildListHolder {

    static final ElementDescriptor descriptor = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_4_1, "AttributeCertificateRefsV2", false);

    @Override
    public XadesProperty getPropertyType() {
        // Reports the XAdESEN property constant, while its descriptor uses the 1.4.1 namespace.
        return XadesProperty.AttributeCertificateRefs_XAdESEN_1_1_1;
    }

    /**
     * Constructor of the class
     *
     * @param element
     * @throws XMLSecurityException
     * @throws SimpleXAdESException
     */
    public AttributeCertificateRefsV2(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, descriptor);
    }

    @Override
    public void removeFrom(XadesObjectElement parent) throws SimpleXAdESException {
        // Removes this element from the parent's DOM element directly. DOM removeChild throws a
        // DOMException when the element is not a child of that parent.
        parent.getElement().removeChild(getElement());
    }

    @Override
    public String getBaseLocalName() {
        return descriptor.getLocalName();
    }

    public String getBaseNamespace() {
        return descriptor.getNamespaceUri();
    }

}
