/*
 * A key store failure tied to one Code value. The constructors use the code's name as the error
 * code and its localized text as the message, so the two always agree. getCode gives the enum
 * back, so a catcher can switch on the value instead of parsing strings.
 */
package lt.meltelix.pki.signatures.creation.keystore;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.pki.signatures.localization.a;

public class SecureKeyStoreException extends GeneralPKIException implements Localizable {

    public static enum Code {
        USER_CANCELLED(true),
        BAD_PIN(false),
        PIN_LOCKED(false),
        NO_ENTRIES(false),
        OPEN_FAILED(false);

        /**
         * Only USER_CANCELLED is constructed with true.
         */
        private boolean silent;

        Code(final boolean silent) {
            this.silent = silent;
        }

        public final boolean isSilent() {
            return silent;
        }

        /**
         * Builds the key "Error." plus the constant name, for example BAD_PIN gives
         * "Error.BAD_PIN", and looks it up through the object that a.a returns for this class.
         */
        public final String getMessage() {
            final a localization;
            return (localization = a.a(SecureKeyStoreException.class))
                    .a(new StringBuilder("Error.").append(name()).toString());
        }

    }

    private Code code;

    /**
     * A null code throws NullPointerException before the super call finishes, because name() is
     * called on it.
     */
    public SecureKeyStoreException(final Code code) {
        super(code.name(), code.getMessage());
        this.code = code;
    }

    public SecureKeyStoreException(final Code code, final Throwable cause) {
        super(code.name(), code.getMessage(), cause);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }

}
