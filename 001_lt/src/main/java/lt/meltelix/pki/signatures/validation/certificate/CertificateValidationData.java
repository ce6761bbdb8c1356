package lt.meltelix.pki.signatures.validation.certificate;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.Revocation;
import lt.meltelix.pki.signatures.validation.core.Suitability;

/**
 * Generic interface for checks that are dependent on some external source like OCSP server or LDAP server.
 *
 */
public interface CertificateValidationData<E extends Revocation> {

    /**
     * The revocation data this check was based on.
     */
    E getRevocationData();

    Suitability getSuitability();

    /**
     * The error of this check, if any.
     */
    ErrorItem getError();

}
