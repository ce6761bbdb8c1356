/*
 * Keeps date and time pattern strings behind a lazily created single instance, and formats byte
 * counts as short, readable sizes. The static initializer runs LocalizedResources.initializeFields
 * on this class. That call fills the SizeUnit labels from the class's resource bundle before
 * formatSize can read them.
 */
package lt.meltelix.pki.signatures.localization;

import java.text.MessageFormat;

public class DataFormats implements Localizable {
	
	private String dateFormat = "yyyy-MM-dd";
	private String dateTimeFormat = "yyyy-MM-dd HH:mm:ss"; 
	private String zonedDateTimeFormat = "yyyy-MM-dd HH:mm:ss '(GMT'Z')'"; 
	
	static {
		LocalizedResources.initializeFields(DataFormats.class);
	}
	
	
	private DataFormats() {
		// private constructor
	}
	
	private static DataFormats instance;
	
	public static DataFormats getInstance() {
		if (instance == null)
			instance = new DataFormats();
		return instance;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public String getDateTimeFormat() {
		return dateTimeFormat;
	}
	
	// Field names are resource keys ("SizeUnit.<name>")
	@Localized static class SizeUnit {
		static String b;
		static String kb;
		static String mb;
		static String gb;		
	}
	
	private static final MessageFormat format2Decimals = new MessageFormat("{0,number,#.##} {1}");
	private static final MessageFormat format1Decimal = new MessageFormat("{0,number,#.#} {1}");
	private static final MessageFormat format0Decimals = new MessageFormat("{0,number,#} {1}");
	
	/**
	 * Picks the largest binary unit the size reaches, divides by it, then allows fewer decimals as
	 * the scaled value grows. For example, 1536 becomes 1.5 kb with two decimals allowed, 15360
	 * becomes 15 with one, and 153600 becomes 150 with none. A negative size gives null.
	 */
	public static String formatSize(long size) {
		if (size < 0)
			return null;
		
		double sizeD = (double)size;
		String sizeUnit;
		
		if (sizeD >= 1024 * 1024 * 1024) {
			sizeD /= 1024 * 1024 * 1024;
			sizeUnit = DataFormats.SizeUnit.gb;
		} else if (sizeD >= 1024 * 1024) {
			sizeD /= 1024 * 1024;
			sizeUnit = DataFormats.SizeUnit.mb;
		} else if (sizeD >= 1024) {
			sizeD /= 1024;
			sizeUnit = DataFormats.SizeUnit.kb;
		} else {
			sizeUnit = DataFormats.SizeUnit.b;			
		}	
		
		if (sizeD < 10)
			return format2Decimals.format(new Object[] {sizeD, sizeUnit});
		else if (sizeD < 100)
			return format1Decimal.format(new Object[] {sizeD, sizeUnit});
		else
			return format0Decimals.format(new Object[] {sizeD, sizeUnit});
	}
	
}
