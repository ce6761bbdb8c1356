/*
 * Sends RFC 3161 time-stamp requests over HTTP and turns the replies into TimeStampResult tokens.
 * The request flow is request → timeStamp → createRequest → requestTimeStamp → execute.
 * createRequest builds a request with a random nonce. requestTimeStamp tells the configured
 * listeners about each stage. execute posts the encoded request, checks the HTTP status, the body
 * size, the response-to-request match and the PKI status, and maps each failure to a specific
 * TimeStampException subtype. Instances hold only final configuration; the shared SecureRandom is
 * the only cross-instance state.
 */
package lt.meltelix.pki.signatures.services.timestamp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.security.SecureRandom;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.api.timestamping.InvalidResponseException;
import lt.meltelix.pki.signatures.api.timestamping.RequestRejectedException;
import lt.meltelix.pki.signatures.api.timestamping.TimeStampException;
import lt.meltelix.pki.signatures.api.timestamping.TimeStampService;
import lt.meltelix.pki.signatures.api.timestamping.TimeStampServiceCallException;
import lt.meltelix.pki.signatures.api.timestamping.TimeStampToken2;
import lt.meltelix.pki.signatures.api.timestamping.UnauthorizedAccessException;
import lt.meltelix.pki.signatures.services.http.HttpConnection;
import lt.meltelix.pki.signatures.util.DataUtils;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cmp.PKIFailureInfo;
import org.bouncycastle.asn1.cmp.PKIStatus;
import org.bouncycastle.tsp.TSPException;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampResponse;

final class HttpTimeStampService implements TimeStampService {

    private static final Log log = Log.of();

    /**
     * One generator is shared by all instances, so nonces come from a single seeded source rather
     * than a new SecureRandom per request.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    private final URI uri;
    private final URL url;
    /**
     * An optional extra HTTP header. It is sent only when headerName is non-null, and headerValue
     * is passed through as given.
     */
    private final String headerName;
    private final String headerValue;
    private final ASN1ObjectIdentifier policyOid;
    private final boolean requestCertificates;
    /**
     * The list is copied from the caller's list, or replaced by an empty list when null, so later
     * forEach calls never see null and are not affected by outside changes.
     */
    private final List<TimeStampListener> listeners;

