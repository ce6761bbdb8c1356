package lt.meltelix.adoc;

import static lt.meltelix.adoc.AdocTestSupport.file;
import static lt.meltelix.adoc.AdocTestSupport.pdf;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.KeyPair;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.security.auth.x500.X500Principal;

import lt.meltelix.adoc.document.AdocDocument;
import lt.meltelix.adoc.document.DocumentFactory;
import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.document.SignatureCollection;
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

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.AccessDescription;
import org.bouncycastle.asn1.x509.AuthorityInformationAccess;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.qualified.ETSIQCObjectIdentifiers;
import org.bouncycastle.asn1.x509.qualified.QCStatement;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** L4 and L5: sign with a test key, list the signature, validate it, and see a tampered file fail. */
class SignatureJobsTest {

    @TempDir
    File dir;

    private final PkiTestSupport pki = new PkiTestSupport();
    private final URL tsaUrl;

    SignatureJobsTest() throws Exception {
        tsaUrl = new URL(pki.baseUrl + "/tsa");
    }

    @AfterEach
    void stopTsa() {
        pki.close();
    }

    /** Trusts the test CA, time-stamps at the test TSA and checks revocation at the addresses the certificates give. */
    private SignatureInfrastructure infrastructure() {
        CertificationAuthority ca = new AbstractCertificationAuthority() {
            @Override
            public X509Certificate getCertificate() {
                return pki.ca;
            }

            @Override
            public boolean isQualified() {
                return true;
            }
        };
        return new SignatureInfrastructure() {
            @Override
            public Collection<CertificationAuthority> getTrustedCertificationAuthorities(Date timestamp) {
                return Collections.singletonList(ca);
            }

            @Override
            public Collection<CertificationAuthority> getIntermediateCertificationAuthorities(Date timestamp) {
                return Collections.emptyList();
            }

            @Override
            public List<RevocationCheckingService> getRevocationCheckingServices(X509Certificate signer, CertificationAuthority signerCA, Date timestamp) {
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
                        return tsaUrl;
                    }
                });
            }
        };
    }

    private static ValidationOptions offline() {
        class Options extends HashMap<String, Object> implements ValidationOptions {
        }
        Options options = new Options();
        options.put(ValidationOptions.Option.DO_NOT_CALL_OCSP_SERVICES.name(), true);
        options.put(ValidationOptions.Option.DO_NOT_DOWNLOAD_CRLS.name(), true);
        return options;
    }

    private File signedDocument() throws Exception {
        AdocDocument doc = DocumentFactory.createDocument(PredefinedSpecification.ADOC_V10.getId());
        doc.addFile("main.pdf", file(dir, "main.pdf", pdf(false)));
        doc.getSignableMetadata().getDocumentMetadata(true).setTitle("Contract");
        AuthorMetadataEntry author = doc.getSignableMetadata().getAuthorMetadata().addNewEntry();
        author.setName("Office");
        author.setCode("123");
        author.setAddress("Vilnius");
        doc.getSignableMetadata().getCreationMetadata(true).setDate(Calendar.getInstance());
        SignatureMetadataEntry metadata = doc.getSignableMetadata().getSignatureMetadata().addNewEntry();
        metadata.setSigningTime(Calendar.getInstance());
        metadata.setSignaturePurpose(SignaturePurpose.VISA);
        metadata.getSigner(true).setName("Test Signer");
        List<SignatureCollection> items = new ArrayList<>();
        items.add(doc.getDocument());
        items.add(doc.getSignableMetadata().getDocumentMetadata(false));
        items.add(author);
        items.add(doc.getSignableMetadata().getCreationMetadata(false));
        Signature2 signature = doc.sign(items, metadata, pki.ca, pki.caKeys.getPrivate());
        assertEquals(pki.ca, signature.getCertificate());
        File saved = new File(dir, "signed.adoc");
        doc.save(saved);
        doc.close();
        return saved;
    }

    @Test
    void signListAndValidate() throws Exception {
        try (AdocDocument doc = DocumentFactory.loadDocument(signedDocument())) {
            assertEquals(1, doc.getSignatures().size());
            Signature2 signature = doc.getSignatures().iterator().next();
            assertEquals(SignaturePurpose.VISA, signature.getPurpose());
            assertEquals(pki.ca, signature.getCertificate());
            assertEquals("Test Signer", signature.getMetadata().getSigner(false).getName());

            SignatureValidationResult result = SignatureValidators.getInitialValidator()
                    .validate(doc, signature, XadesLevel.XADES_T, infrastructure(), offline());
            assertEquals(SignatureValidationResult.Indication.VALID, result.getIndication(), result.getMessage());
            assertEquals(signature, result.getSignature());
            lt.meltelix.adoc.report.ValidationResult documentResult = doc.validate(true, false);
            assertEquals(true, documentResult.isValid(), () -> AdocTestSupport.messages(documentResult));
        }
    }

    @Test
    void aVersion20DocumentSignedWithoutSignatureMetadataValidates() throws Exception {
        try (AdocDocument doc = DocumentFactory.createDocument(PredefinedSpecification.ADOC_V20.getId())) {
            doc.addFile("main.pdf", file(dir, "main.pdf", pdf(false)));
            // the specification's first purpose, "signature", asks for a qualified certificate
            KeyPair keys = PkiTestSupport.newKeyPair();
            X509v3CertificateBuilder qualified = new JcaX509v3CertificateBuilder(pki.ca, BigInteger.TEN, new Date(System.currentTimeMillis() - PkiTestSupport.DAY),
                    new Date(System.currentTimeMillis() + PkiTestSupport.DAY), new X500Principal("CN=Qualified Signer"), keys.getPublic());
            qualified.addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.nonRepudiation));
            qualified.addExtension(Extension.authorityInfoAccess, false, new AuthorityInformationAccess(new AccessDescription(AccessDescription.id_ad_ocsp,
                    new GeneralName(GeneralName.uniformResourceIdentifier, pki.baseUrl + "/ocsp"))));
            qualified.addExtension(Extension.cRLDistributionPoints, false, new CRLDistPoint(new DistributionPoint[] {new DistributionPoint(
                    new DistributionPointName(new GeneralNames(new GeneralName(GeneralName.uniformResourceIdentifier, pki.baseUrl + "/crl"))), null, null)}));
            qualified.addExtension(Extension.qCStatements, false, new DERSequence(new QCStatement(ETSIQCObjectIdentifiers.id_etsi_qcs_QcCompliance)));
            X509Certificate signer = new JcaX509CertificateConverter().getCertificate(qualified.build(new JcaContentSignerBuilder("SHA256withRSA").build(pki.caKeys.getPrivate())));
            Signature2 signature = doc.sign(Collections.singletonList(doc.getDocument()), null, signer, keys.getPrivate());
            assertEquals(SignaturePurpose.SIGNATURE, signature.getPurpose());
            SignatureValidationResult result = SignatureValidators.getInitialValidator()
                    .validate(doc, signature, XadesLevel.XADES_T, infrastructure(), null);
            assertEquals(SignatureValidationResult.Indication.VALID, result.getIndication(), result.getMessage());
        }
    }

    @Test
    void tamperedMainDocumentFailsValidation() throws Exception {
        File signed = signedDocument();
        File tampered = new File(dir, "tampered.adoc");
        byte[] otherPdf = pdf(true);
        try (ZipFile in = new ZipFile(signed); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tampered))) {
            for (ZipEntry entry : Collections.list(in.entries())) {
                ZipEntry copy = new ZipEntry(entry.getName());
                byte[] data = entry.getName().equals("main.pdf") ? otherPdf : in.getInputStream(entry).readAllBytes();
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
        try (AdocDocument doc = DocumentFactory.loadDocument(tampered)) {
            Signature2 signature = doc.getSignatures().iterator().next();
            SignatureValidationResult result = SignatureValidators.getInitialValidator()
                    .validate(doc, signature, XadesLevel.XADES_T, infrastructure(), offline());
            assertNotEquals(SignatureValidationResult.Indication.VALID, result.getIndication());
            assertEquals(false, result.getErrors().isEmpty(), result.getMessage());
        }
    }
}
