package lt.tellerix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Text content with its MIME type and encoding, e.g. a base64 hash to sign or the text shown on
 * the phone.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataType", propOrder = {
    "value"
})
public class DataType {

    // @XmlValue makes this the element's text; the other fields are attributes.
    @XmlValue
    protected String value;
    // Null attributes are left out of the XML.
    @XmlAttribute(name = "MimeType")
    protected String mimeType;
    @XmlAttribute(name = "Encoding")
    protected String encoding;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setMimeType(String value) {
        this.mimeType = value;
    }

    public void setEncoding(String value) {
        this.encoding = value;
    }
}
