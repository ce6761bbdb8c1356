/*
 * Collects container metadata messages, each pairing its text with the metadata property it
 * concerns. The report is valid only while no message has been added.
 */
package lt.meltelix.adoc.impl.document;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lt.meltelix.adoc.report.ContainerReport;
import lt.meltelix.adoc.report.ContainerReport.ReportItem;
import lt.meltelix.adoc.specification.MetadataProperty;

final class MetadataMessages implements ContainerReport {

    private static class MetadataMessage implements ReportItem {
        String text;
        MetadataProperty property;

        private MetadataMessage(String text, MetadataProperty property) {
            this.text = text;
            this.property = property;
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

    List<ReportItem> messages = new ArrayList<ReportItem>();

    @Override
    public boolean isValid() {
        return messages.isEmpty();
    }

    @Override
    public List<ReportItem> getEntries() {
        // With no messages this gives null rather than an empty list; otherwise it gives a
        // read-only view that reflects messages added afterwards.
        return messages.isEmpty() ? null : Collections.unmodifiableList(messages);
    }

    // Internal structure modification methods

    void addMessage(String text, MetadataProperty property) {
        // Messages keep the order in which they are added, and each one stores the text together
        // with its property.
        messages.add(new MetadataMessage(text, property));
    }
}
