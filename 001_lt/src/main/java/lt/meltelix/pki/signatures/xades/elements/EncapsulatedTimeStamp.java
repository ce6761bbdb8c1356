/*
 * Holds an RFC 3161 time-stamp token as Base64 text in the XAdES 1.3.2 EncapsulatedTimeStamp
 * element. create appends the text element from EncapsulatedTimeStampInfo at position 6 and wraps
 * it. getTimeStampToken decodes the stored text into a BouncyCastle TimeStampToken through the
 * private parseTimeStamp. Every parse failure is reported as TIMESTAMP_RESPONSE_INVALID inside
 * SUB_XML_INVALID_ELEM, naming this element.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.io.IOException;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.EncapsulatedTimeStampInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.Base64DecodingException;
import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.utils.Base64;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampToken;
import org.w3c.dom.Element;

public class EncapsulatedTimeStamp extends AbstractEncodedText {

    /**
     * The namespace and name this wrapper both writes and expects.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "EncapsulatedTimeStamp", false);

    public EncapsulatedTimeStamp(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseURI, descriptor);
    }

    /**
     * Parses on every call; nothing is cached, so repeated calls decode the text again.
     */
    public TimeStampToken getTimeStampToken() throws SimpleXAdESException {
        String value = getValue();
        return parseTimeStamp(value);
    }

    /**
     * Steps run in order: Base64 to bytes, bytes to CMS SignedData, then SignedData to
     * TimeStampToken. Each of the four caught exception types produces the same two-level error,
     * so callers cannot tell which step failed from the error code.
     */
    private static TimeStampToken parseTimeStamp(String value) throws SimpleXAdESException {
        try {
            // Base64DecodingException is thrown for text that is not valid Base64.
            byte[] fromBase64 = Base64.decode(value);
            // The CMSSignedData constructor throws CMSException when the bytes are not a CMS
            // structure.
            CMSSignedData cmsToken = new CMSSignedData(fromBase64);
            // The TimeStampToken constructor throws TSPException or IOException when the
            // SignedData does not contain a valid time-stamp token.
            return new TimeStampToken(cmsToken);
        } catch (Base64DecodingException e) {
            ErrorItem error = new ErrorItem(ErrorItem.TimestampError.TIMESTAMP_RESPONSE_INVALID, e);
            error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, error, descriptor.getLocalName());
            throw new SimpleXAdESException(error);
        } catch (TSPException e) {
            ErrorItem error = new ErrorItem(ErrorItem.TimestampError.TIMESTAMP_RESPONSE_INVALID, e);
            error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, error, descriptor.getLocalName());
            throw new SimpleXAdESException(error);
        } catch (IOException e) {
            ErrorItem error = new ErrorItem(ErrorItem.TimestampError.TIMESTAMP_RESPONSE_INVALID, e);
            error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, error, descriptor.getLocalName());
            throw new SimpleXAdESException(error);
        } catch (CMSException e) {
            ErrorItem error = new ErrorItem(ErrorItem.TimestampError.TIMESTAMP_RESPONSE_INVALID, e);
            error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, error, descriptor.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * Appends the element to the given parent at index 6. Its text comes from the EncodedTextInfo
     * overload of appendTextElement.
     */
    public static EncapsulatedTimeStamp create(Element signatureTimeStamp, String baseURI, EncapsulatedTimeStampInfo attr) throws SimpleXAdESException {
        // Only XMLSecurityException is caught here; an exception from appendTextElement propagates
        // as it is.
        try {

            /* Creating a child element. Child index is defined by getChildIndex() */
            Element element = appendTextElement(signatureTimeStamp, descriptor, attr, getChildIndex());
            EncapsulatedTimeStamp result = new EncapsulatedTimeStamp(element, baseURI);

            /* Returning the processed element */
            return result;

        } catch (XMLSecurityException e) {
            // Names EncapsulatedTimeStamp and the parent's local name, with the security exception
            // as the cause.
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e,
                    descriptor.getLocalName(), signatureTimeStamp.getLocalName());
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
     * Same position that EncapsulatedX509Certificate uses.
     */
    public static int getChildIndex() {
        return 6;
    }

}
