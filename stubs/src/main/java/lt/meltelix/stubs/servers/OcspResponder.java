/*
 * Stand-in for the OCSP responders of the national CA (RFC 6960 over HTTP POST): answers from the
 * test CA's own records (good, revoked, unknown) and signs with the delegated responder
 * certificate of the CA that issued the certificate asked about.
 */
package lt.meltelix.stubs.servers;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.bouncycastle.asn1.ocsp.OCSPObjectIdentifiers;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.ocsp.BasicOCSPRespBuilder;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.CertificateStatus;
import org.bouncycastle.cert.ocsp.OCSPReq;
import org.bouncycastle.cert.ocsp.OCSPResp;
import org.bouncycastle.cert.ocsp.OCSPRespBuilder;
import org.bouncycastle.cert.ocsp.Req;
import org.bouncycastle.cert.ocsp.RespID;
import org.bouncycastle.cert.ocsp.RevokedStatus;
import org.bouncycastle.cert.ocsp.UnknownStatus;
import org.bouncycastle.operator.DigestCalculatorProvider;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

final class OcspResponder implements HttpHandler {

    private final TestCa ca;

    OcspResponder(TestCa ca) {
        this.ca = ca;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                StandInServers.send(exchange, 405, "text/plain", "POST an application/ocsp-request".getBytes());
                return;
            }
            byte[] request = exchange.getRequestBody().readAllBytes();
            StandInServers.send(exchange, 200, "application/ocsp-response", respond(request).getEncoded());
        } finally {
            exchange.close();
        }
    }

    OCSPResp respond(byte[] data) throws IOException {
        OCSPRespBuilder responses = new OCSPRespBuilder();
        OCSPReq request;
        try {
            request = new OCSPReq(data);
        } catch (IOException | RuntimeException e) {
            return build(responses, OCSPRespBuilder.MALFORMED_REQUEST);
        }
        try {
            DigestCalculatorProvider digests = new JcaDigestCalculatorProviderBuilder().build();
            Req[] requests = request.getRequestList();
            if (requests.length == 0) {
                return build(responses, OCSPRespBuilder.MALFORMED_REQUEST);
            }
            // the issuer is taken from the first CertID; a responder answers for one CA only
            String caAlias = null;
            for (String alias : new String[] {TestCa.CA, TestCa.ROOT}) {
                if (requests[0].getCertID().matchesIssuer(new X509CertificateHolder(ca.cert(alias).getEncoded()), digests)) {
                    caAlias = alias;
                }
            }
            if (caAlias == null) {
                return build(responses, OCSPRespBuilder.UNAUTHORIZED);
            }
            String signerAlias = TestCa.CA.equals(caAlias) ? TestCa.OCSP : TestCa.ROOT_OCSP;
            X509CertificateHolder issuer = new X509CertificateHolder(ca.cert(caAlias).getEncoded());
            Date now = new Date();
            Date next = new Date(now.getTime() + TimeUnit.HOURS.toMillis(1));
            BasicOCSPRespBuilder builder = new BasicOCSPRespBuilder(new RespID(TestCa.name(ca.cert(signerAlias))));
            for (Req req : requests) {
                CertificateID id = req.getCertID();
                CertificateStatus status = new UnknownStatus();
                if (id.matchesIssuer(issuer, digests)) {
                    for (X509Certificate issued : ca.issuedBy(caAlias)) {
                        if (issued.getSerialNumber().equals(id.getSerialNumber())) {
                            Date revoked = ca.revocationTime(issued);
                            // Revoked answers always carry the reason keyCompromise and the time
                            // TestCa derives, because revocation here is a fixed rule rather than
                            // a kept record.
                            status = revoked == null ? CertificateStatus.GOOD : new RevokedStatus(revoked, CRLReason.keyCompromise);
                        }
                    }
                }
                // thisUpdate is the time of the request and nextUpdate a fixed hour later, for
                // every answer alike.
                builder.addResponse(id, status, now, next, null);
            }
            Extension nonce = request.getExtension(OCSPObjectIdentifiers.id_pkix_ocsp_nonce);
            if (nonce != null) {
                builder.setResponseExtensions(new Extensions(nonce));
            }
            X509CertificateHolder[] certs = {new X509CertificateHolder(ca.cert(signerAlias).getEncoded())};
            return responses.build(OCSPRespBuilder.SUCCESSFUL,
                    builder.build(TestCa.signer(ca.key(signerAlias)), certs, now));
        } catch (Exception e) {
            return build(responses, OCSPRespBuilder.INTERNAL_ERROR);
        }
    }

    private static OCSPResp build(OCSPRespBuilder builder, int status) throws IOException {
        try {
            return builder.build(status, null);
        } catch (org.bouncycastle.cert.ocsp.OCSPException e) {
            throw new IOException(e);
        }
    }
}
