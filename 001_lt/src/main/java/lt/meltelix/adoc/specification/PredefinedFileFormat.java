/*
 * Names built-in file formats and resolves each one lazily through service providers, caching the
 * result in the constant.
 */
package lt.meltelix.adoc.specification;

import java.text.MessageFormat;

import lt.meltelix.adoc.spi.FileFormatFactorySpi;
import lt.meltelix.pki.signatures.spi.ServiceProviderFactory;

public enum PredefinedFileFormat {

	DOCX,
	ODT,
	XLSX,
	ODS,
	PPTX,
	PPSX,
	ODP,
	PDF,
	PDF_A,
	TIFF,
	JPEG,
	PNG,
	ADOC_V10,
	ADOC_V20;
	
	private FileFormat fileFormat;
	
	public FileFormat getInstance() {
		if (fileFormat == null) {
			fileFormat = ServiceProviderFactory.getProvidedObject(FileFormatFactorySpi.class, spi -> {
				return spi.getFileFormat(name());
			});
			// A missing provider throws and leaves the field null, so the next call tries the
			// lookup again.
			if (fileFormat != null)
				return fileFormat;
			else
				throw new RuntimeException(MessageFormat.format("Implementation of the {0} file format could not be found", name()));
		} else
			return fileFormat;
	}
	
}
