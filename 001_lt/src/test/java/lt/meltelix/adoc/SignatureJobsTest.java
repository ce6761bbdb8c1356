/*
 * Builds ADOC containers in a temporary directory, signs them with keys from PkiTestSupport, and
 * checks how signatures are listed, validated, raised to XAdES-T and given a revocation status.
 * JUnit makes a new test instance for each method, so every test gets its own pki servers, and
 * stopTsa closes them. signedDocument writes a V1.0 document with title, author, creation and
 * signature metadata, saves it as signed.adoc and closes it, so tests always reload it from disk.
 * The initial validator, given infrastructure(), raises a signature to T; tests then compare
 * indications, rewrite the zip by hand, or read the stored XML and time-stamp token.
 */
package lt.meltelix.adoc;

import static lt.meltelix.adoc.AdocTestSupport.file;
import static lt.meltelix.adoc.AdocTestSupport.pdf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import lt.meltelix.adoc.document.AdocDocument;
import lt.meltelix.adoc.document.DocumentFactory;
import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.document.SignatureCollection;
import lt.meltelix.adoc.impl.signatures.SignatureImpl;
import lt.meltelix.adoc.metadata.AuthorMetadataEntry;
import lt.meltelix.adoc.metadata.SignatureMetadataEntry;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.signatures.core.SignatureValidationResult;
import lt.meltelix.adoc.signatures.core.SignatureValidators;
import lt.meltelix.adoc.signatures.core.ValidationOptions;
import lt.meltelix.adoc.signatures.core.XadesLevel;
import lt.meltelix.adoc.signatures.infrastructure.AbstractCertificationAuthority;
import lt.meltelix.adoc.signatures.infrastructure.CertificationAuthority;
import lt.meltelix.adoc.signatures.infrastructure.RevocationCheckingService;
import lt.meltelix.adoc.signatures.infrastructure.SignatureInfrastructure;
import lt.meltelix.adoc.signatures.infrastructure.TimeStampingAuthority;
import lt.meltelix.adoc.specification.PredefinedSpecification;
import lt.meltelix.pki.signatures.PkiTestSupport;

import org.apache.xml.security.signature.XMLSignature;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** L4 and L5: sign with a test key, list the signature, validate it, and see a tampered file fail. */
class SignatureJobsTest {

    /**
     * JUnit fills this with a fresh temporary directory; signed.adoc, raised.adoc, tampered.adoc
     * and main.pdf are all written here, so a second signedDocument call in one test overwrites
     * the first signed.adoc.
     */
    @TempDir
    File dir;

    /**
     * One instance per test method, closed in stopTsa; its base URL, certificates and keys feed
     * every helper below.
     */
    private final PkiTestSupport pki = new PkiTestSupport();
    private final URL tsaUrl;

    SignatureJobsTest() throws Exception {
        // Field initializers run before the constructor body, so pki already exists when its base
        // URL is read here.
        tsaUrl = new URL(pki.baseUrl + "/tsa");
    }

    @AfterEach
    void stopTsa() {
        // Releases the servers this instance started, once after each test.
        pki.close();
    }

    /** Trusts the stand-in root with its issuing CA, time-stamps at the stand-in TSA and names no revocation services (those of the certificates are asked). */
    private SignatureInfrastructure infrastructure() {
        // A new anonymous infrastructure on each call; none of its methods reads the timestamp
        // argument, so the same authorities answer for any date.
        return new SignatureInfrastructure() {
            @Override
            public Collection<CertificationAuthority> getTrustedCertificationAuthorities(Date timestamp) {
                // Only the root is offered as trusted; the issuing CA comes separately as an
                // intermediate.
                return Collections.singletonList(authority(pki.root));
            }

            @Override
            public Collection<CertificationAuthority> getIntermediateCertificationAuthorities(Date timestamp) {
                return Collections.singletonList(authority(pki.ca));
            }

            @Override
            public List<RevocationCheckingService> getRevocationCheckingServices(X509Certificate signer, CertificationAuthority signerCA, Date timestamp) {
                // Null is returned for every signer and CA, so this infrastructure names no
                // revocation service.
                return null;
            }

            @Override
            public Collection<TimeStampingAuthority> getTimeStampingAuthorities(Date timestamp) {
                return Collections.singletonList(new TimeStampingAuthority() {
                    @Override
                    public String getName() {
                        return "Test TSA";
                    }

                    @Override
                    public X509Certificate getCertificate() {
                        return pki.tsa;
                    }

                    @Override
                    public boolean getIsCurrent() {
                        return true;
                    }

                    @Override
                    public URL getUrl() {
                        // Points at the tsa path of the same server whose certificate
                        // getCertificate returns.
                        return tsaUrl;
                    }
                });
            }
        };
    }

