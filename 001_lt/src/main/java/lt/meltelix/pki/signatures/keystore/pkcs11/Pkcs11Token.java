package lt.meltelix.pki.signatures.keystore.pkcs11;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.UnrecoverableKeyException;

import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;

/**
 * A PKCS#11 token reached through a configured SunPKCS11 provider, as the provider's "PKCS11"
 * key store.
 */
public final class Pkcs11Token {

	private Pkcs11Token() {
	}

	/**
	 * Identifies a key object on the token by its key store alias (the CKA_LABEL of the key).
	 */
	public static final class ObjectId {

		private final String alias;

		public ObjectId(String alias) {
			this.alias = alias;
		}

		public String getAlias() {
			return alias;
		}

		@Override
		public String toString() {
			return alias;
		}
	}

	/**
	 * A session with the token of one provider; the user logs in on the first key access.
	 */
	public static final class Session {

		private final Provider provider;
		private final String tokenLabel;
		/**
		 * Null until the first successful login; a failed login leaves it null, so the next call
		 * asks for the PIN again.
		 */
		private KeyStore keyStore;

		public Session(Provider provider, String tokenLabel) {
			this.provider = provider;
			this.tokenLabel = tokenLabel;
		}

		/**
		 * Label of the token, shown to the user when the PIN is asked.
		 */
		public String getTokenInfo() {
			return tokenLabel;
		}

		/**
		 * Synchronized so concurrent callers share one login instead of each asking for the PIN.
		 */
		public synchronized PrivateKey getPrivateKey(ObjectId keyReference, PinCallback callback)
				throws LoginException, UnrecoverableKeyException {
			try {
				if (keyStore == null) {
					keyStore = login(callback);
				}
				// No key password is passed, as the key store was loaded with the PIN.
				Key key = keyStore.getKey(keyReference.getAlias(), null);
				if (key instanceof PrivateKey) {
					return (PrivateKey) key;
				}
				// Both a missing alias and a non-private key, such as a secret key, end here.
				throw new UnrecoverableKeyException("No private key " + keyReference);
			} catch (UnrecoverableKeyException | LoginException e) {
				throw e;
			} catch (GeneralSecurityException e) {
				throw (UnrecoverableKeyException) new UnrecoverableKeyException(e.getMessage()).initCause(e);
			}
		}

		private KeyStore login(PinCallback callback) throws LoginException, GeneralSecurityException {
			char[] pin = callback.getPin(tokenLabel);
			// A null PIN means the user cancelled; no key store is created.
			if (pin == null) {
				callback.onCancelled();
				throw new LoginException("Login cancelled");
			}
			KeyStore ks = KeyStore.getInstance("PKCS11", provider);
			try {
				ks.load(null, pin);
				return ks;
			} catch (IOException e) {
				// SunPKCS11 reports a failed C_Login as IOException caused by FailedLoginException
				// or a PKCS11Exception naming the return value.
				String reason = String.valueOf(e.getCause());
				// Locked is tested first, so a locked token never triggers onPinInvalid. Any
				// IOException, reported to the callback or not, becomes LoginException.
				if (reason.contains("CKR_PIN_LOCKED")) {
					callback.onUserNotAllowed();
				} else if (e.getCause() instanceof FailedLoginException || reason.contains("CKR_PIN_INCORRECT")) {
					callback.onPinInvalid();
				}
				throw (LoginException) new LoginException(e.getMessage()).initCause(e);
			}
		}
	}
}
