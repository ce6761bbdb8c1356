/*
 * Splits a trimmed key string at its first hyphen into a user part and a password part, both null
 * when the key is too short or has no usable hyphen.
 */
package lt.meltelix.signa.desktop.utils;

public final class AccessKey {
	private final String text;
	private final int separatorIndex;
	private AccessKey(String data) {
		text = StringUtils.trimToNull(data);
		// Only keys of 20 or more characters are searched; a missing hyphen (-1) or one at index 0
		// makes the key empty.
		separatorIndex = (text != null && text.length() >= 20) ? text.indexOf('-') : -1;
	}
	
	public static AccessKey of(String data) {
		return new AccessKey(data);
	}
	
	public boolean isEmpty() {
		return separatorIndex <= 0;
	} 
	
	public String getUsr() {
		return separatorIndex > 0 ? text.substring(0, separatorIndex) : null;
	}
	
	public String getPwd() {
		return separatorIndex > 0 ? text.substring(separatorIndex + 1) : null;
	}
	
	@Override
	public String toString() {
		return text;
	}
}
