/*
 * Describes the outcome of validating one signature: an overall indication of valid, invalid or
 * incomplete, the errors found, the signing certificate, its trusted certificate path, the
 * signature itself and a message.
 */
package lt.meltelix.adoc.signatures.core;

import java.security.cert.X509Certificate;
import java.util.List;

import lt.meltelix.adoc.document.Signature2;

public interface SignatureValidationResult
{
    enum Indication
    {
        INVALID,
        INCOMPLETE_VALIDATION,
        VALID
    }


    enum SubIndication
    {
        GRACE_PERIOD_NOT_COMPLETED,
        INFRASTRUCTURE_NOT_RESPONDING,
        VALIDATION_DATA_NOT_AVAILABLE
    }


    Indication getIndication();
    String getSignatureId();

    List<ValidationError> getErrors();

    X509Certificate getSigningCertificate();
    TrustedCertPathResult getCertPath();
    Signature2 getSignature();

    String getMessage();

    interface ValidationInfo
    {

    }
}
