/*
 * Describes a file format by title, base format, extensions, media types and content inspector.
 */
package lt.meltelix.adoc.specification;

import java.util.List;

public interface FileFormat {
	
	String getTitle();
	
	FileFormat getBaseFormat(); 
	
	List<String> getExtensions();

	List<String> getMediaTypes();

	String getMediaType();

	FileFormatInspector getInspector();
	
}
