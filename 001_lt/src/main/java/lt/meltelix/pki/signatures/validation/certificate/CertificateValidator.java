package lt.meltelix.pki.signatures.validation.certificate;

import java.security.cert.X509Certificate;
import java.util.Collection;

import lt.meltelix.pki.signatures.validation.core.ValidationSource;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;

/**
 * Certificate validator interface.
 *
 */
public interface CertificateValidator {


    /**
     * Method that validates certificate fully.
     *
     * @param certificate
     * @param certificates
     * @param source
     * @return validation result
     */
    CertificateValidationResult validate(X509Certificate certificate,
                                         Collection<X509Certificate> certificates,
                                         ValidationSource source)
            throws ExternalResourceException;
}
