/*
 * Result of container-level validation: an overall flag plus entries that carry messages.
 */
package lt.meltelix.adoc.report;

import java.util.List;

public interface ContainerReport {
  boolean isValid();

  List<ReportItem> getEntries();

  interface ReportItem {
    String getMessage();
  }
}
