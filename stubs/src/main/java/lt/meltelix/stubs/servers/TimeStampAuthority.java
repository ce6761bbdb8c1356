/*
 * Stand-in for the qualified time-stamping service (RFC 3161 over HTTP POST): time-stamps the
 * received message imprint with the test CA's TSA certificate, optionally behind HTTP Basic auth
 * so that the program's 401 login path can be reached.
 */
package lt.meltelix.stubs.servers;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicLong;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;

final class TimeStampAuthority implements HttpHandler {

    private final TestCa ca;
    /** "user:password" required as HTTP Basic credentials, or null for an open service. */
    private final String credentials;
    /**
     * Serial numbers start at the clock time in milliseconds when this handler is built and rise
     * by one for each stamp, so each handler gives its own sequence.
     */
    private final AtomicLong serial = new AtomicLong(System.currentTimeMillis());

    TimeStampAuthority(TestCa ca, String credentials) {
        this.ca = ca;
        this.credentials = credentials;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                StandInServers.send(exchange, 405, "text/plain", "POST an application/timestamp-query".getBytes());
                return;
            }
            if (credentials != null && !authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"stand-in TSA\"");
                StandInServers.send(exchange, 401, "text/plain", "Time-stamping needs a user name and password".getBytes());
                return;
            }
            byte[] request = exchange.getRequestBody().readAllBytes();
            TimeStampRequest tsq;
            try {
                tsq = new TimeStampRequest(request);
            } catch (IOException | IllegalArgumentException e) {
                StandInServers.send(exchange, 400, "text/plain", "Not a DER TimeStampReq".getBytes());
                return;
            }
            StandInServers.send(exchange, 200, "application/timestamp-reply", stamp(tsq));
        } catch (Exception e) {
            throw new IOException(e);
        } finally {
            exchange.close();
        }
    }

    private boolean authorized(String header) {
        if (header == null || !header.regionMatches(true, 0, "Basic ", 0, 6)) {
            return false;
        }
        try {
            byte[] given = Base64.getDecoder().decode(header.substring(6).trim());
            return Arrays.equals(given, credentials.getBytes(StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private byte[] stamp(TimeStampRequest request) throws Exception {
        TimeStampTokenGenerator tokens = new TimeStampTokenGenerator(
                new JcaSimpleSignerInfoGeneratorBuilder().build("SHA256withRSA", ca.key(TestCa.TSA), ca.cert(TestCa.TSA)),
                new JcaDigestCalculatorProviderBuilder().build().get(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256)),
                TestCa.POLICY);
        tokens.setAccuracySeconds(1);
        // Only the chain's last certificate is left out of the token's certificate store, so a
        // requester that sets certReq gets every certificate before it.
        Certificate[] chain = ca.chain(TestCa.TSA);
        // the certificates go into the token only when the request asks for them (certReq)
        tokens.addCertificates(new JcaCertStore(Arrays.asList(chain).subList(0, chain.length - 1)));
        HashSet<String> policies = new HashSet<>();
        policies.add(TestCa.POLICY.getId());
        TimeStampResponseGenerator responses = new TimeStampResponseGenerator(tokens, TSPAlgorithms.ALLOWED, policies);
        return responses.generate(request, BigInteger.valueOf(serial.incrementAndGet()), new Date()).getEncoded();
    }
}
