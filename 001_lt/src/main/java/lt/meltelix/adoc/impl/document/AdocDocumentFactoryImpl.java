/*
 * Builds documents either from a specification looked up by its type name or from a package that
 * is already an AdocContainer.
 */
package lt.meltelix.adoc.impl.document;

import java.text.MessageFormat;

import lt.meltelix.adoc.AdocConfigurationException;
import lt.meltelix.adoc.AdocConfigurationException.ErrorCode;
import lt.meltelix.adoc.document.AdocDocument;
import lt.meltelix.adoc.impl.packaging.AdocContainer;
import lt.meltelix.adoc.packaging.AdocPackage;
import lt.meltelix.adoc.packaging.AdocPackagingException;
import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.adoc.specification.AdocSpecificationFactory;
import lt.meltelix.adoc.spi.AdocDocumentFactorySpi;

public final class AdocDocumentFactoryImpl implements AdocDocumentFactorySpi {

	@Override
	public AdocDocument createDocument(final String type) throws AdocConfigurationException {
		// An unknown type yields null here and is reported below as UNKNOWN_SPECIFICATION.
		AdocSpecification specification = AdocSpecificationFactory.getSpecification(type);
		if (specification != null)
		    try {
                return new AdocDocumentImpl(specification);
            } catch (Exception e) {
                // Any failure while building the document is rethrown unchecked, so the only
                // checked error callers see is the one for an unknown type.
                throw new RuntimeException(e);
            }
		else
			throw new AdocConfigurationException(ErrorCode.UNKNOWN_SPECIFICATION, MessageFormat.format("The specification identified as {0} is not available", type));
	}

    @Override
    public AdocDocument loadDocument(AdocPackage contents) throws AdocConfigurationException, AdocPackagingException {
        // Only packages that are AdocContainer instances can be loaded; any other package gives
        // null instead of an error.
        if (contents instanceof AdocContainer)
            return new AdocDocumentImpl((AdocContainer) contents);
        else
            return null;
    }
}
