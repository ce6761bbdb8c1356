/*
 * Declares one validation step that checks a XadesSignature together with a HasReferences source
 * and returns the problems as a ValidationErrorList, with no checked exception declared.
 */
package lt.meltelix.pki.signatures.xades.validation;

import lt.meltelix.pki.signatures.validation.HasReferences;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;
import lt.meltelix.pki.signatures.xades.XadesSignature;

/**
 * Strategy interface for XAdES signature validators.
 */
public interface SignatureValidator {

    ValidationErrorList validate(XadesSignature signature, HasReferences references);
}
