/*
 * Names the supported public key algorithm families and resolves them from their names.
 */
package lt.meltelix.pki.signatures.api.params;

import java.security.NoSuchAlgorithmException;

public enum KeyAlgorithm {

    RSA,
    DSA,
    EC;

    public static KeyAlgorithm forName(String name) {
        for (KeyAlgorithm algorithm : values()) {
            if (algorithm.getName().equals(name)) {
                return algorithm;
            }
        }
        return null;
    }

    /**
     * Does the same lookup as forName, which matches the exact constant name such as "EC", but
     * turns a miss into a NoSuchAlgorithmException carrying the requested name.
     */
    public static KeyAlgorithm requireByName(String name) throws NoSuchAlgorithmException {
        KeyAlgorithm found = forName(name);
        if (found == null) {
            throw new NoSuchAlgorithmException(name);
        } else {
            return found;
        }
    }

    public String getName() {
        return this.name();
    }

}
