/*
 * Opens an ADoc package file by handing it to the package factory found through a ProvidedService
 * lookup for AdocPackageFactorySpi. One service object is shared by every call, and each call asks
 * it for the provider again; exceptions from loading pass straight to the caller.
 */
package lt.meltelix.adoc.packaging;

import java.io.File;
import java.io.IOException;

import lt.meltelix.adoc.AdocConfigurationException;
import lt.meltelix.adoc.spi.AdocPackageFactorySpi;
import lt.meltelix.pki.signatures.spi.ProvidedService;

public final class Packages
{
    private static final ProvidedService<AdocPackageFactorySpi> packageFactoryService =
            new ProvidedService<>(AdocPackageFactorySpi.class);


    public static AdocPackage openPackage(File packageFile)
            throws AdocConfigurationException, AdocPackagingException, IOException
    {
        return getPackageFactory().loadPackage(packageFile);
    }

    private static AdocPackageFactorySpi getPackageFactory()
    {
        return packageFactoryService.getProvider(true);
    }
}