    /**
     * Wraps one certificate as a CA that always reports itself qualified; the remaining methods
     * come from AbstractCertificationAuthority.
     */
    private static CertificationAuthority authority(X509Certificate cert) {
        return new AbstractCertificationAuthority() {
            @Override
            public X509Certificate getCertificate() {
                return cert;
            }

            @Override
            public boolean isQualified() {
                return true;
            }
        };
    }

    private File signedDocument() throws Exception {
        return signedDocument(pki.signer, pki.signerKey);
    }

    /**
     * Builds, signs, saves and closes a V1.0 document, and returns only the saved file, so callers
     * see the container as read back from disk.
     */
    private File signedDocument(X509Certificate certificate, PrivateKey key) throws Exception {
        AdocDocument doc = DocumentFactory.createDocument(PredefinedSpecification.ADOC_V10.getId());
        // The entry name holds a non-ASCII character; tamperedMainDocumentFailsValidation and its
        // message checks match this exact name.
        doc.addFile("main😀.pdf", file(dir, "main.pdf", pdf(false)));
        doc.getSignableMetadata().getDocumentMetadata(true).setTitle("Contract");
        AuthorMetadataEntry author = doc.getSignableMetadata().getAuthorMetadata().addNewEntry();
        author.setName("Office");
        author.setCode("123");
        author.setAddress("Vilnius");
        doc.getSignableMetadata().getCreationMetadata(true).setDate(Calendar.getInstance());
        SignatureMetadataEntry metadata = doc.getSignableMetadata().getSignatureMetadata().addNewEntry();
        metadata.setSigningTime(Calendar.getInstance());
        metadata.setSignaturePurpose(SignaturePurpose.SIGNATURE);
        metadata.getSigner(true).setName("Test Signer");
        // Four parts are signed: the main document, the document metadata, this one author entry
        // and the creation metadata; the signature metadata entry is passed to sign on its own,
        // not in this list.
        List<SignatureCollection> items = new ArrayList<>();
        items.add(doc.getDocument());
        items.add(doc.getSignableMetadata().getDocumentMetadata(false));
        items.add(author);
        items.add(doc.getSignableMetadata().getCreationMetadata(false));
        // The returned signature must already report the certificate passed in, before any save.
        Signature2 signature = doc.sign(items, metadata, certificate, key);
        assertEquals(certificate, signature.getCertificate());
        File saved = new File(dir, "signed.adoc");
        // Saved before close, so the signature and metadata reach signed.adoc.
        doc.save(saved);
        doc.close();
        return saved;
    }

    @Test
    void signListAndValidate() throws Exception {
        // Reloaded from the file, so the signature below is read from the saved container, not
        // held in memory.
        try (AdocDocument doc = DocumentFactory.loadDocument(signedDocument())) {
            assertEquals(1, doc.getSignatures().size());
            Signature2 signature = doc.getSignatures().iterator().next();
            assertEquals(SignaturePurpose.SIGNATURE, signature.getPurpose());
            assertEquals(pki.signer, signature.getCertificate());
            assertEquals("Test Signer", signature.getMetadata().getSigner(false).getName());

            // Asking for XADES_T makes the initial validator raise the signature, with a
            // time-stamp from the TSA named by infrastructure().
            SignatureValidationResult result = SignatureValidators.getInitialValidator()
                    .validate(doc, signature, XadesLevel.XADES_T, infrastructure());
            assertEquals(SignatureValidationResult.Indication.VALID, result.getIndication(), result.getMessage());
            assertEquals(signature, result.getSignature());
            // A document-wide check apart from the signature indication; its messages are built
            // only if the assertion fails, through the supplier.
            lt.meltelix.adoc.report.ValidationResult documentResult = doc.validate(true, false);
            assertEquals(true, documentResult.isValid(), () -> AdocTestSupport.messages(documentResult));
        }
    }

