package lt.meltelix.pki.signatures.xades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.container.ZipContainer;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.SignatureValidation;
import lt.meltelix.pki.signatures.validation.core.MutableValidationContext;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.validation.core.crl.CertificateData;
import lt.meltelix.pki.signatures.validation.core.ocsp.CrlEntry;
import lt.meltelix.pki.signatures.validation.external.DefaultExternalResources;
import lt.meltelix.pki.signatures.validation.external.RevocationInfo;
import lt.meltelix.pki.signatures.validation.external.RevocationSource;
import lt.meltelix.pki.signatures.xades.container.ContainerFileResolver;
import lt.meltelix.pki.signatures.xades.container.ContainerResourceResolver;
import lt.meltelix.pki.signatures.xades.creation.AbstractXadesSignatureCreator;
import lt.meltelix.pki.signatures.xades.creation.OwnSignatureCreationException;
import lt.meltelix.pki.signatures.xades.creation.XadesSignatureCreator;
import lt.meltelix.pki.signatures.xades.model.CommitmentTypeIndication;
import lt.meltelix.pki.signatures.xades.model.CommitmentTypes;
import lt.meltelix.pki.signatures.xades.model.OptionalReference;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampDigestFactory;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.util.IdentifierConverter;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;
import lt.meltelix.pki.signatures.xades.validation.XAdESXLValidator;
import lt.meltelix.pki.signatures.xades.validation.XadesSettingsFactory;
import lt.meltelix.pki.signatures.xades.validation.XadesSignatureValidator;
import lt.meltelix.pki.signatures.xades.validation.XadesValidationResult;

import org.apache.xml.security.signature.XMLSignature;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.ocsp.OCSPObjectIdentifiers;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CRLConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509v2CRLBuilder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cert.ocsp.BasicOCSPRespBuilder;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.CertificateStatus;
import org.bouncycastle.cert.ocsp.OCSPReq;
import org.bouncycastle.cert.ocsp.OCSPReqBuilder;
import org.bouncycastle.cert.ocsp.OCSPResp;
import org.bouncycastle.cert.ocsp.Req;
import org.bouncycastle.cert.ocsp.OCSPRespBuilder;
import org.bouncycastle.cert.ocsp.RespID;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.tsp.TSPAlgorithms;
import org.bouncycastle.tsp.TimeStampRequest;
import org.bouncycastle.tsp.TimeStampRequestGenerator;
import org.bouncycastle.tsp.TimeStampResponseGenerator;
import org.bouncycastle.tsp.TimeStampToken;
import org.bouncycastle.tsp.TimeStampTokenGenerator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpServer;

/**
 * XAdES jobs: create and validate a signature, upgrade it to T and X-L, and the faults validation
 * must report. The CA, TSA and OCSP responder are built here with BouncyCastle.
 */
class XadesSignatureTest {

    static KeyPair caKeys, signerKeys, otherKeys, tsaKeys, ocspKeys;
    static X509Certificate ca, signer, other, tsa, responder;
    static URL ocspUrl, tsaUrl;

