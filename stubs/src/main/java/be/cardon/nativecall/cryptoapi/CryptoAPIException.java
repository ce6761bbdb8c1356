/*
 * Stand-in for be.cardon.nativecall.cryptoapi.CryptoAPIException of the CryptoAPI library (Windows only,
 * not on any registry): the checked exception of a failed CryptoAPI call.
 */
package be.cardon.nativecall.cryptoapi;

public class CryptoAPIException extends Exception {

    private static final long serialVersionUID = 1L;

    public CryptoAPIException(String message) {
        super(message);
    }

    public CryptoAPIException(String message, Throwable cause) {
        super(message, cause);
    }
}
