/*
 * Stores a CRL as the text of the XAdES 1.3.2 EncapsulatedCRLValue element and reads it back.
 * create takes CrlData, gets its Base64 form and appends it as a text element at position 7.
 * getCrl parses the stored text with CrlUtils and rebuilds CrlData. Failures on either path become
 * SimpleXAdESException, and the library's ErrorItem keeps its captured stack trace.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.security.cert.X509CRL;

import lt.meltelix.pki.signatures.services.crl.CrlUtils;
import lt.meltelix.pki.signatures.services.crl.OwnCRLException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class EncapsulatedCRLValue extends AbstractEncodedText {

    /**
     * Passed to the superclass and to appendTextElement, so reading and writing use the same name
     * and namespace.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "EncapsulatedCRLValue", true);

    public EncapsulatedCRLValue(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseURI, descriptor);
    }

    /**
     * Parses the stored text back into a CRL. The result wraps it as a CrlData with a null
     * second argument.
     */
    public CrlData getCrl() throws SimpleXAdESException {
        String value = getValue();
        // CrlUtils.parseCrl receives the raw element text, and any decoding is left to it; each
        // call parses the text again.
        try {
            X509CRL crl = CrlUtils.parseCrl(value);
            return new CrlData(crl, null);
        } catch (OwnCRLException e) {
            // The error carried by OwnCRLException is reused as is, after the exception's stack
            // trace is recorded on it, rather than being wrapped in an XML error.
            ErrorItem error = e.getError();
            error.captureStackTrace(e);
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * Uses the context wrapper's element as the parent and its base URI.
     */
    public static EncapsulatedCRLValue createFromContext(XadesObjectElement context, CrlData crlEntry) throws SimpleXAdESException {
        return create(context.getElement(), context.getBaseURI(), crlEntry);
    }

    public static EncapsulatedCRLValue create(Element unsignedSignatureProperties, String baseURI, CrlData crl) throws SimpleXAdESException {

        /* Validating the parameters */
        if (crl == null) {
            // A null CRL is rejected before any DOM change, so no element is appended; the last
            // argument names the missing content.
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                    descriptor.getLocalName(), unsignedSignatureProperties.getLocalName(), "CRL value in Base64");
            throw new SimpleXAdESException(error);
        }

        /* Creating a child element. Child index is defined by getChildIndex() */
        try {
            // getBase64Encoded can throw OwnCRLException, and that happens before
            // appendTextElement, so the parent is left unchanged in that case.
            String value = crl.getBase64Encoded();
            Element element = appendTextElement(unsignedSignatureProperties, descriptor, value, getChildIndex());
            return new EncapsulatedCRLValue(element, baseURI);
        } catch (OwnCRLException e) {
            ErrorItem error = e.getError();
            error.captureStackTrace(e);
            // Unlike getCrl, the CRL error here is nested inside SUB_XML_ELEMENT_CREATION_FAILED,
            // naming this element and the parent.
            error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, error,
                    descriptor.getLocalName(), unsignedSignatureProperties.getLocalName());
            throw new SimpleXAdESException(error);
        } catch (XMLSecurityException e) {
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
     * Position passed to appendTextElement; the OCSP value element uses the same value.
     */
    public static int getChildIndex() {
        return 7;
    }

}
