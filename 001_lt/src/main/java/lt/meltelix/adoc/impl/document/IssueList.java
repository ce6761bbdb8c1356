/*
 * Collects document validation messages. The document counts as valid exactly while no message has
 * been added.
 */
package lt.meltelix.adoc.impl.document;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lt.meltelix.adoc.report.DocumentReport;
import lt.meltelix.adoc.report.DocumentReport.ReportItem;

final class IssueList implements DocumentReport {

    private static class Issue implements ReportItem {
        String text;

        private Issue(String text) {
            this.text = text;
        }

        @Override
        public String getMessage() {
            return text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    List<ReportItem> issues = new ArrayList<ReportItem>();

    @Override
    public boolean isValid() {
        return issues.isEmpty();
    }

    @Override
    public List<ReportItem> getEntries() {
        // Returns null rather than an empty list when there are no issues; otherwise it returns a
        // read-only view that also shows issues added later.
        return issues.isEmpty() ? null : Collections.unmodifiableList(issues);
    }

    // Internal structure modification methods

    void addIssue(String text) {
        // This method is package-private, so only code in this package can add issues, and entries
        // keep the order in which they were added.
        issues.add(new Issue(text));
    }
}
