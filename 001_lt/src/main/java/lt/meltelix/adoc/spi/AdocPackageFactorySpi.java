/*
 * Provider hook that opens a package file, reporting configuration, packaging and I/O failures as
 * separate exceptions.
 */
package lt.meltelix.adoc.spi;

import java.io.File;
import java.io.IOException;

import lt.meltelix.adoc.AdocConfigurationException;
import lt.meltelix.adoc.packaging.AdocPackage;
import lt.meltelix.adoc.packaging.AdocPackagingException;

public interface AdocPackageFactorySpi {

	AdocPackage loadPackage(File packageFile) throws AdocConfigurationException, AdocPackagingException, IOException;

}
