/*
 * Reports certificates to an EventHandler. Each certificate is wrapped in an X509Certificate
 * subclass that also carries a deferred private-key getter. PKCS#12 streams are read in addP12,
 * and token events reach the handler through an anonymous listener. The private key is fetched
 * only later, when getPrivateKey is called with one of these wrappers. Any password or PIN prompt
 * goes back through handler.getPassword. A key fetch that fails throws a LoginException whose
 * cause is a SecureKeyStoreException carrying USER_CANCELLED, BAD_PIN, PIN_LOCKED or OPEN_FAILED.
 */
package lt.meltelix.pki.signatures.creation.keystore;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;

import javax.security.auth.login.LoginException;
import javax.security.auth.x500.X500Principal;

import lt.meltelix.pki.signatures.creation.keystore.a.a;
import lt.meltelix.pki.signatures.creation.keystore.a.b;
import lt.meltelix.pki.signatures.creation.keystore.a.c;
import lt.meltelix.pki.signatures.creation.keystore.a.d;
import lt.meltelix.pki.signatures.util.e;

public class SecureKeyStoreManager {

    private static final e log = e.a();

    /**
     * Receives every forwarded event and every password prompt. The inner getter classes are not
     * static, so they reach this field of the manager that created them.
     */
    private EventHandler handler;
    private d p11Listener;

    public SecureKeyStoreManager(final EventHandler eventHandler) {
        this.handler = eventHandler;
        // The listener's forwarding callbacks are synchronized on the listener, so two of them
        // never reach the handler at once from this listener. sessionStarted and sessionClosed do
        // nothing.
        p11Listener = new d() {

            // The token object itself is passed as keyStore, with null name, alias and info. The
            // handler can therefore match it to the same object in a later keyStoreClosed.
            public synchronized void tokenDetected(final b.b_2 token) {
                handler.keyStoreOpened(token, null, null, null);
            }

            public void sessionStarted(final b.a session) {}

            // The key is not read here. The session and key object are stored in a getter and used
            // only when getPrivateKey is called. keyStore is reported as null.
            public synchronized void certificateFound(final b.a session, final Object secKeyObj,
                                                      final X509Certificate cert) {
                final X509CertificateWrapper certificate = new X509CertificateWrapper(cert,
                                                                                     new P11PrivateKeyGetter(session,
                                                                                                             secKeyObj));
                handler.certificateFound(null, certificate);
            }

            public synchronized void objectSearchCompleted(final b.a session) {
                handler.objectSearchCompleted(null);
            }

            @Override
            public synchronized void tokenRemoved(final b.b_2 token) {
                handler.keyStoreClosed(token);
            }

            @Override
            public synchronized void sessionClosed(final b.a session) {}

        };
    }

    public void addP11(final b p11Device) {
        ((lt.meltelix.pki.signatures.creation.keystore.a.e) null).a(p11Listener);
    }

    public void removeP11(final b p11Device) {
        ((lt.meltelix.pki.signatures.creation.keystore.a.e) null).b(p11Listener);
    }

    /**
     * Loads the stream as PKCS12 using storedPassword. A load failure throws before any event is
     * sent. For each key entry, and not for certificate-only entries, it wraps the entry's
     * certificate and calls handler.certificateFound once, with the KeyStore as keyStore.
     */
    public void addP12(final String alias, final InputStream inputStream, final char[] storedPassword)
            throws GeneralSecurityException, IOException {
        final KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(inputStream, storedPassword);
        final Enumeration<String> aliases = store.aliases();
        while (aliases.hasMoreElements()) {
            final String pkAlias = aliases.nextElement();
            if (store.isKeyEntry(pkAlias)) {
                final X509Certificate cert = (X509Certificate) store.getCertificate(pkAlias);
                // storedPassword is kept by reference and used both to compare the user's input
                // and as the key password. Clearing the caller's array afterwards would change
                // both of those later.
                final X509CertificateWrapper certificate = new X509CertificateWrapper(cert,
                                                                                     new KeyStorePrivateKeyGetter(store,
                                                                                                                  alias,
                                                                                                                  pkAlias,
                                                                                                                  storedPassword));
                handler.certificateFound(store, certificate);
            }
        }
    }

    /**
     * Fetches a private key on demand; failures come out as LoginException or
     * UnrecoverableKeyException.
     */
    interface PrivateKeyGetter {
        PrivateKey get() throws LoginException, UnrecoverableKeyException;
    }

    class P11PrivateKeyGetter implements PrivateKeyGetter {

        b.a session;
        private Object object;

        P11PrivateKeyGetter(final b.a session, final Object object) {
            this.session = session;
            this.object = object;
        }

