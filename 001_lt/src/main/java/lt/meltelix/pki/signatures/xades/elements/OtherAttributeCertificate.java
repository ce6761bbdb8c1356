/*
 * Wraps and creates an OtherAttributeCertificate element in the XAdES 1.3.2 namespace. create
 * builds the DOM node from an OtherAttributeCertificateInfo and then wraps it, turning any
 * XMLSecurityException into a SimpleXAdESException.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.elements.model.OtherAttributeCertificateInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class OtherAttributeCertificate extends PropertyBase {
    static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "OtherAttributeCertificate", false);

    public OtherAttributeCertificate(Element element, String serverUrl) throws XMLSecurityException, SimpleXAdESException {
        super(element, serverUrl, ELEMENT);
    }

    public static OtherAttributeCertificate create(Element parent, String serverUrl,
                                                   OtherAttributeCertificateInfo otherCertificate) throws SimpleXAdESException {
        try {
            // The inherited createElement receives the model object and the order value 8 from
            // getOrder(), and builds the node under parent.
            Element element = createElement(parent, ELEMENT, otherCertificate, getOrder());
            return new OtherAttributeCertificate(element, serverUrl);
        } catch (XMLSecurityException ex) {
            // The error names both the element being created and the parent's local name.
            ErrorItem error = new ErrorItem(XmlError.SUB_XML_ELEMENT_CREATION_FAILED, ex, ELEMENT.getLocalName(), parent.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    @Override
    public String getBaseLocalName() {
        return ELEMENT.getLocalName();
    }

    public String getBaseNamespace() {
        return ELEMENT.getNamespaceUri();
    }

    /**
     * Fixed value 8 that create passes to createElement.
     */
    public static int getOrder() {
        return 8;
    }
}
