/*
 * Binds the signer's identity to XML and writes its four elements in propOrder sequence,
 * IdentityIssuer first and MSISDN last. Callers set the values and read back only the MSISDN.
 */
package lt.tellerix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The signer: a phone number (MSISDN) and optionally a user identifier, the identity issuer and
 * the home MSSP.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MobileUserType", propOrder = {
    "identityIssuer",
    "userIdentifier",
    "homeMSSP",
    "msisdn"
})
public class MobileUserType {

    @XmlElement(name = "IdentityIssuer")
    protected MeshMemberType identityIssuer;
    @XmlElement(name = "UserIdentifier")
    protected String userIdentifier;
    @XmlElement(name = "HomeMSSP")
    protected MeshMemberType homeMSSP;
    // Not marked required, so an unmarshalled user may leave this field null, and getMSISDN then
    // returns null.
    @XmlElement(name = "MSISDN")
    protected String msisdn;

    public void setIdentityIssuer(MeshMemberType value) {
        this.identityIssuer = value;
    }

    public void setUserIdentifier(String value) {
        this.userIdentifier = value;
    }

    public String getMSISDN() {
        return msisdn;
    }

    public void setMSISDN(String value) {
        this.msisdn = value;
    }
}
