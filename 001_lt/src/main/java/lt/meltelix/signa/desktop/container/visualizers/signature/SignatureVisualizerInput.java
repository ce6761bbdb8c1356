/*
 * Carries one document's validation outcome to SignatureVisualizer: the document verification
 * result, a growing list of per-signature results, and the exception if validation threw.
 * SignatureVisualizer only reads it, so all results must be added before createPartControl runs.
 * The input is not backed by a resource and cannot be persisted, so its IEditorInput methods
 * return false, null or empty strings.
 */
package lt.meltelix.signa.desktop.container.visualizers.signature;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.adoc.report.ValidationResult;
import lt.meltelix.adoc.signatures.core.SignatureValidationResult;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class SignatureVisualizerInput implements IEditorInput {
    private ValidationResult documentVerificationResult;
    /**
     * Starts empty and is never replaced. A null element added here is shown by the visualizer as
     * a signature that could not be validated.
     */
    private List<SignatureValidationResult> signatureValidationResults = new ArrayList<SignatureValidationResult>();
    private Throwable validationException;

    public void setDocumentVerificationResult(ValidationResult documentVerificationResult) {
        this.documentVerificationResult = documentVerificationResult;
    }

    public ValidationResult getDocumentVerificationResult() {
        return documentVerificationResult;
    }

    public void addSignatureValidationResult(SignatureValidationResult signatureValidationResult) {
        signatureValidationResults.add(signatureValidationResult);
    }

    /**
     * Returns the live list rather than a copy, so later additions are visible to whoever holds
     * it.
     */
    public List<SignatureValidationResult> getSignatureValidationResultList() {
        return signatureValidationResults;
    }

    public void setValidationException(Throwable validationException) {
        this.validationException = validationException;
    }

    public Throwable getValidationException() {
        return validationException;
    }

    /**
     * Returning false tells the workbench there is nothing to reopen, which matches the null
     * persistable below.
     */
    @Override
    public boolean exists() {
        return false;
    }

    @Override
    public ImageDescriptor getImageDescriptor() {
        return null;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public IPersistableElement getPersistable() {
        return null;
    }

    @Override
    public String getToolTipText() {
        return "";
    }

    @Override
    public Object getAdapter(Class adapter) {
        return null;
    }
}
