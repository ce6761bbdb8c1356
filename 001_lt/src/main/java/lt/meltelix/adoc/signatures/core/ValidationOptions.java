/*
 * A string-keyed map of validation options; the Option enum lists three settings.
 */
package lt.meltelix.adoc.signatures.core;

import java.util.Map;

public interface ValidationOptions extends Map<String, Object>
{
    enum Option
    {
        DO_NOT_DOWNLOAD_CRLS,
        DO_NOT_CALL_OCSP_SERVICES,
        TIME_STAMP_DIGEST_ALG_OID
    }
}
