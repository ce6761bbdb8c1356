/*
 * Builds two checkbox-controlled groups. The author group holds an individual-or-legal status
 * radio and name, code and address fields; the signer group holds name, position and subdivision
 * fields. Every value is stored under an ApplicationPreferences key in the plug-in store. A change
 * of the author status swaps the author name label and re-lays out the author group.
 */
package lt.meltelix.signa.desktop.preferences;

import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.Activator;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Presents the application metadata preferences.
 */
public class MetadataPreferencePage extends FieldEditorGroupPreferencePage implements IWorkbenchPreferencePage {


    @Localized
    static class Label {

        static String addAuthor;
        static String authorStatus;
        static String authorStatusIndividual;
        static String authorStatusLegal;
        static String authorNameIndividual;
        static String authorNameLegal;
        static String authorCode;
        static String authorAddress;

        static String addSigner;
        static String signerName;
        static String signerPosition;
        static String signerSubdivision;
    }


    /**
     * Kept so propertyChange can re-lay out the author group; the signer group needs no such
     * access.
     */
    private FieldGroup group;
    /**
     * Kept to recognise its change events in propertyChange.
     */
    private ChildRadioGroupFieldEditor authorStatusEditor;
    /**
     * Kept so its label can be switched between the individual and legal wording.
     */
    private ChildStringFieldEditor authorNameEditor;


    /**
     * Creates MetadataPreferencePage instance.
     */
    public MetadataPreferencePage() {

        LocalizedResources.initializeFields(this.getClass());

        this.setPreferenceStore(Activator.getDefault().getPreferenceStore());
    }


    @Override
    public void init(IWorkbench workbench) {
    }

    @Override
    public void createFieldEditors() {

        BooleanFieldEditor addAuthorEditor = new BooleanFieldEditor(ApplicationPreferences.ADD_AUTHOR_METADATA,
                MetadataPreferencePage.Label.addAuthor, this.getFieldEditorParent());

        this.addField(addAuthorEditor);
        // Created right after its checkbox and before the children, so the children are built
        // inside the group's composite.
        this.group = this.createGroup(addAuthorEditor);

        // The stored values are the same constants that getAuthorMetadataIndividual compares
        // against.
        String authorStatusLabelsAndValues[][] = {
                {MetadataPreferencePage.Label.authorStatusIndividual, ApplicationPreferences.AUTHOR_METADATA_STATUS_INDIVIDUAL},
                {MetadataPreferencePage.Label.authorStatusLegal, ApplicationPreferences.AUTHOR_METADATA_STATUS_LEGAL}
        };

        // The column count equals the option count (2), so both radio buttons sit on one row; no
        // surrounding group box is drawn.
        this.authorStatusEditor = this.new ChildRadioGroupFieldEditor(
                ApplicationPreferences.AUTHOR_METADATA_STATUS, MetadataPreferencePage.Label.authorStatus,
                authorStatusLabelsAndValues.length, authorStatusLabelsAndValues, this.group.getFieldEditorParent(), false);

        this.addField(this.authorStatusEditor);
        // addField gives load, store and validation from the base page; group.add lets the
        // checkbox enable or disable the field. Without group.add the field would stay enabled
        // when the checkbox is cleared.
        this.group.add(this.authorStatusEditor);

        this.authorNameEditor = this.new ChildStringFieldEditor(ApplicationPreferences.AUTHOR_METADATA_NAME,
                MetadataPreferencePage.Label.authorNameIndividual, this.group.getFieldEditorParent());

        this.addField(this.authorNameEditor);
        this.group.add(this.authorNameEditor);

        ChildStringFieldEditor authorCodeEditor = this.new ChildStringFieldEditor(ApplicationPreferences.AUTHOR_METADATA_CODE,
                MetadataPreferencePage.Label.authorCode, this.group.getFieldEditorParent());

        this.addField(authorCodeEditor);
        this.group.add(authorCodeEditor);

        ChildStringFieldEditor authorAddressEditor = this.new ChildStringFieldEditor(ApplicationPreferences.AUTHOR_METADATA_ADDRESS,
                MetadataPreferencePage.Label.authorAddress, this.group.getFieldEditorParent());

        this.addField(authorAddressEditor);
        this.group.add(authorAddressEditor);

        // An empty composite used as a spacer before the signer checkbox.
        new Composite(this.group.getFieldEditorParent(), SWT.NONE); //  empty line

        BooleanFieldEditor addSignerEditor = new BooleanFieldEditor(ApplicationPreferences.ADD_SIGNER_METADATA,
                MetadataPreferencePage.Label.addSigner, this.getFieldEditorParent());

        this.addField(addSignerEditor);
        // This local group shadows the field; it is not kept because nothing relabels it later.
        FieldGroup group = this.createGroup(addSignerEditor);

        ChildStringFieldEditor signerNameEditor = this.new ChildStringFieldEditor(ApplicationPreferences.SIGNER_METADATA_NAME,
                MetadataPreferencePage.Label.signerName, group.getFieldEditorParent());

        this.addField(signerNameEditor);
        group.add(signerNameEditor);

        ChildStringFieldEditor signerPositionEditor = this.new ChildStringFieldEditor(ApplicationPreferences.SIGNER_METADATA_POSITION,
                MetadataPreferencePage.Label.signerPosition, group.getFieldEditorParent());

        this.addField(signerPositionEditor);
        group.add(signerPositionEditor);

        ChildStringFieldEditor signerSubdivisionEditor = this.new ChildStringFieldEditor(ApplicationPreferences.SIGNER_METADATA_SUBDIVISION,
                MetadataPreferencePage.Label.signerSubdivision, group.getFieldEditorParent());

        this.addField(signerSubdivisionEditor);
        group.add(signerSubdivisionEditor);
    }


    @Override
    public void propertyChange(PropertyChangeEvent event) {

        // super runs first, so a checkbox change updates the groups' enabled state before the
        // label logic.
        super.propertyChange(event);

        if (event.getProperty().equals(FieldEditor.VALUE) && event.getSource() == this.authorStatusEditor) {

            // Example: new value "legal" gives the authorNameLegal label; "individual" gives
            // authorNameIndividual.
            this.authorNameEditor.setLabelText(ApplicationPreferences.AUTHOR_METADATA_STATUS_INDIVIDUAL.equals(
                    event.getNewValue()) ? MetadataPreferencePage.Label.authorNameIndividual :
                    MetadataPreferencePage.Label.authorNameLegal);
            // Needed because the new label can have a different width, and the group's controls
            // must be placed again.
            this.group.getFieldEditorParent().layout();
        }
    }
}
