/*
 * Binds the status block of an MSS response: a required code element, then an optional message and
 * an optional detail. It also renders the code and the message as a short text.
 */
package lt.tellerix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Status of an MSS response: the numeric code (e.g. 500 SIGNATURE) with an optional message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusType", propOrder = {
    "statusCode",
    "statusMessage",
    "statusDetail"
})
public class StatusType {

    @XmlElement(name = "StatusCode", required = true)
    protected StatusCodeType statusCode;
    @XmlElement(name = "StatusMessage")
    protected String statusMessage;
    @XmlElement(name = "StatusDetail")
    protected String statusDetail;

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCodeType value) {
        this.statusCode = value;
    }

    // Builds the code value, then a space and the message. A null code shows as "?" and a null
    // message adds nothing, so code 500 with no message gives "500", and no code with message
    // "Failed" gives "? Failed". The detail is never included.
    @Override
    public String toString() {
        return (statusCode != null ? String.valueOf(statusCode.getValue()) : "?")
                + (statusMessage != null ? " " + statusMessage : "");
    }
}
