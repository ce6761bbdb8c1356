/*
 * One signed XML property whose value is typed as an XmlValue of SigningTime.
 */
package lt.meltelix.adoc.signatures.xades;

import javax.xml.crypto.XMLStructure;

public interface XmlSignedProperty extends XMLStructure
{
    XmlValue<SigningTime> getValue();
}