    HttpTimeStampService(
            URI uri,
            String headerName,
            String headerValue,
            ASN1ObjectIdentifier policyOid,
            boolean requestCertificates,
            List<TimeStampListener> listeners) {

        this.uri = uri;
        this.headerName = headerName;
        this.headerValue = headerValue;
        this.policyOid = policyOid;
        this.requestCertificates = requestCertificates;
        this.listeners = listeners != null ? new ArrayList<>(listeners) : Collections.emptyList();

        // The URI is converted once at construction, so a URI that cannot become a URL fails here
        // as IllegalArgumentException instead of failing on every request.
        try {
            this.url = uri.toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public URI getUri() {
        return uri;
    }

    @Override
    public TimeStampToken2 request(DigestValue request) throws TimeStampException {
        return timeStamp(request, requestCertificates);
    }

    /**
     * certReq overrides the configured requestCertificates flag for this call only. The lambda
     * receives the raw digest bytes, and the request names the digest value's own algorithm OID.
     */
    public TimeStampToken2 timeStamp(final DigestValue digestValue, final boolean certReq)
            throws TimeStampException {

        return requestTimeStamp(digestValue.applyTo(request -> {
            return createRequest(policyOid, certReq, digestValue.getAlgorithm().getOid(), request);
        }));
    }

    private TimeStampToken2 requestTimeStamp(TimeStampRequest timeStampRequest) throws TimeStampException {
        // Listener order is onStart, then either onResponse or onError, then onFinish on every
        // path. An exception thrown by a listener inside the try is also reported to onError and
        // then propagates.
        try {
            listeners.forEach(l -> l.onStart(this));

            TimeStampToken2 result = execute(timeStampRequest, url, c -> {
                if (headerName != null) {
                    c.setHeader(headerName, headerValue);
                }
            });

            listeners.forEach(l -> l.onResponse(this, result));

            return result;
        } catch (Throwable e) {
            listeners.forEach(l -> l.onError(this, e));
            // The same Throwable is rethrown unchanged. Because the try body only throws
            // TimeStampException or unchecked exceptions, the method still needs to declare just
            // TimeStampException.
            throw e;
        } finally {
            listeners.forEach(l -> l.onFinish(this));
        }
    }

    private static TimeStampToken2 execute(
            TimeStampRequest timeStampRequest,
            URL url,
            Consumer<HttpConnection> connectionModifier) throws TimeStampException {

        // try-with-resources closes the connection on every exit, including all the exceptions
        // thrown below.
        try (HttpConnection c = HttpConnection.open(url)) {
            c.setContentType("application/timestamp-query");
            // The custom header is applied after the content type and before the post, so it goes
            // out with this request.
            connectionModifier.accept(c);
            HttpConnection.Response r = c.post(timeStampRequest.getEncoded());
            if (!r.isSuccess()) {
                String errorMessage = MessageFormat.format("Time-stamping using {0} failed with HTTP status {1}: {2}",
                        url.toString(), r.getCode(), r.getMessage());

                log.warn(errorMessage);
                // HTTP 401 becomes UnauthorizedAccessException, so callers can tell a credentials
                // problem apart from any other non-success status.
                if (r.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    throw new UnauthorizedAccessException(errorMessage);
                } else {
                    throw new TimeStampServiceCallException(errorMessage);
                }
            }

            // The response is read into a fixed 64 KiB buffer. A body that fills the buffer, for
            // example exactly 65536 bytes, is rejected as too large, because the code cannot tell
            // whether more data followed.
            byte[] timeStampBytes = new byte[65536];
            int len = DataUtils.readFully(r.getStream(), timeStampBytes);

            if (len == 0) {
                String errorMessage = MessageFormat.format("Time stamp response from {0} contains no data",
                        url.toString());

                log.warn(errorMessage);
                throw new InvalidResponseException(errorMessage);
            } else if (len >= timeStampBytes.length) {
                String errorMessage = MessageFormat.format("Time stamp response from {0} contains too much data",
                        url.toString());
                log.warn(errorMessage);
                throw new InvalidResponseException(errorMessage);
            }

            TimeStampResponse timeStampResponse = new TimeStampResponse(new ByteArrayInputStream(timeStampBytes, 0, len));
            // This checks that the response answers this request. It runs before the status check,
            // and any TSPException it raises is reported at the TSPException catch as an invalid
            // response.
            timeStampResponse.validate(timeStampRequest);

            int status = timeStampResponse.getStatus();
            // Only GRANTED and GRANTED_WITH_MODS are accepted. For example, status 2 with status
            // text "x" and a fail-info value 0x4 produces "2: x (0x4)" in the message. The
            // fail-info value is passed on separately, or null when absent.
            if (status != PKIStatus.GRANTED && status != PKIStatus.GRANTED_WITH_MODS) {
                String status1 = status + ": " + timeStampResponse.getStatusString();
                PKIFailureInfo failInfo = timeStampResponse.getFailInfo();
                if (failInfo != null) {
                    status1 += " (0x" + Integer.toHexString(failInfo.intValue()) + ")";
                }

                String errorMessage = MessageFormat.format("Time stamp request rejected by {0} with status {1}",
                        url.toString(), status1);
                log.warn(errorMessage);

                throw RequestRejectedException.getInstance(status,
                        timeStampResponse.getStatusString(),
                        failInfo != null ? failInfo.intValue() : null,
                        errorMessage);
            }

            TimeStampResult result = new TimeStampResult(timeStampResponse.getTimeStampToken());
            log.info("Time stamp from {0} obtained successfully", url.toString());

            return result;
        } catch (TSPException e) {
            String errorMessage = MessageFormat.format("Time stamp response from {0} is not valid ({1})",
                    url.toString(), e.getMessage());
            log.warn(errorMessage);
            throw new InvalidResponseException(errorMessage, e);
        } catch (IOException e) {
            String errorMessage = MessageFormat.format("Time-stamping using {0} failed with {1} ({2})",
                    url.toString(), e.getClass().getSimpleName(), e.getMessage());
            log.warn(errorMessage);
            throw new TimeStampServiceCallException(errorMessage, e);
        }
    }

    private static TimeStampRequest createRequest(
            ASN1ObjectIdentifier policyOid,
            boolean certReq,
            String digestAlgOid,
            byte[] digestBytes) {

        TimeStampRequestGenerator requestGenerator = new TimeStampRequestGenerator();
        requestGenerator.setReqPolicy(policyOid);
        requestGenerator.setCertReq(certReq);

        // generate a nonce
        BigInteger nonce = new BigInteger(63, NONCE_RANDOM);

        // BigInteger(63, random) gives a value from 0 to 2^63−1, so the nonce is never negative. A
        // malformed digestAlgOid string makes the ASN1ObjectIdentifier constructor throw
        // IllegalArgumentException.
        return requestGenerator.generate(new ASN1ObjectIdentifier(digestAlgOid), digestBytes, nonce);
    }
}
