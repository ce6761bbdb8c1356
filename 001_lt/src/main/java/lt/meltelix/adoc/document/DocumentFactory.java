/*
 * Creates or loads documents through a service provider found via ProvidedService. createDocument
 * passes the version string straight to the provider. loadDocument first opens the file as a
 * package with Packages and hands that package to the provider, so packaging errors surface before
 * the provider sees anything.
 */
package lt.meltelix.adoc.document;

import java.io.File;
import java.io.IOException;

import lt.meltelix.adoc.AdocConfigurationException;
import lt.meltelix.adoc.packaging.AdocPackagingException;
import lt.meltelix.adoc.packaging.Packages;
import lt.meltelix.adoc.spi.AdocDocumentFactorySpi;
import lt.meltelix.pki.signatures.spi.ProvidedService;

public final class DocumentFactory {
  /**
   * Held statically, so every call in the class goes through this one service lookup object.
   */
  private static final ProvidedService<AdocDocumentFactorySpi> factoryService =
      new ProvidedService<>(AdocDocumentFactorySpi.class);

  public static AdocDocument createDocument(String version)
      throws AdocConfigurationException {

    return getProvider().createDocument(version);
  }

  public static AdocDocument loadDocument(File file)
      throws AdocConfigurationException,
      AdocPackagingException,
      IOException {

    return getProvider().loadDocument(Packages.openPackage(file));
  }

  private static AdocDocumentFactorySpi getProvider() {
    return factoryService.getProvider(true);
  }
}
