package lt.meltelix.pki.signatures;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ocsp.OCSPObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AccessDescription;
import org.bouncycastle.asn1.x509.AuthorityInformationAccess;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.CRLNumber;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CRLConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cert.ocsp.BasicOCSPResp;
import org.bouncycastle.cert.ocsp.BasicOCSPRespBuilder;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.CertificateStatus;
import org.bouncycastle.cert.ocsp.OCSPReq;
import org.bouncycastle.cert.ocsp.OCSPRespBuilder;
import org.bouncycastle.cert.ocsp.Req;
import org.bouncycastle.cert.ocsp.RespID;
import org.bouncycastle.cert.ocsp.RevokedStatus;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import lt.meltelix.pki.signatures.validation.external.DefaultExternalResources;
import lt.meltelix.pki.signatures.validation.external.RevocationInfo;
import lt.meltelix.pki.signatures.validation.external.RevocationSource;

/**
 * In-test PKI: a CA whose certificates name an OCSP responder (POST /ocsp), a CRL (GET /crl) and
 * a TSA (POST /tsa) served by a JDK HTTP server on 127.0.0.1, and external resources that trust
 * the CA.
 */
public final class PkiTestSupport implements AutoCloseable {

    public static final long DAY = 24L * 3600 * 1000;

    static {
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    public final KeyPair caKeys = newKeyPair();
    public final X509Certificate ca;
    public final KeyPair tsaKeys = newKeyPair();
    public final X509Certificate tsa;
    public final Map<BigInteger, Date> revoked = new HashMap<>();
    /** When set, the TSA answers every request with this nonce instead of the requested one. */
    public volatile BigInteger tsaNonceOverride;
    /** When set ("user:password"), the TSA answers 401 to a request without this HTTP Basic login. */
    public volatile String tsaBasicAuth;

    private final HttpServer server;
    private final AtomicLong serials = new AtomicLong(100);
    public final String baseUrl;

    public PkiTestSupport() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        Date now = new Date();
        ca = issue("CN=Nacionalinis Test CA,O=Test,C=LT", caKeys, new Date(now.getTime() - 30 * DAY),
                new Date(now.getTime() + 3650 * DAY), true, null, false);
        tsa = issue("CN=Test TSA,O=Test,C=LT", tsaKeys, new Date(now.getTime() - 30 * DAY),
                new Date(now.getTime() + 365 * DAY), false, KeyPurposeId.id_kp_timeStamping, true);
        server.createContext("/ocsp", ex -> respond(ex, "application/ocsp-response", () -> ocsp(readAll(ex.getRequestBody()))));
        server.createContext("/crl", ex -> respond(ex, "application/pkix-crl", () -> crl().getEncoded()));
        server.createContext("/tsa", ex -> {
            if (tsaBasicAuth != null && !("Basic " + Base64.getEncoder().encodeToString(tsaBasicAuth.getBytes(StandardCharsets.UTF_8)))
                    .equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                ex.sendResponseHeaders(401, -1);
                ex.close();
                return;
            }
            respond(ex, "application/timestamp-reply", () -> timeStamp(readAll(ex.getRequestBody())));
        });
        server.start();
    }

