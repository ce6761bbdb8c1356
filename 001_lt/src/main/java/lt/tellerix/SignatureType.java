/*
 * Carries a signature value as one required Base64Signature element.
 */
package lt.tellerix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SignatureType", propOrder = {
    "base64Signature"
})
public class SignatureType {

    // JAXB maps byte[] to xsd:base64Binary, so this array holds the decoded raw bytes; encoding
    // and decoding happen during marshalling.
    @XmlElement(name = "Base64Signature", required = true)
    protected byte[] base64Signature;

    public SignatureType() {
    }

    public SignatureType(byte[] base64Signature) {
        this.base64Signature = base64Signature;
    }

    public byte[] getBase64Signature() {
        return base64Signature;
    }

    public void setBase64Signature(byte[] value) {
        this.base64Signature = value;
    }

}
