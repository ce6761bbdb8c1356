/*
 * Gathers signing certificates from password-protected key stores, PKCS#12 streams included, and
 * remembers how to reach each one's private key. Each key entry's certificate is wrapped in a
 * SourcedCertificate holding a PrivateKeySource and announced through
 * EventHandler.certificateFound. Later, the static getPrivateKey, getProvider and getP11Session
 * recover that source from the wrapper object itself. Loading a key asks the same EventHandler for
 * a password or PIN, and failures are thrown as a LoginException whose cause is a
 * SecureKeyStoreException carrying BAD_PIN, PIN_LOCKED, USER_CANCELLED or OPEN_FAILED.
 */
package lt.meltelix.pki.signatures.keystore;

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

import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.keystore.pkcs11.PinCallback;
import lt.meltelix.pki.signatures.keystore.pkcs11.Pkcs11Marker;
import lt.meltelix.pki.signatures.keystore.pkcs11.Pkcs11Provider;
import lt.meltelix.pki.signatures.keystore.pkcs11.Pkcs11Token;
import lt.meltelix.pki.signatures.util.ExceptionUtil;
import lt.meltelix.pki.signatures.util.ProviderLoader;

public class SecureKeyStoreManager {

    private static final Log log = Log.of();

    private final EventHandler eventHandler;
    private final Pkcs11Marker sessionHandler;

    public SecureKeyStoreManager(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
        // Each manager gets its own anonymous Pkcs11Marker instance, returned unchanged by
        // getSessionHandler.
        this.sessionHandler = new Pkcs11Marker() {};
    }

    public Pkcs11Marker getSessionHandler() {
        return sessionHandler;
    }

