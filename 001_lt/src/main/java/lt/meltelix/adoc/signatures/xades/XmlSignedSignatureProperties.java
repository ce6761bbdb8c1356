/*
 * Signed signature properties as XML, grouping the certificate, policy and signer role entries as
 * lists of XmlSignedProperty.
 */
package lt.meltelix.adoc.signatures.xades;

import java.util.List;

import javax.xml.crypto.XMLStructure;

public interface XmlSignedSignatureProperties extends XMLStructure
{
    List<XmlSignedProperty> getCertificates();
    List<XmlSignedProperty> getPolicies();
    List<XmlSignedProperty> getSignerRoles();
}
