/*
 * Wraps an existing AttrAuthoritiesCertValues element in the XAdES 1.3.2 namespace, leaving the
 * rest of its behaviour to AbstractCertificateList.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * <pre>
 * <xs:element name="AttrAuthoritiesCertValues"/>
 * </pre>
 */
public class AttrAuthoritiesCertValues extends AbstractCertificateList {

    /**
     * Shared static descriptor; the constructor and both name getters read their name and
     * namespace from it.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2, "AttrAuthoritiesCertValues", false);

    @Override
    public XadesProperty getPropertyType() {
        // Identifies this element as the 1.3.2 AttrAuthoritiesCertValues property.
        return XadesProperty.AttrAuthoritiesCertValues_XAdES_1_3_2;
    }

    /**
     * Constructor of the class
     *
     * @param element
     * @throws XMLSecurityException
     * @throws SimpleXAdESException
     */
    public AttrAuthoritiesCertValues(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        // Always passes the class descriptor, so every instance carries the same name and
        // namespace.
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
