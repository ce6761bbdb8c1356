/*
 * Wraps an UnsignedDataObjectProperties element of the XAdES 1.3.2 namespace.
 * UnsignedProperties.getUnsignedDataObjectProperties builds it from a found child, and the class
 * offers no create method or child accessors.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class UnsignedDataObjectProperties extends IdentifiedElement {
    static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "UnsignedDataObjectProperties", false);

    public UnsignedDataObjectProperties(Element element, String serverUrl) throws XMLSecurityException, SimpleXAdESException {
        super(element, serverUrl, ELEMENT);
    }

    @Override
    public String getBaseLocalName() {
        return ELEMENT.getLocalName();
    }

    public String getBaseNamespace() {
        return ELEMENT.getNamespaceUri();
    }
}
