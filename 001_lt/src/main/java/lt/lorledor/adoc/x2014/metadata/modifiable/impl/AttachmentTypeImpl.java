/*
 * Extends the file description binding with one optional "standardVersion" child element that
 * holds a string. The plain accessors work with the text and the x-prefixed ones with the typed
 * XmlString. Both kinds address the first such element, so they read and write the same value.
 * Each method locks the object's monitor and checks that the object is still attached before it
 * goes to the store.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

/**
 * An XML AttachmentType(@http://www.lorledor.lt/adoc/2014/metadata/modifiable).
 * <p>
 * This is a complex type.
 */
public class AttachmentTypeImpl extends FileDescriptionTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType {
    private static final javax.xml.namespace.QName STANDARD_VERSION_QNAME =
            new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "standardVersion");

    public AttachmentTypeImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "standardVersion" element
     */
    @Override
    public java.lang.String getStandardVersion() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(STANDARD_VERSION_QNAME, 0);
            // Returns null when the element is absent, so callers can tell a missing element from
            // empty text.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "standardVersion" element
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetStandardVersion() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(STANDARD_VERSION_QNAME, 0);
            return target;
        }
    }

    /**
     * True if has "standardVersion" element
     */
    @Override
    public boolean isSetStandardVersion() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts the elements instead of fetching one: a count of zero gives false, and any
            // positive count gives true.
            return get_store().count_elements(STANDARD_VERSION_QNAME) != 0;
        }
    }

    /**
     * Sets the "standardVersion" element
     */
    @Override
    public void setStandardVersion(java.lang.String standardVersion) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(STANDARD_VERSION_QNAME, 0);
            // The element is created only when it is missing; a second call overwrites the same
            // element rather than appending another one.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(STANDARD_VERSION_QNAME);
            }
            target.setStringValue(standardVersion);
        }
    }

    /**
     * Sets (as xml) the "standardVersion" element
     */
    @Override
    public void xsetStandardVersion(org.apache.xmlbeans.XmlString standardVersion) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(STANDARD_VERSION_QNAME, 0);
            if (target == null) {
                // Uses the same find-or-create step as the string setter, but copies the whole
                // typed value instead of only its text.
                target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(STANDARD_VERSION_QNAME);
            }
            target.set(standardVersion);
        }
    }

    /**
     * Unsets the "standardVersion" element
     */
    @Override
    public void unsetStandardVersion() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the element at index 0; isSetStandardVersion turns false once no such
            // element remains.
            get_store().remove_element(STANDARD_VERSION_QNAME, 0);
        }
    }
}
