/*
 * Produces icons, labels and tooltips for nodes of the container tree, choosing the output by each
 * node's type: file, folder, signature or metadata. Metadata entries are rendered by per-class
 * MetadataFormat objects held in a map built in the constructor and keyed by the entry's class.
 * These formats turn fields into comma-joined "Label: value" strings and newline-separated
 * tooltips through the helper methods at the end. Localized strings come from a bundle loaded in
 * initialize(viewer, column), so text, tooltip, action and menu lookups depend on that call having
 * run. The formats reach the shared "not specified" text through the valueLabel field.
 */
package lt.meltelix.signa.desktop.container.views;

import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.metadata.AddresseeMetadataEntry;
import lt.meltelix.adoc.metadata.AuthorMetadataEntry;
import lt.meltelix.adoc.metadata.CreationMetadataEntry;
import lt.meltelix.adoc.metadata.DocumentMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.RegistrationMetadataEntry;
import lt.meltelix.adoc.signatures.core.SignatureValidationResult;
import lt.meltelix.adoc.specification.FileFormat;
import lt.meltelix.pki.signatures.localization.DataFormats;
import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.pki.signatures.localization.Localized;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.signa.desktop.Images;
import lt.meltelix.signa.desktop.Images.Icon;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.FileNode;
import lt.meltelix.signa.desktop.container.model.FolderNode;
import lt.meltelix.signa.desktop.container.model.MetadataGroupNode;
import lt.meltelix.signa.desktop.container.model.MetadataNode;
import lt.meltelix.signa.desktop.container.model.SignatureNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.utils.AdocUtils;
import lt.meltelix.signa.desktop.utils.StringUtils;

import org.apache.commons.io.FilenameUtils;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.graphics.Image;

public class ContainerViewLabelProvider extends ColumnLabelProvider implements Localizable, ILabelProvider {
    /**
     * Loaded from the bundle in initialize; its notSpecified string stands in for any missing
     * value.
     */
    @Localized
    static class ValueLabel {
        public String notSpecified;
    }

    /**
     * Localized row labels for the type and size lines of a file tooltip.
     */
    @Localized
    static class FileTooltip {
        public String type;
        public String size;
    }

    private LocalizedResources localizer;

    ValueLabel valueLabel;
    /**
     * Short date pattern taken from DataFormats, used for one-line labels.
     */
    final SimpleDateFormat dateFormat = new SimpleDateFormat(DataFormats.getInstance().getDateFormat());
    /**
     * Full pattern used for tooltips: date, time and the offset, rendered as a literal UTC
     * followed by a signed offset such as +03:00.
     */
    final DateTimeFormatter dateTimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss 'UTC'xxx");

    /**
     * format renders a present entry. formatNull is used when a node has no entry, and by default
     * it gives only the not-specified text. formatTooltip returns null by default, which means no
     * tooltip.
     */
    abstract class MetadataFormat<E extends MetadataEntry<?>> {
        public abstract String format(E entry);
        public String formatNull() {
            return valueLabel.notSpecified;
        }
        public String formatTooltip(final E entry) {
            return null;
        }
    }

    /**
     * Looked up by exact class equality, so a metadata class without its own key falls back to the
     * node's toString in getText.
     */
    private final Map<Class<?>, MetadataFormat<? extends MetadataEntry<?>>> formats;

