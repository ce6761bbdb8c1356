/*
 * Builds parallel lists of filter labels and extension patterns from a set of file formats,
 * optionally led by one combined entry covering all extensions.
 */
package lt.meltelix.signa.desktop.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lt.meltelix.adoc.specification.FileFormat;

public final class FileFormatUtils {
	private FileFormatUtils() {
	}
	
	/**
	 * For formats PDF [pdf] and Images [png, jpg] with allFormatName "All", resultDisplay gets
	 * "All (*.pdf;*.png;*.jpg)", "PDF (*.pdf)" and "Images (*.png;*.jpg)", and resultExtensions
	 * gets the matching patterns at the same positions.
	 */
	public static void buildFilter(Collection<FileFormat> fileFormats, String allFormatName,  List<String> resultDisplay, List<String> resultExtensions) {
		List<String> filterDisplay = new ArrayList<String>(fileFormats.size());
		List<String> filterExtensions = new ArrayList<String>(fileFormats.size());
		List<String> externsionsOnly = new ArrayList<String>(fileFormats.size());

		for (FileFormat fileFormat : fileFormats) {
			String extensions = joinExtensions(fileFormat.getExtensions());
			
			filterDisplay.add(fileFormat.getTitle() + " (" + extensions + ")");
			filterExtensions.add(extensions);
			externsionsOnly.addAll(fileFormat.getExtensions());
		}
		
		// A null allFormatName leaves out the combined entry; otherwise it goes first. All results
		// are appended after whatever the caller's lists already hold.
		if (allFormatName != null) {
			String allExtensions = joinExtensions(externsionsOnly);
			resultDisplay.add(allFormatName + " (" + allExtensions + ")");
			resultExtensions.add(allExtensions);
		}
		resultDisplay.addAll(filterDisplay);
		resultExtensions.addAll(filterExtensions);
	}

	/**
	 * Joins the extensions as "*.ext" separated by semicolons; an empty list gives an empty
	 * string.
	 */
	private static String joinExtensions(List<String> extensions) {
			StringBuilder builder = new StringBuilder();
			boolean first = true;
			for (String extension: extensions) {
				if (first) {
					first = false;
				} else {
					builder.append(";");
				}
				builder.append("*.").append(extension);
			}
			return builder.toString();
	}

}
