/*
 * Maps the repeating "attachment" child elements to AttachmentType objects. It offers indexed
 * access, insertion, appending, removal, whole-array replacement and a List view. Each operation
 * goes straight to the XmlBeans store under the object's monitor, after checking that the object
 * is still attached. The List from getAttachmentList holds no state of its own and forwards every
 * call to the indexed methods of the enclosing instance, so list edits and direct calls change the
 * same XML.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

import lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType;

/**
 * An XML AttachmentsType(@http://www.lorledor.lt/adoc/2014/metadata/modifiable).
 * <p>
 * This is a complex type.
 */
public class AttachmentsTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentsType {
    private static final javax.xml.namespace.QName ATTACHMENT_QNAME =
            new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "attachment");

    public AttachmentsTypeImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType);
    }

    /**
     * Gets a List of "attachment" elements
     */
    @Override
    public java.util.List<AttachmentType> getAttachmentList() {
        // A new view is built on each call, but it only captures the enclosing instance, and its
        // size follows the current element count.
        final class AttachmentList extends java.util.AbstractList<AttachmentType> {
            @Override
            public AttachmentType get(int i) {
                return AttachmentsTypeImpl.this.getAttachmentArray(i);
            }

            @Override
            public AttachmentType set(int i, AttachmentType o) {
                // Fetches the element first so the replaced one can be returned; for a bad index
                // the getter throws before anything is written.
                AttachmentType old = AttachmentsTypeImpl.this.getAttachmentArray(i);
                AttachmentsTypeImpl.this.setAttachmentArray(i, o);
                return old;
            }

            @Override
            public void add(int i, AttachmentType o) {
                // Creates an empty attachment at position i, which moves the existing ones from i
                // onward back by one, and then fills it from o.
                AttachmentsTypeImpl.this.insertNewAttachment(i).set(o);
            }

            @Override
            public AttachmentType remove(int i) {
                // The element must be captured before removal, because afterwards index i refers
                // to what was the next attachment.
                AttachmentType old = AttachmentsTypeImpl.this.getAttachmentArray(i);
                AttachmentsTypeImpl.this.removeAttachment(i);
                return old;
            }

            @Override
            public int size() {
                return AttachmentsTypeImpl.this.sizeOfAttachmentArray();
            }

        }

        synchronized (monitor()) {
            check_orphaned();
            return new AttachmentList();
        }
    }

    /**
     * Gets array of all "attachment" elements
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType[] getAttachmentArray() {
        synchronized (monitor()) {
            check_orphaned();
            // Collects all matching children into a fresh array, which is a snapshot independent
            // of later XML edits.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(ATTACHMENT_QNAME, targetList);
            lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType[] result = new lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "attachment" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType getAttachmentArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType) get_store().find_element_user(ATTACHMENT_QNAME, i);
            // A null from the store means there is no attachment at that index, and it is reported
            // as IndexOutOfBoundsException; on an empty list, for example, index 0 throws.
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "attachment" element
     */
    @Override
    public int sizeOfAttachmentArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(ATTACHMENT_QNAME);
        }
    }

    /**
     * Sets array of all "attachment" element
     */
    @Override
    public void setAttachmentArray(lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType[] attachmentArray) {
        check_orphaned();
        // Replaces the full set of attachment elements with the entries of the array.
        arraySetterHelper(attachmentArray, ATTACHMENT_QNAME);
    }

    /**
     * Sets ith "attachment" element
     */
    @Override
    public void setAttachmentArray(int i, lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType attachment) {
        // Index handling and replacement are delegated to the inherited helper along with a fixed
        // mode flag.
        generatedSetterHelperImpl(attachment, ATTACHMENT_QNAME, i, (short) 2);
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "attachment" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType insertNewAttachment(int i) {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType) get_store().insert_element_user(ATTACHMENT_QNAME, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "attachment" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType addNewAttachment() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType target = null;
            // Appends after all existing attachments and returns the new, empty element for the
            // caller to fill.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType) get_store().add_element_user(ATTACHMENT_QNAME);
            return target;
        }
    }

    /**
     * Removes the ith "attachment" element
     */
    @Override
    public void removeAttachment(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Later attachments shift down by one, so any index a caller still holds may now point
            // to a different attachment.
            get_store().remove_element(ATTACHMENT_QNAME, i);
        }
    }
}
