/*
 * Holds one validation run's document report, container report and per-entry verdicts, filled by
 * package code through the setters, and derives the overall verdict from all three; the getters
 * hand back the stored objects as they are.
 */
package lt.meltelix.adoc.impl.document;

import java.util.Map;

import lt.meltelix.adoc.packaging.PackageItem;
import lt.meltelix.adoc.report.ContainerReport;
import lt.meltelix.adoc.report.DocumentReport;
import lt.meltelix.adoc.report.Validity;

final class ValidationResultImpl implements lt.meltelix.adoc.report.ValidationResult {

    /**
     * Package-private, so both the setters below and other code in this package may write these
     * fields.
     */
    DocumentReport validationErrors;
    ContainerReport metadataIssues;
    Map<PackageItem, Validity> fileResults;

    @Override
    public boolean isValid() {
        // Null reports and a null verdict map count as passing; for example, two valid reports
        // with one unsatisfied entry verdict give false.
        if (validationErrors == null || validationErrors.isValid()) {
            if (metadataIssues == null || metadataIssues.isValid()) {
                if (fileResults != null) {
                    for (Validity verdict : fileResults.values())
                        if (!verdict.isSatisfied())
                            return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public DocumentReport getDocumentReport() {
        return validationErrors;
    }

    @Override
    public ContainerReport getContainerReport() {
        return metadataIssues;
    }

    @Override
    public Map<PackageItem, Validity> getEntryVerdicts() {
        return fileResults;
    }

    // Internal structure modification methods

    void setValidationErrors(DocumentReport validationErrors) {
        this.validationErrors = validationErrors;
    }

    void setMetadataIssues(ContainerReport metadataIssues) {
        this.metadataIssues = metadataIssues;
    }

    void setFileResults(Map<PackageItem, Validity> fileResults) {
        this.fileResults = fileResults;
    }
}
