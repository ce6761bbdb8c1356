/*
 * Creates a Signature2 from a signing certificate and its private key, reporting failures as
 * SignatureCreationException.
 */
package lt.meltelix.adoc.signatures.creation;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import lt.meltelix.adoc.document.Signature2;

public interface SignatureCreator
{
    Signature2 createSignature(X509Certificate signingCertificate, PrivateKey privateKey)
            throws SignatureCreationException;
}