    public static KeyPair newKeyPair() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A certificate issued by the CA (self-signed when ca is not yet made) for the given key. */
    public X509Certificate issue(String subject, KeyPair keys, Date from, Date to, boolean isCa,
                                 KeyPurposeId eku, boolean revocationUrls) throws Exception {
        X500Name issuer = ca != null ? new JcaX509CertificateHolder(ca).getSubject() : new X500Name(subject);
        X509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(issuer,
                BigInteger.valueOf(serials.incrementAndGet()), from, to, new X500Name(subject), keys.getPublic());
        b.addExtension(Extension.basicConstraints, true, new BasicConstraints(isCa));
        b.addExtension(Extension.keyUsage, true, new KeyUsage(isCa ? KeyUsage.keyCertSign | KeyUsage.cRLSign
                : KeyUsage.digitalSignature | KeyUsage.nonRepudiation));
        if (eku != null) {
            b.addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(eku));
        }
        if (revocationUrls) {
            b.addExtension(Extension.authorityInfoAccess, false, new AuthorityInformationAccess(
                    new AccessDescription(AccessDescription.id_ad_ocsp, uri(baseUrl + "/ocsp"))));
            b.addExtension(Extension.cRLDistributionPoints, false, new CRLDistPoint(new DistributionPoint[]{
                    new DistributionPoint(new DistributionPointName(new GeneralNames(uri(baseUrl + "/crl"))), null, null)}));
        }
        PrivateKey signKey = ca != null ? caKeys.getPrivate() : keys.getPrivate();
        return new JcaX509CertificateConverter().getCertificate(b.build(signer(signKey)));
    }

    /** An end-entity certificate of the CA, valid for a year from yesterday, with OCSP and CRL URLs. */
    public X509Certificate issueSigner(String cn, KeyPair keys) throws Exception {
        long now = System.currentTimeMillis();
        return issue("CN=" + cn + ",C=LT", keys, new Date(now - DAY), new Date(now + 365 * DAY), false, null, true);
    }

    private static GeneralName uri(String u) {
        return new GeneralName(GeneralName.uniformResourceIdentifier, u);
    }

    private static ContentSigner signer(PrivateKey key) throws Exception {
        return new JcaContentSignerBuilder("SHA256withRSA").build(key);
    }

    private byte[] ocsp(byte[] request) throws Exception {
        OCSPReq req = new OCSPReq(request);
        BasicOCSPRespBuilder b = new BasicOCSPRespBuilder(new RespID(new JcaX509CertificateHolder(ca).getSubject()));
        for (Req r : req.getRequestList()) {
            CertificateID id = r.getCertID();
            Date revokedAt = revoked.get(id.getSerialNumber());
            CertificateStatus status = revokedAt == null ? CertificateStatus.GOOD
                    : new RevokedStatus(revokedAt, CRLReason.keyCompromise);
            b.addResponse(id, status, new Date(), (Date) null);
        }
        Extension nonce = req.getExtension(OCSPObjectIdentifiers.id_pkix_ocsp_nonce);
        if (nonce != null) {
            b.setResponseExtensions(new Extensions(nonce));
        }
        BasicOCSPResp basic = b.build(signer(caKeys.getPrivate()),
                new X509CertificateHolder[]{new JcaX509CertificateHolder(ca)}, new Date());
        return new OCSPRespBuilder().build(OCSPRespBuilder.SUCCESSFUL, basic).getEncoded();
    }

    public X509CRL crl() throws IOException {
        try {
            Date now = new Date();
            X509v2CRLBuilder b = new X509v2CRLBuilder(new JcaX509CertificateHolder(ca).getSubject(), new Date(now.getTime() - 60000));
            b.setNextUpdate(new Date(now.getTime() + DAY));
            revoked.forEach((serial, at) -> b.addCRLEntry(serial, at, CRLReason.keyCompromise));
            b.addExtension(Extension.cRLNumber, false, new CRLNumber(BigInteger.ONE));
            return new JcaX509CRLConverter().getCRL(b.build(signer(caKeys.getPrivate())));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private byte[] timeStamp(byte[] request) throws Exception {
        TimeStampRequest req = new TimeStampRequest(request);
        if (tsaNonceOverride != null) {
            // answer as if a request with another nonce had been received
            TimeStampRequestGenerator other = new TimeStampRequestGenerator();
            other.setCertReq(req.getCertReq());
            req = other.generate(req.getMessageImprintAlgOID(), req.getMessageImprintDigest(), tsaNonceOverride);
        }
        TimeStampTokenGenerator g = new TimeStampTokenGenerator(
                new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                        .build(signer(tsaKeys.getPrivate()), tsa),
                new JcaDigestCalculatorProviderBuilder().build().get(new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1)),
                new ASN1ObjectIdentifier("1.2.3.4.1"));
        g.addCertificates(new JcaCertStore(Arrays.asList(tsa)));
        return new TimeStampResponseGenerator(g, TSPAlgorithms.ALLOWED)
                .generate(req, BigInteger.valueOf(serials.incrementAndGet()), new Date()).getEncoded();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private interface Body {
        byte[] get() throws Exception;
    }

    private static void respond(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static void respond(HttpExchange ex, String type, Body body) throws IOException {
        try {
            respond(ex, type, body.get());
        } catch (Exception e) {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        }
    }

    /** External resources that trust the CA (also for the TSA), ask OCSP first, then the CRL. */
    public DefaultExternalResources resources() {
        return new DefaultExternalResources() {
            @Override
            public Collection<X509Certificate> getIntermediateCACertificates2(Date time, boolean isCommon) {
                return Collections.emptyList();
            }

            @Override
            public Collection<X509Certificate> getTrustedCACertificates3(Date time, boolean isCommon) {
                return Collections.singletonList(ca);
            }

            @Override
            public Collection<X509Certificate> getIntermediateCACertificatesForTSA2(Date time) {
                return Collections.emptyList();
            }

            @Override
            public Collection<X509Certificate> getTrustedCACertificatesForTSA3(Date time) {
                return Collections.singletonList(ca);
            }

            @Override
            public RevocationInfo getRevocationResourceInfo2(Date time, X509Certificate cert, X509Certificate issuer) {
                RevocationInfo info = new RevocationInfo(new ArrayList<>(), null, null, false, false, null, null);
                info.addSource(new RevocationSource(RevocationSource.SourceType.OCSP, null), ca, null);
                info.addSource(new RevocationSource(RevocationSource.SourceType.CRL, null), ca, null);
                return info;
            }

            @Override
            public URL getCurrentTsaUrl2() {
                try {
                    return new URL(baseUrl + "/tsa");
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    public static List<X509Certificate> list(X509Certificate... certs) {
        return new ArrayList<>(Arrays.asList(certs));
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
