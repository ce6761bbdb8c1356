/*
 * Exposes when a signature was made as a Date; Details is an empty nested type.
 */
package lt.meltelix.adoc.signatures.xades;

import java.util.Date;

public interface SigningTime {

    interface Details {}

    Date getSigningTime();
}
