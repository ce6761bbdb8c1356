/*
 * Shared by the authority and subject key identifier extensions to expose their key identifier.
 */
package lt.meltelix.pki.signatures.api.certificate.extension;

public interface KeyIdentifierHolder {

    KeyIdentifierHolder.KeyIdentifier getKeyIdentifier();

    interface KeyIdentifier {

        @Override
        boolean equals(Object o);
    }
}
