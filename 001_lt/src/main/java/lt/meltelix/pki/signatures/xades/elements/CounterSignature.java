/*
 * Wraps an existing XAdES 1.3.2 CounterSignature element whose schema content is a single
 * ds:Signature. It offers no create method, so callers pass in an element that already exists. It
 * reports the CounterSignature 1.3.2 property type.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * <xsd:complexType name="CounterSignatureType">
 * <xsd:sequence>
 * <xsd:element ref="ds:Signature"/>
 * </xsd:sequence>
 * </xsd:complexType>
 */
public class CounterSignature extends XadesObjectElement implements TypedObject {

    /**
     * Gives the superclass and the name getters the XAdES 1.3.2 namespace and the CounterSignature
     * local name.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "CounterSignature", false);

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.CounterSignature_XAdES_1_3_2;
    }

    public CounterSignature(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseURI, descriptor);
    }

    /**
     * Describes the ds:Signature child in the XML-DSig namespace that the schema above requires.
     */
    private static final ElementDescriptor signatureRef = new ElementDescriptor(ElementDescriptor.Namespace.XMLDSIG, "Signature", true);

    @Override
    public String getBaseLocalName() {
        return descriptor.getLocalName();
    }

    public String getBaseNamespace() {
        return descriptor.getNamespaceUri();
    }

}
