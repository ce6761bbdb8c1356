/*
 * Declares the operations of a remote signing service client. It fetches a user's certificate and
 * signs a precomputed hash, either blocking for the signature or returning a PendingSignature to
 * poll, wait on or cancel.
 */
package lt.meltelix.pki.signatures.jce.mssp;

import java.io.IOException;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import lt.meltelix.pki.signatures.api.params.KeyAlgorithm;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;

public interface MssClient
{
    interface PendingSignature
    {
        /**
         * Indicates whether the signing operation has completed.
         */
        boolean isReady();

        /**
         * Waits for the signing operation to complete and returns the signature.
         */
        byte[] await() throws IOException, SignatureException, InterruptedException;

        /**
         * Cancels the pending signature request.
         */
        void cancel();
    }

    enum PinMode
    {
        HEX, FOUR_DIGIT, VC
    }

    /**
     * A convenience form of getCertificate that passes null as the key algorithm.
     */
    default X509Certificate getCertificate2(String siteId, String clientId) throws IOException, CertificateException
    {
        return getCertificate(siteId, clientId, null);
    }

    X509Certificate getCertificate(String siteId, String clientId, KeyAlgorithm keyAlgorithm)
            throws IOException, CertificateException;

    byte[] signHash(String sceId, String clientId, byte[] hashValue, PinMode pinMode, SignatureAlgorithm2 signatureAlgorithm)
            throws IOException, SignatureException;

    /**
     * The result comes back as a PendingSignature; its await declares the SignatureException that
     * signHash declares directly.
     */
    PendingSignature signHashAsync(String sceId, String clientId, byte[] hashValue, PinMode pinMode, SignatureAlgorithm2 signatureAlgorithm)
            throws IOException;
}
