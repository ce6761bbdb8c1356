/*
 * Combines the overall verdict, the document and container reports, and a validity for each
 * package item.
 */
package lt.meltelix.adoc.report;

import java.util.Map;

import lt.meltelix.adoc.packaging.PackageItem;

public interface ValidationResult {
  boolean isValid();

  DocumentReport getDocumentReport();

  ContainerReport getContainerReport();

  Map<PackageItem, Validity> getEntryVerdicts();
}
