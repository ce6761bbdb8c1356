/*
 * Chooses the DigestProvider that matches a time-stamp type, passing on the signature, the
 * time-stamp element and the canonicalization URI as each provider needs them. It also supplies
 * the default canonicalization URI that TimeStampUtils uses when none is given.
 */
package lt.meltelix.pki.signatures.xades.timestamp;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.timestamp.DigestProvider;

import org.apache.xml.security.signature.XMLSignature;
import org.w3c.dom.Element;

public class TimeStampDigestFactory {
    /**
     * A null type throws NullPointerException from the switch. SigAndRefsV2, RefsOnlyV2 and
     * IndividualDataObject have no case and reach the default.
     */
    public static DigestProvider createProvider(TimeStampType type, XMLSignature sig, Element timeStamp, String signCanonicalization) {
        switch(type) {
            case Signature:
                return new SignatureDigest(sig, signCanonicalization);
            case SigAndRefs:
                return new SigAndRefsDigest(sig, timeStamp, signCanonicalization);
            case RefsOnly:
                return new RefsOnlyDigest(sig, timeStamp, signCanonicalization);
            case Archive:
                return new CompleteDigestSource(sig, timeStamp, signCanonicalization);
            case ArchiveV2:
                return new SignatureTimeStampDigestSource(sig, timeStamp, signCanonicalization);
            case AllDataObjects:
                return new SignatureDigestSource(sig, signCanonicalization);
            default:
                // The message carries the type's qualified name, so V2 types appear with their
                // xades141 prefix.
                ErrorItem item = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_TIME_STAMP_TYPE, new Object[]{type.getQualifiedName(), signCanonicalization});
                throw new IllegalArgumentException(item.getMessage());
        }
    }

    /**
     * The inclusive Canonical XML 1.0 URI, without comments.
     */
    public static String getCanonicalizationUri() {
        return "http://www.w3.org/TR/2001/REC-xml-c14n-20010315";
    }
}
