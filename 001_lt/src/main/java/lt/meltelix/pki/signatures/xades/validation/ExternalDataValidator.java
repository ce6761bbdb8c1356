/*
 * Declares one operation that turns a XadesSignature into a XadesValidationResult and may throw
 * the checked ExternalResourceException.
 */
package lt.meltelix.pki.signatures.xades.validation;

import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.xades.XadesSignature;

public interface ExternalDataValidator {
    XadesValidationResult validate(XadesSignature signature)
            throws ExternalResourceException;
}
