package lt.tellerix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * XML Encryption CipherData with an inline CipherValue (base64 in XML, raw bytes here).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CipherDataType", namespace = "http://www.w3.org/2001/04/xmlenc#", propOrder = {
    "cipherValue"
})
public class CipherDataType {

    // JAXB maps byte[] to base64Binary, so the text arrives here already decoded.
    @XmlElement(name = "CipherValue", namespace = "http://www.w3.org/2001/04/xmlenc#")
    protected byte[] cipherValue;

    public byte[] getCipherValue() {
        return cipherValue;
    }
}
