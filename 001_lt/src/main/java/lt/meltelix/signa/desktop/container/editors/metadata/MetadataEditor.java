/*
 * Shows one metadata entry in an EditMetadataDialog and writes the result back into the
 * container's signable metadata, or deletes an entry. open builds one section whose items follow a
 * fixed order per metadata class, snapshots their values, shows the dialog and, on OK in editable
 * mode, compares the values through same(). If anything changed it asks before touching a signed
 * entry, gathers the related signatures, copies the values by item index into the existing or a
 * newly added entry, removes those signatures and reports the change to ContainerManager. delete
 * follows the same confirm, collect, remove and notify order. The single instance loads its
 * messages lazily.
 */
package lt.meltelix.signa.desktop.container.editors.metadata;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.document.SignatureCollection;
import lt.meltelix.adoc.metadata.AuthorMetadataEntry;
import lt.meltelix.adoc.metadata.CreationMetadataEntry;
import lt.meltelix.adoc.metadata.DocumentMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.RegistrationMetadataEntry;
import lt.meltelix.adoc.metadata.SignableMetadata;
import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.views.MetadataLabel;
import lt.meltelix.signa.desktop.dialogs.EditMetadataDialog;
import lt.meltelix.signa.desktop.dialogs.EditMetadataDialog.DateItem;
import lt.meltelix.signa.desktop.dialogs.EditMetadataDialog.MetadataItem;
import lt.meltelix.signa.desktop.dialogs.EditMetadataDialog.MetadataSection;
import lt.meltelix.signa.desktop.dialogs.EditMetadataDialog.SelectionItem;
import lt.meltelix.signa.desktop.dialogs.EditMetadataDialog.StringItem;
import lt.meltelix.signa.desktop.utils.AdocUtils;
import lt.meltelix.signa.desktop.utils.UIUtils;

import org.apache.commons.collections.CollectionUtils;
import org.eclipse.jface.window.Window;

/**
 * Views, edits, adds and deletes the signable metadata the container tree shows: document title and
 * sort, authors, creation date and registrations. Changing or deleting a signed entry removes the
 * signatures related to it.
 */
public class MetadataEditor implements Localizable {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static MetadataEditor instance;

    /**
     * Stays null until messages() first needs a confirmation text.
     */
    private Message messages;

    /**
     * Editor messages.
     */
    @Localized
    static class Message {
        // CHECKSTYLE:JAVADOC:OFF
        String removeMetadata;
        /**
         * Asked by open before an entry that has signatures is changed; removeMetadata is a
         * pattern that delete formats with the kind of entry being removed.
         */
        String changeSignedMetadata;
        // CHECKSTYLE:JAVADOC:ON
    }

    private MetadataEditor() {
    }

    public static MetadataEditor getInstance() {
        if (instance == null) {
            instance = new MetadataEditor();
        }
        return instance;
    }

    /**
     * Messages are needed only to confirm a change, so they are loaded then.
     */
    private Message messages() {
        if (messages == null) {
            messages = LocalizedResources.getBundle(getClass()).loadResourceObject(Message.class);
        }
        return messages;
    }

    /**
     * True only for the four classes that open and delete handle; delete ignores other classes,
     * and open throws for them.
     */
    public boolean canEdit(Class<?> metadataClass) {
        return metadataClass == DocumentMetadataEntry.class || metadataClass == AuthorMetadataEntry.class
                || metadataClass == CreationMetadataEntry.class || metadataClass == RegistrationMetadataEntry.class;
    }

