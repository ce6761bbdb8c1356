/*
 * Enumerates the numeric status codes a signing service can return, grouped under OK and ERROR
 * folds, each constant holding its code. It can also look up a status from its code.
 */
package lt.meltelix.pki.signatures.jce.mssp;

import lt.meltelix.pki.signatures.localization.Localizable;

public enum MssStatus implements Localizable
{
    // <editor-fold defaultstate="collapsed" desc="OK">
    REQUEST_OK(100),
    USER_SIGN(400),
    REGISTRATION_OK(408),
    SIGNATURE(500),
    REVOKED_CERTIFICATE(501),
    VALID_SIGNATURE(502),
    INVALID_SIGNATURE(503),
    OUTSTANDING_TRANSACTION(504),

    OK_WITH_PUSH_CONFIRMATION(600),
    OK_WITHOUT_PUSH_CONFIRMATION(601),
    NOK_WITH_PUSH_INFORMATION(602),
    NOK_WITHOUT_PUSH_INFORMATION(603),
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="ERROR">
    WRONG_PARAM (101),
    MISSING_PARAM (102),
    WRONG_DATA_LENGTH (103),
    UNAUTHORIZED_ACCESS (104),
    UNKNOWN_CLIENT (105),
    HANDSHAKE_REQUIRED (106),
    INAPPROPRIATE_DATA (107),
    INCOMPATIBLE_INTERFACE (108),
    UNSUPPORTED_PROFILE (109),
    EXPIRED_TRANSACTION (208),
    OTA_ERROR (209),
    USER_CANCEL (401),
    PIN_NR_BLOCKED (402),
    CARD_BLOCKED (403),
    NO_KEY_FOUND (404),
    NO_URL_FOUND (405),
    PB_SIGNATURE_PROCESS (406),
    REGISTRATION_NOK (407),
    NO_CERT_FOUND (422),
    CRL_PB (423),
    CRL_EXPIRED (424),
    ERROR_CERTIFICATE (425),
    INTERNAL_ERROR (900);
    // </editor-fold>

    private int code;

    MssStatus(int code)
    {
        this.code = code;
    }

    /**
     * Scans the constants in declaration order, and since every code is distinct, at most one
     * constant matches. fromCode(401) gives USER_CANCEL, while an unmatched code such as 999 gives
     * null, which MssException maps to SERVICE_ERROR when passed in.
     */
    public static MssStatus fromCode(int code)
    {
        for (MssStatus mobileService : MssStatus.values())
        {
            if (mobileService.getCode() == code)
            {
                return mobileService;
            }
        }
        return null;
    }

    public int getCode()
    {
        return code;
    }
}
