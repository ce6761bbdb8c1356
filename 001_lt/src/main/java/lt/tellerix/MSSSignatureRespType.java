/*
 * Binds the MSS signature response to XML through JAXB field access. To the inherited header it
 * adds the signer, an optional signature, an optional signature profile, a required status and the
 * MSSP transaction id attribute. Callers fill it through setters and read back the signature and
 * the status.
 */
package lt.tellerix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Signature response: the status and, on success, the signature value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MSS_SignatureRespType", propOrder = {
    "mobileUser",
    "mssSignature",
    "signatureProfile",
    "status"
})
public class MSSSignatureRespType
    extends MessageAbstractType
{

    @XmlElement(name = "MobileUser", required = true)
    protected MobileUserType mobileUser;
    @XmlElement(name = "MSS_Signature")
    protected SignatureType mssSignature;
    @XmlElement(name = "SignatureProfile")
    protected MssURIType signatureProfile;
    @XmlElement(name = "Status", required = true)
    protected StatusType status;
    // Written as the MSSP_TransID attribute of the response element, not as a child element, so it
    // has no place in propOrder.
    @XmlAttribute(name = "MSSP_TransID", required = true)
    protected String msspTransID;

    public void setMobileUser(MobileUserType value) {
        this.mobileUser = value;
    }

    // May return null: MSS_Signature is not a required element, so an unmarshalled response
    // without it leaves this field unset.
    public SignatureType getMSSSignature() {
        return mssSignature;
    }

    public void setMSSSignature(SignatureType value) {
        this.mssSignature = value;
    }

    public StatusType getStatus() {
        return status;
    }

    public void setStatus(StatusType value) {
        this.status = value;
    }

    public void setMSSPTransID(String value) {
        this.msspTransID = value;
    }
}
