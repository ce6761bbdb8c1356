/*
 * Provider hook asked for a file format by its predefined constant name.
 */
package lt.meltelix.adoc.spi;

import lt.meltelix.adoc.specification.FileFormat;

public interface FileFormatFactorySpi {

	FileFormat getFileFormat(String id);
	
}
