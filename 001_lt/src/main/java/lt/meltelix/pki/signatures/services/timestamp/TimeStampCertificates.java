/*
 * Static helpers that check certificates against a Bouncy Castle time-stamp token.
 * findSignerCertificate scans candidate certificates and returns the first one isValidSigner
 * accepts. validateTimeStampingUsage checks that the signer carries the time-stamping extended key
 * usage and throws OwnTimeStampException otherwise.
 */
package lt.meltelix.pki.signatures.services.timestamp;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;

import lt.meltelix.pki.signatures.util.ProviderLoader;
import lt.meltelix.pki.signatures.validation.ErrorItem;

import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampToken;

public final class TimeStampCertificates {

    public static X509Certificate findSignerCertificate(TimeStampToken token, Iterator<X509Certificate>... iterators) {
        // A null token or a null varargs array gives null with no scanning. Null iterators inside
        // the array are skipped.
        if (token == null || iterators == null)
            return null;

        for (Iterator<X509Certificate> signer1 : iterators) {
            if (signer1 == null) {
                continue;
            }

            // The iterators are consumed as they are scanned. The first certificate that validates
            // is returned, and the remaining elements are left unread.
            while (signer1.hasNext()) {
                X509Certificate signer = signer1.next();
                if (isValidSigner(token, signer)) {
                    return signer;
                }
            }
        }
        return null;
    }

    public static boolean isValidSigner(TimeStampToken token, X509Certificate cert) {
        JcaSimpleSignerInfoVerifierBuilder builder = new JcaSimpleSignerInfoVerifierBuilder()
                .setProvider(ProviderLoader.getProvider());

        try {
            // validate throws when the token does not check out against this certificate. The two
            // checked exceptions caught below become false; other exceptions propagate.
            token.validate(builder.build(cert));
            return true;
        } catch (OperatorCreationException e) {
            // NOP
        } catch (TSPException e) {
            // NOP
        }
        return false;

    }

    /**
     * Verifies that the certificate used to sign the timestamp
     * has the Extended Key Usage of id-kp-timeStamping.
     *
     * @param token      The time stamp token
     * @param signerCert The certificate of the TSA signer
     */
    public static void validateTimeStampingUsage(TimeStampToken token, X509Certificate signerCert) throws OwnTimeStampException {

        // has the Extended Key Usage of id-kp-timeStamping.
        try {
            final String tspPurpose = KeyPurposeId.id_kp_timeStamping.getId();

            List<String> extKeyUsages = signerCert.getExtendedKeyUsage();

            // getExtendedKeyUsage() returns null if the cert has no extended key usage extension
            if (extKeyUsages == null || !extKeyUsages.contains(tspPurpose)) {
                // The error item carries the expected time-stamping OID.
                ErrorItem errorItem = new ErrorItem(ErrorItem.TimestampError.TIMESTAMP_SIGNING_CERT_MISSING_EXT_KEY_USAGE, tspPurpose);
                throw new OwnTimeStampException(errorItem);
            }
        } catch (CertificateParsingException ex) {
            // When the extension cannot be parsed, the certificate is reported as invalid, with
            // its subject and notBefore added to identify it.
            String errorField = ErrorItem.formatSubject(signerCert);
            String errorField2 = ErrorItem.formatNotBefore(signerCert);
            ErrorItem errorItem = new ErrorItem(ErrorItem.CertificateError.CERT_INVALID_CERTIFICATE, ex, errorField, errorField2);
            throw new OwnTimeStampException(errorItem);
        }
    }

}
