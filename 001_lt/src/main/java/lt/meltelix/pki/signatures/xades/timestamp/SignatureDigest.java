/*
 * Computes the digest that a signature time stamp covers: the canonical bytes of the
 * ds:SignatureValue element of the signature. computeDigestBytes turns an algorithm URI into a
 * DigestAlgorithm and calls computeDigest, which reports every failure as OwnTimeStampException.
 */
package lt.meltelix.pki.signatures.xades.timestamp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lt.meltelix.pki.signatures.services.timestamp.OwnTimeStampException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.timestamp.DigestProvider;
import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.xades.elements.XadesObjectElement;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.signature.XMLSignature;
import org.w3c.dom.Element;

public class SignatureDigest implements DigestProvider {
    private XMLSignature sig;
    private String signCanonicalization;

    /**
     * Package-private; TimeStampDigestFactory builds it for the Signature type, with no time-stamp
     * element needed.
     */
    SignatureDigest(XMLSignature sig, String signCanonicalization) {
        this.sig = sig;
        this.signCanonicalization = signCanonicalization;
    }

    @Override
    public DigestValue computeDigest(DigestAlgorithm digestAlgorithm) throws OwnTimeStampException {
        return digestSignatureValue(sig, this.signCanonicalization, digestAlgorithm);
    }

    /**
     * An algorithm URI that fromUri does not recognize is reported as UNSUPPORTED_ALGO carrying
     * the URI string.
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
     * No qualifying properties are consulted, so this works on a signature that has no unsigned
     * properties at all.
     */
    private static DigestValue digestSignatureValue(XMLSignature signature, String signCanonicalization, DigestAlgorithm digestAlgo) throws OwnTimeStampException {
        try {
            MessageDigest digest = digestAlgo.createMessageDigest();
            Element signatureValue = XadesObjectElement.getSingleChild(signature.getElement(), "http://www.w3.org/2000/09/xmldsig#", "SignatureValue");
            byte[] recanonicalize = TimeStampUtils.canonicalizeElement(signature.getDocument(), signatureValue, signCanonicalization);
            digest.update(recanonicalize);
            return new DigestValue(digestAlgo, digest);
        } catch (NoSuchAlgorithmException ex) {
            // Reports the JCA name of the algorithm rather than its URI.
            throw new OwnTimeStampException(new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, new Object[]{digestAlgo.getJcaName()}));
        } catch (SimpleXAdESException ex) {
            ErrorItem error = ex.getError();
            error.captureStackTrace(ex);
            throw new OwnTimeStampException(error);
        }
    }
}
