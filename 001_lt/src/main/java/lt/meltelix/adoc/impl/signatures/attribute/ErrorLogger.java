/*
 * Logging helper for getters that catch an exception and return null instead of rethrowing it.
 */
package lt.meltelix.adoc.impl.signatures.attribute;

import lt.meltelix.pki.signatures.api.logging.Log;

public class ErrorLogger
{
    public static void logError( final Log log, final Throwable t )
    {
        // The throwable's localized message fills the {0} placeholder of the log text.
        logError( log, t, t.getLocalizedMessage() );
    }

    public static void logError( final Log log, final Throwable t,
        final String message )
    {
        log.error( t, "Returned NULL, because error: {0}", message );
    }
}
