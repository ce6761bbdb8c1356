/*
 * Exposes the current user's Windows personal certificate store through the CryptoAPI security
 * provider as a SecureKeyStore singleton. The constructor registers the provider; open loads the
 * store into a KeyStore, and getEntries opens it on demand, walks each alias, tests the first
 * certificate of each chain against the optional filter and wraps matches as Entry objects. An
 * Entry fetches its private key from the owning store's KeyStore at call time, so it depends on
 * the store's current open state.
 */
package lt.meltelix.signa.desktop.platform.impl;

import be.cardon.cryptoapi.provider.CryptoAPIProvider;

import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.security.auth.callback.CallbackHandler;

import lt.meltelix.pki.signatures.creation.keystore.SecureKeyStore;
import lt.meltelix.pki.signatures.creation.keystore.SecureKeyStoreException;

/**
 * Microsoft Windows personal key stores.
 */
public final class WindowsPersonalKeyStore implements SecureKeyStore {

	/**
	 * Singleton instance.
	 */
	private static WindowsPersonalKeyStore instance;
	
	/**
	 * CryptoAPI provider.
	 */
	private CryptoAPIProvider provider = new CryptoAPIProvider();
	
	/**
	 * CryptoAPI key store.
	 */
	private KeyStore keyStore;
	
	/**
	 * Certificate filter.
	 */
	private CertificateFilter certificateFilter;
	
	/**
	 * Constructs a new instance.
	 */
	private WindowsPersonalKeyStore() {
		// Security.addProvider returns -1 when a provider of that name is already installed; the
		// installed instance is then reused so getProvider returns the one the security framework
		// actually uses.
		if (Security.addProvider(provider) < 0) {
			provider = (CryptoAPIProvider) Security.getProvider(provider.getName());
		}
	}

	/**
	 * Gets singleton instance.
	 * @return singleton instance.
	 */
	public static WindowsPersonalKeyStore getInstance() {
		// Created on the first call; later calls return the same instance.
		if (instance == null) {
			instance = new WindowsPersonalKeyStore();
		}
		return instance;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final Provider getProvider() {
		return provider;
	}

	/**
	 * {@inheritDoc}
	 */
	public final void setCallbackHandler(CallbackHandler callbackHandler) {
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final void setCertificateFilter(CertificateFilter certificateFilter) {
		this.certificateFilter = certificateFilter;
	}

	/**
	 * {@inheritDoc}
	 */
	public final String getAlias() {
		// No single alias is selected on the store itself; each Entry carries its own alias.
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final String getName() {
		return provider.getName();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final boolean isConnected() {
		// Reported as connected whatever the open state; isOpen tracks the loaded KeyStore
		// separately.
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isOpen() {
		return keyStore != null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final void open() {
		try {
			keyStore = KeyStore.getInstance("CryptoAPI");
			// The load stream carries the store name "My" rather than key store data, and no
			// password is given.
			keyStore.load(new ByteArrayInputStream("My".getBytes()), null);
		} catch (Exception ex) {
			// Any failure surfaces as an OPEN_FAILED error with the original exception attached as
			// its cause.
			SecureKeyStoreException skse = new SecureKeyStoreException(SecureKeyStoreException.Code.OPEN_FAILED);
			skse.initCause(ex);
			throw skse;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public final void close() {
		// Dropping the reference makes isOpen false, so the next getEntries reloads the store.
		keyStore = null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final List getEntries() {
		try {
			List entries = new ArrayList();
			if (!isOpen()) {
				open();
			}
			Enumeration en = keyStore.aliases();
			while (en.hasMoreElements()) {
				String alias = en.nextElement().toString();
				// Each alias is handled on its own: an error for one alias is logged and that
				// alias skipped, while the rest are still listed.
				try {
					// An alias without a chain gives null here; the exception that follows is
					// caught below and the alias is skipped.
					Certificate[] certs = keyStore.getCertificateChain(alias);
					// Include the entry if it passes the filter or no filter is set
					if ((certificateFilter != null && certificateFilter.include((X509Certificate) certs[0])) ||
							(certificateFilter == null)) {
						// Every certificate is cast to X509Certificate; a certificate of another
						// type throws, so the whole alias is skipped.
						List certList = new ArrayList(certs.length);
						for (Certificate cert : certs) {
							certList.add((X509Certificate) cert);
						}
						entries.add(new Entry(this, alias, certList));
					}
				} catch (Exception ex) {
					Logger.getLogger("global").log(Level.WARNING, ex.getMessage(), ex);
				}
			}
			return entries;
		} catch (Exception ex) {
			// Errors outside the per-alias loop, including a failed open, are rethrown wrapped in
			// RuntimeException.
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Windows personal key store entry.
	 */
	public static class Entry implements SecureKeyStore.Entry {

		/**
		 * Windows personal key store.
		 */
		private WindowsPersonalKeyStore store;
		
		/**
		 * Alias.
		 */
		private String alias;
		
		/**
		 * A list of X.509 certificates.
		 */
		private List certificateChain;
		
		/**
		 * Creates a new instance.
		 * @param store owning key store
		 * @param alias entry alias
		 * @param certificateChain entry certificate chain
		 */
		Entry(WindowsPersonalKeyStore store, String alias, List certificateChain) {
			this.store = store;
			this.alias = alias;
			this.certificateChain = certificateChain;
		}
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public SecureKeyStore getKeyStore() {
			return store;
		}

		/**
		 * {@inheritDoc}
		 */
		public String getAlias() {
			return alias;
		}

		/**
		 * {@inheritDoc}
		 */
		public X509Certificate getCertificate() {
			// The first element is the certificate the filter tested in getEntries.
			return (X509Certificate) certificateChain.get(0);
		}

		/**
		 * {@inheritDoc}
		 */
		public List getCertificateChain() {
			return certificateChain;
		}

		/**
		 * {@inheritDoc}
		 */
		public PrivateKey getPrivateKey() {
			try {
				// The key is read from the owning store's current KeyStore with no password.
				return (PrivateKey) store.keyStore.getKey(alias, null);
			} catch (GeneralSecurityException ex) {
				// Key retrieval failures are reported with the same OPEN_FAILED code that open
				// uses.
				throw new SecureKeyStoreException(SecureKeyStoreException.Code.OPEN_FAILED, ex);
			}
		}
		
		/**
		 * Gets string representation of this object.
		 * @return string representation.
		 */
		public String toString() {
			// The owning store is included through its own toString.
			StringBuilder sb = new StringBuilder(this.getClass().getSimpleName());
			sb.append("[secureKeyStore:");
			sb.append(store);
			sb.append(",alias:");
			sb.append(alias);
			sb.append(",certificateChain:");
			sb.append(certificateChain);
			sb.append("]");
			return sb.toString();
		}
		
	}
	
}
