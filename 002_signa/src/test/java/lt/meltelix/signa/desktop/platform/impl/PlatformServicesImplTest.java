package lt.meltelix.signa.desktop.platform.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizer;
import lt.meltelix.signa.desktop.keystore.AbstractKeyStore;
import lt.meltelix.signa.desktop.platform.PlatformServices;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The platform jobs through PlatformServices.getInstance(), on the stand-ins of the Windows host (stubs/): system
 * stores "Root"/"CA" as folders, Windows-MY as a PKCS#12 file, MAPI writing into an outbox folder.
 */
class PlatformServicesImplTest {

    @TempDir
    static Path dir;

    static KeyPair rootKeys, caKeys, signerKeys;
    static X509Certificate root, ca, signer;

    @BeforeAll
    static void host() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        rootKeys = generator.generateKeyPair();
        caKeys = generator.generateKeyPair();
        signerKeys = generator.generateKeyPair();
        root = certificate("CN=Test Root", rootKeys, "CN=Test Root", rootKeys.getPrivate(), true);
        ca = certificate("CN=Test CA", caKeys, "CN=Test Root", rootKeys.getPrivate(), true);
        signer = certificate("CN=Test Signer", signerKeys, "CN=Test CA", caKeys.getPrivate(), false);

        Files.createDirectories(dir.resolve("stores/Root"));
        Files.createDirectories(dir.resolve("stores/CA"));
        Files.write(dir.resolve("stores/Root/root.cer"), root.getEncoded());
        Files.write(dir.resolve("stores/CA/ca.cer"), ca.getEncoded());
        KeyStore my = KeyStore.getInstance("PKCS12");
        my.load(null, null);
        my.setKeyEntry("Test Signer", signerKeys.getPrivate(), "secret".toCharArray(), new X509Certificate[]{ signer, ca, root });
        try (OutputStream out = Files.newOutputStream(dir.resolve("my.p12"))) {
            my.store(out, "secret".toCharArray());
        }
        Files.createDirectories(dir.resolve("outbox"));

        System.setProperty("cryptoapi.stores", dir.resolve("stores").toString());
        System.setProperty("mscapi.keystore", dir.resolve("my.p12").toString());
        System.setProperty("mscapi.keystore.password", "secret");
        System.setProperty("mapi.outbox", dir.resolve("outbox").toString());
    }

    static X509Certificate certificate(String subject, KeyPair keys, String issuer, PrivateKey issuerKey, boolean isCa) throws Exception {
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name(issuer), BigInteger.valueOf(now),
                new Date(now - 60000), new Date(now + 86400000), new X500Name(subject), keys.getPublic());
        builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(isCa));
        return new JcaX509CertificateConverter().getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withECDSA").build(issuerKey)));
    }

    @Test
    void trustedAndIntermediateCertificatesComeFromTheSystemStores() {
        assertEquals(List.of(root), List.copyOf(PlatformServices.getInstance().getTrustedCerts()));
        assertEquals(List.of(ca), List.copyOf(PlatformServices.getInstance().getIntermediateCerts()));
    }

    @Test
    void personalStoreListsTheEntrySignsWithItAndDeletesIt() throws Exception {
        AbstractKeyStore store = PlatformServices.getInstance().getKeyStore();
        List<AbstractKeyStore.Entry> entries = store.getEntries();
        assertEquals(1, entries.size());
        AbstractKeyStore.Entry entry = entries.get(0);
        assertEquals(signer, entry.getCertificate());
        assertEquals(List.of(signer, ca, root), entry.getCertificateChain());

        byte[] data = "document".getBytes(StandardCharsets.UTF_8);
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(entry.getPrivateKey());
        signature.update(data);
        byte[] value = signature.sign();
        signature.initVerify(signer.getPublicKey());
        signature.update(data);
        assertTrue(signature.verify(value));

        store.deleteEntry(entry);
        store.close();
        assertTrue(store.getEntries().isEmpty());
    }

    @Test
    void sendMailLeavesTheMessageWithItsAttachmentInTheOutbox() throws Exception {
        Path attachment = Files.write(dir.resolve("signed.adoc"), new byte[]{ 'P', 'K', 3, 4, 0, -1 });
        assertTrue(PlatformServices.getInstance().sendMail(null, "someone@example.org", "Signed document", "Please sign", attachment.toString()));

        List<Path> mails;
        try (Stream<Path> list = Files.list(dir.resolve("outbox"))) {
            mails = list.collect(Collectors.toList());
        }
        assertEquals(1, mails.size());
        assertEquals("To: someone@example.org\nSubject: Signed document\n\nPlease sign\n",
                Files.readString(mails.get(0).resolve("message.txt")));
        assertArrayEquals(Files.readAllBytes(attachment), Files.readAllBytes(mails.get(0).resolve("signed.adoc")));

        // MAPI_E_ATTACHMENT_NOT_FOUND is neither success nor a user abort: MAPI raises it
        IOException failure = assertThrows(IOException.class,
                () -> PlatformServices.getInstance().sendMail(null, "someone@example.org", "x", "y", dir.resolve("missing").toString()));
        assertEquals("MAPI error #11", failure.getMessage());
    }

    @Test
    void theDocumentVisualizerShowsWordDocuments() {
        assertTrue(DocumentVisualizer.canVisualize("application/vnd.openxmlformats-officedocument.wordprocessingml.document"));
    }
}
