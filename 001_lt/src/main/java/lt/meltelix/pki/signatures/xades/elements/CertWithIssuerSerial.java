/*
 * Reads and builds a XAdES 1.3.2 Cert element whose issuer identification is an optional
 * IssuerSerialV2 child. Reading goes through getIssuerSerial, which looks up that child by its own
 * descriptor and wraps it on demand; getIssuerSerialElement exposes it through the
 * CertificateDigestBase contract. Building goes through create, which makes the Cert node in the
 * parent's document and inserts it, then adds the CertDigest and optional IssuerSerialV2 children
 * before wrapping the result.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.elements.model.CertInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Implementation of the Cert element carrying an optional IssuerSerialV2 child.
 */
public class CertWithIssuerSerial extends CertificateDigestBase
{
    static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "Cert", true);

    public CertWithIssuerSerial(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException
    {
        super(element, baseURI, descriptor);
    }

    private static final ElementDescriptor issuerSerialDescriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "IssuerSerialV2", false);

    @Override
    public AbstractIssuerSerial getIssuerSerialElement() throws SimpleXAdESException {
        return getIssuerSerial();
    }

    public IssuerSerialV2Element getIssuerSerial() throws SimpleXAdESException
    {
        // A missing IssuerSerialV2 child gives null rather than an error, so callers of
        // getIssuerSerialElement must handle an absent issuer serial.
        Element element = findChild(issuerSerialDescriptor);
        if (element == null){
            return null;	
        }
        else {
            try {
                return new IssuerSerialV2Element(element, getBaseURI());
            }
            catch (XMLSecurityException e){
                // A child that is present but rejected by the IssuerSerialV2Element constructor is
                // reported as an invalid element named IssuerSerialV2.
                ErrorItem left = new ErrorItem(XmlError.SUB_XML_INVALID_ELEM, e, issuerSerialDescriptor.getLocalName());
                throw new SimpleXAdESException(left);
            }
        }
    }

    /**
     * The URI attribute and IssuerSerialV2 child are written only when the cert supplies
     * them; CertDigest is always written.
     */
    static public CertWithIssuerSerial create(Element element, String baseURI, CertInfo cert) throws SimpleXAdESException {
        Element elem = null;
        try {
            // The node is created in the parent's owner document so that it can be attached to
            // that parent; insertElement then places it using getElementVersion.
            elem = createElement(element.getOwnerDocument(),descriptor.getNamespaceUri() , descriptor.getLocalName(), element);
            insertElement(element, elem, getElementVersion());
            String refId = cert.getUri();
            if (refId != null)
                elem.setAttributeNS(null, "URI", refId);
            // With three arguments this resolves to the DigestAlgAndValueInfo overload of
            // CertDigest.create, so the digest comes from the cert model as one object; cert
            // itself must be non-null.
            CertDigest.create(elem,baseURI, cert.getCertDigest());
            String issuerSerialName = cert.getIssuerSerialV2();
            if (issuerSerialName != null) {
                IssuerSerialV2Element.create(elem,baseURI,issuerSerialName);
            }
            return new CertWithIssuerSerial(elem,baseURI);
        } catch (XMLSecurityException e) {
            ErrorItem errorItem = new ErrorItem(XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), element.getLocalName());
            throw new SimpleXAdESException(errorItem);
        }
    }

    @Override
    public String getBaseLocalName() {
        return descriptor.getLocalName();
    }

    @Override
    public String getBaseNamespace() {
        return descriptor.getNamespaceUri();
    }

    public static final int getElementVersion()
    {
        return 6;
    }
}
