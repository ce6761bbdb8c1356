/*
 * Represents a CRLRef element that pins a CRL by digest and, optionally, by a CRLIdentifier.
 * matches reads both children back and compares them with a CrlData. create computes the CRL
 * digest with the default algorithm and writes the children before inserting the element at order
 * 7.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.services.crl.OwnCRLException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.xades.DigestFactory;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <pre>
 * <xs:element name="CRLRef">
 * </pre>
 */
public class CrlRef extends XadesObjectElement {

    static final ElementDescriptor descriptor = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2, "CRLRef", true);

    /**
     * Constructor of the class
     *
     * @param element
     * @throws XMLSecurityException
     * @throws SimpleXAdESException
     */
    public CrlRef(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, descriptor);
    }

    /**
     * @return digest of CRL
     * @throws SimpleXAdESException if operation fails
     */
    public DigestAlgAndValue getDigest() throws SimpleXAdESException {
        ElementDescriptor desc = DigestAlgAndValue.descriptor;
        // A missing DigestAlgAndValue child yields null rather than an error.
        Element val = findChild(desc);
        if (val == null)
            return null;
        try {
            return new DigestAlgAndValue(val, getBaseURI());

        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, desc.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * @return CRL identifier if available
     * @throws SimpleXAdESException if operation fails
     */
    public CrlIdentifier getCrlIdentifier() throws SimpleXAdESException {
        ElementDescriptor desc = CrlIdentifier.descriptor;
        // Returns null when the element has no CRLIdentifier child.
        Element val = findChild(desc);
        if (val == null)
            return null;
        try {
            return new CrlIdentifier(val, getBaseURI());

        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, desc.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * @param crl crl to match
     * @return true if this CRL reference points to {@code crl}, otherwise - false
     * @throws SimpleXAdESException if operation fails
     */
    public boolean matches(CrlData crl) throws SimpleXAdESException {
        CrlIdentifier crlId = getCrlIdentifier();

        // The CRL identifier is optional; without it only the digest is compared
        if (crlId != null) {
            String issuer = crlId.getIssuer();
            if (issuer != null) {
                // Issuer is compared as a DN, so equal names written in different textual forms
                // still match; an absent issuer skips this check.
                if (!X509CertificateUtils.isDnEqual(crl.getSubjectDn(), issuer)) {
                    return false;
                }
            }

            Calendar calendar = crlId.getIssueTime();
            Date issueTime = calendar.getTime();
            if (issueTime != null) {
                // Date.equals compares to the millisecond, so thisUpdate must equal the recorded
                // issue time exactly.
                if (!crl.getThisUpdate().equals(issueTime)) {
                    return false;
                }
            }

            BigInteger crlNumber = crlId.getNumber();
            if (crlNumber != null) {
                try {
                    // If the reference records a number but the CRL has none, equals gives false.
                    // An error reading the CRL number also counts as a mismatch, not a failure.
                    if (!crlNumber.equals(crl.getCrlNumber())) {
                        return false;
                    }
                } catch (OwnCRLException e) {
                    return false;
                }
            }
        }
        DigestAlgAndValue elementDigest = getDigest();
        String digestAlgUri = elementDigest.getAlgorithm();
        DigestAlgorithm digAlg;
        // The algorithm comes from the URI recorded in the element, not from the default that
        // create uses.
        digAlg = DigestAlgorithm.fromUri(digestAlgUri);
        // An unknown algorithm URI is thrown as UNSUPPORTED_ALGO rather than returned as a
        // mismatch, unlike the other failures in this method.
        if (digAlg == null) {
            ErrorItem error = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, digestAlgUri);
            throw new SimpleXAdESException(error);
        }
        try {
            DigestValue expectedDigestValue = new DigestValue(digAlg, elementDigest.getDigestValue());
            // The CRL is hashed again with the recorded algorithm and compared as a DigestValue. A
            // CRL error or an IllegalArgumentException from building either value gives false.
            return crl.computeDigest(digAlg).equals(expectedDigestValue);
        } catch (OwnCRLException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * @param xmlElement parent element
     * @return new class instance
     * @throws SimpleXAdESException if operation fails
     */
    public static CrlRef createFrom(XadesObjectElement xmlElement, CrlData crl) throws SimpleXAdESException {
        // Convenience form that takes the parent's element and base URI.
        return CrlRef.create(xmlElement.getElement(), xmlElement.getBaseURI(), crl);
    }

    /**
     * @param context    element in which new element will be added.
     * @param baseUri    base URI of given element.
     * @param crlDataSrc source of the CRL data.
     * @return new class instance
     * @throws SimpleXAdESException if operation fails
     */
    public static CrlRef create(Element context, String baseUri, CrlData crlDataSrc) throws SimpleXAdESException {
        try {

            Document document = context.getOwnerDocument();
            Element namedChild = createElement(document, descriptor.getNamespaceUri(), descriptor.getLocalName(), context);

            // The digest is computed with the default digest name from DigestFactory and labelled
            // with its default URI.
            String digAlgorithm = DigestFactory.getDefaultDigestName();
            DigestAlgAndValue.create(namedChild, baseUri, DigestFactory.getDefaultDigestUri(), crlDataSrc.computeDigest(digAlgorithm));

            // The identifier is written only when both subject DN and thisUpdate are known.
            // Otherwise the reference holds only the digest, which matches still accepts.
            if (crlDataSrc.getSubjectDn() != null && crlDataSrc.getThisUpdate() != null) {
                CrlIdentifier.create(namedChild, baseUri, crlDataSrc);
            }

            insertElement(context, namedChild, getElementOrder());
            return new CrlRef(namedChild, baseUri);
        } catch (OwnCRLException e) {
            // Digest or CRL read failures become an element-creation error for CRLRef, keeping the
            // CRL error inside it.
            ErrorItem error = e.getError();
            error.captureStackTrace(e);
            ErrorItem error2 = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, error, descriptor.getLocalName(), context.getLocalName());
            throw new SimpleXAdESException(error2);
        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), context.getLocalName());
            throw new SimpleXAdESException(error);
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
     * @return order of underlying element.
     */
    public static int getElementOrder() {
        // Order value for CRLRef under its parent; the CRLIdentifier it contains uses 8.
        return 7;
    }
}
