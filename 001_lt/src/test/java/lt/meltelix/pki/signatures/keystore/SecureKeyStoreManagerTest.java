/*
 * Tests that SecureKeyStoreManager finds signing certificates in a PKCS#12 stream and in a PKCS#11
 * token, and then gives out the private key for a found certificate. Each test creates a Handler,
 * passes it to the manager and adds a key store. The certificates the manager reports to
 * certificateFound are collected. The static getPrivateKey is then called with one of them, and
 * its outcome depends on what the handler's getPassword answers, as the failure cases show. A key
 * counts as usable when it signs data that the certificate verifies. The token test runs only
 * where SoftHSM2 is installed; it creates its own token and deletes it afterwards.
 */
package lt.meltelix.pki.signatures.keystore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.security.auth.login.LoginException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lt.meltelix.pki.signatures.PkiTestSupport;
import lt.meltelix.pki.signatures.keystore.pkcs11.Pkcs11Provider;

/** L14: signing keys from a PKCS#12 file and from a PKCS#11 token (SoftHSM2) through SecureKeyStoreManager. */
class SecureKeyStoreManagerTest {

    static PkiTestSupport pki;
    static X509Certificate cert;

    /** Records found certificates and answers password prompts with the given answer. */
    static class Handler implements SecureKeyStoreManager.EventHandler {
        final List<X509Certificate> found = new ArrayList<>();
        /**
         * A null answer stands for a declined prompt; failure(null) expects USER_CANCELLED for it.
         */
        char[] answer;

        Handler(String answer) {
            // Null stays null rather than becoming an empty array, so getPassword can report a
            // declined prompt.
            this.answer = answer != null ? answer.toCharArray() : null;
        }

        /**
         * The open, close and search-completed events are ignored; only found certificates matter
         * to these tests.
         */
        public void keyStoreOpened(Object handle, String type, String manufacturer, String model) {
        }

        public void keyStoreClosed(Object handle) {
        }

        public void certificateFound(Object keyStoreHandle, X509Certificate certificate) {
            found.add(certificate);
        }

        public void objectSearchCompleted(Object keyStoreHandle) {
        }

        public char[] getPassword(Object keyStoreHandle, String label) {
            // The same array is returned for every prompt and every label.
            return answer;
        }
    }

    @BeforeAll
    static void start() throws Exception {
        pki = new PkiTestSupport();
        // Both the PKCS#12 entry and the token entry are built from this certificate and
        // pki.signerKey, so a found certificate can be compared with it directly.
        cert = pki.signer;
    }

    @AfterAll
    static void stop() {
        pki.close();
    }

    /**
     * Passes only when key is the private key that matches certificate's public key, because both
     * sides use SHA256withRSA over the same fixed text.
     */
    static void assertSigns(PrivateKey key, X509Certificate certificate) throws Exception {
        byte[] data = "data".getBytes(StandardCharsets.UTF_8);
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(key);
        s.update(data);
        Signature v = Signature.getInstance("SHA256withRSA");
        v.initVerify(certificate);
        v.update(data);
        assertTrue(v.verify(s.sign()));
    }

    /**
     * Builds an in-memory PKCS#12 holding one entry "signer" with the chain signer then CA;
     * password protects both the entry and the whole store.
     */
    static byte[] p12(char[] password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // A KeyStore must be loaded before use; loading from null creates an empty store, and
        // without this call setKeyEntry throws KeyStoreException.
        ks.load(null, null);
        ks.setKeyEntry("signer", pki.signerKey, password, new Certificate[]{cert, pki.ca});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ks.store(out, password);
        return out.toByteArray();
    }

