/*
 * XML structure for XAdES qualifying properties, giving access to the signed properties.
 */
package lt.meltelix.adoc.signatures.xades;

import javax.xml.crypto.XMLStructure;

public interface XmlQualifyingProperties extends XMLStructure
{
    XmlSignedProperties getSignedProperties();
}