    /**
     * Opens the metadata dialog.
     *
     * @param entry entry to show, or {@code null} to add a new entry of the class
     * @param metadataClass metadata class
     * @param editable whether the values may be changed
     */
    public void open(MetadataEntry<?> entry, Class<?> metadataClass, boolean editable) {
        // A single section is built, and items is its live list, so the indexes read after OK
        // match the order in which the branches below add items.
        final List<MetadataSection> sections = new ArrayList<>();
        final MetadataSection section = new MetadataSection();
        sections.add(section);
        final List<MetadataItem> items = section.itemList;

        // Set only in the author branch, so the status listener below is attached only for
        // authors.
        MetadataItem codeItem = null;
        SelectionItem<Boolean> statusItem = null;

        if (metadataClass == DocumentMetadataEntry.class) {
            DocumentMetadataEntry dm = (DocumentMetadataEntry) entry;
            section.label = MetadataLabel.DOCUMENT.getCapitalizedText();
            // A null entry means a new one, so every item starts empty.
            section.add(item(new StringItem(MetadataLabel.DOCUMENT_TITLE.getCapitalizedText(), true), dm != null ? dm.getTitle() : null));
            section.add(item(new StringItem(MetadataLabel.DOCUMENT_SORT.getCapitalizedText(), false), dm != null ? dm.getSort() : null));
        } else if (metadataClass == AuthorMetadataEntry.class) {
            AuthorMetadataEntry am = (AuthorMetadataEntry) entry;
            // A new author starts as an individual, so the code item starts optional.
            Boolean individual = am != null ? am.getIndividual() : Boolean.TRUE;
            section.label = MetadataLabel.AUTHOR.getCapitalizedText();
            statusItem = new SelectionItem<>(MetadataLabel.ADDRESSEE_STATUS.getCapitalizedText(), true,
                    new String[] { MetadataLabel.ADDRESSEE_STATUS_INDIVIDUAL.getText(), MetadataLabel.ADDRESSEE_STATUS_LEGAL.getText() },
                    new Boolean[] { Boolean.TRUE, Boolean.FALSE });
            statusItem.setValue(individual);
            section.add(statusItem);
            section.add(item(new StringItem(MetadataLabel.ADDRESSEE_NAME.getCapitalizedText(), true), am != null ? am.getName() : null));
            // The code of a legal person is mandatory.
            codeItem = item(new StringItem(MetadataLabel.ADDRESSEE_CODE.getCapitalizedText(), Boolean.FALSE.equals(individual)),
                    am != null ? am.getCode() : null);
            section.add(codeItem);
            section.add(item(new StringItem(MetadataLabel.ADDRESSEE_ADDRESS.getCapitalizedText(), true), am != null ? am.getAddress() : null));
        } else if (metadataClass == CreationMetadataEntry.class) {
            CreationMetadataEntry cm = (CreationMetadataEntry) entry;
            section.label = MetadataLabel.CREATION.getCapitalizedText();
            section.add(item(new DateItem(MetadataLabel.CREATION_DATE.getCapitalizedText(), true), cm != null ? cm.getDate() : null));
        } else if (metadataClass == RegistrationMetadataEntry.class) {
            RegistrationMetadataEntry rm = (RegistrationMetadataEntry) entry;
            section.label = MetadataLabel.REGISTRATION.getCapitalizedText();
            section.add(item(new DateItem(MetadataLabel.REGISTRATION_DATE.getCapitalizedText(), true), rm != null ? rm.getDate() : null));
            section.add(item(new StringItem(MetadataLabel.REGISTRATION_NUMBER.getCapitalizedText(), true), rm != null ? rm.getNumber() : null));
        } else {
            // Only reached for classes that canEdit rejects.
            throw new IllegalArgumentException("Unable to edit metadata of a class " + metadataClass);
        }

        // Values as shown, to find out on OK whether anything was changed.
        final List<Object> initialValues = new ArrayList<>();
        // The snapshot is taken after all items are filled, so it holds the shown values.
        for (MetadataItem item : items) {
            initialValues.add(item.getValue());
        }

        final EditMetadataDialog dialog = new EditMetadataDialog(UIUtils.getActiveShell(), sections, editable);
        // The locals are copied into finals because the lambda can only capture effectively final
        // variables; switching the status to legal (FALSE) makes the code required, switching back
        // makes it optional.
        if (statusItem != null) {
            final SelectionItem<Boolean> status = statusItem;
            final MetadataItem code = codeItem;
            dialog.addMetadataChangeListener(item -> {
                if (item == status) {
                    dialog.setMetadataRequired(code, Boolean.FALSE.equals(status.getCurrentValue()));
                }
            });
        }

        // Cancel, or a read-only view, leaves the entry untouched.
        if (UIUtils.showDialog(dialog) != Window.OK || !editable) {
            return;
        }

        // A new entry always counts as changed, even when its fields are left empty.
        boolean changed = entry == null;
        for (int i = 0; i < items.size(); i++) {
            // Once an item differs the flag stays true; for example, a date moved from 09:00 to
            // 18:00 on the same day does not count.
            changed |= !same(initialValues.get(i), items.get(i).getValue());
        }
        if (!changed) {
            return;
        }

        Set<Signature2> relatedSignatures = new HashSet<>();
        // A new entry is null, so it never reaches this confirmation; declining returns before any
        // value is written.
        if (entry instanceof SignatureCollection
                && CollectionUtils.isNotEmpty(((SignatureCollection) entry).getSignatures())) {
            if (!UIUtils.showConfirmationDialog(messages().changeSignedMetadata)) {
                return;
            }
            // The signatures are collected before the entry changes.
            AdocUtils.collectRelatedElementSignatures((SignatureCollection) entry, relatedSignatures);
        }

        final ContainerManager manager = ContainerManager.getInstance();
        final SignableMetadata metadata = manager.getSignableMetadata();

        if (metadataClass == DocumentMetadataEntry.class) {
            // For a new entry the target comes from SignableMetadata: the getter with true for
            // document and creation, addNewEntry on the list for authors and registrations.
            DocumentMetadataEntry dm = entry != null ? (DocumentMetadataEntry) entry : metadata.getDocumentMetadata(true);
            // The casts depend on the item order set up above, so adding or reordering items needs
            // matching changes here.
            dm.setTitle((String) items.get(0).getValue());
            dm.setSort((String) items.get(1).getValue());
            entry = dm;
        } else if (metadataClass == AuthorMetadataEntry.class) {
            AuthorMetadataEntry am = entry != null ? (AuthorMetadataEntry) entry : metadata.getAuthorMetadata().addNewEntry();
            am.setIndividual((Boolean) items.get(0).getValue());
            am.setName((String) items.get(1).getValue());
            am.setCode((String) items.get(2).getValue());
            am.setAddress((String) items.get(3).getValue());
            entry = am;
        } else if (metadataClass == CreationMetadataEntry.class) {
            CreationMetadataEntry cm = entry != null ? (CreationMetadataEntry) entry : metadata.getCreationMetadata(true);
            cm.setDate((Calendar) items.get(0).getValue());
            entry = cm;
        } else {
            RegistrationMetadataEntry rm = entry != null ? (RegistrationMetadataEntry) entry : metadata.getRegistrationMetadata().addNewEntry();
            rm.setDate((Calendar) items.get(0).getValue());
            rm.setNumber((String) items.get(1).getValue());
            entry = rm;
        }

        // Related signatures are removed after the values are written, and then the updated entry
        // is passed on to handleModifications.
        if (!relatedSignatures.isEmpty()) {
            manager.removeSignatures(relatedSignatures);
        }
        manager.handleModifications(entry);
    }

