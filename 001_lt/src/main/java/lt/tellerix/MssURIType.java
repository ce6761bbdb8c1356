/*
 * Wraps a single required URI string so that it is serialized as a child element named after the
 * field, mssURI.
 */
package lt.tellerix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mssURIType", propOrder = {
    "mssURI"
})
public class MssURIType {

    // No name is given, so the element name comes from the field name.
    @XmlElement(required = true)
    @XmlSchemaType(name = "anyURI")
    protected String mssURI;

    public MssURIType() {
    }

    public MssURIType(String mssURI) {
        this.mssURI = mssURI;
    }

    public String getMssURI() {
        return mssURI;
    }

    public void setMssURI(String value) {
        this.mssURI = value;
    }

}