        /**
         * The callback turns each outcome into a LoginException whose cause carries a code: getPin
         * returning null gives USER_CANCELLED, a wrong PIN gives BAD_PIN and a locked PIN gives
         * PIN_LOCKED. A caller tells them apart by reading getCause().
         */
        public PrivateKey get() throws LoginException, UnrecoverableKeyException {
            return session.a(object, new a() {
                @Override public char[] getPin(final String message) throws LoginException {
                    final char[] pin;
                    // Prompts with a null keyStore and the given message; a null result from the
                    // handler counts as cancellation.
                    if ((pin = handler.getPassword(null, message)) != null) {
                        return pin;
                    }
                    final LoginException loginException;
                    (loginException = new LoginException())
                    .initCause(new SecureKeyStoreException(SecureKeyStoreException.Code.USER_CANCELLED));
                    throw loginException;
                }

                @Override public void handlePinIncorrectError() throws LoginException {
                    final LoginException loginException;
                    (loginException = new LoginException()).initCause(
                        new SecureKeyStoreException(SecureKeyStoreException.Code.BAD_PIN));
                    throw loginException;
                }

                @Override public void handlePinLockedError() throws LoginException {
                    final LoginException loginException;
                    (loginException = new LoginException()).initCause(
                        new SecureKeyStoreException(SecureKeyStoreException.Code.PIN_LOCKED));
                    throw loginException;
                }
            });
        }

    }

    /**
     * name is the store alias passed to addP12 and shown to the handler when prompting; alias is
     * the entry alias inside the PKCS12 store.
     */
    class KeyStorePrivateKeyGetter implements PrivateKeyGetter {

        private KeyStore keyStore;
        private String name;
        private String alias;
        private char[] storedPassword;
        /**
         * Stays false until a prompt succeeds or there is no stored password. Once true, later
         * calls on this getter skip the prompt.
         */
        private boolean passwordChecked;

        KeyStorePrivateKeyGetter(final KeyStore keyStore, final String alias, final String pkAlias,
                                 final char[] storedPassword) {
            this.keyStore = keyStore;
            this.name = alias;
            this.alias = pkAlias;
            this.storedPassword = storedPassword;
        }

        public PrivateKey get() throws LoginException {
            // The user must re-enter the store password once before the key is released
            if (!passwordChecked) {
                // With a null stored password there is nothing to compare, so no prompt is shown
                // and the check counts as passed.
                if (storedPassword != null) {
                    final char[] password;
                    if ((password = handler.getPassword(keyStore, name)) == null) {
                        final LoginException loginException;
                        (loginException = new LoginException()).initCause(
                            new SecureKeyStoreException(SecureKeyStoreException.Code.USER_CANCELLED));
                        throw loginException;
                    }
                    // Example: stored "abc" and entered "abd" differ, so BAD_PIN is thrown and
                    // passwordChecked stays false; the next call prompts again.
                    if (!Arrays.equals(storedPassword, password)) {
                        final LoginException loginException;
                        (loginException = new LoginException()).initCause(
                            new SecureKeyStoreException(SecureKeyStoreException.Code.BAD_PIN));
                        throw loginException;
                    }
                }
                passwordChecked = true;
            }
            try {
                // KeyStore.getKey returns null when the alias is missing or is not a key entry, so
                // this method can return null without throwing.
                return (PrivateKey) keyStore.getKey(alias, storedPassword);
            }
            catch (GeneralSecurityException e) {
                log.b(e);
                final LoginException loginException;
                (loginException = new LoginException()).initCause(
                    new SecureKeyStoreException(SecureKeyStoreException.Code.OPEN_FAILED, e));
                throw loginException;
            }
        }

    }

    /**
     * Forwards every X509Certificate method to the wrapped certificate and adds the getter.
     * Certificate.equals and hashCode compare encoded forms, and getEncoded is forwarded, so a
     * wrapper equals the plain certificate it wraps.
     */
    static class X509CertificateWrapper extends X509Certificate {

        private X509Certificate certificate;

        /**
         * Left package-private so getPrivateKeyGetter can read it directly.
         */
        PrivateKeyGetter getter;

        X509CertificateWrapper(final X509Certificate certificate, final PrivateKeyGetter getter) {
            this.certificate = certificate;
            this.getter = getter;
        }

        @Override public void verify(final PublicKey key) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, SignatureException {
            certificate.verify(key);
        }

        @Override public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
            certificate.checkValidity();
        }

        @Override public void checkValidity(final Date date) throws CertificateExpiredException, CertificateNotYetValidException {
            certificate.checkValidity(date);
        }

        @Override public int getVersion() {
            return certificate.getVersion();
        }

        @Override public BigInteger getSerialNumber() {
            return certificate.getSerialNumber();
        }

