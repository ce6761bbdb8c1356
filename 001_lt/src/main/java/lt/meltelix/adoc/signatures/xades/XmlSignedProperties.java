/*
 * XML structure for signed properties, leading on to the signed signature properties.
 */
package lt.meltelix.adoc.signatures.xades;

import javax.xml.crypto.XMLStructure;

public interface XmlSignedProperties extends XMLStructure
{
    XmlSignedSignatureProperties getSignedSignatureProperties();
}
