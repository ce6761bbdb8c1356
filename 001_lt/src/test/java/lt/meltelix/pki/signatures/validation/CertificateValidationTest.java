/*
 * Validates certificates from PkiTestSupport with CertificateValidatorImpl. Both overloads of
 * validate build the default policy, switch CRL and OCSP on or off per call, and use one date for
 * the time parameters. Resources come from pki.resources, optionally given an extra
 * RevocationSource. The tests cover: a valid certificate whose revocation status OCSP settles; an
 * OCSP URL that cannot be called and is passed over; a revoked certificate with and without OCSP;
 * a date after expiry; and a certificate from a second, unrelated PkiTestSupport.
 */
package lt.meltelix.pki.signatures.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lt.meltelix.pki.signatures.PkiTestSupport;
import lt.meltelix.pki.signatures.validation.certificate.CertificateRevocationCheck;
import lt.meltelix.pki.signatures.validation.certificate.CertificateTimeParameters;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult.Status;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult.CertificateStatusReason;
import lt.meltelix.pki.signatures.validation.certificate.SigningTimeParameters;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicyFactory;
import lt.meltelix.pki.signatures.validation.certificate.impl.CertificateValidatorImpl;
import lt.meltelix.pki.signatures.validation.core.RevocationCoverage;
import lt.meltelix.pki.signatures.validation.core.RevocationType;
import lt.meltelix.pki.signatures.validation.core.ValidationSourceImpl;
import lt.meltelix.pki.signatures.validation.external.DefaultExternalResources;
import lt.meltelix.pki.signatures.validation.external.RevocationSource;

/** L11: the stand-in signer's certificate validated to the trusted root with OCSP and CRL answered by the stand-in CA. */
class CertificateValidationTest {

    static PkiTestSupport pki;

    @BeforeAll
    static void start() throws Exception {
        pki = new PkiTestSupport();
    }

    @AfterAll
    static void stop() {
        pki.close();
    }

    static CertificateValidationResult validate(X509Certificate cert, boolean crl, boolean ocsp, Date at) throws Exception {
        // Uses pki's resources without any extra revocation source.
        return validate(cert, crl, ocsp, at, pki.resources());
    }

    static CertificateValidationResult validate(X509Certificate cert, boolean crl, boolean ocsp, Date at, DefaultExternalResources resources) throws Exception {
        // The same date at is passed in both date positions, so a date past notAfter makes the
        // certificate invalid, as the expiry test checks; the other arguments are the same for
        // every test.
        CertificateTimeParameters time = new SigningTimeParameters(at, false, new RevocationCoverage(), at,
                3600, 3600, 3600, 3600, false);
        ValidationPolicy policy = ValidationPolicyFactory.getDefault();
        // With OCSP off and CRL on, as in one pass of revokedCertificateIsInvalid, revocation can
        // only be settled by the CRL.
        policy.setCrlEnabled2(crl);
        policy.setOcspEnabled2(ocsp);
        // No validation data is supplied up front, so the chain and revocation answers have to
        // come from the resources.
        return CertificateValidatorImpl.createWithOptions(policy, time, true, true, true, resources)
                .validate(cert, ValidationSourceImpl.empty());
    }

    @Test
    void validCertificateIsCheckedOnlineAndReadBack() throws Exception {
        CertificateValidationResult result = validate(pki.signer, true, true, new Date());
        // describe(0) is only the failure message, showing the result's details when the status
        // differs.
        assertEquals(Status.VALID, result.getStatus(), result.describe(0));
        assertEquals(pki.signer, result.getPathInfo().getEndCertificate());
        CertificateRevocationCheck revocation = result.getCumulativeResult().getRevocationResult();
        // With both sources enabled, OCSP is the one that settled the revocation status.
        assertEquals(RevocationType.OCSP, revocation.getRevocationSource());
    }

    /** An OCSP service whose URL cannot be called is passed over for the next source. */
    @Test
    void revocationSourceThatCannotBeCalledIsSkipped() throws Exception {
        // An ftp URL cannot be used for an OCSP request; since the result is still VALID and
        // OCSP-sourced, another OCSP source from the resources answered instead.
        RevocationSource ftp = new RevocationSource(RevocationSource.SourceType.OCSP, new URL("ftp://127.0.0.1/ocsp"));
        CertificateValidationResult result = validate(pki.signer, true, true, new Date(), pki.resources(ftp));
        assertEquals(Status.VALID, result.getStatus(), result.describe(0));
        assertEquals(RevocationType.OCSP, result.getCumulativeResult().getRevocationResult().getRevocationSource());
    }

    @Test
    void revokedCertificateIsInvalid() throws Exception {
        // The first pass settles status through OCSP, the second only through the CRL; the
        // certificate must come out revoked both ways.
        for (boolean ocsp : new boolean[]{true, false}) {
            CertificateValidationResult result = validate(pki.revokedSigner, true, ocsp, new Date());
            assertEquals(Status.INVALID, result.getStatus(), result.describe(0));
            assertEquals(CertificateStatusReason.CERTIFICATE_REVOKED, result.getInvalidityReason());
        }
    }

    @Test
    void expiredAndUntrustedCertificatesAreNotValid() throws Exception {
        // One day after notAfter: 86400000 ms = 24 × 3600 × 1000.
        Date afterExpiry = new Date(pki.signer.getNotAfter().getTime() + 86400000L);
        assertEquals(Status.INVALID, validate(pki.signer, true, true, afterExpiry).getStatus());

        // This certificate chains to the other instance's root, which pki's resources do not know.
        // Only "not VALID" is asserted, plus at least one error or warning, since the exact status
        // is not fixed.
        try (PkiTestSupport other = new PkiTestSupport()) {
            CertificateValidationResult result = validate(other.signer, true, true, new Date());
            assertNotEquals(Status.VALID, result.getStatus(), result.describe(0));
            assertTrue(!result.getErrors().isEmpty() || !result.getWarnings().isEmpty());
        }
    }
}