    /**
     * Deletes a metadata entry with the signatures related to it, once the user confirms.
     *
     * @param entry entry to be deleted
     * @param metadataClass metadata class
     */
    public void delete(MetadataEntry<?> entry, Class<?> metadataClass) {
        // A null entry or an unsupported class returns silently without asking the user.
        if (entry == null || !canEdit(metadataClass)) {
            return;
        }

        final ContainerManager manager = ContainerManager.getInstance();
        // The fallback to the registration label is reached only for RegistrationMetadataEntry,
        // because canEdit has already passed.
        final String kind = metadataClass == DocumentMetadataEntry.class ? MetadataLabel.DOCUMENT.getText()
                : metadataClass == AuthorMetadataEntry.class ? MetadataLabel.AUTHOR.getText()
                : metadataClass == CreationMetadataEntry.class ? MetadataLabel.CREATION.getText()
                : MetadataLabel.REGISTRATION.getText();
        // The entry serves as a SignatureCollection both for the confirmation and for collecting
        // the signatures.
        final SignatureCollection signed = (SignatureCollection) entry;

        // The entry's signatures go along with the formatted text; declining returns before
        // anything is removed.
        if (!manager.confirmRemoval(MessageFormat.format(messages().removeMetadata, kind), signed)) {
            return;
        }

        Set<Signature2> relatedSignatures = new HashSet<>();
        // Collected while the entry still belongs to the metadata.
        AdocUtils.collectRelatedElementSignatures(signed, relatedSignatures);

        final SignableMetadata metadata = manager.getSignableMetadata();
        // Document and creation entries are single and have their own remove methods; authors and
        // registrations are removed from their lists.
        if (metadataClass == DocumentMetadataEntry.class) {
            metadata.removeDocumentMetadata();
        } else if (metadataClass == AuthorMetadataEntry.class) {
            metadata.getAuthorMetadata().remove(entry);
        } else if (metadataClass == CreationMetadataEntry.class) {
            metadata.removeCreationMetadata();
        } else {
            metadata.getRegistrationMetadata().remove(entry);
        }

        if (!relatedSignatures.isEmpty()) {
            manager.removeSignatures(relatedSignatures);
        }
        // Called without an entry, since the deleted entry no longer exists.
        manager.handleModifications();
    }

    /**
     * Dates are edited by day, so two dates of the same day are the same value.
     */
    private static boolean same(Object a, Object b) {
        // Both values must be Calendars; any other pair, nulls included, falls through to
        // Objects.equals, so null and null match while null and a date do not.
        if (a instanceof Calendar && b instanceof Calendar) {
            Calendar x = (Calendar) a;
            Calendar y = (Calendar) b;
            // Only the year and the day of the year are compared, for example 5 March 09:00 and 5
            // March 18:30 give the same value.
            return x.get(Calendar.YEAR) == y.get(Calendar.YEAR) && x.get(Calendar.DAY_OF_YEAR) == y.get(Calendar.DAY_OF_YEAR);
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings("unchecked")
    private static <I extends MetadataItem> I item(I item, Object value) {
        item.setValue(value);
        return item;
    }
}
