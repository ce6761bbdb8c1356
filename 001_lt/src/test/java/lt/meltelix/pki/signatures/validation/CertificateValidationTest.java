package lt.meltelix.pki.signatures.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lt.meltelix.pki.signatures.PkiTestSupport;
import lt.meltelix.pki.signatures.certificate.X509CertificateExtensions;
import lt.meltelix.pki.signatures.validation.certificate.CertificateRevocationCheck;
import lt.meltelix.pki.signatures.validation.certificate.CertificateTimeParameters;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult.CertificateStatus2;
import lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult.CertificateStatusReason;
import lt.meltelix.pki.signatures.validation.certificate.SigningTimeParameters;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicy;
import lt.meltelix.pki.signatures.validation.certificate.ValidationPolicyFactory;
import lt.meltelix.pki.signatures.validation.certificate.impl.CertificateValidatorImpl;
import lt.meltelix.pki.signatures.validation.core.RevocationCoverage;
import lt.meltelix.pki.signatures.validation.core.RevocationType;
import lt.meltelix.pki.signatures.validation.core.ValidationSourceImpl;

/** L11: a signer certificate validated to the trusted CA with OCSP and CRL answered by the test CA. */
class CertificateValidationTest {

    static PkiTestSupport pki;
    static KeyPair keys = PkiTestSupport.newKeyPair();

    @BeforeAll
    static void start() throws Exception {
        pki = new PkiTestSupport();
    }

    @AfterAll
    static void stop() {
        pki.close();
    }

    static CertificateValidationResult validate(X509Certificate cert, boolean crl, boolean ocsp) throws Exception {
        CertificateTimeParameters time = new SigningTimeParameters(new Date(), false, new RevocationCoverage(), new Date(),
                3600, 3600, 3600, 3600, false);
        ValidationPolicy policy = ValidationPolicyFactory.getDefault();
        policy.setCrlEnabled2(crl);
        policy.setOcspEnabled2(ocsp);
        return CertificateValidatorImpl.createWithOptions(policy, time, true, true, true, pki.resources())
                .validate(cert, ValidationSourceImpl.empty());
    }

    @Test
    void validCertificateIsCheckedOnlineAndReadBack() throws Exception {
        X509Certificate cert = pki.issueSigner("Valid Signer", keys);
        CertificateValidationResult result = validate(cert, true, true);
        assertEquals(CertificateStatus2.VALID, result.getStatus(), result.describe(0));
        assertEquals(cert, result.getPathInfo().getEndCertificate());
        CertificateRevocationCheck revocation = result.getCumulativeResult().getRevocationResult();
        assertEquals(RevocationType.OCSP, revocation.getRevocationSource());

        X509CertificateExtensions ext = new X509CertificateExtensions(cert);
        assertEquals(pki.baseUrl + "/crl", ext.getExtension(X509CertificateExtensions.CRLDistributionPointsExtensionImpl.class)
                .getDistributionPointUrlList().get(0).toString());
    }

    @Test
    void crlAloneAnswersWhenOcspIsOff() throws Exception {
        X509Certificate cert = pki.issueSigner("Crl Signer", keys);
        CertificateValidationResult result = validate(cert, true, false);
        assertEquals(CertificateStatus2.VALID, result.getStatus(), result.describe(0));
        assertEquals(RevocationType.CRL, result.getCumulativeResult().getRevocationResult().getRevocationSource());
    }

    @Test
    void revokedCertificateIsInvalid() throws Exception {
        X509Certificate cert = pki.issueSigner("Revoked Signer", keys);
        pki.revoked.put(cert.getSerialNumber(), new Date(System.currentTimeMillis() - 3600_000));
        for (boolean ocsp : new boolean[]{true, false}) {
            CertificateValidationResult result = validate(cert, true, ocsp);
            assertEquals(CertificateStatus2.INVALID, result.getStatus(), result.describe(0));
            assertEquals(CertificateStatusReason.CERTIFICATE_REVOKED, result.getInvalidityReason());
        }
    }

    @Test
    void expiredAndUntrustedCertificatesAreNotValid() throws Exception {
        long now = System.currentTimeMillis();
        X509Certificate expired = pki.issue("CN=Expired,C=LT", keys, new Date(now - 30 * PkiTestSupport.DAY),
                new Date(now - PkiTestSupport.DAY), false, null, true);
        assertEquals(CertificateStatus2.INVALID, validate(expired, true, true).getStatus());

        try (PkiTestSupport other = new PkiTestSupport()) {
            X509Certificate foreign = other.issueSigner("Foreign Signer", keys);
            CertificateValidationResult result = validate(foreign, true, true);
            assertNotEquals(CertificateStatus2.VALID, result.getStatus(), result.describe(0));
            assertTrue(!result.getErrors().isEmpty() || !result.getWarnings().isEmpty());
        }
    }
}
