/*
 * Reads and builds a XAdES 1.3.2 Cert element that pairs a certificate digest with an IssuerSerial
 * child. Reading goes through getIssuerSerial, which finds that child by the descriptor of
 * IssuerSerialElement and wraps it on demand. Building has three entry points, each ending in a
 * Cert node inserted under a parent with CertDigest and issuer-serial children. The first takes an
 * X509Certificate, computes its digest, issuer and serial, and passes them on to the string
 * overload. The second takes those strings directly, and the third takes a CertInfo model. The
 * overload taking a XadesObjectElement only unpacks that element and its base URI.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import java.security.MessageDigest;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.CertificateError;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.DigestFactory;
import lt.meltelix.pki.signatures.xades.elements.model.CertInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.utils.Base64;
import org.w3c.dom.Element;

/**
 * Implementation of generic Certificate wrapper elements.
 */
public class CertificateElement extends CertificateDigestBase
{
    static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "Cert", true);

    /**
     * Constructs the Cert element.
     */
    public CertificateElement(Element base41Element, String baseURI) throws XMLSecurityException, SimpleXAdESException
    {
        super(base41Element, baseURI, descriptor);
    }

    /**
     * Returns the issuer-serial child; it may be null when
     * that child is absent.
     */
    @Override
    public AbstractIssuerSerial getIssuerSerialElement() throws SimpleXAdESException {
        return getIssuerSerial();
    }

    /**
     * Returns IssuerSerialElement element if any, <code>null</code> otherwise.
     * @return the issuer-serial element, or <code>null</code> if absent.
     * @throws SimpleXAdESException
     */
    public IssuerSerialElement getIssuerSerial() throws SimpleXAdESException
    {
        // The child is located by the descriptor that IssuerSerialElement publishes, so this
        // lookup follows that class's element name.
        ElementDescriptor names = IssuerSerialElement.ELEMENT_NAME;
        Element element = findChild(names);
        if (element == null){
            return null;	
        }
        else {
            try {
                return new IssuerSerialElement(element, getBaseURI());
            }
            catch (XMLSecurityException e){
                // A child that is present but fails validation becomes an invalid-element error
                // naming it, rather than a null result.
                ErrorItem left = new ErrorItem(XmlError.SUB_XML_INVALID_ELEM, e, names.getLocalName());
                throw new SimpleXAdESException(left);
            }
        }
    }

    static public CertificateElement create(XadesObjectElement parent, X509Certificate certificate, DigestAlgorithm digestAlgorithm) throws SimpleXAdESException {
        return create(parent.getElement(), parent.getBaseURI(), certificate, digestAlgorithm);
    }

    static public CertificateElement create(Element element, String baseURI, X509Certificate certificate, DigestAlgorithm digestAlgorithm) throws SimpleXAdESException {
        try {
            // The digest is computed over the certificate's full DER encoding from getEncoded. The
            // algorithm's URI, not its enum value, is what gets written next to the digest.
            MessageDigest messageDigest = DigestFactory.getMessageDigest(digestAlgorithm);
            String digestAlgorithmUri = digestAlgorithm.getUri();
            messageDigest.update(certificate.getEncoded());
            String digestBase64 = Base64.encode(messageDigest.digest());
            // The issuer is written in its RFC 2253 string form and the serial number as a decimal
            // string; for example, a serial of 255 becomes "255".
            String issuerName = X509CertificateUtils.getIssuerDNStringRFC2253(certificate);
            String serialNumber = certificate.getSerialNumber().toString();

            return create(element, baseURI, digestAlgorithmUri, digestBase64, issuerName, serialNumber);
        } catch (CertificateEncodingException e) {
            // Only a failed encoding is caught here, because no digest can be computed without it.
            // It is reported as an invalid certificate, identified by its subject name and
            // formatted notBefore date.
            String certificateName = X509CertificateUtils.getSubjectName(certificate);
            String notBefore = ErrorItem.formatDate(certificate.getNotBefore());

            ErrorItem errorItem = new ErrorItem(CertificateError.CERT_INVALID_CERTIFICATE, e, certificateName, notBefore);
            throw new SimpleXAdESException(errorItem);
        }
    }

    static public CertificateElement create(Element element, String baseURI, String digestAlgorithm, String digest, String issuerName, String serialNumber) throws SimpleXAdESException {
        Element elem = null;
        try {
            elem = createElement(element.getOwnerDocument(),descriptor.getNamespaceUri() , descriptor.getLocalName(), element);
            // The Cert node is placed under the parent by the inherited sort order, and only then
            // are its children built on it. CertDigest is created before IssuerSerial.
            insertElement(element, elem, getSortOrder());
            CertDigest.create(elem,baseURI,digestAlgorithm, digest);
            IssuerSerialElement.create(elem,baseURI,issuerName,serialNumber);
            return new CertificateElement(elem,baseURI);

        } catch (XMLSecurityException e) {
            // An XMLSecurityException from creating or wrapping the node becomes a creation-failed
            // error naming Cert and the parent's local name.
            ErrorItem errorItem = new ErrorItem(XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), element.getLocalName());
            throw new SimpleXAdESException(errorItem);
        }
    }

    /**
     * Builds the Cert element from a cert; the URI attribute is written only when the
     * cert value is non-null.
     */
    static public CertificateElement create(Element element, String baseURI, CertInfo cert) throws SimpleXAdESException {
        Element elem = null;
        try {
            elem = createElement(element.getOwnerDocument(),descriptor.getNamespaceUri() , descriptor.getLocalName(), element);
            insertElement(element, elem, getSortOrder());

            // cert is dereferenced without a null check, so it must be non-null; only its URI is
            // optional.
            String refId = cert.getUri();
            if (refId != null)
                elem.setAttributeNS(null, "URI", refId);
            CertDigest.create(elem,baseURI, cert.getCertDigest());
            // The issuer serial comes from the cert's issuer info instead of separate name
            // and serial strings.
            IssuerSerialElement.createFromInfo(elem,baseURI, cert.getIssuerSerial());
            return new CertificateElement(elem,baseURI);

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
}