    /**
     * Creates the new metadata label formats.
     */
    public ContainerViewLabelProvider() {
        formats = new HashMap<>();

        // Keyed under the author class but typed as the addressee format. The name is shown
        // without a label and becomes an empty string when null, while a null code or address is
        // dropped. Example: with name N, code C and no address the result is "N, <code label>: C".
        // With a null name, the empty string adds nothing, so the result is "<Code label>: C",
        // with the code label capitalized because it comes first.
        formats.put(AuthorMetadataEntry.class, new MetadataFormat<AddresseeMetadataEntry<?>>() {
            @Override
            public String format(final AddresseeMetadataEntry<?> entry) {
                return joinFields(new StringBuilder(),
                        new String[] {
                                entry.getName() != null ? entry.getName() : "",
                                entry.getCode(),
                                entry.getAddress() },
                        new String[] {
                                null,
                                MetadataLabel.ADDRESSEE_CODE.getText(),
                                MetadataLabel.ADDRESSEE_ADDRESS.getText() });
            }
        });

        formats.put(CreationMetadataEntry.class, new MetadataFormat<CreationMetadataEntry>() {
            @Override
            public String format(final CreationMetadataEntry entry) {
                // Shows the creation date in the short pattern, or the not-specified text, behind
                // the capitalized creation-date label.
                return formatLabelValue(entry.getDate() != null ? dateFormat.format(entry.getDate().getTime()) : valueLabel.notSpecified,
                        MetadataLabel.CREATION_DATE.getText());
            }
            @Override
            public String formatNull() {
                // Unlike the default formatNull, this keeps the creation-date label in front of
                // the not-specified text.
                return formatLabelValue(valueLabel.notSpecified, MetadataLabel.CREATION_DATE.getText());
            }
            @Override
            public String formatTooltip(final CreationMetadataEntry entry) {
                final Calendar date = entry.getDate();
                // The Calendar is converted in its own time zone, so the tooltip keeps the entry's
                // original offset instead of the local one.
                final OffsetDateTime dateTime = date != null ? OffsetDateTime.ofInstant(date.toInstant(), date.getTimeZone().toZoneId()) : null;
                return appendTooltipLines(new StringBuilder(),
                        new String[] {
                            StringUtils.capitalize(MetadataLabel.CREATION_DATE.getText()),
                        },
                        new String[] {
                            dateTime != null ? dateTimeFormat.format(dateTime) : valueLabel.notSpecified,
                        }).toString();
            }
        });

        formats.put(DocumentMetadataEntry.class, new MetadataFormat<DocumentMetadataEntry>() {
            @Override
            public String format(final DocumentMetadataEntry entry) {
                // A null title becomes the not-specified text, so the title part is always
                // present, while a null sort is left out. Example: title T with sort S gives
                // "<Title label>: T, <sort label>: S".
                return joinFields(new StringBuilder(),
                        new String[] {
                                entry.getTitle() != null ? entry.getTitle() : valueLabel.notSpecified,
                                entry.getSort()
                        },
                        new String[] {
                                MetadataLabel.DOCUMENT_TITLE.getText(),
                                MetadataLabel.DOCUMENT_SORT.getText()
                        });
            }
            @Override
            public String formatNull() {
                return formatLabelValue(valueLabel.notSpecified, MetadataLabel.DOCUMENT_TITLE.getText());
            }
        });

        formats.put(RegistrationMetadataEntry.class, new MetadataFormat<RegistrationMetadataEntry>() {
            @Override
            public String format(final RegistrationMetadataEntry entry) {
                // Both parts always appear: a missing date, or a null or empty number, is shown as
                // the not-specified text.
                return joinFields(new StringBuilder(),
                        new String[] {
                                entry.getDate() != null ? dateFormat.format(entry.getDate().getTime()) : valueLabel.notSpecified,
                                !StringUtils.isEmpty(entry.getNumber()) ? entry.getNumber() : valueLabel.notSpecified },
                        new String[] {
                                MetadataLabel.REGISTRATION_DATE.getText(),
                                MetadataLabel.REGISTRATION_NO.getText() });
            }
            @Override
            public String formatTooltip(final RegistrationMetadataEntry entry) {
                final Calendar date = entry.getDate();
                final OffsetDateTime dateTime = date != null ? OffsetDateTime.ofInstant(date.toInstant(), date.getTimeZone().toZoneId()) : null;
                return appendTooltipLines(new StringBuilder(),
                        new String[] {
                            StringUtils.capitalize(MetadataLabel.REGISTRATION_DATE.getText()),
                            StringUtils.capitalize(MetadataLabel.REGISTRATION_NO.getText())
                        },
                        new String[] {
                            dateTime != null ? dateTimeFormat.format(dateTime) : valueLabel.notSpecified,
                            !StringUtils.isEmpty(entry.getNumber()) ? entry.getNumber() : valueLabel.notSpecified
                        }).toString();
            }
        });
    }

    @Override
    public Image getImage(Object element) {
        // Assumes every element is a TreeNode; any other element makes the cast throw.
        TreeNode cn = (TreeNode) element;
        switch (cn.getType()) {
        case FILE:
            final FileNode fn = (FileNode) element;
            // Picks an icon by the file's media type and falls back to the unknown-file icon when
            // there is none.
            Image image = Images.getInstance().getImageByMimeType(fn.getMediaType());
            if (image != null) {
                return image;
            }
            image = Images.getInstance().getImage(Icon.FILE_UNKNOWN);
            return image;
        case FOLDER:
            return Images.getInstance().getImage(Icon.FOLDER);
        case SIGNATURE:
            final SignatureNode sn = (SignatureNode) element;
            final Signature2 signature = sn.getEntry();
            // The icon reflects the cached validation result. A signature that has no result yet
            // shows the unknown icon.
            SignatureValidationResult result = ContainerManager.getInstance().getSignatureValidationResult(signature);
            if (result != null) {
                switch (result.getIndication()) {
                case VALID:
                    return Images.getInstance().getImage(Icon.SIGNATURE_OK);
                case INVALID:
                    return Images.getInstance().getImage(Icon.SIGNATURE_ERROR);
                case INCOMPLETE_VALIDATION:
                    return Images.getInstance().getImage(Icon.SIGNATURE_UNKNOWN);
                // Indications other than the three handled above fall back to the folder or
                // metadata item icon.
                default:
                    return Images.getInstance().getImage(cn.isGroupParent() ? Icon.FOLDER : Icon.METADATA_ITEM);
                }
            }
            return Images.getInstance().getImage(Icon.SIGNATURE_UNKNOWN);
        case METADATA:
            return Images.getInstance().getImage(cn.isGroupParent() ? Icon.FOLDER : Icon.METADATA_ITEM);
        }
        // Reached only for node types not handled by the switch.
        return null;
    }

