/*
 * A form dialog that shows sectioned metadata fields and lets the user edit them. Callers build
 * MetadataSection lists of StringItem, DateItem and SelectionItem entries, and createFormContent
 * turns each item into a label plus a text box, date picker or read-only combo, storing those
 * widgets back on the item. Edits in text boxes and combos notify registered
 * MetadataChangeListeners, refresh that field's form message and re-enable or disable OK from
 * validate. When the dialog closes, close copies every control's current value into the item's
 * value field, so callers read results from the same item objects they passed in.
 */
package lt.meltelix.signa.desktop.dialogs;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.utils.StringUtils;
import lt.meltelix.signa.desktop.utils.UIBuilder;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.FormDialog;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.IMessageManager;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class EditMetadataDialog extends FormDialog {

    @Localized
    static class Dialog {

        static String title;
    }

    @Localized
    static class Message {

        static String formInfo;
        static String fieldIsRequired;
    }

    public static class MetadataSection {

        public String label;
        public List<MetadataItem> itemList;

        public MetadataSection() {
            itemList = new ArrayList<>();
        }

        public void add(MetadataItem item) {
            itemList.add(item);
        }
    }

    /**
     * Holds a field's label, required flag and value. The two widget references stay null until
     * the dialog builds its form, and E is the type the value has after readControlValue.
     */
    public static abstract class MetadataItem<E, C extends Control> {

        String label;
        boolean required;
        E value;

        // reference to label widget label when adding metadata item to dialog
        Label labelWidget;
        // reference to value control when adding metadata item to dialog
        C control;

        MetadataItem(String label, boolean required) {
            this(label, required, null);
        }

        MetadataItem(String label, boolean required, E value) {
            this.label = label;
            this.required = required;
            this.value = value;
        }

        public boolean isRequired() {
            return required;
        }

        public E getValue() {
            return value;
        }

        public void setValue(E value) {
            this.value = value;
        }

        /**
         * While the dialog is open this reads the live widget, and before the form is built or
         * after the widget is disposed it falls back to the stored value.
         */
        public E getCurrentValue() {
            return control != null && !control.isDisposed() ? readControlValue() : getValue();
        }

        /**
         * Called only once the control exists: close and validate call it directly with no null
         * check.
         */
        abstract E readControlValue();
    }

    /**
     * Raw subtype, so value is typed Object and getValue casts it. The dialog fills the control
     * with a Text because any item that is neither a date nor a selection gets a text box.
     */
    public static class StringItem extends MetadataItem {

        public StringItem(String label, boolean required) {
            super(label, required);
        }

        @Override
        public String getValue() {
            return (String) value;
        }

        String readText() {
            return StringUtils.trimToNull(((Text) control).getText());
        }

        @Override
        Object readControlValue() {
            return readText();
        }

    }

    public static class DateItem extends MetadataItem {

        public DateItem(String label, boolean required) {
            super(label, required);
        }

        /**
         * SWT DateTime and GregorianCalendar both number months from 0, so the month passes
         * straight through: March is read as 2 and stays 2.
         */
        Calendar readDate() {
            return new GregorianCalendar(((DateTime) control).getYear(), ((DateTime) control).getMonth(),
                    ((DateTime) control).getDay());
        }

        @Override
        Object readControlValue() {
            return readDate();
        }
    }

    /**
     * options are the combo's display strings and values the parallel array of results, so
     * options[i] stands for values[i] and both arrays need the same order and length.
     */
    public static class SelectionItem<E> extends MetadataItem<E, Combo> {

        String[] options;
        E[] values;

        public SelectionItem(String label, boolean required, String[] options, E[] values) {
            super(label, required);
            this.options = options;
            this.values = values;
        }

        /**
         * Returns -1 when the stored value is null or not among values. The combo then gets no
         * selection, because SWT ignores out-of-range indexes.
         */
        public int getValueIndex() {
            for (int i = 0; i < values.length; i++) {
                if (values[i].equals(value)) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        E readControlValue() {
            int index = control.getSelectionIndex();
            // No selection gives index -1, which maps to null, and validate treats that null as a
            // missing required value.
            return index  >= 0 ? values[index] : null;
        }
    }

    /**
     * Listener interface to observe changes of metadata modified in dialog
     */
    public static interface MetadataChangeListener {

        void metadataChanged(MetadataItem metadataItem);
    }

    private List<MetadataSection> sections;
    private List<MetadataChangeListener> changeListeners;
    private IManagedForm managedForm;
    private boolean editable;

    /**
     * The sections list is kept, not copied, and close writes results into its items.
     */
    public EditMetadataDialog(Shell shell, List<MetadataSection> sections, boolean editable) {
        super(shell);
        LocalizedResources.initializeFields(getClass());
        changeListeners = new ArrayList<>();
        this.sections = sections;
        this.editable = editable;
    }

    @Override
    public boolean close() {
        // copy all values before closing this dialog
        for (MetadataSection section : sections) {
            for (MetadataItem item : section.itemList) {
                item.value = item.readControlValue();
            }
        }
        return super.close();
    }

    @Override
    protected Control createContents(Composite parent) {
        Control contents = super.createContents(parent);

        // Called only after super.createContents, because the button bar, and so the OK button
        // that getButton returns, does not exist until then. An empty required field therefore
        // starts with OK disabled.
        updateOkButton();
        // show initial form help message
        managedForm.getMessageManager().addMessage(this, Message.formInfo, null, IMessageProvider.NONE);

        return contents;
    }

    @Override
    protected void createFormContent(IManagedForm managedForm) {
        super.createFormContent(managedForm);
        this.managedForm = managedForm;

        ScrolledForm form = managedForm.getForm();
        FormToolkit toolkit = managedForm.getToolkit();
        GridLayout formLayout = new GridLayout();
        form.getBody().setLayout(formLayout);
        form.setText(Dialog.title);

        Composite sectionComposite = toolkit.createComposite(form.getBody(), SWT.NONE);
        sectionComposite.setLayout(new TableWrapLayout());
        sectionComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

        for (MetadataSection metaSection : sections) {
            Section section = toolkit.createSection(sectionComposite, Section.EXPANDED);
            section.setLayoutData(new TableWrapData(TableWrapData.FILL_GRAB));
            section.setText(metaSection.label);
            toolkit.createCompositeSeparator(section);

            Composite sectionClient = toolkit.createComposite(section);
            sectionClient.setLayout(new GridLayout(2, false));
            section.setClient(sectionClient);

            for (MetadataItem item : metaSection.itemList) {
                GridData gd = new GridData();
                // Each item gets a new GridData because an SWT layout data object must not be
                // shared between controls.
                gd.horizontalIndent = 3;

                item.labelWidget = toolkit.createLabel(sectionClient, labelFor(item));
                if (item instanceof DateItem) {
                    // widget for date
                    DateTime date = UIBuilder.createDateTime(sectionClient, toolkit, SWT.DATE);
                    // A missing date shows as today, but item.value stays null until close reads
                    // the picker.
                    Calendar value = (Calendar) item.value;
                    if (value == null) {
                        value = new GregorianCalendar();
                    }
                    // Converts through the system default zone so the picker shows the calendar's
                    // local date.
                    LocalDateTime dateTime = LocalDateTime.ofInstant(value.toInstant(), ZoneId.systemDefault());
                    // DateTime object keeps month indexes starting from 0
                    date.setDate(dateTime.getYear(), dateTime.getMonthValue() - 1, dateTime.getDayOfMonth());
                    // Read-only mode disables the date picker and combo but only makes the text
                    // box non-editable, so its text can still be selected.
                    date.setEnabled(editable);
                    item.control = date;
                    date.setLayoutData(gd);
                } else if (item instanceof SelectionItem) {
                    // widget for enum (combo-box)
                    final SelectionItem selectionItem = (SelectionItem) item;
                    Combo combo = UIBuilder.createCombo(sectionClient, toolkit, SWT.DROP_DOWN | SWT.READ_ONLY);
                    item.control = combo;
                    // Items must be set before select, otherwise the index has nothing to point
                    // at.
                    combo.setItems(selectionItem.options);
                    combo.select(((SelectionItem) item).getValueIndex());
                    combo.setEnabled(editable);
                    combo.setLayoutData(gd);

                    combo.addModifyListener(new ModifyListener() {
                        @Override
                        public void modifyText(ModifyEvent modifyEvent) {
                            // Listeners are notified before this item is validated, so they can
                            // see an invalid value.
                            notifyListeners(selectionItem);
                            updateMessage(selectionItem, combo);
                            updateOkButton();
                        }
                    });
                } else {
                    // default widget is textbox
                    Text textbox = toolkit.createText(sectionClient, (String) item.value);
                    item.control = textbox;
                    // The width hint of 150 sets the preferred width, and the fill settings let
                    // text boxes stretch to the column width.
                    gd.widthHint = 150;
                    gd.horizontalAlignment = GridData.FILL;
                    gd.grabExcessHorizontalSpace = true;
                    textbox.setLayoutData(gd);
                    textbox.setEditable(editable);
                    textbox.addModifyListener(new ModifyListener() {
                        @Override
                        public void modifyText(ModifyEvent e) {
                            notifyListeners(item);
                            updateMessage(item, textbox);
                            updateOkButton();
                        }
                    });
                }
            }
            // Form-toolkit borders are painted only for editable sections, so read-only fields
            // look like plain values.
            if (editable) {
                toolkit.paintBordersFor(sectionClient);
            }
        }
        if (!editable) {
            // disable any editable element focused by default - simply set focus to dialog shell
            getShell().setFocus();
        }
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // OK is always present, and Cancel appears only in editable mode, so a read-only dialog is
        // closed with OK alone.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        if (editable) {
            createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        }
    }

    @Override
    protected Point getInitialSize() {
        return new Point(convertWidthInCharsToPixels(90), convertHeightInCharsToPixels(20));
    }

    /**
     * Marks the given item as required or optional and refreshes its label and validation state.
     *
     * @param item metadata item to change
     * @param required if {@code true} is passed the field is marked as required and as optional otherwise
     */
    public void setMetadataRequired(MetadataItem item, boolean required) {
        item.required = required;
        item.labelWidget.setText(labelFor(item));
        // re-layout section which holds this label
        item.labelWidget.getParent().layout();

        if (validate(item) == null) {
            managedForm.getMessageManager().removeMessages(item.control);
        }

        updateOkButton();
    }

    private String labelFor(MetadataItem item) {
        return StringUtils.makeLabel(item.label, item.required);
    }

    /**
     * Validates field on the specified metadata item
     *
     * @param item for metadata item which should be checked
     * @return warning/error message for specified metadata item or {@code null} if validation succeeds
     */
    private String validate(MetadataItem item) {
        if (item instanceof DateItem) {
            return null;
        } else if (item instanceof SelectionItem) {
            SelectionItem selectionItem = (SelectionItem) item;
            if (item.required && selectionItem.readControlValue() == null) {
                return Message.fieldIsRequired;
            } else {
                return null;
            }
        } else {
            StringItem stringItem = (StringItem) item;
            if (item.required && ((Text) stringItem.control).getText().trim().length() == 0) {
                return Message.fieldIsRequired;
            } else {
                return null;
            }
        }
    }

    /**
     * Forces validation and refresh of given item's status
     *
     * @param item to be validated
     * @param control attached to metadata item which has changed
     */
    private void updateMessage(MetadataItem item, Control control) {
        // Errors are keyed by the item's label but removed by control, so clearing removes every
        // message attached to that field's widget.
        String message = validate(item);
        IMessageManager messageManager = managedForm.getMessageManager();
        if (message != null) {
            messageManager.addMessage(item.label, message, null, IMessageProvider.ERROR, control);
        } else {
            messageManager.removeMessages(control);
        }
    }

    /**
     * Goes through every item in order and stops at the first invalid one, so one failing field
     * anywhere disables OK.
     */
    private void updateOkButton() {
        for (MetadataSection section : sections) {
            for (MetadataItem item : section.itemList) {
                if (validate(item) != null) {
                    getButton(IDialogConstants.OK_ID).setEnabled(false);
                    return;
                }
            }
        }
        getButton(IDialogConstants.OK_ID).setEnabled(true);
    }

    /**
     * Adds change listener to this dialog
     *
     * @param changeListener listener to add
     */
    public void addMetadataChangeListener(MetadataChangeListener changeListener) {
        // Duplicates are rejected by equals, so each listener is called at most once per change.
        if (!changeListeners.contains(changeListener)) {
            changeListeners.add(changeListener);
        }
    }

    /**
     * Removes change listener from this dialog
     *
     * @param changeListener listener to remove
     */
    public void removeMetadataChangeListener(MetadataChangeListener changeListener) {
        changeListeners.remove(changeListener);
    }

    /**
     * Notifies all listeners about change of the given metadata item
     *
     * @param item metadata item which has changed
     */
    private void notifyListeners(MetadataItem item) {
        for (MetadataChangeListener listener : changeListeners) {
            listener.metadataChanged(item);
        }
    }

}
