/*
 * Signals a key-store failure by one of five codes; the code's name is the error identifier, and
 * the message comes from the localized bundle under "Error." plus that name, for example
 * "Error.BAD_PIN".
 */
package lt.meltelix.pki.signatures.keystore;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.pki.signatures.localization.LocalizedResources;

public class SecureKeyStoreException extends GeneralPKIException implements Localizable {

    public enum Code {
        /**
         * Only USER_CANCELLED is marked silent.
         */
        USER_CANCELLED(true),

        BAD_PIN(false),
        PIN_LOCKED(false),
        NO_ENTRIES(false),
        OPEN_FAILED(false);

        private boolean silent;

        Code(boolean silent) {
            this.silent = silent;
        }

        public boolean isSilent() {
            return silent;
        }

        public String getMessage() {
            return LocalizedResources.getBundle(SecureKeyStoreException.class).getString("Error." + name());
        }
    }

    private Code code;

    public SecureKeyStoreException(Code code) {
        super(code.name(), code.getMessage());
        this.code = code;
    }

    public SecureKeyStoreException(Code code, Throwable t) {
        super(code.name(), code.getMessage(), t);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