        @Override public Principal getIssuerDN() {
            return certificate.getIssuerDN();
        }

        @Override public X500Principal getIssuerX500Principal() {
            return certificate.getIssuerX500Principal();
        }

        @Override public Principal getSubjectDN() {
            return certificate.getSubjectDN();
        }

        @Override public X500Principal getSubjectX500Principal() {
            return certificate.getSubjectX500Principal();
        }

        @Override public Date getNotBefore() {
            return certificate.getNotBefore();
        }

        @Override public Date getNotAfter() {
            return certificate.getNotAfter();
        }

        @Override public byte[] getTBSCertificate() throws CertificateEncodingException {
            return certificate.getTBSCertificate();
        }

        @Override public byte[] getSignature() {
            return certificate.getSignature();
        }

        @Override public String getSigAlgName() {
            return certificate.getSigAlgName();
        }

        @Override public String getSigAlgOID() {
            return certificate.getSigAlgOID();
        }

        @Override public byte[] getSigAlgParams() {
            return certificate.getSigAlgParams();
        }

        @Override public boolean[] getIssuerUniqueID() {
            return certificate.getIssuerUniqueID();
        }

        @Override public boolean[] getSubjectUniqueID() {
            return certificate.getSubjectUniqueID();
        }

        @Override public boolean[] getKeyUsage() {
            return certificate.getKeyUsage();
        }

        @Override public List<String> getExtendedKeyUsage() throws CertificateParsingException {
            return certificate.getExtendedKeyUsage();
        }

        @Override public int getBasicConstraints() {
            return certificate.getBasicConstraints();
        }

        @Override public Collection<List<?>> getSubjectAlternativeNames() throws CertificateParsingException {
            return certificate.getSubjectAlternativeNames();
        }

        @Override public Collection<List<?>> getIssuerAlternativeNames() throws CertificateParsingException {
            return certificate.getIssuerAlternativeNames();
        }

        @Override public byte[] getEncoded() throws CertificateEncodingException {
            return certificate.getEncoded();
        }

        @Override public void verify(final PublicKey key, final String sigProvider) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, SignatureException {
            certificate.verify(key, sigProvider);
        }

        /**
         * Forwarded so that a wrapper prints the same as the wrapped certificate.
         */
        @Override public String toString() {
            return certificate.toString();
        }

        @Override public PublicKey getPublicKey() {
            return certificate.getPublicKey();
        }

        @Override public boolean hasUnsupportedCriticalExtension() {
            return certificate.hasUnsupportedCriticalExtension();
        }

        @Override public Set<String> getCriticalExtensionOIDs() {
            return certificate.getCriticalExtensionOIDs();
        }

        @Override public Set<String> getNonCriticalExtensionOIDs() {
            return certificate.getNonCriticalExtensionOIDs();
        }

        @Override public byte[] getExtensionValue(final String oid) {
            return certificate.getExtensionValue(oid);
        }

    }

    /**
     * The keyStore argument is the token object for keyStoreOpened and keyStoreClosed, the loaded
     * KeyStore for PKCS12 events and prompts, and null for token certificates, token prompts and
     * search completion.
     */
    public interface EventHandler {
        void keyStoreOpened(Object keyStore, String name, String alias, String info);

        void keyStoreClosed(Object keyStore);

        void certificateFound(Object keyStore, X509Certificate certificate);

        void objectSearchCompleted(Object keyStore);

        /**
         * Returning null means the user cancelled; the getters turn it into a LoginException
         * caused by USER_CANCELLED.
         */
        char[] getPassword(Object keyStore, String message);
    }

    /**
     * Returns the static field c.a_3 only for wrappers backed by a token session. PKCS12 wrappers
     * and certificates not made here give null.
     */
    public Provider getProvider(final X509Certificate certificate) {
        if (getPrivateKeyGetter(certificate) instanceof P11PrivateKeyGetter) {
            return c.a_3;
        }
        return null;
    }

    /**
     * A certificate not wrapped by a manager gives null without prompting. A wrapper prompts
     * through the handler of the manager that created it, even when it is passed to a different
     * manager.
     */
    public PrivateKey getPrivateKey(final X509Certificate certificate)
            throws LoginException, UnrecoverableKeyException {
        final PrivateKeyGetter getter;
        if ((getter = getPrivateKeyGetter(certificate)) != null) {
            return getter.get();
        }
        return null;
    }

    /**
     * instanceof is false for null, so a null certificate also gives null here.
     */
    private static PrivateKeyGetter getPrivateKeyGetter(final X509Certificate certificate) {
        if (certificate instanceof X509CertificateWrapper) {
            return ((X509CertificateWrapper) certificate).getter;
        }
        return null;
    }

}
