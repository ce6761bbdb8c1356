package lt.tellerix;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Identifies a party of the mobile signature mesh (an MSSP or an identity issuer) by any of its
 * names; usually only the URI is set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MeshMemberType", propOrder = {
    "dnsName",
    "ipAddress",
    "uri",
    "identifierString"
})
public class MeshMemberType {

    @XmlElement(name = "DNSName")
    protected String dnsName;
    @XmlElement(name = "IPAddress")
    protected String ipAddress;
    @XmlElement(name = "URI")
    @XmlSchemaType(name = "anyURI")
    protected String uri;
    @XmlElement(name = "IdentifierString")
    protected String identifierString;

    // Only the URI can be set. The other names stay null and are left out of the XML.
    public void setURI(String value) {
        this.uri = value;
    }
}
