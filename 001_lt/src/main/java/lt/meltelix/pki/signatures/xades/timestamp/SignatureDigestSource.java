/*
 * Digests the data of the SignedInfo references, except those typed as SignedProperties, into one
 * MessageDigest in SignedInfo order. Both DigestProvider methods end in buildDigest, which calls
 * referenceBytes once for each index. referenceBytes returns the reference's bytes, returns null
 * for a SignedProperties reference, or throws OwnTimeStampException. No SignedInfo,
 * SignatureValue, KeyInfo or Object element is hashed here.
 */
package lt.meltelix.pki.signatures.xades.timestamp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.services.timestamp.OwnTimeStampException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.timestamp.DigestProvider;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.signature.Reference;
import org.apache.xml.security.signature.SignedInfo;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.signature.XMLSignatureInput;

/**
 * This class is used to calculate Digest over the data of the signature references, skipping the SignedProperties reference.
 */
public class SignatureDigestSource implements DigestProvider {

    private XMLSignature signature;
    private String baseUri;

    /**
     * Package-private; both arguments are stored as given.
     */
    SignatureDigestSource(XMLSignature signature, String baseURI) {
        this.signature = signature;
        this.baseUri = baseURI;
    }

    @Override
    public DigestValue computeDigest(DigestAlgorithm digestAlgorithm) throws OwnTimeStampException {
        return buildDigest(signature, baseUri, digestAlgorithm);
    }

    @Override
    public byte[] computeDigestBytes(String digestAlgorithmUri) throws OwnTimeStampException {
        // An unrecognized URI yields null from fromUri and is reported as UNSUPPORTED_ALGO with
        // that URI.
        DigestAlgorithm algorithm = DigestAlgorithm.fromUri(digestAlgorithmUri);
        if (algorithm == null) {
            throw new OwnTimeStampException(new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, digestAlgorithmUri));
        }
        return computeDigest(algorithm).getDigest();
    }

    private static DigestValue buildDigest(XMLSignature signature, String baseUri, DigestAlgorithm algorithm)
            throws OwnTimeStampException {
        SignedInfo signedInfo = signature.getSignedInfo();
        try {
            MessageDigest digest = algorithm.createMessageDigest();
            // Stays true until some reference gives non-empty bytes; null from a SignedProperties
            // reference and zero-length data are both left out of the digest.
            boolean isEmpty = true;
            for (int i = 0; i < signedInfo.getLength(); i++) {
                byte[] data = referenceBytes(signature, signedInfo, i, baseUri);
                if (data != null && data.length > 0) {
                    isEmpty = false;
                    digest.update(data);
                }
            }

            // If nothing was hashed, e.g. when SignedInfo holds only the SignedProperties
            // reference, an unchecked exception carrying the TIMESTAMP_NO_DATA_TO_TIMESTAMP
            // message is thrown rather than an OwnTimeStampException.
            if (isEmpty)
                throw new RuntimeException(new ErrorItem(ErrorItem.TimestampError.TIMESTAMP_NO_DATA_TO_TIMESTAMP).getMessage());

            return (new DigestValue(algorithm, digest));
        }
        catch (NoSuchAlgorithmException e) {
            // Thrown by createMessageDigest; reported with the algorithm's URI.
            throw new OwnTimeStampException(new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, algorithm.getUri()));
        }
    }

    /**
     * i is the reference's index in SignedInfo and appears in error labels as Reference[i].
     */
    private static byte[] referenceBytes(XMLSignature signature, SignedInfo signedInfo, int i, String baseUri)
            throws OwnTimeStampException {
        try {
            Reference reference = signedInfo.item(i);
            // SignedProperties references are not part of this digest
            if (reference.getType().equals("http://uri.etsi.org/01903#SignedProperties")) {
                // The type must match this URI exactly; returning null tells buildDigest to skip
                // the reference.
                return null;
            }
            XMLSignatureInput referenceInput = reference.getContentsAfterTransformation();
            byte[] data;
            // Element and node-set results are canonicalized against the signature document; other
            // results are used as the referenced octets.
            if (referenceInput.isElement() || referenceInput.isNodeSet()) {
                data = TimeStampUtils.canonicalizeInput(signature.getDocument(), referenceInput, baseUri);
            }
            else {
                data = reference.getReferencedBytes();
            }
            if (data == null) {
                ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, "Reference[" + i + "]");
                throw new OwnTimeStampException(err);
            }
            return data;
        }
        catch (SimpleXAdESException e) {
            // Raised by canonicalizeInput; its ErrorItem is kept, with the stack trace recorded
            // before rewrapping.
            ErrorItem error = e.getError();
            error.captureStackTrace(e);
            throw new OwnTimeStampException(error);
        }
        catch (XMLSecurityException e) {
            // Library failures while dereferencing or transforming keep the cause under the same
            // Reference[i] label.
            ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, new Object[] { "Reference[" + i + "]" });
            throw new OwnTimeStampException(err);
        }
    }
}
