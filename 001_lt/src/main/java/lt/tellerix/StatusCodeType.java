/*
 * Represents a status as a chain: each node has a required numeric Value attribute and may hold a
 * nested StatusCode of the same type, so a code can be refined by further levels.
 */
package lt.tellerix;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatusCodeType", propOrder = {
    "statusCode"
})
public class StatusCodeType {

    // Self-referencing child; the chain ends at the node whose statusCode is null.
    @XmlElement(name = "StatusCode")
    protected StatusCodeType statusCode;
    @XmlAttribute(name = "Value", required = true)
    protected BigInteger value;

    public StatusCodeType() {
    }

    public StatusCodeType(StatusCodeType statusCode, BigInteger value) {
        this.statusCode = statusCode;
        this.value = value;
    }

    public StatusCodeType getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(StatusCodeType value) {
        this.statusCode = value;
    }

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }

}
