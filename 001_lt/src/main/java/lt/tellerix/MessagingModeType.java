/*
 * Lists the three messaging modes an MSS request can ask for; JAXB writes and reads the schema
 * strings, such as asynchClientServer, not the Java constant names.
 */
package lt.tellerix;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "MessagingModeType")
@XmlEnum
public enum MessagingModeType {

    @XmlEnumValue("synch")
    SYNCH,
    @XmlEnumValue("asynchClientServer")
    ASYNCH_CLIENT_SERVER,
    @XmlEnumValue("asynchServerServer")
    ASYNCH_SERVER_SERVER
}
