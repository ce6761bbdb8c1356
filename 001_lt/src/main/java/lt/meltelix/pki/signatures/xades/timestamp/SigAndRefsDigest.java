/*
 * Computes the digest that a SigAndRefs time stamp covers. The canonicalized ds:SignatureValue
 * element goes in first, followed by the signature time stamps and the certificate and revocation
 * reference elements found among the unsigned signature properties. computeDigestBytes resolves an
 * algorithm URI and delegates to computeDigest. computeDigest runs digestSigAndRefs for error
 * translation and digestSigAndRefsWithProperties for the hashing. The signature, time-stamp
 * element and canonicalization URI are fixed at construction and only read afterwards.
 */
package lt.meltelix.pki.signatures.xades.timestamp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;

import lt.meltelix.pki.signatures.services.timestamp.OwnTimeStampException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.timestamp.DigestProvider;
import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.xades.elements.QualifyingProperties;
import lt.meltelix.pki.signatures.xades.elements.UnsignedProperties;
import lt.meltelix.pki.signatures.xades.elements.UnsignedSignatureProperties;
import lt.meltelix.pki.signatures.xades.elements.XadesObjectElement;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;
import lt.meltelix.pki.signatures.xades.util.XadesUtils;

import org.apache.xml.security.signature.XMLSignature;
import org.w3c.dom.Element;

public class SigAndRefsDigest implements DigestProvider {
    private XMLSignature sig;
    /**
     * Passed to childrenBefore along with the UnsignedSignatureProperties element to choose the
     * candidate properties that follow the SignatureValue in the digest.
     */
    private Element timestamp;
    /**
     * Canonicalization URI applied to the SignatureValue and to every matched property; null falls
     * back to the factory's default URI.
     */
    private String signCanonicalization;

    /**
     * Package-private; TimeStampDigestFactory builds it for the SigAndRefs type. The arguments are
     * stored without checks.
     */
    SigAndRefsDigest(XMLSignature sig, Element timestamp, String signCanonicalization) {
        this.sig = sig;
        this.timestamp = timestamp;
        this.signCanonicalization = signCanonicalization;
    }

    /**
     * Rebuilds the digest from the current DOM on each call; nothing is cached.
     */
    @Override
    public DigestValue computeDigest(DigestAlgorithm digestAlgorithm) throws OwnTimeStampException {
        return digestSigAndRefs(sig, this.timestamp, this.signCanonicalization, digestAlgorithm);
    }

