/*
 * Stores an X.509 certificate as Base64 DER text in the XAdES 1.3.2 EncapsulatedX509Certificate
 * element and reads it back. create encodes the certificate, appends it as a text element at
 * position 6 and wraps it. createFromContext supplies the parent and base URI from another
 * wrapper. getCertificate decodes the text and parses it with the platform's X.509
 * CertificateFactory. Decode and parse failures become CERT_INVALID_CERTIFICATE inside
 * SUB_XML_INVALID_ELEM.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.Base64DecodingException;
import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.utils.Base64;
import org.w3c.dom.Element;

public class EncapsulatedX509Certificate extends AbstractEncodedText {

    /**
     * Namespace and name shared by wrapping, writing and the name getters.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "EncapsulatedX509Certificate", false);

    public EncapsulatedX509Certificate(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseURI, descriptor);
    }

    /**
     * Decodes and parses again on every call, producing a new certificate object each time.
     */
    public X509Certificate getCertificate() throws SimpleXAdESException {
        try {
            byte[] fromBase64 = Base64.decode(getValue());
            CertificateFactory certAlg = null;
            try {
                // Asks the JCA for the X.509 certificate factory; every Java SE platform is
                // required to provide this type.
                certAlg = CertificateFactory.getInstance("X.509");
            } catch (CertificateException e) {
                ErrorItem error = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_CERT_TYPE, "X.509");
                String errorMsg = error.getMessage();
                // A missing factory is reported as an unchecked RuntimeException carrying the
                // UNSUPPORTED_CERT_TYPE message, not as SimpleXAdESException.
                throw new RuntimeException(errorMsg, e);
            }
            InputStream inputStream = new ByteArrayInputStream(fromBase64);
            // The cast holds because an X.509 factory yields X509Certificate; malformed DER raises
            // CertificateException, which the second catch handles.
            X509Certificate x509Cert = (X509Certificate) certAlg.generateCertificate(inputStream);
            // close() on an InputStream is declared to throw IOException, which is what the
            // IOException catch below handles.
            inputStream.close();
            return x509Cert;
        } catch (Base64DecodingException e) {
            // Each of the three failure kinds gives the same two-level error, naming only this
            // element.
            ErrorItem error = new ErrorItem(ErrorItem.CertificateError.CERT_INVALID_CERTIFICATE, e);
            error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, error, descriptor.getLocalName());
            throw new SimpleXAdESException(error);
        } catch (CertificateException e) {
            ErrorItem error = new ErrorItem(ErrorItem.CertificateError.CERT_INVALID_CERTIFICATE, e);
            error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, error, descriptor.getLocalName());
            throw new SimpleXAdESException(error);
        } catch (IOException e) {
            ErrorItem error = new ErrorItem(ErrorItem.CertificateError.CERT_INVALID_CERTIFICATE, e);
            error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, error, descriptor.getLocalName());
            throw new SimpleXAdESException(error);
        }

    }

    /**
     * Takes the context wrapper's element as the parent, along with its base URI.
     */
    public static EncapsulatedX509Certificate createFromContext(XadesObjectElement context, X509Certificate cert) throws SimpleXAdESException {
        return create(context.getElement(), context.getBaseURI(), cert);
    }

    /**
     * A null certificate throws NullPointerException at getEncoded before any element is created.
     */
    public static EncapsulatedX509Certificate create(Element signingCertificate, String baseURI, X509Certificate cert) throws SimpleXAdESException {
        try {
            // getEncoded returns the DER form, which is Base64-encoded here and stored as the
            // element's text.
            String value = Base64.encode(cert.getEncoded());
            Element element = appendTextElement(signingCertificate, descriptor, value, getChildIndex());
            return new EncapsulatedX509Certificate(element, baseURI);
        } catch (CertificateEncodingException e) {

            // The subject name and the certificate's notBefore date fill the
            // CERT_INVALID_CERTIFICATE message, which is then nested in
            // SUB_XML_ELEMENT_CREATION_FAILED.
            String subject = X509CertificateUtils.getSubjectName(cert);
            String expiryDate = ErrorItem.formatDate(cert.getNotBefore());

            ErrorItem error = new ErrorItem(ErrorItem.CertificateError.CERT_INVALID_CERTIFICATE, e,
                    subject, expiryDate);
            error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, error,
                    descriptor.getLocalName(), signingCertificate.getLocalName());
            throw new SimpleXAdESException(error);
        } catch (XMLSecurityException e) {
            // Failures from appendTextElement or the constructor name this element and the
            // parent's local name.
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e,
                    descriptor.getLocalName(), signingCertificate.getLocalName());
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
     * Position passed to appendTextElement.
     */
    public static int getChildIndex() {
        return 6;
    }

}
