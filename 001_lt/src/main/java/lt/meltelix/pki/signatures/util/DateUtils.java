package lt.meltelix.pki.signatures.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting for diagnostic output.
 */
public final class DateUtils {

	private DateUtils() {
	}

	/**
	 * Formats a date as yyyy-MM-dd, with HH:mm:ss appended when withTime is set; null gives "NULL".
	 */
	public static String format(Date date, boolean withTime) {
		if (date == null) {
			return "NULL";
		}
		// A new formatter per call, as SimpleDateFormat is not thread-safe; the default time zone
		// applies.
		return new SimpleDateFormat(withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").format(date);
	}
}
