/*
 * A contract for a store of signing keys. The store is opened with open(), which can throw
 * SecureKeyStoreException, and closed with close(). Each Entry pairs an alias with a certificate,
 * its chain and a private key, and that key can also throw on access. A CertificateFilter answers,
 * one certificate at a time, whether that certificate is included.
 */
package lt.meltelix.pki.signatures.creation.keystore;

import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.security.auth.callback.CallbackHandler;

public interface SecureKeyStore {

    /**
     * A marker string for a user cancelling; it matches the name of the USER_CANCELLED code in
     * SecureKeyStoreException.
     */
    public static final String CALLBACK_EXCEPTION_USER_CANCELLED = "USER_CANCELLED";

    Provider getProvider();

    void setCallbackHandler(CallbackHandler handler);

    void setCertificateFilter(CertificateFilter certificateFilter);

    String getAlias();

    String getName();

    boolean isConnected();

    boolean isOpen();

    void open() throws SecureKeyStoreException;

    void close();

    List<Entry> getEntries();

    public interface Entry {

        SecureKeyStore getKeyStore();

        String getAlias();

        X509Certificate getCertificate();

        List<X509Certificate> getCertificateChain();

        /**
         * Can throw, for example when access to the key needs a PIN that is refused.
         */
        PrivateKey getPrivateKey() throws SecureKeyStoreException;
    }

    public interface CertificateFilter {
        boolean include(X509Certificate cert);
    }

}
