/*
 * Wraps the XAdES X509AttributeCertificate text element. create writes the given role information
 * into a new child of a parent at sort position 8 and wraps it, while the constructor wraps an
 * existing element.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.CertifiedRoleInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Wraps X509AttributeCertificate, a text element whose content is written from an
 * CertifiedRoleInfo.
 */
public class X509AttributeCertificateElement extends AbstractEncodedText {
    /**
     * Marked required and placed in the XAdES 1.3.2 namespace.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "X509AttributeCertificate", true);

    public X509AttributeCertificateElement(Element elem, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(elem, baseURI, descriptor);
    }

    /**
     * appendTextElement both writes the content and places the element. A wrapping failure becomes
     * SUB_XML_ELEMENT_CREATION_FAILED, carrying the new local name and the parent's local name.
     */
    public static X509AttributeCertificateElement create(Element parent, String baseURI, CertifiedRoleInfo certificate) throws SimpleXAdESException {
        try {
            Element elem = appendTextElement(parent, descriptor, certificate, getSortOrder());
            return new X509AttributeCertificateElement(elem, baseURI);
        } catch (XMLSecurityException e) {
            ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), parent.getLocalName());
            throw new SimpleXAdESException(item);
        }
    }

    @Override
    public String getBaseLocalName() {
        return descriptor.getLocalName();
    }

    public String getBaseNamespace() {
        return descriptor.getNamespaceUri();
    }

    /**
     * Sort position that create hands to appendTextElement.
     */
    public static int getSortOrder() {
        return 8;
    }
}
