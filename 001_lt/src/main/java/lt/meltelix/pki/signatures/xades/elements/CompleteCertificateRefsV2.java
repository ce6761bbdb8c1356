/*
 * Wraps the CompleteCertificateRefsV2 element in the XAdES 1.4.1 namespace and reports the EN
 * 1.1.1 property type. Unlike the 1.3.2 class, it has no factory methods: it wraps an existing
 * element and can detach that element from a parent.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * XAdES EN 1.1.1 variant of CompleteCertificateRefs, in the 1.4.1 namespace. It is built on
 * AbstractCompleteCertificateRefsV2 and is registered as a ChildListHolder.
 */
public class CompleteCertificateRefsV2 extends AbstractCompleteCertificateRefsV2 implements ChildListHolder {

    /**
     * Differs from the 1.3.2 descriptor in both namespace and local name.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_4_1, "CompleteCertificateRefsV2", false);

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.CompleteCertificateRefs_XAdESEN_1_1_1;
    }

    public CompleteCertificateRefsV2(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseURI, descriptor);
    }

    @Override
    public void removeFrom(XadesObjectElement context) throws SimpleXAdESException {
        // Detaches this wrapper's DOM node from the context's element; DOM removeChild throws a
        // DOMException if the node is not a direct child of that element.
        context.getElement().removeChild(getElement());
    }

    @Override
    public String getBaseLocalName() {
        return descriptor.getLocalName();
    }

    public String getBaseNamespace() {
        return descriptor.getNamespaceUri();
    }
}
