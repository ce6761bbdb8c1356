/*
 * Requests RFC 3161 time-stamps from the TSA of PkiTestSupport and checks them with
 * TimeStampValidatorImpl against given data. A single PkiTestSupport is started before all tests
 * and closed after them, and stamp and validate share it through the static field. stamp sends
 * only the SHA-256 digest of the data, and validate hands the validator a DigestProvider over the
 * data it is given, so passing other data than was stamped makes the imprint check fail. A
 * separate server that wants a login checks basic authentication.
 */
package lt.meltelix.pki.signatures.timestamp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lt.meltelix.pki.signatures.PkiTestSupport;
import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.api.timestamping.TimeStampService;
import lt.meltelix.pki.signatures.api.timestamping.TimeStampToken2;
import lt.meltelix.pki.signatures.api.timestamping.UnauthorizedAccessException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.RevocationCoverage;
import lt.meltelix.pki.signatures.validation.core.ValidationSourceImpl;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.validation.core.timestamp.DigestProvider;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampTimeConstraints;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationConfig;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult;
import lt.meltelix.pki.signatures.validation.timestamp.impl.TimeStampConfigImpl;
import lt.meltelix.pki.signatures.validation.timestamp.impl.TimeStampValidatorImpl;

/** L12: an RFC 3161 time-stamp requested from the stand-in TSA and validated against its data. */
class TimeStampTest {

    /**
     * Static because the BeforeAll and AfterAll methods that set and close it are static.
     */
    static PkiTestSupport pki;

    @BeforeAll
    static void start() throws Exception {
        pki = new PkiTestSupport();
    }

    @AfterAll
    static void stop() {
        pki.close();
    }

    static TimeStampToken2 stamp(byte[] data) throws Exception {
        TimeStampService service = pki.resources().getTimestampClient();
        // Only the SHA-256 digest of the data is sent, never the data.
        return service.request(DigestAlgorithm.SHA_256.digest(data));
    }

    static TimeStampValidationResult validate(TimeStampToken2 token, byte[] data) throws Exception {
        return validate(token, data, TimeStampConfigImpl.createDefault());
    }

    static TimeStampValidationResult validate(TimeStampToken2 token, byte[] data, TimeStampValidationConfig config) throws Exception {
        // Digests are computed on demand over the data passed in, so the validator compares the
        // token's imprint with that data rather than with what was stamped.
        DigestProvider digests = new DigestProvider() {
            @Override
            public DigestValue computeDigest(DigestAlgorithm algorithm) {
                return algorithm.digest(data);
            }

            @Override
            public byte[] computeDigestBytes(String uri) {
                // The URI is turned into its DigestAlgorithm, so lookup by URI and by algorithm
                // give the same bytes.
                return computeDigest(DigestAlgorithm.fromUri(uri)).getDigest();
            }
        };
        // New constraints on each call, with every date taken at the moment of the call.
        TimeStampTimeConstraints time = new TimeStampTimeConstraints(new Date(), false, new RevocationCoverage(),
                new Date(), new Date(), null, 3600, 3600, 3600, 3600);
        // The token is described as a SignatureTimeStamp from this TSA URL and checked with an
        // empty validation source.
        return TimeStampValidatorImpl.create(config, time, pki.resources())
                .validate(new CoverageInfo("SignatureTimeStamp", token, pki.baseUrl + "/tsa"), digests, ValidationSourceImpl.empty());
    }

    @Test
    void timeStampIsRequestedAndValidated() throws Exception {
        byte[] data = "signed data".getBytes(StandardCharsets.UTF_8);
        TimeStampToken2 token = stamp(data);
        // The token's policy must be exactly this value.
        assertEquals("2.999.10.1", token.getPolicy());
        // The TSA certificate must travel inside the token.
        assertTrue(token.getCertificates().contains(pki.tsa));

        TimeStampValidationResult result = validate(token, data);
        assertEquals(TimeStampValidationResult.Status.VALID, result.getStatus(), String.valueOf(result.getCertificateResult()));
        // Compares epoch milliseconds: the token's Instant against the Date in the result.
        assertEquals(token.getTime().toEpochMilli(), result.getTimeStampData().getTime().getTime());
    }

    @Test
    void changedDataIsReported() throws Exception {
        TimeStampToken2 token = stamp("original".getBytes(StandardCharsets.UTF_8));
        TimeStampValidationResult result = validate(token, "changed".getBytes(StandardCharsets.UTF_8));
        assertEquals(TimeStampValidationResult.Status.INVALID, result.getStatus());
        // The first error is cast to ErrorItem and must carry the data-modified code.
        assertEquals(ErrorItem.TimestampError.TIMESTAMP_DATA_MODIFIED, ((ErrorItem) result.getErrors().get(0)).getCode());
    }

    @Test
    void basicLoginIsSentToATsaThatAsksForIt() throws Exception {
        // A second server that asks for a login; try-with-resources closes it, while the shared
        // one stays up.
        try (PkiTestSupport locked = new PkiTestSupport("user:secret")) {
            URI tsa = URI.create(locked.baseUrl + "/tsa");
            DigestValue digest = DigestAlgorithm.SHA_256.digest(new byte[]{1});
            // Without credentials the request fails with UnauthorizedAccessException; with the
            // matching user and password a token comes back.
            assertThrows(UnauthorizedAccessException.class, () -> TimeStampService.builder(tsa).build().request(digest));
            assertNotNull(TimeStampService.builder(tsa).setBasicAuth("user", "secret").build().request(digest));
        }
    }

    /** With the TSA certificate check off, a stamp over other data is still INVALID. */
    @Test
    void changedDataIsInvalidWithoutCertificateCheck() throws Exception {
        // Cast to the implementation type to call setCheckSigningCert on it.
        TimeStampConfigImpl config = (TimeStampConfigImpl) TimeStampConfigImpl.createDefault();
        config.setCheckSigningCert(false);
        TimeStampToken2 token = stamp("original".getBytes(StandardCharsets.UTF_8));
        TimeStampValidationResult result = validate(token, "changed".getBytes(StandardCharsets.UTF_8), config);
        assertEquals(TimeStampValidationResult.Status.INVALID, result.getStatus());
        assertEquals(ErrorItem.TimestampError.TIMESTAMP_DATA_MODIFIED, ((ErrorItem) result.getErrors().get(0)).getCode());
    }
}
