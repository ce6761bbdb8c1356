/*
 * Shows two checkboxes that read and write the after-opening and after-signing validation flags in
 * the plug-in preference store, under the same keys that ApplicationPreferences reads.
 */
package lt.meltelix.signa.desktop.preferences;

import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.Activator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Presents the application automatic validation preferences.
 */
public class AutomaticValidationPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {


    @Localized
    static class Label {

        static String automaticValidation;
        static String validateSignaturesAfterOpening;
        static String validateSignaturesAfterSigning;
    }


    /**
     * Create AutomaticValidationPreferencePage instance.
     */
    public AutomaticValidationPreferencePage() {

        // Runs before setDescription, which reads Label.automaticValidation.
        LocalizedResources.initializeFields(this.getClass());

        // Binding to the plug-in store means a ticked box changes what
        // getValidateSignaturesAfterOpening and getValidateSignaturesAfterSigning return.
        this.setPreferenceStore(Activator.getDefault().getPreferenceStore());
        this.setDescription(AutomaticValidationPreferencePage.Label.automaticValidation);
    }


    /**
     * Nothing is taken from the workbench; all setup is in the constructor and createFieldEditors.
     */
    @Override
    public void init(IWorkbench workbench) {
    }

    @Override
    public void createFieldEditors() {

        // Each editor is bound by key; the base page loads its value from the store and writes it
        // back when the page is applied.
        this.addField(new BooleanFieldEditor(ApplicationPreferences.VALIDATE_SIGNATURES_AFTER_OPENING,
                AutomaticValidationPreferencePage.Label.validateSignaturesAfterOpening, this.getFieldEditorParent()));
        this.addField(new BooleanFieldEditor(ApplicationPreferences.VALIDATE_SIGNATURES_AFTER_SIGNING,
                AutomaticValidationPreferencePage.Label.validateSignaturesAfterSigning, this.getFieldEditorParent()));
    }
}
