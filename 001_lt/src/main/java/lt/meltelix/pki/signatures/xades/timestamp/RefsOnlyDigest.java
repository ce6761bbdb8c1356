/*
 * Computes the digest that a refs-only time stamp covers: the canonicalized certificate and
 * revocation reference elements found among the unsigned signature properties. computeDigestBytes
 * resolves an algorithm URI and delegates to computeDigest. computeDigest goes through digestRefs,
 * which translates errors, and then through digestRefsWithProperties, which does the hashing. The
 * signature, time-stamp element and canonicalization URI are set at construction and only read
 * afterwards, so one instance can be asked for digests under several algorithms. Failures reach
 * callers as OwnTimeStampException, except the case of nothing to digest, which surfaces as an
 * unchecked exception.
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

public class RefsOnlyDigest implements DigestProvider {
    private XMLSignature sig;
    /**
     * Passed to childrenBefore together with the UnsignedSignatureProperties element to select
     * which sibling properties are candidates for the digest.
     */
    private Element timestamp;
    /**
     * Canonicalization URI applied to every digested element; null makes TimeStampUtils use the
     * factory's default URI instead.
     */
    private String signCanonicalization;

    /**
     * Package-private, so instances are created from this package, as TimeStampDigestFactory does
     * for the RefsOnly type; the arguments are stored without checks.
     */
    RefsOnlyDigest(XMLSignature sig, Element timestamp, String signCanonicalization) {
        this.sig = sig;
        this.timestamp = timestamp;
        this.signCanonicalization = signCanonicalization;
    }

    /**
     * Reads the DOM again on every call and caches nothing, so edits to the document between calls
     * change the result.
     */
    @Override
    public DigestValue computeDigest(DigestAlgorithm digestAlgorithm) throws OwnTimeStampException {
        return digestRefs(this.sig, this.timestamp, this.signCanonicalization, digestAlgorithm);
    }

    /**
     * Maps an algorithm URI to a DigestAlgorithm. An unknown URI, for which fromUri returns null,
     * becomes a NoSuchAlgorithmException; the catch below turns it into an OwnTimeStampException
     * with UNSUPPORTED_ALGO and the URI exactly as passed in.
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
     * Looks up the qualifying properties and converts the worker's checked exceptions. An
     * unavailable algorithm is reported by its JCA name. A structural SimpleXAdESException keeps
     * its own ErrorItem, which is handed to the new OwnTimeStampException.
     */
    private static DigestValue digestRefs(XMLSignature signature, Element timestamp, String signCanonicalisation, DigestAlgorithm digestAlgorithm) throws OwnTimeStampException {
        try {
            QualifyingProperties qualifyingProperties = XadesUtils.getQualifyingProperties(signature);
            return digestRefsWithProperties(signature, qualifyingProperties, timestamp, signCanonicalisation, digestAlgorithm);
        } catch (NoSuchAlgorithmException ex) {
            throw new OwnTimeStampException(new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, new Object[]{digestAlgorithm.getJcaName()}));
        } catch (SimpleXAdESException ex) {
            ErrorItem error = ex.getError();
            // The ErrorItem is given the caught exception before being rewrapped, so the new
            // exception carries the same item.
            error.captureStackTrace(ex);
            throw new OwnTimeStampException(error);
        }
    }

    /**
     * Walks down QualifyingProperties, UnsignedProperties and UnsignedSignatureProperties. At each
     * missing level it throws SimpleXAdESException naming that element. The MessageDigest is
     * created only after all three are found, so structural errors are reported ahead of algorithm
     * errors.
     */
    private static DigestValue digestRefsWithProperties(XMLSignature signature, QualifyingProperties qualifyingProperties, Element timestamp, String signCanonicalisation, DigestAlgorithm digestAlgorithm) throws NoSuchAlgorithmException, SimpleXAdESException {
        // Stays true until at least one reference element has been fed into the digest.
        boolean noDataToCompute = true;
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
                    // Elements are hashed in list order, so the result depends on their order in
                    // the document. If CompleteCertificateRefs comes before
                    // CompleteRevocationRefs, their canonical bytes are hashed in that sequence;
                    // swapping the two gives a different value.
                    List<Element> unsignedPropertiesChildren = XadesObjectElement.childrenBefore(signaturePropertiesElement.getElement(), timestamp);
                    Iterator iterator = unsignedPropertiesChildren.iterator();

                    while(iterator.hasNext()) {
                        Element el = (Element)iterator.next();
                        // Only elements in the XAdES 1.3.2 namespace are considered. Elements with
                        // the same local name in another namespace, and any other local name, are
                        // skipped and add nothing.
                        if ("http://uri.etsi.org/01903/v1.3.2#".equals(el.getNamespaceURI())) {
                            if ("CompleteCertificateRefs".equals(el.getLocalName())) {
                                byte[] recanonicalizedCCR = TimeStampUtils.canonicalizeElement(signature.getDocument(), el, signCanonicalisation);
                                noDataToCompute = false;
                                digest.update(recanonicalizedCCR);
                            } else if ("CompleteRevocationRefs".equals(el.getLocalName())) {
                                byte[] recanonicalizedCRR = TimeStampUtils.canonicalizeElement(signature.getDocument(), el, signCanonicalisation);
                                noDataToCompute = false;
                                digest.update(recanonicalizedCRR);
                            } else if ("AttributeCertificateRefs".equals(el.getLocalName())) {
                                byte[] recanonicalizedACR = TimeStampUtils.canonicalizeElement(signature.getDocument(), el, signCanonicalisation);
                                noDataToCompute = false;
                                digest.update(recanonicalizedACR);
                            } else if ("AttributeRevocationRefs".equals(el.getLocalName())) {
                                byte[] recanonicalizedARR = TimeStampUtils.canonicalizeElement(signature.getDocument(), el, signCanonicalisation);
                                noDataToCompute = false;
                                digest.update(recanonicalizedARR);
                            }
                        }
                    }

                    // A refs-only time stamp needs at least one reference element preceding it
                    if (noDataToCompute) {
                        // Throws a plain RuntimeException carrying only the ErrorItem's message.
                        // digestRefs does not convert it, so it escapes computeDigest and
                        // computeDigestBytes unchecked.
                        throw new RuntimeException(new ErrorItem(ErrorItem.TimestampError.TIMESTAMP_NO_DATA_TO_TIMESTAMP).getMessage());
                    } else {
                        // Pairs the algorithm with the MessageDigest that now holds every matched
                        // element's canonical bytes.
                        return new DigestValue(digestAlgorithm, digest);
                    }
                }
            }
        }
    }
}
