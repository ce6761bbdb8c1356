/*
 * Wraps an existing RenewedDigests element in the XAdES 1.4.1 namespace and reports it as the
 * RenewedDigests EN property. Its behaviour beyond the name getters comes from IdentifiedElement;
 * this class has no factory.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class RenewedDigestsElement extends IdentifiedElement implements TypedObject {
    /**
     * Checked by the IdentifiedElement constructor, and reused by both name getters.
     */
    static final ElementDescriptor RENEWED_DIGESTS = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_4_1,
            "RenewedDigests",
            false
    );

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.RenewedDigests_XAdESEN_1_1_1;
    }

    /**
     * Fails with XMLSecurityException or SimpleXAdESException from the base class when the element
     * cannot be wrapped.
     */
    public RenewedDigestsElement(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, RENEWED_DIGESTS);
    }

    private static final ElementDescriptor DIGEST_METHOD = new ElementDescriptor(
        ElementDescriptor.Namespace.XMLDSIG,
        "DigestMethod",
        true
    );

    @Override
    public String getBaseLocalName() {
        return RENEWED_DIGESTS.getLocalName();
    }

    public String getBaseNamespace() {
        return RENEWED_DIGESTS.getNamespaceUri();
    }
}
