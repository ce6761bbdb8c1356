/*
 * Holds the canonicalization step shared by the digest providers, plus helpers that pick the
 * earliest or latest time from a set of coverage records. Canonicalization runs one transform
 * through Apache Santuario and maps each of its failures to a SimpleXAdESException.
 */
package lt.meltelix.pki.signatures.xades.timestamp;

import java.io.IOException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.c14n.CanonicalizationException;
import org.apache.xml.security.signature.XMLSignatureInput;
import org.apache.xml.security.transforms.TransformationException;
import org.apache.xml.security.transforms.Transforms;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public final class TimeStampUtils {
    /**
     * Wraps a single DOM element as signature input and canonicalizes it with the given URI.
     */
    static byte[] canonicalizeElement(Document doc, Element toRecanonicalize, String signCanonocalization) throws SimpleXAdESException {
        XMLSignatureInput xmlSignatureInput = new XMLSignatureInput(toRecanonicalize);
        return canonicalizeInput(doc, xmlSignatureInput, signCanonocalization);
    }

    /**
     * The document is needed only to build the Transforms object. The bytes come from running the
     * input through that one transform.
     */
    static byte[] canonicalizeInput(Document doc, XMLSignatureInput xmlSignatureInput, String signCanonocalization) throws SimpleXAdESException {
        try {
            String canonicalizationUri = signCanonocalization;
            // A null URI falls back to TimeStampDigestFactory.getCanonicalizationUri.
            if (signCanonocalization == null) {
                canonicalizationUri = TimeStampDigestFactory.getCanonicalizationUri();
            }

            Transforms transforms = new Transforms(doc);
            transforms.addTransform(canonicalizationUri);
            XMLSignatureInput output = transforms.performTransforms(xmlSignatureInput);
            return output.getBytes();
        } catch (TransformationException ex) {
            ErrorItem item = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, ex, new Object[]{signCanonocalization});
            throw new SimpleXAdESException(item);
        } catch (IOException ex) {
            // Failure to read the transformed output as bytes gets its own error kind.
            ErrorItem item = new ErrorItem(ErrorItem.GeneralError.CONVERSATION_TO_BYTES_FAILED, ex);
            throw new SimpleXAdESException(item);
        } catch (CanonicalizationException ex) {
            ErrorItem item = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, ex, new Object[]{signCanonocalization});
            throw new SimpleXAdESException(item);
        }
    }

    // Returns the earliest non-null date of the collection, or null if there is none
    public static Date getEarliestDate(Collection<CoverageInfo> coveredInfos) {
        // Skips records while a date is already held and the new one is null or not strictly
        // earlier. Otherwise it takes the record's date. For times [null, 5, 3, 3] this gives
        // null, then 5, then 3, and the second 3 is ignored because ties keep the first.
        Date earliestDate = null;
        if (coveredInfos != null) {
            Iterator iterator = coveredInfos.iterator();

            while(true) {
                while(true) {
                    CoverageInfo coverageInfo;
                    Date date;
                    do {
                        if (!iterator.hasNext()) {
                            return earliestDate;
                        }

                        coverageInfo = (CoverageInfo)iterator.next();
                        date = coverageInfo.getTime();
                    } while(earliestDate != null && (date == null || !earliestDate.after(date)));

                    // Reached on the first record, or whenever the held date is still null, even
                    // if the new date is null too, and on any strictly earlier date.
                    earliestDate = date;
                }
            }
        } else {
            return earliestDate;
        }
    }

    // Returns the latest non-null date of the collection, or null if there is none
    public static Date getLatestDate(Collection<CoverageInfo> coveredInfos) {
        Date latestDate = null;
        if (coveredInfos != null) {
            // A date replaces the held one only if it is non-null and strictly later. For times
            // [3, null, 5, 5] the result is the first 5.
            for (CoverageInfo coverageInfo : coveredInfos) {
                Date date = coverageInfo.getTime();
                if (date != null && (latestDate == null || date.after(latestDate))) {
                    latestDate = date;
                }
            }
        }
        return latestDate;
    }
}