    @Override
    public String getText(final Object element) {
        TreeNode cn = (TreeNode) element;
        switch (cn.getType()) {
        case FOLDER:
            final FolderNode fn = (FolderNode) cn;
            // The folder name is used as a bundle key, and the node's toString is shown when the
            // bundle has no entry for it.
            final String folderLabel = localizer.getString(fn.getName());
            return folderLabel != null ? folderLabel : fn.toString();

        case FILE:
            return ((FileNode) cn).getName();


        case SIGNATURE:
            final SignatureNode sn = (SignatureNode) cn;
            return AdocUtils.getSignerName(sn.getEntry());

        case METADATA:
            if (cn.isGroupParent()) {
                final MetadataGroupNode mn = (MetadataGroupNode) cn;
                // A group's label key is its metadata class's simple name plus "Folder". A
                // DocumentMetadataEntry group looks up "DocumentMetadataEntryFolder" and shows
                // that key itself when it has no translation.
                final String name = mn.getMetadataClass().getSimpleName() + "Folder";
                final String label = localizer.getString(name);
                return label != null ? label : name;
            }
            final MetadataNode mn = (MetadataNode) cn;
            // Raw types are used because the map's values hold wildcard entry types, which cannot
            // be called with a concrete entry.
            final MetadataFormat format = formats.get(mn.getMetadataClass());
            if (format != null) {
                final MetadataEntry entry = (MetadataEntry) mn.getEntry();
                return entry != null ? format.format(entry) : format.formatNull();
            }
        }
        // Fallback for metadata classes without a format and for node types the switch does not
        // return for.
        return cn.toString();
    }

    @Override
    public String getToolTipText(final Object element) {
        final TreeNode cn = (TreeNode) element;
        switch (cn.getType()) {
        case FILE:
        {
            final FileTooltip tooltipLabel = localizer.loadResourceObject(FileTooltip.class);
            final FileNode fn = (FileNode) cn;
            final String extension = FilenameUtils.getExtension(fn.getName());
            final FileFormat format = fn.getFormat();
            // Builds three lines: the name without a label, then the type (the format's title, or
            // the file extension when no format is known), then the size, with a negative size
            // clamped to zero.
            return appendTooltipLines(new StringBuilder(),
                    new String[] { null, tooltipLabel.type, tooltipLabel.size },
                    new String[] { fn.getName(),
                            format != null ? format.getTitle() : extension,
                            DataFormats.formatSize(Math.max(fn.getSize(), 0L)) }).toString();
        }
        case METADATA:
            if (!cn.isGroupParent()) {
                final MetadataNode mn = (MetadataNode) cn;
                final MetadataFormat format = formats.get(mn.getMetadataClass());
                if (format != null) {
                    final MetadataEntry entry = (MetadataEntry) mn.getEntry();
                    // A missing entry, or a format that does not override formatTooltip, gives
                    // null, so no tooltip is shown.
                    return entry != null ? format.formatTooltip(entry) : null;
                }
            }
        }
        return null;
    }

    public String getActionText(final Object element) {
        // The bundle key is the element's simple class name, and the element's toString is used
        // when that key is missing.
        final String label = localizer.getString(element.getClass().getSimpleName());
        return label != null ? label : element.toString();
    }

    public String getMenuLabel(final String commandId) {
        return localizer.getString(commandId);
    }

    @Override
    protected void initialize(final ColumnViewer viewer, final ViewerColumn column) {
        super.initialize(viewer, column);
        // The bundle is loaded here rather than in the constructor, so localizer and valueLabel
        // stay null until the viewer initializes this provider.
        localizer = LocalizedResources.getBundle(getClass());
        valueLabel = localizer.loadResourceObject(ValueLabel.class);
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * Skips a null value together with its label. ", " is written only after something has been
     * emitted, and a label is capitalized only when it is the first text in the builder. labels
     * must be at least as long as values.
     */
    final String joinFields(final StringBuilder sb, final String[] values, final String[] labels) {
        for (int i = 0; i < values.length; ++i) {
            if (values[i] != null) {
                if (sb.length() != 0) {
                    sb.append(", ");
                }
                if (labels[i] != null) {
                    sb.append(sb.length() == 0 ? StringUtils.capitalize(labels[i]) : labels[i]).append(": ");
                }
                sb.append(values[i]);
            }
        }
        return sb.toString();
    }

    /**
     * The builder is always empty at the label check, so the label is always capitalized. A null
     * value gives an empty string.
     */
    final String formatLabelValue(final String value, final String label) {
        final StringBuilder sb = new StringBuilder();
        if (value != null) {
            if (label != null) {
                sb.append(sb.length() == 0 ? StringUtils.capitalize(label) : label).append(": ");
            }
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * Writes one line per value, with "label: " in front unless the label is null. It appends to
     * the given builder and returns it so the caller can call toString.
     */
    final StringBuilder appendTooltipLines(final StringBuilder sb, final String[] labels, final String[] values) {
        for (int i = 0; i < values.length; ++i) {
            if (i != 0) sb.append("\n");
            if (labels[i] != null) sb.append(labels[i]).append(": ");
            sb.append(values[i]);
        }
        return sb;
    }
}
