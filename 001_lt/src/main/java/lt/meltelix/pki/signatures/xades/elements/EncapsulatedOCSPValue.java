/*
 * Stores an OCSP response as the text of the XAdES 1.3.2 EncapsulatedOCSPValue element and reads
 * it back as a BouncyCastle OCSPResp. create rejects a null OcspResponseData, takes its Base64
 * form and appends it as a text element at position 7 before wrapping it. getOcspResponse parses
 * the stored text through OcspResponseUtils. OwnOCSPException errors receive the exception's stack
 * trace and are rethrown in a SimpleXAdESException.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.services.ocsp.OcspResponseUtils;
import lt.meltelix.pki.signatures.services.ocsp.OwnOCSPException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.bouncycastle.cert.ocsp.OCSPResp;
import org.w3c.dom.Element;

public class EncapsulatedOCSPValue extends AbstractEncodedText {

    /**
     * Used both by the superclass when wrapping and by appendTextElement when writing.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "EncapsulatedOCSPValue", true);

    public EncapsulatedOCSPValue(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseURI, descriptor);
    }

    /**
     * Parses the stored text into a BouncyCastle OCSPResp. The result wraps it as a OcspResponseData with
     * a null second argument.
     */
    public OcspResponseData getOcspResponse() throws SimpleXAdESException {
        // The text is read fresh and parsed on every call; no parsed response is kept.
        String value = getValue();
        try {
            OCSPResp response = OcspResponseUtils.parseOcspResponse(value);
            return new OcspResponseData(response, null);
        } catch (OwnOCSPException e) {
            // The OCSP error is thrown directly after capturing the stack trace, with no XML error
            // wrapped around it.
            ErrorItem error = e.getError();
            error.captureStackTrace(e);
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * Takes the parent element and base URI from the given wrapper.
     */
    public static EncapsulatedOCSPValue createFromContext(XadesObjectElement context, OcspResponseData ocspResp) throws SimpleXAdESException {
        return create(context.getElement(), context.getBaseURI(), ocspResp);
    }

    public static EncapsulatedOCSPValue create(Element unsignedSignatureProperties, String baseURI, OcspResponseData ocspResp) throws SimpleXAdESException {

        /* Validating the parameters */
        if (ocspResp == null) {
            // A null response fails before the parent is touched; the last argument describes the
            // missing content.
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                    descriptor.getLocalName(), unsignedSignatureProperties.getLocalName(), " OCSP Response in Base64");
            throw new SimpleXAdESException(error);
        }

        /* Creating a child element. Child index is defined by getChildIndex() */
        try {
            // Encoding comes first, so an OwnOCSPException from it leaves the parent without a new
            // child.
            String value = ocspResp.getBase64Encoded();
            Element element = appendTextElement(unsignedSignatureProperties, descriptor, value, getChildIndex());
            return new EncapsulatedOCSPValue(element, baseURI);
        } catch (OwnOCSPException e) {
            ErrorItem error = e.getError();
            error.captureStackTrace(e);
            // On the creation path, the OCSP error becomes the cause of
            // SUB_XML_ELEMENT_CREATION_FAILED, naming this element and the parent.
            error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, error,
                    descriptor.getLocalName(), unsignedSignatureProperties.getLocalName());
            throw new SimpleXAdESException(error);
        } catch (XMLSecurityException e) {
            // Failures from appendTextElement or the constructor are reported with the same error
            // code, carrying the security exception instead.
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e,
                    descriptor.getLocalName(), unsignedSignatureProperties.getLocalName());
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
     * Same position as the CRL value element.
     */
    public static int getChildIndex() {
        return 7;
    }

}
