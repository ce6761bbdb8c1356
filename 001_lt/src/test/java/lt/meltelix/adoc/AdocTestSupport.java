package lt.meltelix.adoc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import lt.meltelix.adoc.impl.packaging.stream.ContainerInputStream;
import lt.meltelix.adoc.report.ValidationResult;
import lt.meltelix.pki.signatures.container.data.DataSourceFactory;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampTokenGenerator;

import com.sun.net.httpserver.HttpServer;

/** Samples made in the tests: a tiny PDF, zip packages, a test signing key. */
final class AdocTestSupport {

    private AdocTestSupport() {
    }

    /** A one-page PDF; with pdfA the catalog carries XMP metadata declaring the pdfaid namespace. */
    static byte[] pdf(boolean pdfA) throws Exception {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            doc.addPage(new PDPage());
            if (pdfA) {
                String xmp = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
                        + "<rdf:Description rdf:about=\"\" xmlns:pdfaid=\"http://www.aiim.org/pdfa/ns/id/\" pdfaid:part=\"1\" pdfaid:conformance=\"B\"/>"
                        + "</rdf:RDF></x:xmpmeta>";
                PDMetadata metadata = new PDMetadata(doc, new ByteArrayInputStream(xmp.getBytes(StandardCharsets.UTF_8)), false);
                doc.getDocumentCatalog().setMetadata(metadata);
            }
            doc.save(out);
            return out.toByteArray();
        }
    }

    /** A zip whose entries are given as name, content pairs, in that order. */
    static byte[] zip(String... namesAndContents) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndContents.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndContents[i]));
                zip.write(namesAndContents[i + 1].getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** An ODF package whose root manifest entry has the given media type. */
    static byte[] odf(String mediaType) throws IOException {
        return zip("mimetype", mediaType, "META-INF/manifest.xml",
                "<manifest:manifest xmlns:manifest=\"urn:oasis:names:tc:opendocument:xmlns:manifest:1.0\">"
                        + "<manifest:file-entry manifest:full-path=\"/\" manifest:media-type=\"" + mediaType + "\"/>"
                        + "</manifest:manifest>");
    }

    /** An OPC package whose main part has the given base content type. */
    static byte[] opc(String baseType) throws IOException {
        return zip("[Content_Types].xml",
                "<Types xmlns=\"http://schemas.openxmlformats.org/package/2006/content-types\">"
                        + "<Override PartName=\"/main.xml\" ContentType=\"" + baseType + ".main+xml\"/></Types>");
    }

    static ContainerInputStream stream(byte[] data) throws IOException {
        return new ContainerInputStream(DataSourceFactory.getInstance().create(new ByteArrayInputStream(data)));
    }

    static File file(File dir, String name, byte[] data) throws IOException {
        File f = new File(dir, name);
        Files.write(f.toPath(), data);
        return f;
    }

    /** All messages of a document validation, for assertion texts. */
    static String messages(ValidationResult result) {
        StringBuilder text = new StringBuilder();
        if (result.getDocumentReport() != null && result.getDocumentReport().getEntries() != null) {
            text.append(result.getDocumentReport().getEntries().stream().map(e -> e.getMessage()).collect(Collectors.joining("; ")));
        }
        if (result.getContainerReport() != null && result.getContainerReport().getEntries() != null) {
            text.append(" | ").append(result.getContainerReport().getEntries().stream().map(e -> e.getMessage()).collect(Collectors.joining("; ")));
        }
        if (result.getEntryVerdicts() != null) {
            result.getEntryVerdicts().forEach((item, verdict) -> text.append(" | ").append(item.getName()).append(": ").append(verdict.isSatisfied()));
        }
        return text.toString();
    }

    private static KeyPair rsa() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    /** A certificate for the subject key, issued (signed) by the issuer key; self-signed when both are the same. */
    private static X509Certificate issue(String subject, KeyPair subjectKeys, X509Certificate issuer, KeyPair issuerKeys, boolean tsa) throws Exception {
        long now = System.currentTimeMillis();
        X500Name issuerName = issuer != null ? X500Name.getInstance(issuer.getSubjectX500Principal().getEncoded()) : new X500Name(subject);
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(issuerName, BigInteger.valueOf(now), new Date(now - 3600_000L),
                new Date(now + 365L * 24 * 3600_000L), new X500Name(subject), subjectKeys.getPublic());
        if (tsa) {
            builder.addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping));
        } else {
            builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
            builder.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation | KeyUsage.keyCertSign));
        }
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(issuerKeys.getPrivate())));
    }

    /** A self-signed signing certificate and its key. */
    static final class TestKey {
        final KeyPair keys;
        final X509Certificate certificate;

        TestKey() throws Exception {
            keys = rsa();
            certificate = issue("CN=Test Signer,O=Test,C=LT", keys, null, keys, false);
        }
    }

    /** An RFC 3161 time-stamping service on this machine whose certificate the test key issues. */
    static final class TestTsa implements AutoCloseable {
        final X509Certificate certificate;
        final URL url;
        private final HttpServer server;
        private final AtomicLong serial = new AtomicLong(1);

        TestTsa(TestKey issuer) throws Exception {
            KeyPair keys = rsa();
            certificate = issue("CN=Test TSA,O=Test,C=LT", keys, issuer.certificate, issuer.keys, true);
            TimeStampTokenGenerator tokens = new TimeStampTokenGenerator(
                    new JcaSimpleSignerInfoGeneratorBuilder().build("SHA256withRSA", keys.getPrivate(), certificate),
                    new JcaDigestCalculatorProviderBuilder().build().get(new AlgorithmIdentifier(OIWObjectIdentifiers.idSHA1)),
                    new ASN1ObjectIdentifier("1.2.3.4.1"));
            tokens.addCertificates(new JcaCertStore(Arrays.asList(certificate, issuer.certificate)));
            TimeStampResponseGenerator responses = new TimeStampResponseGenerator(tokens, TSPAlgorithms.ALLOWED);
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/tsa", exchange -> {
                try {
                    byte[] reply = responses.generate(new TimeStampRequest(exchange.getRequestBody().readAllBytes()),
                            BigInteger.valueOf(serial.getAndIncrement()), new Date()).getEncoded();
                    exchange.getResponseHeaders().set("Content-Type", "application/timestamp-reply");
                    exchange.sendResponseHeaders(200, reply.length);
                    try (OutputStream body = exchange.getResponseBody()) {
                        body.write(reply);
                    }
                } catch (Exception e) {
                    exchange.sendResponseHeaders(500, -1);
                } finally {
                    exchange.close();
                }
            });
            server.start();
            url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/tsa");
        }

        @Override
        public void close() {
            server.stop(0);
        }
    }
}
