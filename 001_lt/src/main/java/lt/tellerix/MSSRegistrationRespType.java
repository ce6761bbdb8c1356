/*
 * JAXB binding of a registration response, filled from its fields and extending
 * MessageAbstractType. Its elements are written in propOrder order: Status, then EncryptedData in
 * the xmlenc namespace, then CertificateURI and X509Certificate. The status and the certificate
 * can be read and set, the encrypted data can only be read, and the certificate URI has no
 * accessor.
 */
package lt.tellerix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Registration response: the status, the user's certificate and, when the request asked for it,
 * data encrypted for the identity issuer.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MSS_RegistrationRespType", propOrder = {
    "status",
    "encryptedData",
    "certificateURI",
    "x509Certificate"
})
public class MSSRegistrationRespType
    extends MessageAbstractType
{

    // The only element marked required.
    @XmlElement(name = "Status", required = true)
    protected StatusType status;
    @XmlElement(name = "EncryptedData", namespace = "http://www.w3.org/2001/04/xmlenc#")
    protected EncryptedDataType encryptedData;
    // Bound as anyURI text, but no accessor exposes it.
    @XmlElement(name = "CertificateURI")
    @XmlSchemaType(name = "anyURI")
    protected String certificateURI;
    // A byte array, so JAXB maps the element's base64 text to raw bytes.
    @XmlElement(name = "X509Certificate")
    protected byte[] x509Certificate;

    public StatusType getStatus() {
        return status;
    }

    public void setStatus(StatusType value) {
        this.status = value;
    }

    public EncryptedDataType getEncryptedData() {
        return encryptedData;
    }

    public byte[] getX509Certificate() {
        return x509Certificate;
    }

    public void setX509Certificate(byte[] value) {
        this.x509Certificate = value;
    }
}
