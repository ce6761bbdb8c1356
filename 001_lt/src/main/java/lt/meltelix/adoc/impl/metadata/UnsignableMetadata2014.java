/*
 * Backs the modifiable (unsignable) metadata document that MetadataFactory builds for ASiC-E
 * containers. The constructor first installs the responsibility and attachment collections. Then,
 * if the document already has a metadata element, it wraps each existing responsibility and
 * attachment and caches the technical environment and document copy. Adding an entry creates any
 * missing parent elements on demand, each with a fresh ID from nextId, so IDs stay unique within
 * the document. The handling view from getHandlingMetadata has no element of its own and only
 * forwards to the technical environment.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType;
import lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentsType;
import lt.lorledor.adoc.x2014.metadata.modifiable.DescriptionType;
import lt.lorledor.adoc.x2014.metadata.modifiable.DocumentCopyType;
import lt.lorledor.adoc.x2014.metadata.modifiable.EventHistoryType;
import lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilitiesType;
import lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityType;
import lt.lorledor.adoc.x2014.metadata.modifiable.TechnicalEnvironmentType;
import lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataDoc;
import lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType;
import lt.meltelix.adoc.impl.metadata.elements.SoftwareInfo;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.AttachmentMetadataEntry;
import lt.meltelix.adoc.metadata.HandlingMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.ResponsibilityMetadataEntry;
import lt.meltelix.adoc.metadata.TechnicalEnvironmentMetadataEntry;
import lt.meltelix.adoc.packaging.UnsignablePackage;
import lt.meltelix.adoc.packaging.WritableItem;

import org.w3c.dom.Element;

final class UnsignableMetadata2014 extends AbstractMetadataContainer<
        UnsignableMetadataType,
        EventHistoryType,
        DescriptionType> {

    /**
     * Cached wrapper; it stays null until it is found in the parsed document or created by
     * getTechnicalEnvironmentMetadata(true).
     */
    private TechnicalEnvironmentMetadataImpl technicalEnvironment;
    private DocumentCopyEntry documentCopy;

    public UnsignableMetadata2014(UnsignableMetadataEntry context, UnsignableMetadataDoc document) {
        super(context, document);

        responsibilities = new AbstractEntryCollection<ResponsibilityMetadataEntry>() {

            ResponsibilityMetadataEntry newResponsibility() {
                // The responsibilities element is created only along with the first
                // responsibility. In a fresh document, the first call creates metadata_0,
                // responsibilities_0 and responsibility_0, provided no element already uses those
                // IDs.
                UnsignableMetadataType md = getOrCreateMetadata();
                ResponsibilitiesType responsibilities = md.getResponsibilities();
                if (responsibilities == null) {
                    responsibilities = md.addNewResponsibilities();
                    responsibilities.setID(nextId(ElementName.responsibilities));
                }
                ResponsibilityType responsibility = responsibilities.addNewResponsibility();
                responsibility.setID(nextId(ElementName.responsibility));

                return new ModifiableResponsibilityMetadataEntryImpl(context, responsibility);
            }

            @Override
            protected void onRemove(ResponsibilityMetadataEntry entry) {
                // Relies on the metadata and responsibilities elements being present, as they are
                // for entries created or loaded by this class.
                document.getMetadata().getResponsibilities().getResponsibilityList().remove(((ModifiableResponsibilityMetadataEntryImpl) entry).element);
            }

            @Override
            MetadataEntry createEntry() {
                return newResponsibility();
            }
        };

        attachments = new AbstractEntryCollection<AttachmentMetadataEntry>() {

            AttachmentMetadataEntry newAttachment() {
                // Attachments sit under the description element that getOrCreateDescription
                // supplies; the attachments element gets its ID only when it is first created.
                DescriptionType desc = getOrCreateDescription();
                AttachmentsType attachments = desc.getAttachments();
                if (attachments == null) {
                    attachments = desc.addNewAttachments();
                    attachments.setID(nextId(ElementName.attachments));
                }
                AttachmentType attachment = attachments.addNewAttachment();
                attachment.setID(nextId(ElementName.attachment));

                return new AttachmentEntry(context, attachment);
            }

            @Override
            protected void onRemove(AttachmentMetadataEntry entry) {
                document.getMetadata().getDescription().getAttachments().getAttachmentList().remove(((AttachmentEntry) entry).element);
            }

            @Override
            MetadataEntry createEntry() {
                return newAttachment();
            }

        };

        // A freshly created document has no metadata element yet, so the collections and caches
        // stay empty until something is added.
        UnsignableMetadataType om = document.getMetadata();
        if (om != null) {
            TechnicalEnvironmentType technicalEnvironmentElement = om.getTechnicalEnvironment();
            if (technicalEnvironmentElement != null) {
                technicalEnvironment = new TechnicalEnvironmentMetadataImpl(context, technicalEnvironmentElement);
            }

            ResponsibilitiesType responsibilitiesElement = om.getResponsibilities();
            if (responsibilitiesElement != null) {
                // Wraps the existing responsibilities in document order, without creating new
                // elements.
                for (ResponsibilityType responsibility : responsibilitiesElement.getResponsibilityList()) {
                    responsibilities.addExisting(new ModifiableResponsibilityMetadataEntryImpl(context, responsibility));
                }
            }

            DescriptionType description = om.getDescription();
            if (description != null) {
                AttachmentsType attachmentsElement = description.getAttachments();
                if (attachmentsElement != null) {
                    for (AttachmentType attachment : attachmentsElement.getAttachmentList()) {
                        this.attachments.addExisting(new AttachmentEntry(context, attachment));
                    }
                }
            }

            DocumentCopyType copy = om.getDocumentCopy();
            if (copy != null) {
                documentCopy = new DocumentCopyEntry(context, copy);
            }
        }
    }

    @Override
    public TechnicalEnvironmentMetadataEntry getTechnicalEnvironmentMetadata(boolean create) {
        // With create false, a missing section gives null. With create true, the metadata element
        // is made if needed, and an existing technical environment element is reused before a new
        // one with a techEnv_N ID is added.
        if (technicalEnvironment == null && create) {
            UnsignableMetadataType md = getOrCreateMetadata();
            SoftwareInfo technicalEnvironmentElement = md.getTechnicalEnvironment();
            if (technicalEnvironmentElement == null) {
                technicalEnvironmentElement = md.addNewTechnicalEnvironment();
                technicalEnvironmentElement.setID(nextId(ElementName.techEnv));
            }

            technicalEnvironment = new TechnicalEnvironmentMetadataImpl(context, technicalEnvironmentElement);
        }

        return technicalEnvironment;
    }

    @Override
    public HandlingMetadataEntry getHandlingMetadata(boolean create) {
        // A new view is built on each call, and its create argument is not used; its technical
        // environment comes from this container, so all views share the cached section.
        return new HandlingMetadataEntry() {

            @Override
            public TechnicalEnvironmentMetadataEntry getTechnicalEnvironment(boolean create) {
                return getTechnicalEnvironmentMetadata(create);
            }

            @Override
            public String getId() {
                // The view has no XML element of its own, so it has no ID or IRI.
                return null;
            }

            @Override
            public String getIri() {
                return null;
            }

            @Override
            public void set(MetadataEntry entry) {
                // Copies only the technical environment, and only when the source has one; a
                // source without it leaves this document unchanged. Throws ClassCastException if
                // the entry is not a handling entry.
                TechnicalEnvironmentMetadataEntry environment = ((HandlingMetadataEntry) entry).getTechnicalEnvironment(false);
                if (environment != null) {
                    getTechnicalEnvironment(true).set(environment);
                }
            }

            public UnsignablePackage getPackage() {
                return context;
            }

            @Override
            public UnsignablePackage getElement() {
                return getPackage();
            }
        };
    }

    @Override
    protected void declareNamespaces(Element element) {
        // Namespace declarations are set as ordinary attributes on the new metadata element: the
        // default namespace for this schema and the amc prefix for the common types.
        element.setAttribute("xmlns", "http://www.lorledor.lt/adoc/2014/metadata/modifiable");
        element.setAttribute("xmlns:amc", "http://www.lorledor.lt/adoc/2014/metadata/common");
    }

}
