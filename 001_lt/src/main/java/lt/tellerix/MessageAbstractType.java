/*
 * Holds the header that the four MSS request and response types share: the AP_Info and MSSP_Info
 * child elements, in that order, and the MajorVersion and MinorVersion attributes. JAXB reads and
 * writes the fields directly, and each subclass adds its own elements. The nested APInfo carries
 * the application provider's id, transaction id, password and instant as attributes, and MSSPInfo
 * wraps the MSSP's MeshMemberType. A message is built either with the four-argument constructor or
 * with the no-argument constructor followed by the setters.
 */
package lt.tellerix;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Common header of every MSS request and response: who sends (AP_Info), which MSSP serves
 * (MSSP_Info) and the interface version.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageAbstractType", propOrder = {
    "apInfo",
    "msspInfo"
})
@XmlSeeAlso({
    // Lists the concrete message types so that a JAXB context built from this abstract type also
    // knows them and can bind a subclass wherever this type appears.
    MSSSignatureReqType.class,
    MSSSignatureRespType.class,
    MSSRegistrationReqType.class,
    MSSRegistrationRespType.class
})
public abstract class MessageAbstractType {

    @XmlElement(name = "AP_Info", required = true)
    protected APInfo apInfo;
    @XmlElement(name = "MSSP_Info", required = true)
    protected MSSPInfo msspInfo;
    // BigInteger allows version numbers of any size; the value is written as the MajorVersion
    // attribute and not as an element.
    @XmlAttribute(name = "MajorVersion", required = true)
    protected BigInteger majorVersion;
    @XmlAttribute(name = "MinorVersion", required = true)
    protected BigInteger minorVersion;

    // JAXB creates instances through this no-argument constructor when unmarshalling, and every
    // field stays null until the parser or the setters fill it.
    public MessageAbstractType() {
    }

    // Stores the four header values exactly as given, with no copying and no null checks.
    public MessageAbstractType(APInfo apInfo, MSSPInfo msspInfo, BigInteger majorVersion, BigInteger minorVersion) {
        this.apInfo = apInfo;
        this.msspInfo = msspInfo;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    public void setAPInfo(APInfo value) {
        this.apInfo = value;
    }

    public void setMSSPInfo(MSSPInfo value) {
        this.msspInfo = value;
    }

    public void setMajorVersion(BigInteger value) {
        this.majorVersion = value;
    }

    public void setMinorVersion(BigInteger value) {
        this.minorVersion = value;
    }

    // An anonymous type (empty name), so it binds only as the content of the AP_Info element; all
    // four of its values are XML attributes.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class APInfo {

        @XmlAttribute(name = "AP_ID", required = true)
        @XmlSchemaType(name = "anyURI")
        protected String apid;
        @XmlAttribute(name = "AP_TransID", required = true)
        protected String apTransID;
        @XmlAttribute(name = "AP_PWD", required = true)
        protected String appwd;
        /**
         * Marshalled as an xs:dateTime, and the calendar's timezone is written with it when one is
         * set.
         */
        @XmlAttribute(name = "Instant", required = true)
        @XmlSchemaType(name = "dateTime")
        protected XMLGregorianCalendar instant;

        public void setAPID(String value) {
            this.apid = value;
        }

        public void setAPTransID(String value) {
            this.apTransID = value;
        }

        public void setAPPWD(String value) {
            this.appwd = value;
        }

        public void setInstant(XMLGregorianCalendar value) {
            this.instant = value;
        }
    }

    // Also anonymous; it wraps the MSSP identity in a single required MSSP_ID child element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "msspid"
    })
    public static class MSSPInfo {

        @XmlElement(name = "MSSP_ID", required = true)
        protected MeshMemberType msspid;

        public void setMSSPID(MeshMemberType value) {
            this.msspid = value;
        }
    }
}