    /**
     * The same password opens the file, later recovers each key, and is what the user's entry is
     * compared against.
     */
    public void addP12(String name, InputStream is, char[] password) throws GeneralSecurityException, IOException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(is, password);
        addKeyStore(name, ks, password);
    }

    /**
     * Only key entries are reported, so entries holding just a trusted certificate are skipped.
     * Each call wraps certificates anew, so adding the same store twice reports every key entry
     * twice. Every source keeps the password array by reference, so its contents must stay
     * unchanged while those certificates are in use.
     */
    public void addKeyStore(String name, KeyStore ks, char[] password) throws GeneralSecurityException {
        for (Enumeration<String> en = ks.aliases(); en.hasMoreElements(); ) {
            String alias = en.nextElement();
            if (ks.isKeyEntry(alias)) {
                X509Certificate cert = (X509Certificate) ks.getCertificate(alias);
                // The store name becomes the source's alias and so the label in password prompts,
                // while the entry alias becomes keyAlias for KeyStore.getKey.
                cert = new SourcedCertificate(cert, new PasswordKeySource(ks, name, alias, password));
                eventHandler.certificateFound(ks, cert);
            }
        }
    }

    /**
     * Returns null for any certificate not wrapped here, including a copy rebuilt from the
     * wrapper's encoded bytes, since the source exists only on the wrapper object.
     */
    public static PrivateKey getPrivateKey(X509Certificate certificate) throws LoginException, UnrecoverableKeyException {
        PrivateKeySource source = findSource(certificate);
        return source != null ? source.loadPrivateKey() : null;
    }

    /**
     * A PKCS#11 source uses the PKCS#11 provider; password sources and unknown certificates both
     * fall back to the optional provider from ProviderLoader, or null when there is none.
     */
    public static Provider getProvider(X509Certificate certificate) {
        PrivateKeySource source = findSource(certificate);
        return source instanceof P11KeySource ? Pkcs11Provider.INSTANCE : ProviderLoader.getOptionalProvider().orElse(null);
    }

    /**
     * Null unless the certificate carries a P11KeySource.
     */
    public static Pkcs11Token.Session getP11Session(X509Certificate certificate) {
        PrivateKeySource source = findSource(certificate);
        return source instanceof P11KeySource ? ((P11KeySource) source).session : null;
    }

    private static PrivateKeySource findSource(X509Certificate certificate) {
        return certificate instanceof SourcedCertificate ? ((SourcedCertificate) certificate).source : null;
    }

    /**
     * Has no constructor, so session, keyReference and manager must all be set before
     * loadPrivateKey runs; the PIN callback turns each token outcome into a LoginException with a
     * coded cause.
     */
    class P11KeySource implements PrivateKeySource {

        Pkcs11Token.Session session;
        Pkcs11Token.ObjectId keyReference;
        SecureKeyStoreManager manager;

        @Override
        public PrivateKey loadPrivateKey() throws LoginException, UnrecoverableKeyException {
            return session.getPrivateKey(keyReference, new PinCallback() {
                @Override
                public char[] getPin(String label) throws LoginException {
                    // The token info is the handle passed to the handler, and a null reply means
                    // the user declined, reported as USER_CANCELLED.
                    char[] pin = manager.eventHandler.getPassword(session.getTokenInfo(), label);
                    if (pin != null) {
                        return pin;
                    }
                    throw ExceptionUtil.withCause(new LoginException(), new SecureKeyStoreException(SecureKeyStoreException.Code.USER_CANCELLED));
                }

                @Override
                public void onPinInvalid() throws LoginException {
                    throw ExceptionUtil.withCause(new LoginException(), new SecureKeyStoreException(SecureKeyStoreException.Code.BAD_PIN));
                }

                @Override
                public void onUserNotAllowed() throws LoginException {
                    // A user who is not allowed to log in is reported as PIN_LOCKED.
                    throw ExceptionUtil.withCause(new LoginException(), new SecureKeyStoreException(SecureKeyStoreException.Code.PIN_LOCKED));
                }

                @Override
                public void onCancelled() throws LoginException {
                    throw ExceptionUtil.withCause(new LoginException(), new SecureKeyStoreException(SecureKeyStoreException.Code.USER_CANCELLED));
                }
            });
        }
    }

    /**
     * Key source for software key stores: it prompts for the password, compares it with the one
     * the store was loaded with, and then reads the key.
     */
    class PasswordKeySource implements PrivateKeySource {

        final KeyStore keyStore;
        final String alias;
        final String keyAlias;
        final char[] password;
        /**
         * Set after the first matching entry and never reset, so later loads of this key skip the
         * prompt.
         */
        boolean authenticated;

        PasswordKeySource(KeyStore keyStore, String alias, String keyAlias, char[] password) {
            this.keyStore = keyStore;
            this.alias = alias;
            this.keyAlias = keyAlias;
            this.password = password;
        }

        @Override
        public PrivateKey loadPrivateKey() throws LoginException {
            // A null stored password skips the prompt entirely. For example, with "1234" stored,
            // entering "1243" gives BAD_PIN and leaves authenticated false, so the next call
            // prompts again; a null reply from the handler means cancel.
            if (!authenticated && password != null) {
                char[] enteredPassword = eventHandler.getPassword(keyStore, alias);
                if (enteredPassword != null) {
                    if (!Arrays.equals(password, enteredPassword)) {
                        throw ExceptionUtil.withCause(new LoginException(), new SecureKeyStoreException(SecureKeyStoreException.Code.BAD_PIN));
                    }
                    authenticated = true;
                } else {
                    throw ExceptionUtil.withCause(new LoginException(), new SecureKeyStoreException(SecureKeyStoreException.Code.USER_CANCELLED));
                }
            }

            try {
                // Recovery always uses the stored password, not the typed one; when a prompt
                // happened, the two are equal by this point.
                return (PrivateKey) keyStore.getKey(keyAlias, password);
            } catch (GeneralSecurityException e) {
                // The failure is logged and rethrown as OPEN_FAILED, keeping the original
                // exception as the cause.
                log.error(e);
                throw ExceptionUtil.withCause(new LoginException(), new SecureKeyStoreException(SecureKeyStoreException.Code.OPEN_FAILED, e));
            }
        }
    }

    /**
     * Shared contract for the two key sources, so the static lookups need not know where a key is
     * held.
     */
    interface PrivateKeySource {
        PrivateKey loadPrivateKey() throws LoginException, UnrecoverableKeyException;
    }

    /**
     * Acts as the wrapped certificate in every overridden method and only adds the key source.
     * Certificate's inherited equals and hashCode use getEncoded, which delegates here, so a
     * wrapper compares equal to the certificate it wraps.
     */
    static class SourcedCertificate extends X509Certificate {
        final X509Certificate certificate;
        final PrivateKeySource source;

        SourcedCertificate(X509Certificate certificate, PrivateKeySource source) {
            this.certificate = certificate;
            this.source = source;
        }

        @Override
        public void verify(PublicKey publicKey) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, SignatureException {
            certificate.verify(publicKey);
        }

        @Override
        public void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException {
            certificate.checkValidity();
        }

        @Override
        public void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException {
            certificate.checkValidity(date);
        }

        @Override
        public int getVersion() {
            return certificate.getVersion();
        }

        @Override
        public BigInteger getSerialNumber() {
            return certificate.getSerialNumber();
        }

        @Override
        public Principal getIssuerDN() {
            return certificate.getIssuerDN();
        }

        @Override
        public X500Principal getIssuerX500Principal() {
            return certificate.getIssuerX500Principal();
        }

        @Override
        public Principal getSubjectDN() {
            return certificate.getSubjectDN();
        }

        @Override
        public X500Principal getSubjectX500Principal() {
            return certificate.getSubjectX500Principal();
        }

        @Override
        public Date getNotBefore() {
            return certificate.getNotBefore();
        }

        @Override
        public Date getNotAfter() {
            return certificate.getNotAfter();
        }

        @Override
        public byte[] getTBSCertificate() throws CertificateEncodingException {
            return certificate.getTBSCertificate();
        }

        @Override
        public byte[] getSignature() {
            return certificate.getSignature();
        }

        @Override
        public String getSigAlgName() {
            return certificate.getSigAlgName();
        }

        @Override
        public String getSigAlgOID() {
            return certificate.getSigAlgOID();
        }

        @Override
        public byte[] getSigAlgParams() {
            return certificate.getSigAlgParams();
        }

        @Override
        public boolean[] getIssuerUniqueID() {
            return certificate.getIssuerUniqueID();
        }

        @Override
        public boolean[] getSubjectUniqueID() {
            return certificate.getSubjectUniqueID();
        }

        @Override
        public boolean[] getKeyUsage() {
            return certificate.getKeyUsage();
        }

        @Override
        public List<String> getExtendedKeyUsage() throws CertificateParsingException {
            return certificate.getExtendedKeyUsage();
        }

        @Override
        public int getBasicConstraints() {
            return certificate.getBasicConstraints();
        }

        @Override
        public Collection<List<?>> getSubjectAlternativeNames() throws CertificateParsingException {
            return certificate.getSubjectAlternativeNames();
        }

        @Override
        public Collection<List<?>> getIssuerAlternativeNames() throws CertificateParsingException {
            return certificate.getIssuerAlternativeNames();
        }

        @Override
        public byte[] getEncoded() throws CertificateEncodingException {
            return certificate.getEncoded();
        }

        @Override
        public void verify(PublicKey publicKey, String sigProvider) throws CertificateException, NoSuchAlgorithmException, InvalidKeyException, NoSuchProviderException, SignatureException {
            certificate.verify(publicKey, sigProvider);
        }

        @Override
        public String toString() {
            // Shows the wrapped certificate's text, so log output looks the same as for the plain
            // certificate.
            return certificate.toString();
        }

        @Override
        public PublicKey getPublicKey() {
            return certificate.getPublicKey();
        }

        @Override
        public boolean hasUnsupportedCriticalExtension() {
            return certificate.hasUnsupportedCriticalExtension();
        }

        @Override
        public Set<String> getCriticalExtensionOIDs() {
            return certificate.getCriticalExtensionOIDs();
        }

        @Override
        public Set<String> getNonCriticalExtensionOIDs() {
            return certificate.getNonCriticalExtensionOIDs();
        }

        @Override
        public byte[] getExtensionValue(String s) {
            return certificate.getExtensionValue(s);
        }
    }

    /**
     * Receives discovery events and answers password requests. A null from getPassword is treated
     * as the user cancelling by both key sources, and the handle is the KeyStore for password
     * sources and the token info for PKCS#11 sources.
     */
    public interface EventHandler {

        void keyStoreOpened(Object handle, String type, String manufacturer, String model);

        void keyStoreClosed(Object handle);

        void certificateFound(Object keyStoreHandle, X509Certificate certificate);

        void objectSearchCompleted(Object keyStoreHandle);

        char[] getPassword(Object keyStoreHandle, String label);
    }
}
