/*
 * Creates XAdES signatures over a text file kept in a ZipContainer, raises them through T and X-L
 * to A, and checks faults the X-L validator must report. TestCreator names the signing
 * certificate, signing time, policy and commitment, and its sign adds one reference to doc.txt,
 * resolved through the container. The static sign builds the XML signature under a new
 * document-signatures root and wraps it as XadesSignature. timeStamp asks a TimeStampDigestFactory
 * provider for the SHA-256 digest a given stamp type covers and requests a token from the TSA; a
 * single PkiTestSupport serves all tests.
 */
package lt.meltelix.pki.signatures.xades;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilderFactory;

import lt.meltelix.pki.signatures.PkiTestSupport;
import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.container.ZipContainer;
import lt.meltelix.pki.signatures.services.crl.UrlCrlSource;
import lt.meltelix.pki.signatures.services.ocsp.UrlOcspSource;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.SignatureValidation;
import lt.meltelix.pki.signatures.validation.core.MutableValidationContext;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.validation.core.timestamp.DigestProvider;
import lt.meltelix.pki.signatures.xades.container.ContainerFileResolver;
import lt.meltelix.pki.signatures.xades.container.ContainerResourceResolver;
import lt.meltelix.pki.signatures.xades.creation.AbstractXadesSignatureCreator;
import lt.meltelix.pki.signatures.xades.creation.OwnSignatureCreationException;
import lt.meltelix.pki.signatures.xades.creation.XadesSignatureCreator;
import lt.meltelix.pki.signatures.xades.model.CommitmentTypeIndication;
import lt.meltelix.pki.signatures.xades.model.CommitmentType;
import lt.meltelix.pki.signatures.xades.model.OptionalReference;
import lt.meltelix.pki.signatures.xades.profile.XadesEnProfile;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampDigestFactory;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.util.IdentifierConverter;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;
import lt.meltelix.pki.signatures.xades.validation.XAdESXLValidator;
import lt.meltelix.pki.signatures.xades.validation.XadesSettingsFactory;
import lt.meltelix.pki.signatures.xades.validation.XadesValidationResult;

import org.apache.xml.security.signature.XMLSignature;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * XAdES jobs: create a signature, upgrade it to T and X-L, and the faults validation must report.
 * The CA, OCSP responder and TSA are the stand-in servers (PkiTestSupport).
 */
class XadesSignatureTest {

    static PkiTestSupport pki;
    /**
     * The certificate every TestCreator names in the signed properties, whatever certificate and
     * key actually sign.
     */
    static X509Certificate signer;

    @BeforeAll
    static void pki() throws Exception {
        pki = new PkiTestSupport();
        signer = pki.signer;
    }

    @AfterAll
    static void stop() {
        pki.close();
    }

    /** The signed document lives in a container, as in the program; references resolve through it. */
    static class TestCreator extends AbstractXadesSignatureCreator {
        final ZipContainer zip;
        final ContainerFileResolver resolver;

        TestCreator(ZipContainer zip, X509Certificate certificate) {
            this.zip = zip;
            this.resolver = new ContainerFileResolver(zip);
            // Names the certificate given here; the KeyInfo certificate and the key passed to
            // createSignatureFromElement can be other ones.
            setCertificate(certificate);
            setSigningTime(new Date());
            setSignaturePolicy(new OptionalReference());
            addCommitmentTypeIndication(new CommitmentTypeIndication(CommitmentType.PROOF_OF_ORIGIN));
        }

