/*
 * Decides whether a candidate certificate issued a signed object. An optional key identifier
 * comparison can reject early, an issuer-to-subject name comparison gates the check, and a
 * Signature verification over the object's to-be-signed bytes gives the final answer. Implementors
 * supply the identifiers, names, algorithm and bytes, and receive any security exception through
 * onSignatureError.
 */
package lt.meltelix.pki.signatures.certificate;

import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

import lt.meltelix.pki.signatures.api.certificate.extension.KeyIdentifierHolder;
import lt.meltelix.pki.signatures.api.certificate.extension.SubjectKeyIdentifier;
import lt.meltelix.pki.signatures.util.ProviderLoader;

/**
 * Signed object whose signature can be checked against a candidate issuer certificate.
 */
public interface CertificateSigner {

    KeyIdentifierHolder.KeyIdentifier getKeyIdentifier2();

    X500Principal getIssuer();

    String getSigAlgName();

    byte[] getTbsBytes() throws GeneralSecurityException;

    byte[] getSignatureBytes();

    void onSignatureError(GeneralSecurityException ex);

    default boolean matchesCertificate(X509Certificate certificate) {
        KeyIdentifierHolder.KeyIdentifier ki = getKeyIdentifier2();
        // The identifier test can only reject: if either side lacks an identifier, the decision
        // falls to the name and signature checks.
        if (ki != null) {
            SubjectKeyIdentifier ski = SubjectKeyIdentifier.of(certificate);
            if (ski != null) {
                if (!ki.equals(ski.getKeyIdentifier())) {
                    return false;
                }
            }
        }
        if (getIssuer().equals(certificate.getSubjectX500Principal())) {
            try {
                // Uses the provider from ProviderLoader when it is available, otherwise the
                // platform's default lookup.
                Signature signature = ProviderLoader.isAvailable()
                        ? Signature.getInstance(getSigAlgName(), ProviderLoader.getProvider())
                        : Signature.getInstance(getSigAlgName());

                signature.initVerify(certificate.getPublicKey());
                signature.update(getTbsBytes());
                return signature.verify(getSignatureBytes());
            } catch (GeneralSecurityException e) {
                onSignatureError(e);
                return false;
            }
        }

        return false;
    }
}
