package lt.meltelix.pki.signatures.keystore.pkcs11;

import javax.security.auth.login.LoginException;

/**
 * Asked by a token session for the PIN and told how the login went. Each method may end the
 * login by throwing LoginException.
 */
public interface PinCallback {

	/**
	 * @param label label of the token that asks
	 * @return the PIN
	 */
	char[] getPin(String label) throws LoginException;

	/**
	 * Pkcs11Token calls this when the token rejects the PIN.
	 */
	void onPinInvalid() throws LoginException;

	/**
	 * Pkcs11Token calls this when the PIN is locked.
	 */
	void onUserNotAllowed() throws LoginException;

	/**
	 * Pkcs11Token calls this when getPin returns null.
	 */
	void onCancelled() throws LoginException;
}
