/*
 * JAXB binding of an XML Encryption EncryptedData element, filled from its fields, in which only
 * the cipher data can be read back.
 */
package lt.tellerix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * XML Encryption EncryptedData, reduced to the cipher data that the registration response
 * carries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EncryptedDataType", namespace = "http://www.w3.org/2001/04/xmlenc#", propOrder = {
    "cipherData"
})
public class EncryptedDataType {

    // The element is matched in the xmlenc namespace.
    @XmlElement(name = "CipherData", namespace = "http://www.w3.org/2001/04/xmlenc#", required = true)
    protected CipherDataType cipherData;
    // The Type attribute is unmarshalled, but no accessor exposes it.
    @XmlAttribute(name = "Type")
    protected String type;

    public CipherDataType getCipherData() {
        return cipherData;
    }
}