    @Test
    void aVersion20DocumentSignedWithoutSignatureMetadataValidates() throws Exception {
        // Only the main file is added and no metadata entry is created, so sign below gets a
        // single-item list and null metadata.
        try (AdocDocument doc = DocumentFactory.createDocument(PredefinedSpecification.ADOC_V20.getId())) {
            doc.addFile("main.pdf", file(dir, "main.pdf", pdf(false)));
            // the specification's first purpose, "signature", asks for a qualified certificate: the stand-in signer's
            Signature2 signature = doc.sign(Collections.singletonList(doc.getDocument()), null, pki.signer, pki.signerKey);
            assertEquals(SignaturePurpose.SIGNATURE, signature.getPurpose());
            // The five-argument overload is called with null options.
            SignatureValidationResult result = SignatureValidators.getInitialValidator()
                    .validate(doc, signature, XadesLevel.XADES_T, infrastructure(), null);
            assertEquals(SignatureValidationResult.Indication.VALID, result.getIndication(), result.getMessage());
        }
    }

    @Test
    void tamperedMainDocumentFailsValidation() throws Exception {
        // Copies signed.adoc entry by entry into tampered.adoc, giving the main PDF other bytes
        // and removing it from relations.xml, so the signed file no longer matches its digest and
        // is left in the zip undeclared.
        File signed = signedDocument();
        File tampered = new File(dir, "tampered.adoc");
        byte[] otherPdf = pdf(true);
        try (ZipFile in = new ZipFile(signed); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tampered))) {
            // Each entry gets a new ZipEntry carrying only the name, so no size or compressed size
            // from the source entry is kept for data that may have changed.
            for (ZipEntry entry : Collections.list(in.entries())) {
                ZipEntry copy = new ZipEntry(entry.getName());
                // Only the entry named exactly main😀.pdf gets pdf(true); every other entry is read
                // in full and copied as it is.
                byte[] data = entry.getName().equals("main😀.pdf") ? otherPdf : in.getInputStream(entry).readAllBytes();
                // relations.xml is edited as UTF-8 text: the regex drops each Relationship start
                // tag whose full-path begins with main and each SourcePart element for it, with
                // (?s) letting .*? cross line breaks up to the first closing SourcePart.
                if (entry.getName().equals("META-INF/relations.xml")) {
                    // the signed main document left in the zip but undeclared
                    data = new String(data, "UTF-8").replaceAll("(?s)<Relationship full-path=\"main[^>]*>|<SourcePart full-path=\"main.*?</SourcePart>", "").getBytes("UTF-8");
                }
                // ZipOutputStream needs size and CRC set before putNextEntry for STORED entries
                // and throws without them; for deflated entries it works both out while writing.
                if (entry.getMethod() == ZipEntry.STORED) {
                    copy.setMethod(ZipEntry.STORED);
                    copy.setSize(data.length);
                    java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                    crc.update(data);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        // The tampered file still loads and still lists its signature.
        try (AdocDocument doc = DocumentFactory.loadDocument(tampered)) {
            Signature2 signature = doc.getSignatures().iterator().next();
            SignatureValidationResult result = SignatureValidators.getInitialValidator()
                    .validate(doc, signature, XadesLevel.XADES_T, infrastructure());
            // Any indication but VALID passes, yet at least one error must be recorded.
            assertNotEquals(SignatureValidationResult.Indication.VALID, result.getIndication());
            assertEquals(false, result.getErrors().isEmpty(), result.getMessage());
            String messages = AdocTestSupport.messages(doc.validate(true, false));
            // With limit -1 split keeps trailing empty pieces, so a length of 2 means the phrase
            // occurs exactly once; one occurrence at the very end gives the text before it plus an
            // empty string.
            assertEquals(2, messages.split("signed nondeclared entry: main😀.pdf", -1).length, messages);
            // The signable metadata part was neither dropped nor changed, so only the main
            // document may be reported.
            assertEquals(false, messages.contains("declared nonsigned entry: metadata/signableMetadata0.xml"), messages);
        }
    }

    /** Raised to T, saved and reopened, a good signer's signature validates VALID through the CRL, a revoked one INVALID. */
    @Test
    void reopenedSignatureGetsRevocationStatus() throws Exception {
        assertEquals(SignatureValidationResult.Indication.VALID, validateReopened(pki.signer, pki.signerKey));
        assertEquals(SignatureValidationResult.Indication.INVALID, validateReopened(pki.revokedSigner, pki.key(pki.revokedSigner)));
    }

    private SignatureValidationResult.Indication validateReopened(X509Certificate signer, PrivateKey key) throws Exception {
        // Both calls from one test reuse raised.adoc and signed.adoc; each file is fully read
        // before the next call overwrites it.
        File raised = new File(dir, "raised.adoc");
        try (AdocDocument doc = DocumentFactory.loadDocument(signedDocument(signer, key))) {
            // The result is ignored; this call is run only to raise the signature to T before it
            // is saved.
            SignatureValidators.getInitialValidator().validate(doc, doc.getSignatures().iterator().next(), XadesLevel.XADES_T, infrastructure());
            doc.save(raised);
        }
        try (AdocDocument doc = DocumentFactory.loadDocument(raised)) {
            Signature2 signature = doc.getSignatures().iterator().next();
            // The level raised before saving must be read back after reloading.
            assertEquals(XadesLevel.XADES_T, signature.getLevel());
            // OCSP calls off: the revocation status must then come from the CRL, which only the deep check fetches
            class Options extends HashMap<String, Object> implements ValidationOptions {
            }
            Options crlOnly = new Options();
            crlOnly.put(ValidationOptions.Option.DO_NOT_CALL_OCSP_SERVICES.name(), true);
            // The subsequent validator gets null as target level and the OCSP-off options, so the
            // indication rests on the CRL check.
            return SignatureValidators.getSubsequentValidator().validate(doc, signature, null, infrastructure(), crlOnly).getIndication();
        }
    }

    /** A second signature over the first validates, and each of its data object formats names one of its references. */
    @Test
    void aSignatureOverASignatureNamesItsReferencesInItsDataObjectFormats() throws Exception {
        try (AdocDocument doc = DocumentFactory.loadDocument(signedDocument())) {
            SignatureMetadataEntry metadata = doc.getSignableMetadata().getSignatureMetadata().addNewEntry();
            metadata.setSigningTime(Calendar.getInstance());
            metadata.setSignaturePurpose(SignaturePurpose.SIGNATURE);
            // The list holds only the first signature, so the second signature's references cover
            // that signature, not the main document.
            Signature2 second = doc.sign(Collections.singletonList(doc.getSignatures().iterator().next()), metadata, pki.signer, pki.signerKey);
            SignatureValidationResult result = SignatureValidators.getInitialValidator()
                    .validate(doc, second, XadesLevel.XADES_T, infrastructure());
            assertEquals(SignatureValidationResult.Indication.VALID, result.getIndication(), result.getMessage());
            // Cast to the implementation to reach the underlying XML signature.
            XMLSignature xml = ((SignatureImpl) second).getXadesSignature().getXmlSignature();
            Set<String> references = new HashSet<>();
            // Collects each SignedInfo reference Id prefixed with '#', the form an ObjectReference
            // attribute takes.
            for (int i = 0; i < xml.getSignedInfo().getLength(); i++) {
                references.add("#" + xml.getSignedInfo().item(i).getId());
            }
            // Searched in the XAdES 1.3.2 namespace over the whole signature element, signed
            // properties included.
            NodeList formats = xml.getElement().getElementsByTagNameNS("http://uri.etsi.org/01903/v1.3.2#", "DataObjectFormat");
            // Exactly two data object formats are expected, and each must point at one of the
            // collected references.
            assertEquals(2, formats.getLength());
            for (int i = 0; i < formats.getLength(); i++) {
                String objectReference = ((Element) formats.item(i)).getAttribute("ObjectReference");
                assertTrue(references.contains(objectReference), objectReference + " not in " + references);
            }
        }
    }

    /** Validation options that ask for SHA-512 time-stamps, by the digest's OID. */
    private static ValidationOptions sha512StampOptions() {
        // Same map-backed option type as in validateReopened, keyed by the Option constant's name.
        class Options extends HashMap<String, Object> implements ValidationOptions {
        }
        Options sha512 = new Options();
        sha512.put(ValidationOptions.Option.TIME_STAMP_DIGEST_ALG_OID.name(), "2.16.840.1.101.3.4.2.3");
        return sha512;
    }

    /** A time-stamp digest OID among the options is used for the stamp the raise requests; the result names its signature. */
    @Test
    void raiseStampsWithTheDigestOptionsOid() throws Exception {
        File raised = new File(dir, "raised.adoc");
        try (AdocDocument doc = DocumentFactory.createDocument(PredefinedSpecification.ADOC_V20.getId())) {
            doc.addFile("main.pdf", file(dir, "main.pdf", pdf(false)));
            // Signed with no metadata, as in the other V2.0 test.
            Signature2 signature = doc.sign(Collections.singletonList(doc.getDocument()), null, pki.signer, pki.signerKey);
            SignatureValidationResult result = SignatureValidators.getInitialValidator()
                    .validate(doc, signature, XadesLevel.XADES_T, infrastructure(), sha512StampOptions());
            assertEquals(SignatureValidationResult.Indication.VALID, result.getIndication(), result.getMessage());
            assertEquals(signature.getSignatureId(), result.getSignatureId());
            doc.save(raised);
        }
        try (ZipFile zip = new ZipFile(raised)) {
            // Takes the first entry under META-INF/signatures/; get() throws if there is none.
            ZipEntry entry = Collections.list(zip.entries()).stream().filter(e -> e.getName().startsWith("META-INF/signatures/")).findFirst().get();
            String xml = new String(zip.getInputStream(entry).readAllBytes(), "UTF-8");
            // Keeps only the text of the first EncapsulatedTimeStamp start tag, whatever its
            // prefix: [^/>]* rules out closing tags, the trailing .* swallows the rest so $1 is
            // all that remains, and whitespace is stripped before base64 decoding.
            String stamp = xml.replaceAll("(?s).*?<[^/>]*EncapsulatedTimeStamp[^>]*>([^<]*)<.*", "$1").replaceAll("\\s", "");
            // The decoded bytes are parsed as CMS signed data and read as a Bouncy Castle
            // time-stamp token, whose message imprint holds the digest algorithm the TSA was asked
            // for.
            org.bouncycastle.tsp.TimeStampToken token = new org.bouncycastle.tsp.TimeStampToken(
                    new org.bouncycastle.cms.CMSSignedData(java.util.Base64.getDecoder().decode(stamp)));
            assertEquals("2.16.840.1.101.3.4.2.3", token.getTimeStampInfo().getMessageImprintAlgOID().getId());
        }
    }

    /** A time-stamp digest that ADOC-V1.0 does not allow makes the raise fail with a message that names it. */
    @Test
    void aVersion10RaiseWithAForbiddenStampDigestIsReported() throws Exception {
        // A V1.0 document, unlike the V2.0 one in raiseStampsWithTheDigestOptionsOid, given the
        // same options.
        try (AdocDocument doc = DocumentFactory.loadDocument(signedDocument())) {
            SignatureValidationResult result = SignatureValidators.getInitialValidator()
                    .validate(doc, doc.getSignatures().iterator().next(), XadesLevel.XADES_T, infrastructure(), sha512StampOptions());
            assertNotEquals(SignatureValidationResult.Indication.VALID, result.getIndication());
            // The failure message must name SHA-512.
            assertTrue(result.getMessage().contains("SHA-512"), result.getMessage());
        }
    }
}
