/*
 * Key usage extension. Its constants follow the standard X.509 key usage bit order, so each
 * ordinal equals its bit number, from 0 to 8.
 */
package lt.meltelix.pki.signatures.api.certificate.extension;

public interface KeyUsage extends ExtensionBase {

    enum KeyUsageBit {

        DIGITAL_SIGNATURE,
        NON_REPUDIATION,
        KEY_ENCIPHERMENT,
        DATA_ENCIPHERMENT,
        KEY_AGREEMENT,
        KEY_CERT_SIGN,
        CRL_SIGN,
        ENCIPHER_ONLY,
        DECIPHER_ONLY
    }
}
