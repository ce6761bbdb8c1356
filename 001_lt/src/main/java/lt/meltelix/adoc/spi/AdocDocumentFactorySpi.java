/*
 * Provider hook for documents: createDocument starts a new one for a specification id, and
 * loadDocument builds one from an opened package.
 */
package lt.meltelix.adoc.spi;

import lt.meltelix.adoc.AdocConfigurationException;
import lt.meltelix.adoc.document.AdocDocument;
import lt.meltelix.adoc.packaging.AdocPackage;
import lt.meltelix.adoc.packaging.AdocPackagingException;

public interface AdocDocumentFactorySpi {

	AdocDocument createDocument(String specificationId) throws AdocConfigurationException;
	
	AdocDocument loadDocument(AdocPackage adocPackage) throws AdocConfigurationException, AdocPackagingException;
	
}
