/*
 * Anything that can supply a signing time, returned as a Calendar.
 */
package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.Calendar;

public interface SigningTimeHolder {

	Calendar getSigningTime();
}
