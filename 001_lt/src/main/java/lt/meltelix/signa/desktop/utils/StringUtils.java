package lt.meltelix.signa.desktop.utils;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import lt.meltelix.pki.signatures.localization.DataFormats;

/**
 * String helpers of the program: checks, labels, dates in the user's format and form text markup.
 */
public final class StringUtils {
	private StringUtils() {
	}

	public static boolean isEmpty(String s) {
		return org.apache.commons.lang3.StringUtils.isEmpty(s);
	}

	public static String capitalize(String s) {
		return org.apache.commons.lang3.StringUtils.capitalize(s);
	}

	/**
	 * Blank or whitespace-only text gives null.
	 */
	public static String trimToNull(String s) {
		return org.apache.commons.lang3.StringUtils.trimToNull(s);
	}

	/**
	 * False for null or empty text.
	 */
	public static boolean hasDigitsOnly(String s) {
		// isNumeric accepts Unicode digits, e.g. full-width ones, but no sign, point or space.
		return !isEmpty(s) && org.apache.commons.lang3.StringUtils.isNumeric(s);
	}

	/**
	 * Null for blank or malformed addresses.
	 */
	public static URL getValidUrl(String s) {
		s = trimToNull(s);
		if (s == null) {
			return null;
		}
		try {
			URL url = new URL(s);
			// A URL with no host, e.g. "file:/x", counts as invalid.
			return isEmpty(url.getHost()) ? null : url;
		} catch (MalformedURLException e) {
			return null;
		}
	}

	public static String formatShortDate(Date date) {
		// A new format on every call, because SimpleDateFormat must not be shared between threads.
		return date != null ? new SimpleDateFormat(DataFormats.getInstance().getDateFormat()).format(date) : null;
	}

	public static String formatShortDateTime(Date date) {
		return date != null ? new SimpleDateFormat(DataFormats.getInstance().getDateTimeFormat()).format(date) : null;
	}

	/**
	 * Escapes text for a FormText: the markup characters are escaped, line breaks written as
	 * &lt;br/&gt; stay breaks.
	 */
	public static String getEscaped(String s) {
		if (s == null) {
			return null;
		}
		// The & goes first, else the &amp; of the later escapes would be escaped again. Example:
		// "a<br/>b & c" becomes "a<br/>b &amp; c".
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("&lt;br/&gt;", "<br/>");
	}

	/**
	 * Example: "Name *:" for a required field, "Name:" otherwise.
	 */
	public static String makeLabel(String label, boolean required) {
		// A null label gives "null:".
		return label + (required ? " *" : "") + ":";
	}
}
