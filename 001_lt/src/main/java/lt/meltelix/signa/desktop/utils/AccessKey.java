package lt.meltelix.signa.desktop.utils;

public final class AccessKey {
	private final String text;
	private final int separatorIndex;
	private AccessKey(String data) {
		text = StringUtils.trimToNull(data);
		// Splits only inputs of at least 20 characters, checked on the untrimmed data; index 0 or
		// -1 means no usable user part, so isEmpty is true.
		separatorIndex = (data != null && data.length() >= 20) ? data.indexOf('-') : -1;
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
		// Index is taken from the untrimmed data but applied to the trimmed text, so leading
		// whitespace shifts the split point.
		return separatorIndex > 0 ? text.substring(separatorIndex + 1) : null;
	}
	
	@Override
	public String toString() {
		return text;
	}
}
