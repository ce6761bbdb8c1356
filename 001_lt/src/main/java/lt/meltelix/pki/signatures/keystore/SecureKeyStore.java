/*
 * Describes a key store that can be opened and closed, exposes its security provider, and lists
 * entries that each pair a certificate and its chain with a private key fetched on demand; a
 * callback handler and a certificate filter can be set on it.
 */
package lt.meltelix.pki.signatures.keystore;

import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.security.auth.callback.CallbackHandler;

public interface SecureKeyStore {

    String CALLBACK_EXCEPTION_USER_CANCELLED = "USER_CANCELLED";

    Provider getProvider();
    void setCallbackHandler(CallbackHandler callbackHandler);
    void setCertificateFilter(CertificateFilter certificateFilter);

    String getAlias();
    String getName();

    boolean isConnected();
    boolean isOpen();

    void open() throws SecureKeyStoreException;
    void close();

    List<Entry> getEntries();

    interface CertificateFilter {
        boolean include(X509Certificate certificate);
    }

    interface Entry {
        SecureKeyStore getKeyStore();
        String getAlias();
        X509Certificate getCertificate();
        List<X509Certificate> getCertificateChain();
        PrivateKey getPrivateKey() throws SecureKeyStoreException;
    }
}
