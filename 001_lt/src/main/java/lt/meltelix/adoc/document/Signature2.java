/*
 * Describes one signature: signer name, identifier, metadata entry, purpose, certificate, XAdES
 * level and qualifying properties. It also extends SignatureCollection, so a signature can itself
 * be asked which signatures it holds.
 */
package lt.meltelix.adoc.document;

import java.security.cert.X509Certificate;

import lt.meltelix.adoc.metadata.SignatureMetadataEntry;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.packaging.WritableItem;
import lt.meltelix.adoc.signatures.core.XadesLevel;
import lt.meltelix.adoc.signatures.xades.XmlQualifyingProperties;

public interface Signature2 extends Wrapper<WritableItem>, SignatureCollection {
  String getSignerName();

  String getSignatureId();

  SignatureMetadataEntry getMetadata();

  SignaturePurpose getPurpose();

  X509Certificate getCertificate();

  /**
   * Returns the XAdES level object.
   */
  XadesLevel getLevel();

  /**
   * Returns the qualifying properties.
   */
  XmlQualifyingProperties getQualifyingProperties();
}