    /**
     * The store and addP12 both use "pass", so only the answer given at getPrivateKey can differ;
     * the code is read from the SecureKeyStoreException carried as the cause of the
     * LoginException.
     */
    static SecureKeyStoreException.Code failure(String answer) throws Exception {
        Handler handler = new Handler(answer);
        new SecureKeyStoreManager(handler).addP12("file.p12", new ByteArrayInputStream(p12("pass".toCharArray())), "pass".toCharArray());
        // Relies on addP12 having reported the certificate, as pkcs12KeyIsUnlockedWithItsPassword
        // checks.
        LoginException e = assertThrows(LoginException.class, () -> SecureKeyStoreManager.getPrivateKey(handler.found.get(0)));
        return ((SecureKeyStoreException) e.getCause()).getCode();
    }

    @Test
    void pkcs12KeyIsUnlockedWithItsPassword() throws Exception {
        Handler handler = new Handler("pass");
        new SecureKeyStoreManager(handler).addP12("file.p12", new ByteArrayInputStream(p12("pass".toCharArray())), "pass".toCharArray());
        // The chain also holds the CA, but only one certificate is reported.
        assertEquals(1, handler.found.size());
        X509Certificate found = handler.found.get(0);
        assertEquals(cert, found);
        assertSigns(SecureKeyStoreManager.getPrivateKey(found), found);
    }

    @Test
    void wrongOrMissingPasswordIsRefused() throws Exception {
        assertEquals(SecureKeyStoreException.Code.BAD_PIN, failure("wrong"));
        assertEquals(SecureKeyStoreException.Code.USER_CANCELLED, failure(null));
    }

    @Test
    void softHsmTokenKeyIsFoundAndUsed() throws Exception {
        // assumeTrue marks the test as skipped, not failed, when these fixed paths are absent.
        assumeTrue(new File("/usr/bin/softhsm2-util").canExecute() && new File("/usr/lib/softhsm/libsofthsm2.so").exists(),
                "SoftHSM2 is not installed");
        // The process id keeps the token label distinct between test processes, so deletion by
        // label in finally removes only this run's token.
        String label = "pki-test-" + ProcessHandle.current().pid();
        // "--free" initializes a free slot and softhsm2-util prints the slot it assigned; stderr
        // is merged so the message is found whichever stream carries it.
        Process init = new ProcessBuilder("softhsm2-util", "--init-token", "--free", "--label", label,
                "--pin", "1234", "--so-pin", "123456").redirectErrorStream(true).start();
        String out = new String(init.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The output is read to the end before waitFor, so the process cannot block on a full
        // pipe.
        init.waitFor();
        Matcher slot = Pattern.compile("reassigned to slot (\\d+)").matcher(out);
        // If the slot message is missing, the test is skipped and shows the tool's output.
        assumeTrue(slot.find(), out);
        // The try starts only once the token exists, so finally deletes it even when a later step
        // fails.
        try {
            Path config = Files.createTempFile("softhsm", ".cfg");
            // The configuration names the SoftHSM library and the slot parsed above.
            Files.writeString(config, "name = SoftHSM\nlibrary = /usr/lib/softhsm/libsofthsm2.so\nslot = " + slot.group(1) + "\n");
            System.setProperty(Pkcs11Provider.CONFIG_PROPERTY, config.toString());

            KeyStore token = KeyStore.getInstance("PKCS11", Pkcs11Provider.INSTANCE);
            // Logs in with the user PIN given at token initialization.
            token.load(null, "1234".toCharArray());
            // The entry holds only the signer certificate, without the CA.
            token.setKeyEntry("signer", pki.signerKey, null, new Certificate[]{cert});

            Handler handler = new Handler("1234");
            new SecureKeyStoreManager(handler).addKeyStore(label, token, "1234".toCharArray());
            assertEquals(1, handler.found.size());
            PrivateKey key = SecureKeyStoreManager.getPrivateKey(handler.found.get(0));
            // The key class must come from the sun.security.pkcs11 package, which shows the key is
            // the token's object and not the software key from pki.signerKey.
            assertTrue(key.getClass().getName().startsWith("sun.security.pkcs11"), key.getClass().getName());
            assertSigns(key, cert);
        } finally {
            // Waits for deletion so the token is gone before the test ends.
            new ProcessBuilder("softhsm2-util", "--delete-token", "--token", label).start().waitFor();
        }
    }
}
