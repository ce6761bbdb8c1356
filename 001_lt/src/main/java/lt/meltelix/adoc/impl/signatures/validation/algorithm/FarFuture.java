/*
 * Holds one fixed distant date, built once in the default time zone, used wherever a restriction
 * needs a limit that ordinary dates do not reach.
 */
package lt.meltelix.adoc.impl.signatures.validation.algorithm;

import java.util.Calendar;
import java.util.Date;

public class FarFuture {

    static private final Date farFuture;

    static {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(3000, Calendar.JANUARY, 1);
        farFuture = calendar.getTime();
    }

    public static Date getFarFuture() {
        return farFuture;
    }
}
