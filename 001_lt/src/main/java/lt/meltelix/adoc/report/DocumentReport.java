/*
 * Result of document-level validation: an overall flag plus entries that carry messages.
 */
package lt.meltelix.adoc.report;

import java.util.List;

public interface DocumentReport {
  boolean isValid();

  List<ReportItem> getEntries();

  interface ReportItem {
    String getMessage();
  }
}
