/*
 * Implements X509TrustManager by passing each check, and the request for accepted issuers, to the
 * first trust manager made by the platform's default TrustManagerFactory.
 */
package lt.meltelix.pki.signatures.services.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import lt.meltelix.pki.signatures.api.logging.Log;

public class LenientTrustManager implements X509TrustManager {
	private static final Log log = Log.of();
	
	private X509TrustManager delegate;
	
	/**
	 * The factory is set up with the given key store. A null store, as LenientSslSocketFactory
	 * passes, makes the factory use the platform's default trust store. An empty trust manager
	 * array is reported as NoSuchAlgorithmException.
	 */
	public LenientTrustManager(KeyStore ks) 
			throws NoSuchAlgorithmException, KeyStoreException {
		TrustManagerFactory factory = TrustManagerFactory.getInstance(
				TrustManagerFactory.getDefaultAlgorithm());
		factory.init(ks);		
		TrustManager[] trustManagers = factory.getTrustManagers();
		if (trustManagers.length == 0)
            throw new NoSuchAlgorithmException("no trust manager found");
        this.delegate = (X509TrustManager)trustManagers[0];
	}
	
	@Override
	public void checkClientTrusted(X509Certificate[] certs, String authType)
			throws CertificateException {
		this.delegate.checkClientTrusted(certs, authType);		
	}
	@Override
	public void checkServerTrusted(X509Certificate[] certs, String authType)
			throws CertificateException {
		this.delegate.checkServerTrusted(certs, authType);
	}
	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return this.delegate.getAcceptedIssuers();
	}
	
}
