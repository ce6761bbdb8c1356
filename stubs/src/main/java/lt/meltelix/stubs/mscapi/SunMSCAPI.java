/*
 * Stand-in for the JDK's SunMSCAPI provider (jdk.crypto.mscapi, Windows only) with its KeyStore "Windows-MY",
 * the current user's personal certificate store. Here the store is a PKCS#12 file named by the system property
 * mscapi.keystore (its password: mscapi.keystore.password, empty when unset). As on Windows, load and getKey
 * take no password, and deleting or setting an entry changes the store itself (the file is saved at once).
 * Registered for the start by stubs/sunmscapi.java.security (passed with -Djava.security.properties=...).
 */
package lt.meltelix.stubs.mscapi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.util.Date;
import java.util.Enumeration;

public final class SunMSCAPI extends Provider {

    private static final long serialVersionUID = 1L;

    public static final String KEYSTORE_PROPERTY = "mscapi.keystore";
    public static final String PASSWORD_PROPERTY = "mscapi.keystore.password";

    public SunMSCAPI() {
        super("SunMSCAPI", "17", "Stand-in for the Microsoft CryptoAPI provider");
        put("KeyStore.Windows-MY", WindowsMY.class.getName());
    }

    /** KeyStore "Windows-MY" over the PKCS#12 file. */
    public static final class WindowsMY extends KeyStoreSpi {

        private final KeyStore store;

        public WindowsMY() throws KeyStoreException {
            store = KeyStore.getInstance("PKCS12");
        }

        private static char[] password() {
            return System.getProperty(PASSWORD_PROPERTY, "").toCharArray();
        }

        /**
         * Unlike Windows-MY, which always opens the current user's store, this stub throws
         * IOException when mscapi.keystore is unset.
         */
        private static File file() throws IOException {
            String path = System.getProperty(KEYSTORE_PROPERTY);
            if (path == null) {
                throw new IOException("The personal store is not set: -D" + KEYSTORE_PROPERTY + "=<file.p12>");
            }
            return new File(path);
        }

        @Override
        public void engineLoad(InputStream stream, char[] password)
                throws IOException, NoSuchAlgorithmException, CertificateException {
            File file = file();
            // A file that does not exist yet loads as an empty store.
            if (!file.exists()) {
                store.load(null, null);
                return;
            }
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, password());
            }
        }

        @Override
        public void engineStore(OutputStream stream, char[] password)
                throws IOException, NoSuchAlgorithmException, CertificateException {
            try (OutputStream out = new FileOutputStream(file())) {
                store.store(out, password());
            }
            catch (KeyStoreException ex) {
                throw new IOException(ex);
            }
        }

        private interface Op<T> {
            T run() throws KeyStoreException;
        }

        /** The PKCS#12 store throws KeyStoreException only when it is not loaded; MSCAPI's store does not declare it. */
        private static <T> T get(Op<T> op) {
            try {
                return op.run();
            }
            catch (KeyStoreException ex) {
                throw new IllegalStateException(ex);
            }
        }

        private void save() throws KeyStoreException {
            try {
                engineStore(null, null);
            }
            catch (IOException | GeneralSecurityException ex) {
                throw new KeyStoreException(ex);
            }
        }

        @Override
        public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
            try {
                return store.getKey(alias, password());
            }
            catch (KeyStoreException ex) {
                throw new IllegalStateException(ex);
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return get(() -> store.getCertificateChain(alias));
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return get(() -> store.getCertificate(alias));
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return get(() -> store.getCreationDate(alias));
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
            store.setKeyEntry(alias, key, password(), chain);
            save();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            store.setKeyEntry(alias, key, chain);
            save();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            store.setCertificateEntry(alias, cert);
            save();
        }

        @Override
        public void engineDeleteEntry(String alias) throws KeyStoreException {
            store.deleteEntry(alias);
            save();
        }

        @Override
        public Enumeration<String> engineAliases() {
            return get(() -> store.aliases());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return get(() -> store.containsAlias(alias));
        }

        @Override
        public int engineSize() {
            return get(() -> store.size());
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return get(() -> store.isKeyEntry(alias));
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return get(() -> store.isCertificateEntry(alias));
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return get(() -> store.getCertificateAlias(cert));
        }
    }
}
