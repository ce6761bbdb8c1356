/*
 * Base implementation for signable elements, keeping an ID attribute in the XMLBeans store. getID
 * and xgetID read the attribute as a string or as a typed XmlID, and both give null when it is
 * absent. setID and xsetID look the attribute up and create it first when it is missing, so they
 * also work on elements that never had an ID. Each method holds monitor() and calls
 * check_orphaned() before touching the store.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

/**
 * An XML signable element type (@http://www.lorledor.lt/adoc/2008/metadata/signable).
 *
 * This is a complex type.
 */
public class SignableElementTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements lt.lorledor.adoc.x2008.metadata.signable.SignableElementType {

    public SignableElementTypeImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType);
    }

    /**
     * Attribute name shared by all four ID accessors and inherited by the restriction and metadata
     * types.
     */
    private static final javax.xml.namespace.QName idName
        = new javax.xml.namespace.QName("", "ID");


    /**
     * Gets the "ID" attribute
     */
    public java.lang.String getID() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(idName);
            // A missing attribute maps to null rather than an empty string, so callers can tell a
            // missing ID from a blank one.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "ID" attribute
     */
    public org.apache.xmlbeans.XmlID xgetID() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlID target = null;
            // Needs no null check, because a missing attribute already comes back from the store
            // as null.
            target = (org.apache.xmlbeans.XmlID)get_store().find_attribute_user(idName);
            return target;
        }
    }

    /**
     * Sets the "ID" attribute
     */
    public void setID(java.lang.String id) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(idName);
            if (target == null) {
                // Creates the attribute on the first write, so setID works on an element that has
                // none yet.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(idName);
            }
            target.setStringValue(id);
        }
    }

    /**
     * Sets (as xml) the "ID" attribute
     */
    public void xsetID(org.apache.xmlbeans.XmlID id) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlID target = null;
            target = (org.apache.xmlbeans.XmlID)get_store().find_attribute_user(idName);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlID)get_store().add_attribute_user(idName);
            }
            // Copies the value of id into the stored attribute instead of attaching the object
            // that was passed in.
            target.set(id);
        }
    }
}
