/*
 * Holds the cryptographic details of one timestamp: the message imprint digest, the
 * canonicalization method, the signature algorithm and the certificate paired with it. These are
 * rendered into the report's toString. The key length is derived lazily from the certificate's
 * public key and cached after the first successful lookup.
 */
package lt.meltelix.pki.signatures.xades.validation.level;

import java.security.PublicKey;
import java.security.cert.X509Certificate;

import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;

class TimeStampCryptoData implements lt.meltelix.pki.signatures.api.levels.SignatureLevelMarker {

    private final lt.meltelix.pki.signatures.api.params.DigestAlgorithm imprintAlgorithm;
    private final lt.meltelix.pki.signatures.api.params.CanonicalizationMethod canonicalization;
    private final lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2 signatureAlgorithm;
    private final X509Certificate certificate;

    /**
     * Cached key length; it stays null while there is no certificate or the length cannot be
     * determined, so in those cases each call repeats the lookup.
     */
    private Integer keyLength;

    TimeStampCryptoData(
            lt.meltelix.pki.signatures.api.params.DigestAlgorithm imprintAlgorithm,
            lt.meltelix.pki.signatures.api.params.CanonicalizationMethod c14nMethod,
            lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2 signatureAlgorithm,
            X509Certificate certificate) {

        this.imprintAlgorithm = imprintAlgorithm;
        this.canonicalization = c14nMethod;
        this.signatureAlgorithm = signatureAlgorithm;
        this.certificate = certificate;
    }

    public Integer getKeyLength() {
        if (keyLength == null) {
            X509Certificate selfCertificate = this.certificate;
            if (selfCertificate != null) {
                keyLength = keyLengthOf(selfCertificate.getPublicKey());
            }
        }
        return keyLength;
    }

    private static Integer keyLengthOf(PublicKey publicKey) {
        int length = X509CertificateUtils.getKeyLength(publicKey);
        // A negative result from getKeyLength means unknown and is mapped to null; for example, -1
        // becomes null while 2048 is kept.
        return length >= 0 ? length : null;
    }

    @Override
    public String toString() {
        // getJcaName is called on both algorithms, so each must be non-null here; canonicalization
        // may be null and prints as "null".
        return new StringBuilder()
                .append("TimeStampCryptoData:")
                .append(" cert: ")
                .append(certificate != null ? X509CertificateUtils.getShortCertificateDescription(certificate) : "null")
                .append(", keyLength=")
                .append(getKeyLength())
                .append("\r\n  ")
                .append("Agorithms: digest:")
                .append(imprintAlgorithm.getJcaName())
                .append(", canonicalization:")
                .append(canonicalization)
                .append(", signature:")
                .append(signatureAlgorithm.getJcaName()).toString();
    }
}
