/*
 * Supplies the signing time for the signed properties, either as a fixed calendar or as the
 * current time.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.util.Calendar;
import java.util.GregorianCalendar;

import lt.meltelix.pki.signatures.xades.elements.model.SigningTimeHolder;

public class SigningTime implements SigningTimeHolder {
  
  private final Calendar signingTime;

  public SigningTime() {
    this(null);
  }
  
  public SigningTime(Calendar timestamp) {
    signingTime = timestamp;
  }

  @Override
  public Calendar getSigningTime() {
    // With no timestamp, a new calendar is made on every call, so two calls can return different
    // instants.
    if (signingTime == null) {
      return new GregorianCalendar();
    } else {
      return signingTime;
    }
  }
  
  
}
