/*
 * Holds a signature request as a JAXB-bound bean, built on the header fields of
 * MessageAbstractType. The mobile user and the data to be signed are required elements. Display
 * text, signature profile and format are optional elements. ValidityDate, MessagingMode and
 * Language travel as XML attributes. MSSPortType sends it through the blocking or the asynchronous
 * mssSignature calls as the MSS_SignatureReq part.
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
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * With FIELD access, the XML comes from the fields, so accessor names such as getMSSFormat do not
 * affect the binding. propOrder lists only the elements in their required order, while the three
 * attributes stay outside it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MSS_SignatureReqType", propOrder = {
    "mobileUser",
    "dataToBeSigned",
    "dataToBeDisplayed",
    "signatureProfile",
    "mssFormat"
})
public class MSSSignatureReqType
    extends MessageAbstractType
{
    @XmlElement(name = "MobileUser", required = true)
    protected MobileUserType mobileUser;
    // The content that is actually signed is kept apart from dataToBeDisplayed, which is an
    // optional separate text and may be null.
    @XmlElement(name = "DataToBeSigned", required = true)
    protected DataType dataToBeSigned;
    @XmlElement(name = "DataToBeDisplayed")
    protected DataType dataToBeDisplayed;
    // The profile and the format each wrap a single URI in MssURIType, and either element is left
    // out when null.
    @XmlElement(name = "SignatureProfile")
    protected MssURIType signatureProfile;
    @XmlElement(name = "MSS_Format")
    protected MssURIType mssFormat;
    // Bound as xsd:dateTime, so XMLGregorianCalendar keeps the time zone offset that was given, or
    // its absence.
    @XmlAttribute(name = "ValidityDate")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar validityDate;
    // Required by the schema mapping, unlike ValidityDate and Language, which may stay null and
    // are then left out of the XML.
    @XmlAttribute(name = "MessagingMode", required = true)
    protected MessagingModeType messagingMode;
    // As in the registration request, whitespace is trimmed and collapsed when the value is read
    // from XML.
    @XmlAttribute(name = "Language")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "language")
    protected String language;

    // No-argument constructor for JAXB instantiation; it leaves every field null.
    public MSSSignatureReqType() {
    }

    // Passes the four header values to the superclass and assigns the rest in the same order as
    // the parameters.
    public MSSSignatureReqType(APInfo apInfo, MSSPInfo msspInfo, BigInteger sequenceNumber, BigInteger requestNumber, MobileUserType mobileUser, DataType dataToBeSigned, DataType dataToBeDisplayed, MssURIType signatureProfile, MssURIType mssFormat, XMLGregorianCalendar validityDate, MessagingModeType messagingMode, String language) {
        super(apInfo, msspInfo, sequenceNumber, requestNumber);
        this.mobileUser = mobileUser;
        this.dataToBeSigned = dataToBeSigned;
        this.dataToBeDisplayed = dataToBeDisplayed;
        this.signatureProfile = signatureProfile;
        this.mssFormat = mssFormat;
        this.validityDate = validityDate;
        this.messagingMode = messagingMode;
        this.language = language;
    }

    public MobileUserType getMobileUser() {
        return mobileUser;
    }

    public void setMobileUser(MobileUserType value) {
        this.mobileUser = value;
    }

    public DataType getDataToBeSigned() {
        return dataToBeSigned;
    }

    public void setDataToBeSigned(DataType value) {
        this.dataToBeSigned = value;
    }

    public DataType getDataToBeDisplayed() {
        return dataToBeDisplayed;
    }

    public void setDataToBeDisplayed(DataType value) {
        this.dataToBeDisplayed = value;
    }
    public MssURIType getSignatureProfile() {
        return signatureProfile;
    }

    public void setSignatureProfile(MssURIType value) {
        this.signatureProfile = value;
    }

    public MssURIType getMSSFormat() {
        return mssFormat;
    }

    public void setMSSFormat(MssURIType value) {
        this.mssFormat = value;
    }

    public XMLGregorianCalendar getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(XMLGregorianCalendar value) {
        this.validityDate = value;
    }

    public MessagingModeType getMessagingMode() {
        return messagingMode;
    }

    public void setMessagingMode(MessagingModeType value) {
        this.messagingMode = value;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

}
