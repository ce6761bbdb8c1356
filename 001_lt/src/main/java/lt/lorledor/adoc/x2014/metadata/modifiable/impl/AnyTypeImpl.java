/*
 * Binds the "ID" attribute of an XML element to Java getters and setters that read and write it
 * directly in the XmlBeans store behind this object. Each accessor takes the object's monitor and
 * checks that the object is still attached before it touches the store. The plain string accessors
 * and the typed XmlID accessors look up the same attribute name, so they share one value.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

/**
 * An XML AnyType.
 * <p>
 * This is a complex type.
 */
public class AnyTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.AnyType {
    private static final javax.xml.namespace.QName ID_QNAME =
            new javax.xml.namespace.QName("", "ID");

    public AnyTypeImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType);
    }

    /**
     * Gets the "ID" attribute
     */
    @Override
    public java.lang.String getID() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID_QNAME);
            // An absent attribute yields null rather than an empty string, so callers can tell an
            // unset ID from a blank one.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "ID" attribute
     */
    @Override
    public org.apache.xmlbeans.XmlID xgetID() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlID target = null;
            // Unlike getID there is no null check here, so the caller gets null when the attribute
            // is absent.
            target = (org.apache.xmlbeans.XmlID) get_store().find_attribute_user(ID_QNAME);
            return target;
        }
    }

    /**
     * Sets the "ID" attribute
     */
    @Override
    public void setID(java.lang.String id) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(ID_QNAME);
            // The attribute is created only on first use; later calls overwrite that same
            // attribute instead of adding another one.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(ID_QNAME);
            }
            target.setStringValue(id);
        }
    }

    /**
     * Sets (as xml) the "ID" attribute
     */
    @Override
    public void xsetID(org.apache.xmlbeans.XmlID id) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlID target = null;
            target = (org.apache.xmlbeans.XmlID) get_store().find_attribute_user(ID_QNAME);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlID) get_store().add_attribute_user(ID_QNAME);
            }
            target.set(id);
        }
    }
}