        @Override
        public void sign(XMLSignature sig) throws OwnSignatureCreationException {
            // The resolver is added before the reference is built so that "doc.txt" resolves into
            // the container.
            sig.addResourceResolver(resolver);
            try {
                // The reference digests the container's stream for doc.txt under Id
                // ReferenceElem_0; an IOException is rethrown unchecked, since this method may
                // only declare OwnSignatureCreationException.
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

    static ZipContainer container(String text) {
        ZipContainer zip = new ZipContainer();
        // doc.txt is the one entry every TestCreator references.
        zip.putBytes("doc.txt", text.getBytes(StandardCharsets.UTF_8));
        return zip;
    }

    static XadesSignature sign(ZipContainer zip, X509Certificate keyInfoCert, PrivateKey key) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        doc.appendChild(doc.createElementNS("urn:oasis:names:tc:opendocument:xmlns:digitalsignature:1.0", "document-signatures"));
        // The creator always names signer, while keyInfoCert and key come from the caller;
        // faultsAreReported relies on this split.
        TestCreator creator = new TestCreator(zip, signer);
        XMLSignature xml = XadesSignatureCreator.createSignatureFromElement(doc.getDocumentElement(), creator, keyInfoCert, key);
        // Wrapped with the creator's container resolver and "." as base, so references to doc.txt
        // still resolve when validated.
        return new XadesSignature(xml.getElement(), creator.getContainer(), ".");
    }

    static XadesValidationResult validate(XadesSignature signature) throws Exception {
        // A new lenient validator for each call, over the shared server resources.
        return new XAdESXLValidator(XadesSettingsFactory.createLenient(), pki.resources()).validate(signature);
    }

    static List<String> codes(XadesValidationResult result) {
        return result.getErrors().stream().map(e -> String.valueOf(e.getCode())).collect(Collectors.toList());
    }

    /** Time-stamps what the given type must cover at the stand-in TSA. */
    static CoverageInfo timeStamp(XadesSignature signature, TimeStampType type) throws Exception {
        // The digest is taken from the signature's XML as it stands, so call this after adding
        // every element the stamp type must cover.
        return new CoverageInfo(type.getQualifiedName(), pki.resources().getTimestampClient().request(TimeStampDigestFactory
            .createProvider(type, signature.getXmlSignature(), null, null).computeDigest(DigestAlgorithm.SHA_256)), pki.baseUrl + "/tsa");
    }

    @Test
    void upgradesToTXLAndA() throws Exception {
        XadesSignature signature = sign(container("content"), signer, pki.signerKey);
        signature.addSignatureTimestamp(timeStamp(signature, TimeStampType.Signature));
        assertEquals(XadesLevel.XADES_T, signature.getLevel());

        URL ocsp = new URL(pki.baseUrl + "/ocsp");
        MutableValidationContext data = new MutableValidationContext();
        // For each certificate and its issuer, the issuer is stored and an OCSP response for the
        // certificate's serial is fetched and stored under it: first signer by ca, then ca by
        // root.
        for (X509Certificate[] certAndIssuer : new X509Certificate[][] {{signer, pki.ca}, {pki.ca, pki.root}}) {
            X509Certificate issuer = certAndIssuer[1];
            data.addCertificate(issuer);
            data.addOcspResponseData(new OcspResponseData(UrlOcspSource.request(ocsp, issuer, certAndIssuer[0].getSerialNumber(), "1.3.14.3.2.26"),
                ocsp.toString()), issuer);
        }
        // The CA's CRL is added too, stored under pki.ca.
        data.addCrlData(new CrlData(UrlCrlSource.download(new URL(pki.baseUrl + "/crl/ca.crl")), null), pki.ca);
        // Complete references first, then the SigAndRefs stamp over them, then the validation
        // values; together they bring the level to X-L.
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
    void faultsAreReported() throws Exception {
        // signed with another key than the signing certificate names
        XadesSignature wrongCert = sign(container("content"), pki.revokedSigner, pki.key(pki.revokedSigner));
        // KeyInfo and key belong to the revoked signer while the signed properties name signer, so
        // the signing-certificate check fails.
        XadesValidationResult result = validate(wrongCert);
        assertEquals(SignatureValidation.ValidationStatus.SIGNATURE_INVALID, result.getStatus());
        assertTrue(codes(result).contains("SUB_SIGNATURE_INVALID_SIGNING_CERT"), codes(result).toString());

        // a property the profile allows once, given twice
        ZipContainer twiceZip = container("content");
        XadesSignature twice = sign(twiceZip, signer, pki.signerKey);
        Element signingTime = (Element) twice.getXmlSignature().getElement()
            .getElementsByTagNameNS("http://uri.etsi.org/01903/v1.3.2#", "SigningTime").item(0);
        // A deep copy of SigningTime is inserted just before the original, so the element occurs
        // twice.
        signingTime.getParentNode().insertBefore(signingTime.cloneNode(true), signingTime);
        // Rewrapped with a new resolver over the same zip, so doc.txt still resolves and only the
        // element count is at fault.
        result = validate(new XadesSignature(twice.getXmlSignature().getElement(), new ContainerFileResolver(twiceZip), "."));
        assertEquals(SignatureValidation.ValidationStatus.SIGNATURE_INVALID, result.getStatus());
        assertTrue(codes(result).contains("FORMAT_INVALID_ELEMENT_COUNT"), codes(result).toString());

        // an unreadable time-stamp token
        XadesSignature stamped = sign(container("content"), signer, pki.signerKey);
        stamped.addSignatureTimestamp(timeStamp(stamped, TimeStampType.Signature));
        Element ets = (Element) stamped.getXmlSignature().getElement()
            .getElementsByTagNameNS("http://uri.etsi.org/01903/v1.3.2#", "EncapsulatedTimeStamp").item(0);
        // Four base64 characters make three whole bytes, so replacing the first four keeps the
        // text decodable but corrupts the start of the token.
        ets.setTextContent("AAAA" + ets.getTextContent().substring(4));
        // The fault is raised while parsing, before any validation.
        SimpleXAdESException e = assertThrows(SimpleXAdESException.class,
            () -> new XadesSignature(stamped.getXmlSignature().getElement(), null, "."));
        assertEquals(ErrorItem.SignatureError.SUB_SIGNATURE_INVALID_TIMESTAMP, e.getError().getCode());
    }

    @Test
    void enProfileAllowsSigAndRefsTimeStampV2() {
        // the EN profile takes the V2 time-stamp over signature and references, as it does RefsOnlyTimeStampV2
        assertFalse(XadesEnProfile.getInstance().getOccurrence(XadesProperty.SigAndRefsTimeStamp_XAdESEN_1_1_1).isForbidden());
    }

    @Test
    void timeStampDigestsAreAskedForByUri() throws Exception {
        XadesSignature signature = sign(container("content"), signer, pki.signerKey);
        signature.addSignatureTimestamp(timeStamp(signature, TimeStampType.Signature));
        MutableValidationContext data = new MutableValidationContext();
        // addCompleteRefs runs so the SigAndRefs and RefsOnly providers have complete references
        // to cover.
        data.addCertificate(pki.ca);
        signature.addCompleteRefs(data);
        // For each of the three types, the digest asked for by algorithm and by that algorithm's
        // URI must be the same bytes.
        for (TimeStampType type : new TimeStampType[] {TimeStampType.Signature, TimeStampType.SigAndRefs, TimeStampType.RefsOnly}) {
            DigestProvider digests = TimeStampDigestFactory.createProvider(type, signature.getXmlSignature(), null, null);
            assertArrayEquals(digests.computeDigest(DigestAlgorithm.SHA_256).getDigest(),
                digests.computeDigestBytes(DigestAlgorithm.SHA_256.getUri()), type.getQualifiedName());
        }
    }
}