    /**
     * An algorithm URI that fromUri does not recognize becomes an OwnTimeStampException with
     * UNSUPPORTED_ALGO and the URI as passed in.
     */
    @Override
    public byte[] computeDigestBytes(String digestAlgorithm) throws OwnTimeStampException {
        try {
            DigestAlgorithm algorithm = DigestAlgorithm.fromUri(digestAlgorithm);
            if (algorithm == null) {
                throw new NoSuchAlgorithmException(digestAlgorithm);
            }
            return computeDigest(algorithm).getDigest();
        } catch (NoSuchAlgorithmException ex) {
            throw new OwnTimeStampException(new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, new Object[]{digestAlgorithm}));
        }
    }

    /**
     * Converts worker failures to OwnTimeStampException. A missing algorithm is reported by its
     * JCA name. A structural SimpleXAdESException passes on its own ErrorItem after the caught
     * exception has been recorded on it.
     */
    private static DigestValue digestSigAndRefs(XMLSignature signature, Element timestamp, String signCanonicalisation, DigestAlgorithm digestAlgorithm) throws OwnTimeStampException {
        try {
            QualifyingProperties qualifyingProperties = XadesUtils.getQualifyingProperties(signature);
            return digestSigAndRefsWithProperties(signature, qualifyingProperties, timestamp, signCanonicalisation, digestAlgorithm);
        } catch (NoSuchAlgorithmException ex) {
            throw new OwnTimeStampException(new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, new Object[]{digestAlgorithm.getJcaName()}));
        } catch (SimpleXAdESException ex) {
            ErrorItem error = ex.getError();
            error.captureStackTrace(ex);
            throw new OwnTimeStampException(error);
        }
    }

    /**
     * All three property levels must exist before anything is hashed. A missing one throws
     * SimpleXAdESException naming that element, even though the SignatureValue alone does not
     * depend on them.
     */
    private static DigestValue digestSigAndRefsWithProperties(XMLSignature signature, QualifyingProperties qualifyingProperties, Element timestamp, String signCanonicalisation, DigestAlgorithm digestAlgorithm) throws NoSuchAlgorithmException, SimpleXAdESException {
        if (qualifyingProperties == null) {
            ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, new Object[]{"QualifyingProperties"});
            throw new SimpleXAdESException(item);
        } else {
            UnsignedProperties unsignedProperties = qualifyingProperties.getUnsignedProperties();
            if (unsignedProperties == null) {
                ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, new Object[]{"UnsignedProperties"});
                throw new SimpleXAdESException(item);
            } else {
                UnsignedSignatureProperties signaturePropertiesElement = unsignedProperties.getUnsignedSignatureProperties();
                if (signaturePropertiesElement == null) {
                    ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, new Object[]{"UnsignedSignatureProperties"});
                    throw new SimpleXAdESException(item);
                } else {
                    MessageDigest digest = digestAlgorithm.createMessageDigest();
                    // The SignatureValue is read from the ds:Signature element itself, not from
                    // the properties, and is always hashed first. The digest therefore starts with
                    // these bytes even when no reference elements follow.
                    Element signatureValue = XadesObjectElement.getSingleChild(signature.getElement(), "http://www.w3.org/2000/09/xmldsig#", "SignatureValue");
                    byte[] recanonicalize = TimeStampUtils.canonicalizeElement(signature.getDocument(), signatureValue, signCanonicalisation);
                    digest.update(recanonicalize);
                    // Hash order follows this list. For example, a SignatureTimeStamp listed
                    // before CompleteCertificateRefs is hashed first, right after the
                    // SignatureValue bytes.
                    List<Element> unsignedPropertiesChildren = XadesObjectElement.childrenBefore(signaturePropertiesElement.getElement(), timestamp);
                    Iterator iterator = unsignedPropertiesChildren.iterator();

                    // The inner do-while skips elements outside the XAdES 1.3.2 namespace. The
                    // method returns only when the list is exhausted.
                    while(true) {
                        Element el;
                        do {
                            if (!iterator.hasNext()) {
                                // There is no check that any property matched, so with no matching
                                // children the result is the digest of the SignatureValue alone.
                                return new DigestValue(digestAlgorithm, digest);
                            }

                            el = (Element)iterator.next();
                        } while(!"http://uri.etsi.org/01903/v1.3.2#".equals(el.getNamespaceURI()));

                        // Five local names contribute; any other 1.3.2 element is passed over
                        // without affecting the digest.
                        if ("SignatureTimeStamp".equals(el.getLocalName())) {
                            byte[] recanonicalizedSignatureTimeStamp = TimeStampUtils.canonicalizeElement(signature.getDocument(), el, signCanonicalisation);
                            digest.update(recanonicalizedSignatureTimeStamp);
                        } else if ("CompleteCertificateRefs".equals(el.getLocalName())) {
                            byte[] recanonicalizedCCR = TimeStampUtils.canonicalizeElement(signature.getDocument(), el, signCanonicalisation);
                            digest.update(recanonicalizedCCR);
                        } else if ("CompleteRevocationRefs".equals(el.getLocalName())) {
                            byte[] recanonicalizedCRR = TimeStampUtils.canonicalizeElement(signature.getDocument(), el, signCanonicalisation);
                            digest.update(recanonicalizedCRR);
                        } else if ("AttributeCertificateRefs".equals(el.getLocalName())) {
                            byte[] recanonicalizedACR = TimeStampUtils.canonicalizeElement(signature.getDocument(), el, signCanonicalisation);
                            digest.update(recanonicalizedACR);
                        } else if ("AttributeRevocationRefs".equals(el.getLocalName())) {
                            byte[] recanonicalizedARR = TimeStampUtils.canonicalizeElement(signature.getDocument(), el, signCanonicalisation);
                            digest.update(recanonicalizedARR);
                        }
                    }
                }
            }
        }
    }
}
