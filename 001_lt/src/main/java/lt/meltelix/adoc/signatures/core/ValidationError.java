/*
 * One problem found during validation: a code naming which certificate (signer, OCSP, CRL or
 * time-stamp authority) failed trust or validity dates, a time-stamp service failure, or a general
 * signature error, plus a message.
 */
package lt.meltelix.adoc.signatures.core;

public interface ValidationError
{
    enum ErrorCode
    {
        SIGNER_CERTIFICATE_NOT_TRUSTED,
        SIGNER_CERTIFICATE_EXPIRED,
        SIGNER_CERTIFICATE_NOT_VALID_YET,
        OCSP_CERTIFICATE_NOT_TRUSTED,
        OCSP_CERTIFICATE_EXPIRED,
        OCSP_CERTIFICATE_NOT_VALID_YET,
        CRL_CERTIFICATE_NOT_TRUSTED,
        CRL_CERTIFICATE_EXPIRED,
        CRL_CERTIFICATE_NOT_VALID_YET,
        TSA_CERTIFICATE_NOT_TRUSTED,
        TSA_CERTIFICATE_EXPIRED,
        TSA_CERTIFICATE_NOT_VALID_YET,
        TSA_NOT_RESPONDING,
        TSA_UNAUTHORIZED,
        SIGNATURE_ERROR
    }

    ErrorCode getErrorCode();
    String getMessage();
}