    @BeforeAll
    static void pki() throws Exception {
        caKeys = keys();
        signerKeys = keys();
        otherKeys = keys();
        tsaKeys = keys();
        ca = cert("CN=Nacionalinis Test CA", caKeys, "CN=Nacionalinis Test CA", caKeys, true, null);
        signer = cert("CN=Test Signer", signerKeys, "CN=Nacionalinis Test CA", caKeys, false, null);
        other = cert("CN=Other Signer", otherKeys, "CN=Nacionalinis Test CA", caKeys, false, null);
        tsa = cert("CN=Test TSA", tsaKeys, "CN=Nacionalinis Test CA", caKeys, false, KeyPurposeId.id_kp_timeStamping);
        ocspKeys = keys();
        responder = cert("CN=Test OCSP", ocspKeys, "CN=Nacionalinis Test CA", caKeys, false, KeyPurposeId.id_kp_OCSPSigning);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ocsp", exchange -> {
            try {
                byte[] body = ocspResponse(new OCSPReq(exchange.getRequestBody().readAllBytes())).getEncoded();
                exchange.getResponseHeaders().add("Content-Type", "application/ocsp-response");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
        server.createContext("/tsa", exchange -> {
            try {
                TimeStampRequest request = new TimeStampRequest(exchange.getRequestBody().readAllBytes());
                byte[] body = new TimeStampResponseGenerator(tokenGenerator(), TSPAlgorithms.ALLOWED)
                    .generate(request, BigInteger.valueOf(System.nanoTime()), new Date()).getEncoded();
                exchange.getResponseHeaders().add("Content-Type", "application/timestamp-reply");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
        server.start();
        ocspUrl = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/ocsp");
        tsaUrl = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/tsa");
    }

    static KeyPair keys() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        return g.generateKeyPair();
    }

    static X509Certificate cert(String dn, KeyPair keys, String issuer, KeyPair issuerKeys, boolean isCa, KeyPurposeId eku) throws Exception {
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(new X500Name(issuer), BigInteger.valueOf(now + dn.hashCode() & 0xffffff),
            new Date(now - 86400000L), new Date(now + 365 * 86400000L), new X500Name(dn), keys.getPublic());
        b.addExtension(Extension.basicConstraints, true, new BasicConstraints(isCa));
        b.addExtension(Extension.keyUsage, true, new KeyUsage(isCa ? KeyUsage.keyCertSign | KeyUsage.cRLSign | KeyUsage.digitalSignature
            : KeyUsage.digitalSignature | KeyUsage.nonRepudiation));
        if (eku != null) {
            b.addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(eku));
        }
        if (eku == KeyPurposeId.id_kp_OCSPSigning) {
            b.addExtension(OCSPObjectIdentifiers.id_pkix_ocsp_nocheck, false, DERNull.INSTANCE);
        }
        return new JcaX509CertificateConverter().getCertificate(b.build(signerOf(issuerKeys.getPrivate())));
    }

    static ContentSigner signerOf(PrivateKey key) throws Exception {
        return new JcaContentSignerBuilder("SHA256withRSA").build(key);
    }

    /** The signed document lives in a container, as in the program; references resolve through it. */
    static class TestCreator extends AbstractXadesSignatureCreator {
        final ZipContainer zip;
        final ContainerFileResolver resolver;

        TestCreator(ZipContainer zip, X509Certificate certificate) {
            this.zip = zip;
            this.resolver = new ContainerFileResolver(zip);
            setCertificate(certificate);
            setSigningTime(new Date());
            setAttributeRevocationValues(new OptionalReference());
            addUnsignedProperty(new CommitmentTypeIndication(CommitmentTypes.PROOF_OF_ORIGIN));
        }

        @Override
        public void sign(XMLSignature sig) throws OwnSignatureCreationException {
            sig.addResourceResolver(resolver);
            try {
                Element reference = XadesSignatureCreator.createDocumentReferenceFromStream(sig.getDocument(), "doc.txt",
                    createProperties(), zip.getInputStream("doc.txt"), "ReferenceElem_0");
                appendSignatureElement(sig.getSignedInfo(), reference);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public ContainerResourceResolver getContainer() {
            return resolver;
        }

        @Override
        protected IdentifierConverter createProperties() {
            return resolver.getUriMapper();
        }
    }

    static class Resources extends DefaultExternalResources {
        @Override
        public Collection<X509Certificate> getTrustedCACertificates3(Date time, boolean isCommon) {
            return Collections.singletonList(ca);
        }

        @Override
        public Collection<X509Certificate> getIntermediateCACertificates2(Date time, boolean isCommon) {
            return Collections.emptyList();
        }

        @Override
        public Collection<X509Certificate> getTrustedCACertificatesForTSA3(Date time) {
            return Collections.singletonList(ca);
        }

        @Override
        public Collection<X509Certificate> getIntermediateCACertificatesForTSA2(Date time) {
            return Collections.emptyList();
        }

        @Override
        public URL getCurrentTsaUrl2() {
            return tsaUrl;
        }

        @Override
        public RevocationInfo getRevocationResourceInfo2(Date time, X509Certificate certificate, X509Certificate issuer) {
            RevocationInfo info = new RevocationInfo();
            info.addSource(new RevocationSource(RevocationSource.SourceType.OCSP, ocspUrl), responder, null);
            return info;
        }
    }

    static ZipContainer container(String text) {
        ZipContainer zip = new ZipContainer();
        zip.putBytes("doc.txt", text.getBytes(StandardCharsets.UTF_8));
        return zip;
    }

    static XadesSignature sign(ZipContainer zip, X509Certificate keyInfoCert, PrivateKey key) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        doc.appendChild(doc.createElementNS("urn:oasis:names:tc:opendocument:xmlns:digitalsignature:1.0", "document-signatures"));
        TestCreator creator = new TestCreator(zip, signer);
        XMLSignature xml = XadesSignatureCreator.createSignatureFromElement(doc.getDocumentElement(), creator, keyInfoCert, key);
        return new XadesSignature(xml.getElement(), creator.getContainer(), ".");
    }

    static XadesValidationResult validate(XadesSignature signature) throws Exception {
        return new XAdESXLValidator(XadesSettingsFactory.createLenient(), new Resources()).validate(signature);
    }

    static List<String> codes(XadesValidationResult result) {
        return result.getErrors().stream().map(e -> String.valueOf(e.getCode())).collect(Collectors.toList());
    }

    /** Time-stamps what the given type must cover, signed by the in-test TSA. */
    static CoverageInfo timeStamp(XadesSignature signature, TimeStampType type) throws Exception {
        return timeStamp(TimeStampDigestFactory.createProvider(type, signature.getXmlSignature(), null, null)
            .computeDigest(DigestAlgorithm.SHA_256).getDigest(), type);
    }

    /** The in-test TSA. */
    static TimeStampTokenGenerator tokenGenerator() throws Exception {
        TimeStampTokenGenerator gen = new TimeStampTokenGenerator(new JcaSimpleSignerInfoGeneratorBuilder().build("SHA256withRSA",
            tsaKeys.getPrivate(), tsa), new JcaDigestCalculatorProviderBuilder().build().get(
            new org.bouncycastle.asn1.x509.AlgorithmIdentifier(TSPAlgorithms.SHA256)), new ASN1ObjectIdentifier("1.2.3.4"));
        gen.addCertificates(new JcaCertStore(Arrays.asList(tsa)));
        return gen;
    }

    static CoverageInfo timeStamp(byte[] digest, TimeStampType type) throws Exception {
        TimeStampRequestGenerator req = new TimeStampRequestGenerator();
        req.setCertReq(true);
        TimeStampToken token = new TimeStampResponseGenerator(tokenGenerator(), TSPAlgorithms.ALLOWED)
            .generate(req.generate(TSPAlgorithms.SHA256, digest), BigInteger.ONE, new Date()).getTimeStampToken();
        return new CoverageInfo(type.getQualifiedName(), token);
    }

    /** The in-test OCSP responder: every asked certificate is good; a nonce is echoed. */
    static OCSPResp ocspResponse(OCSPReq request) throws Exception {
        BasicOCSPRespBuilder b = new BasicOCSPRespBuilder(new RespID(new JcaX509CertificateHolder(responder).getSubject()));
        for (Req r : request.getRequestList()) {
            b.addResponse(r.getCertID(), CertificateStatus.GOOD, new Date(), (Date) null);
        }
        Extension nonce = request.getExtension(OCSPObjectIdentifiers.id_pkix_ocsp_nonce);
        if (nonce != null) {
            b.setResponseExtensions(new Extensions(nonce));
        }
        return new OCSPRespBuilder().build(OCSPRespBuilder.SUCCESSFUL, b.build(signerOf(ocspKeys.getPrivate()),
            new X509CertificateHolder[] {new JcaX509CertificateHolder(responder)}, new Date()));
    }

    static CrlEntry ocsp(X509Certificate cert) throws Exception {
        CertificateID id = new CertificateID(new JcaDigestCalculatorProviderBuilder().build().get(CertificateID.HASH_SHA1),
            new JcaX509CertificateHolder(ca), cert.getSerialNumber());
        return new CrlEntry(ocspResponse(new OCSPReqBuilder().addRequest(id).build()), ocspUrl.toString());
    }

    static CertificateData crl() throws Exception {
        JcaX509v2CRLBuilder b = new JcaX509v2CRLBuilder(ca, new Date());
        b.setNextUpdate(new Date(System.currentTimeMillis() + 86400000L));
        X509CRL crl = new JcaX509CRLConverter().getCRL(b.build(signerOf(caKeys.getPrivate())));
        return new CertificateData(crl, null);
    }

    @Test
    void createdSignatureValidates() throws Exception {
        XadesSignature signature = sign(container("content"), signer, signerKeys.getPrivate());
        assertEquals(signer, signature.getSigningCertificate());
        assertEquals(XadesLevel.XADES_EPES, signature.getLevel());
        // Without a time-stamp the fresh revocation data cannot be trusted yet, so the result may
        // stay incomplete, but no check fails.
        XadesValidationResult result = validate(signature);
        assertNotEquals(SignatureValidation.ValidationStatus.SIGNATURE_INVALID, result.getStatus(), result.toString());
        assertTrue(result.getErrors() == null || result.getErrors().isEmpty(), result.toString());
    }

    @Test
    void upgradesToTXLAndA() throws Exception {
        XadesSignature signature = sign(container("content"), signer, signerKeys.getPrivate());
        signature.addSignatureTimestamp(timeStamp(signature, TimeStampType.Signature));
        assertEquals(XadesLevel.XADES_T, signature.getLevel());

        MutableValidationContext data = new MutableValidationContext();
        data.addCertificate(ca);
        data.addCertificateData(ocsp(signer), ca);
        data.addCertificateData(crl(), ca);
        signature.addCompleteRefs(data);
        signature.addSigAndRefsTimestamp(timeStamp(signature, TimeStampType.SigAndRefs));
        signature.addValidationValues(data);
        assertEquals(XadesLevel.XADES_X_L, signature.getLevel());

        // Reparsed from the DOM, the level and the time-stamps are read back.
        XadesSignature reread = new XadesSignature(signature.getXmlSignature().getElement(), null, ".");
        assertEquals(XadesLevel.XADES_X_L, reread.getLevel());
        assertEquals(1, reread.getSignatureTimestamps().size());
        XadesValidationResult result = validate(signature);
        assertEquals(SignatureValidation.ValidationStatus.SIGNATURE_VALID, result.getStatus(), result.toString());
        assertEquals(XadesLevel.XADES_X_L, result.getSignatureFormatLevel());

        // An archive time-stamp raises it to XAdES-A, which validates too.
        signature.addArchiveTimestamp(timeStamp(signature, TimeStampType.ArchiveV2), true);
        assertEquals(XadesLevel.XADES_A, signature.getLevel());
        result = validate(signature);
        assertEquals(SignatureValidation.ValidationStatus.SIGNATURE_VALID, result.getStatus(), result.toString());
        assertEquals(XadesLevel.XADES_A, result.getSignatureFormatLevel());
    }

    @Test
    void validationExtendsToT() throws Exception {
        XadesSignature signature = sign(container("content"), signer, signerKeys.getPrivate());
        XadesValidationResult result = new XadesSignatureValidator(XadesSettingsFactory.createStrict(), new Resources(),
            XadesLevel.XADES_T, false).validate(signature);
        assertTrue(result.isUpgraded(), result.toString());
        assertEquals(XadesLevel.XADES_T, signature.getLevel());
        assertEquals(1, signature.getSignatureTimestamps().size());
        assertTrue(result.getErrors() == null || result.getErrors().isEmpty(), result.toString());
    }

    @Test
    void faultsAreReported() throws Exception {
        // tampered document behind a reference
        ZipContainer zip = container("content");
        XadesSignature tampered = sign(zip, signer, signerKeys.getPrivate());
        zip.putBytes("doc.txt", "changed".getBytes(StandardCharsets.UTF_8));
        XadesValidationResult result = validate(tampered);
        assertEquals(SignatureValidation.ValidationStatus.SIGNATURE_INVALID, result.getStatus());
        assertTrue(codes(result).contains("SUB_SIGNATURE_SIGNED_DATA_MODIFIED"), codes(result).toString());

        // signed with another key than the signing certificate names
        XadesSignature wrongCert = sign(container("content"), other, otherKeys.getPrivate());
        result = validate(wrongCert);
        assertEquals(SignatureValidation.ValidationStatus.SIGNATURE_INVALID, result.getStatus());
        assertTrue(codes(result).contains("SUB_SIGNATURE_INVALID_SIGNING_CERT"), codes(result).toString());

        // a property the profile allows once, given twice
        ZipContainer twiceZip = container("content");
        XadesSignature twice = sign(twiceZip, signer, signerKeys.getPrivate());
        Element signingTime = (Element) twice.getXmlSignature().getElement()
            .getElementsByTagNameNS("http://uri.etsi.org/01903/v1.3.2#", "SigningTime").item(0);
        signingTime.getParentNode().insertBefore(signingTime.cloneNode(true), signingTime);
        result = validate(new XadesSignature(twice.getXmlSignature().getElement(), new ContainerFileResolver(twiceZip), "."));
        assertEquals(SignatureValidation.ValidationStatus.SIGNATURE_INVALID, result.getStatus());
        assertTrue(codes(result).contains("FORMAT_INVALID_ELEMENT_COUNT"), codes(result).toString());

        // a time-stamp over other data than the signature value
        XadesSignature misstamped = sign(container("content"), signer, signerKeys.getPrivate());
        misstamped.addSignatureTimestamp(timeStamp(new byte[32], TimeStampType.Signature));
        result = validate(misstamped);
        assertEquals(SignatureValidation.ValidationStatus.SIGNATURE_INVALID, result.getStatus());
        assertTrue(codes(result).contains("TIMESTAMP_DATA_MODIFIED"), codes(result).toString());

        // an unreadable time-stamp token
        XadesSignature stamped = sign(container("content"), signer, signerKeys.getPrivate());
        stamped.addSignatureTimestamp(timeStamp(stamped, TimeStampType.Signature));
        Element ets = (Element) stamped.getXmlSignature().getElement()
            .getElementsByTagNameNS("http://uri.etsi.org/01903/v1.3.2#", "EncapsulatedTimeStamp").item(0);
        ets.setTextContent("AAAA" + ets.getTextContent().substring(4));
        SimpleXAdESException e = assertThrows(SimpleXAdESException.class,
            () -> new XadesSignature(stamped.getXmlSignature().getElement(), null, "."));
        assertEquals(ErrorItem.SignatureError.SUB_SIGNATURE_INVALID_TIMESTAMP, e.getError().getCode());
    }
}
