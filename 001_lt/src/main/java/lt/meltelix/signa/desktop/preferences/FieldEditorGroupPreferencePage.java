/*
 * Extends the JFace field-editor page with groups of child editors, each in its own composite,
 * optionally controlled by a trigger editor (a checkbox or a radio group). When the trigger's
 * value equals the group's trigger value, the children are enabled; otherwise they are disabled,
 * and disabled child text fields count as valid. Enabled state and validity are recomputed after
 * the stored values load, after defaults are restored, and on each value change of a trigger.
 * Subclasses create groups in createFieldEditors and register each child both with addField and
 * with FieldGroup.add.
 */
package lt.meltelix.signa.desktop.preferences;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.signa.desktop.utils.StringUtils;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public abstract class FieldEditorGroupPreferencePage extends FieldEditorPreferencePage {


    /**
     * One group: its composite, optional trigger editor, trigger value and the children it enables
     * or disables.
     */
    class FieldGroup {

        Composite parent;
        FieldEditor editor;
        /**
         * Boolean true for a checkbox trigger and a String for a radio trigger; null when there is
         * no trigger editor.
         */
        Object triggerValue;
        List<ChildFieldEditor> children = new ArrayList<ChildFieldEditor>();

        /**
         * The indent is 0 for a plain group, 8 under a checkbox and 16 under a radio group.
         */
        FieldGroup(Composite container, int indentWidth) {

            container.setLayout(this.createLayout());

            GridData gridData = new GridData(GridData.FILL_HORIZONTAL);

            gridData.horizontalIndent = indentWidth;

            this.parent = new Composite(container, SWT.NONE);
            this.parent.setLayoutData(gridData);
        }


        /**
         * A titled SWT group with no trigger, so its children are never enabled or disabled by
         * this class.
         */
        FieldGroup(Composite container, String name) {

            container.setLayout(this.createLayout());

            GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
            Group group = new Group(container, SWT.NONE);

            group.setText(name);

            this.parent = group;
            this.parent.setLayoutData(gridData);
        }

        /**
         * Zero margins, so the horizontal indent is the only offset of a group's editors from the
         * outer ones.
         */
        GridLayout createLayout() {

            GridLayout gridLayout = new GridLayout();

            gridLayout.numColumns = 1;
            gridLayout.marginHeight = 0;
            gridLayout.marginWidth = 0;

            return gridLayout;
        }

        public Composite getFieldEditorParent() {

            return this.parent;
        }


        public void add(ChildFieldEditor editor) {

            this.children.add(editor);
        }

        public void refreshValidState() {

            // Children re-check their own state first; then the page recomputes its overall
            // validity from them.
            for (ChildFieldEditor child : this.children) child.refreshValidState();

            FieldEditorGroupPreferencePage.this.checkState();
        }

        public void refreshEnabledState(Object value) {

            // Example: a radio trigger "individual" with new value "legal" gives false, and every
            // child is disabled.
            boolean enabled = this.triggerValue.equals(value);

            for (ChildFieldEditor child : this.children) child.setEnabled(enabled, this.parent);
        }
    }


    class ChildStringFieldEditor extends StringFieldEditor implements ChildFieldEditor {

        ChildStringFieldEditor(String name, String labelText, Composite parent) {

            super(name, labelText, parent);
        }

        ChildStringFieldEditor(String name, String labelText, int width, Composite parent) {

            super(name, labelText, width, parent);
        }

        /**
         * Returns false when the text control does not exist, and true for a disabled field
         * whatever its content. Otherwise the text must be non-empty unless empty strings are
         * allowed, and doCheckState must pass; the error message is shown or cleared to match.
         */
        @Override
        protected boolean checkState() {

            Text text = this.getTextControl();
            boolean valid;

            if (text == null) {

                valid = false;

            } else if (!text.isEnabled()) {

                // disabled fields are not validated
                valid = true;

            } else {

                // Example: an enabled field with empty text and empty strings not allowed gives
                // false.
                valid = (this.isEmptyStringAllowed() || !StringUtils.isEmpty(text.getText())) && this.doCheckState();
            }

            if (valid) this.clearErrorMessage();
            else this.showErrorMessage(this.getErrorMessage());

            return valid;
        }

        @Override
        public void refreshValidState() {

            // Widens the protected inherited method to public, as ChildFieldEditor requires, so
            // FieldGroup can call it.
            super.refreshValidState();
        }
    }


    class ChildRadioGroupFieldEditor extends RadioGroupFieldEditor implements ChildFieldEditor {

        ChildRadioGroupFieldEditor(String name, String labelText, int numColumns, String[][] labelAndValues,
                                          Composite parent, boolean useGroup) {

            super(name, labelText, numColumns, labelAndValues, parent, useGroup);
        }


        /**
         * Public as the interface requires, but empty: a radio child never changes validity
         * through this call.
         */
        @Override
        public void refreshValidState() {
        }
    }


    /**
     * A common view of both child kinds, so FieldGroup can refresh and enable them alike.
     */
    interface ChildFieldEditor {

        void refreshValidState();

        void setEnabled(boolean enabled, Composite parent);
    }




    /**
     * Groups in creation order; each loop below handles every group that has a trigger.
     */
    private List<FieldGroup> groups = new ArrayList<FieldGroup>();


    public FieldGroup createGroup() {

        FieldGroup fieldGroup = new FieldGroup(this.getFieldEditorParent(), 0);

        this.groups.add(fieldGroup);

        return fieldGroup;
    }

    public FieldGroup createGroup(BooleanFieldEditor booleanFieldEditor) {

        FieldGroup fieldGroup = new FieldGroup(this.getFieldEditorParent(), 8);

        fieldGroup.editor = booleanFieldEditor;
        // Compared with the Boolean that is read from the store or carried by checkbox change
        // events.
        fieldGroup.triggerValue = true;
        this.groups.add(fieldGroup);

        return fieldGroup;
    }

    public FieldGroup createGroup(RadioGroupFieldEditor radioGroupFieldEditor, String triggerValue) {

        FieldGroup fieldGroup = new FieldGroup(this.getFieldEditorParent(), 16);

        fieldGroup.editor = radioGroupFieldEditor;
        fieldGroup.triggerValue = triggerValue;
        this.groups.add(fieldGroup);

        return fieldGroup;
    }

    public FieldGroup createGroup(String name) {

        FieldGroup fieldGroup = new FieldGroup(this.getFieldEditorParent(), name);

        this.groups.add(fieldGroup);

        return fieldGroup;
    }


    /**
     * super loads every editor from the store first, so validity is checked against the loaded
     * text. Enabled state then follows the trigger's stored value.
     */
    @Override
    protected void initialize() {

        super.initialize();

        for (FieldGroup fieldGroup : this.groups) {

            if (fieldGroup.editor != null) {

                fieldGroup.refreshEnabledState(this.currentValue(fieldGroup.editor));
                fieldGroup.refreshValidState();
            }
        }
    }

    /**
     * The editors now show defaults but the store still holds the old values, so enabled state
     * comes from the trigger's default value.
     */
    @Override
    protected void performDefaults() {

        super.performDefaults();

        for (FieldGroup fieldGroup : this.groups) {

            if (fieldGroup.editor != null) {

                fieldGroup.refreshEnabledState(this.defaultValue(fieldGroup.editor));
                fieldGroup.refreshValidState();
            }
        }
    }


    /**
     * For a checkbox, returns a Boolean so that triggerValue.equals matches; for any other editor,
     * a String. Without a store it returns FALSE or null.
     */
    private Object currentValue(FieldEditor editor) {

        IPreferenceStore preferenceStore = this.getPreferenceStore();

        if (editor instanceof BooleanFieldEditor) {

            return preferenceStore != null ? preferenceStore.getBoolean(editor.getPreferenceName()) : Boolean.FALSE;
        }

        return preferenceStore != null ? preferenceStore.getString(editor.getPreferenceName()) : null;
    }

    private Object defaultValue(FieldEditor editor) {

        IPreferenceStore preferenceStore = this.getPreferenceStore();

        if (editor instanceof BooleanFieldEditor) {

            return preferenceStore != null ? preferenceStore.getDefaultBoolean(editor.getPreferenceName()) : Boolean.FALSE;
        }

        return preferenceStore != null ? preferenceStore.getDefaultString(editor.getPreferenceName()) : null;
    }


    @Override
    public void propertyChange(PropertyChangeEvent event) {

        // A value change from a trigger is handled here and not passed to super; all other events
        // go to the base page.
        if (event.getProperty().equals(FieldEditor.VALUE)) {

            for (FieldGroup fieldGroup : this.groups) {

                if (event.getSource() == fieldGroup.editor) {

                    fieldGroup.refreshEnabledState(event.getNewValue());
                    fieldGroup.refreshValidState();

                    // Clears an error message that may have come from a child that is now
                    // disabled.
                    this.setErrorMessage(null);

                    // Only the first group with this trigger is refreshed.
                    break;
                }
            }

        } else super.propertyChange(event);
    }
}
