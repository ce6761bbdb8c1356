/*
 * Exercises PlatformServices.getInstance() against certificate stores, a personal key store and an
 * outbox that host() prepares through system properties before any test runs. host() starts
 * StandInServers in a temporary folder, keeps its root, CA and signer certificates, and points the
 * CAPIStore stores property at that folder and the SunMSCAPI properties at the personal key store
 * and its password. The tests compare what the platform services return with those certificates,
 * or with the files a sent mail leaves in the outbox folder.
 */
package lt.meltelix.signa.desktop.platform.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import be.cardon.cryptoapi.CAPIStore;
import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizer;
import lt.meltelix.signa.desktop.keystore.AbstractKeyStore;
import lt.meltelix.signa.desktop.platform.PlatformServices;
import lt.meltelix.stubs.mscapi.SunMSCAPI;
import lt.meltelix.stubs.servers.StandInServers;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The platform jobs through PlatformServices.getInstance(), on the stand-ins of the Windows host (stubs/) filled by the
 * stand-in servers: system stores "Root"/"CA" as folders, Windows-MY as a PKCS#12 file, MAPI writing into an outbox folder.
 */
class PlatformServicesImplTest {

    /**
     * Static, so one folder and one outbox serve every test; the mail test's count of 1 depends on
     * it being the only test that sends mail.
     */
    @TempDir
    static Path dir;

    static X509Certificate root, ca, signer;

    @BeforeAll
    static void host() throws Exception {
        // The folder given here is the one later set as the stores property, so the stores are
        // read from there.
        try (StandInServers servers = StandInServers.start(dir.resolve("stand-in"), 0, 0, null, StandInServers.DEFAULT_MSS_KEY, 0, true)) {
            root = servers.getRootCertificate();
            ca = servers.getCaCertificate();
            signer = servers.getSignerCertificate();
            System.setProperty(CAPIStore.STORES_PROPERTY, dir.resolve("stand-in").toString());
            System.setProperty(SunMSCAPI.KEYSTORE_PROPERTY, servers.getPersonalKeyStore().toString());
            System.setProperty(SunMSCAPI.PASSWORD_PROPERTY, StandInServers.PASSWORD);
        }
        // The outbox folder exists before the property points at it, and the mail test lists it
        // directly.
        Files.createDirectories(dir.resolve("outbox"));
        System.setProperty("mapi.outbox", dir.resolve("outbox").toString());
    }

    @Test
    void trustedAndIntermediateCertificatesComeFromTheSystemStores() {
        // Comparing as lists means exactly one trusted certificate, the root, and exactly one
        // intermediate, the CA.
        assertEquals(List.of(root), List.copyOf(PlatformServices.getInstance().getTrustedCerts()));
        assertEquals(List.of(ca), List.copyOf(PlatformServices.getInstance().getIntermediateCerts()));
    }

    @Test
    void personalStoreListsTheEntrySignsWithItAndDeletesIt() throws Exception {
        AbstractKeyStore store = PlatformServices.getInstance().getKeyStore();
        List<AbstractKeyStore.Entry> entries = store.getEntries();
        assertEquals(2, entries.size()); // the signer and the revoked signer
        // Picks the entry by certificate equality; orElseThrow fails the test if the signer is not
        // among the entries.
        AbstractKeyStore.Entry entry = entries.stream().filter(e -> e.getCertificate().equals(signer)).findFirst().orElseThrow();
        // The chain runs from the signer up to the root.
        assertEquals(List.of(signer, ca, root), entry.getCertificateChain());

        byte[] data = "document".getBytes(StandardCharsets.UTF_8);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(entry.getPrivateKey());
        signature.update(data);
        byte[] value = signature.sign();
        // Verifying with the signer certificate's public key shows the entry's private key belongs
        // to that certificate.
        signature.initVerify(signer.getPublicKey());
        signature.update(data);
        assertTrue(signature.verify(value));

        store.deleteEntry(entry);
        store.close();
        // After deleting and closing, a fresh listing holds only the other entry.
        assertEquals(1, store.getEntries().size());
    }

    @Test
    void sendMailLeavesTheMessageWithItsAttachmentInTheOutbox() throws Exception {
        // A few fixed bytes, compared byte for byte with the copy in the outbox below.
        Path attachment = Files.write(dir.resolve("signed.adoc"), new byte[]{ 'P', 'K', 3, 4, 0, -1 });
        assertTrue(PlatformServices.getInstance().sendMail(null, "someone@example.org", "Signed document", "Please sign", attachment.toString()));

        List<Path> mails;
        try (Stream<Path> list = Files.list(dir.resolve("outbox"))) {
            mails = list.collect(Collectors.toList());
        }
        assertEquals(1, mails.size());
        // Each mail gets its own folder in the outbox: message.txt holds the To and Subject lines,
        // a blank line and the body, all ending in "\n", and the attachment is stored under its
        // own file name.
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
        // The Word document MIME type must be accepted by the visualizer.
        assertTrue(DocumentVisualizer.canVisualize("application/vnd.openxmlformats-officedocument.wordprocessingml.document"));
    }
}
