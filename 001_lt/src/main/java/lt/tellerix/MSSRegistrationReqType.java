/*
 * Holds a registration request as a JAXB-bound bean. It combines the header fields inherited from
 * MessageAbstractType with the mobile user, optional URIs for response encryption and for the
 * certificate, and a Language attribute. MSSPortType.mssRegistration marshals it as the
 * MSS_RegistrationReq part.
 */
package lt.tellerix;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Binding reads the fields directly, and propOrder fixes the order of the child elements in the
 * XML; language is an attribute, so it is not part of that order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MSS_RegistrationReqType", propOrder = {
    "mobileUser",
    "encryptResponseBy",
    "certificateURI"
})
public class MSSRegistrationReqType
    extends MessageAbstractType
{

    // Marked required in the schema mapping, while the two URI elements below are optional and are
    // left out of the XML when null.
    @XmlElement(name = "MobileUser", required = true)
    protected MobileUserType mobileUser;
    @XmlElement(name = "EncryptResponseBy")
    @XmlSchemaType(name = "anyURI")
    protected String encryptResponseBy;
    @XmlElement(name = "CertificateURI")
    @XmlSchemaType(name = "anyURI")
    protected String certificateURI;
    // On unmarshalling, CollapsedStringAdapter trims the value and collapses runs of whitespace,
    // so a value like " lt " arrives as "lt".
    @XmlAttribute(name = "Language")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "language")
    protected String language;

    // JAXB needs this no-argument constructor to create instances while unmarshalling; it leaves
    // every field null.
    public MSSRegistrationReqType() {
    }

    // The first four arguments go to the shared message header in the superclass, and the rest
    // fill the registration-specific fields.
    public MSSRegistrationReqType(APInfo apInfo, MSSPInfo msspInfo, BigInteger sequenceNumber, BigInteger requestNumber, MobileUserType mobileUser, String encryptResponseBy, String certificateURI, String language) {
        super(apInfo, msspInfo, sequenceNumber, requestNumber);
        this.mobileUser = mobileUser;
        this.encryptResponseBy = encryptResponseBy;
        this.certificateURI = certificateURI;
        this.language = language;
    }

    public MobileUserType getMobileUser() {
        return mobileUser;
    }

    public void setMobileUser(MobileUserType value) {
        this.mobileUser = value;
    }

    public String getEncryptResponseBy() {
        return encryptResponseBy;
    }

    public void setEncryptResponseBy(String value) {
        this.encryptResponseBy = value;
    }

    public String getCertificateURI() {
        return certificateURI;
    }

    public void setCertificateURI(String value) {
        this.certificateURI = value;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

}
