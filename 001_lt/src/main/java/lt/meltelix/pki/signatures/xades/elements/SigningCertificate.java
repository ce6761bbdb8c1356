/*
 * Builds and wraps the XAdES 1.3.2 SigningCertificate property. create adds the element to the
 * parent at order 5, appends one CertificateElement child for each CertInfo from the
 * SigningCertificateInfo, and then wraps the element. The class extends RefsContainer and
 * implements ChildListProvider.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.elements.model.CertInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SigningCertificateInfo;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class SigningCertificate extends RefsContainer implements ChildListProvider {
    static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "SigningCertificate", false);

    /**
     * Reported as the XAdES 1.3.2 SigningCertificate property type.
     */
    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.SigningCertificate_XAdES_1_3_2;
    }

    public SigningCertificate(Element element, String serverUrl) throws XMLSecurityException, SimpleXAdESException {
        super(element, serverUrl, ELEMENT);
    }

    /**
     * Uses the wrapped parent's DOM element and base URI.
     */
    static SigningCertificate create(XadesObjectElement parent,
                                      SigningCertificateInfo signingCertificate) throws SimpleXAdESException {
        Element rootNode = parent.getElement();
        return create(rootNode, parent.getBaseURI(), signingCertificate);
    }

    private static SigningCertificate create(Element parent, String serverUrl,
                                              SigningCertificateInfo signingCertificate) throws SimpleXAdESException {
        // Called outside the try, so any exception it raises is not turned into
        // SUB_XML_ELEMENT_CREATION_FAILED here; the element already exists before any certificate
        // is added.
        Element element = createElement(parent,
                ELEMENT,
                getOrder());
        try {
            // If there are no certs, an empty SigningCertificate is produced. getCerts()
            // must not return null, or the loop throws a NullPointerException.
            for (CertInfo cert : signingCertificate.getCerts()) {
                // Children are created in the collection's iteration order, each under the new
                // element.
                CertificateElement.create(element, serverUrl, cert);
            }
            // If a CertificateElement.create call fails, the SigningCertificate element and any
            // certificates already added stay in the document.
            return new SigningCertificate(element, serverUrl);
        } catch (XMLSecurityException ex) {
            ErrorItem error = new ErrorItem(
                    XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                    ex,
                    ELEMENT.getLocalName(),
                    parent.getLocalName());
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
     * Order value 5 passed to createElement.
     */
    public static int getOrder() {
        return 5;
    }
}
