/*
 * Implements the ID attribute for element types that extend this class, keeping the value in the
 * XMLBeans store behind each object. Every accessor locks the tree's monitor, checks that the
 * object is still attached, then finds, adds or removes the attribute by one shared QName.
 * AddresseeTypeImpl and AgentTypeImpl extend it and so get the same ID behaviour.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.unsignable.AbstractElementType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class AbstractElementTypeImpl extends XmlComplexContentImpl implements AbstractElementType {
    public AbstractElementTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Attribute key shared by every ID accessor, so get, set and unset all act on the same
     * attribute.
     */
    private static final QName ID_ATTR = new QName("", "ID");

    /**
     * Gets the "ID" attribute
     */
    @Override
    public java.lang.String getID() {
        // The monitor keeps lookup and read atomic against other threads using the same tree;
        // check_orphaned rejects use of an object detached from its document.
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_attribute_user(AbstractElementTypeImpl.ID_ATTR);
            // An absent attribute yields null, so callers can tell a missing ID from a blank one.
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
    public XmlID xgetID() {
        synchronized (monitor()) {
            this.check_orphaned();
            XmlID target = null;
            target = (XmlID) this.get_store().find_attribute_user(AbstractElementTypeImpl.ID_ATTR);
            // Returns the stored attribute object itself, or null when absent.
            return target;
        }
    }

    /**
     * True if has "ID" attribute
     */
    @Override
    public boolean isSetID() {
        synchronized (monitor()) {
            this.check_orphaned();
            return this.get_store().find_attribute_user(AbstractElementTypeImpl.ID_ATTR) != null;
        }
    }

    /**
     * Sets the "ID" attribute
     */
    @Override
    public void setID(java.lang.String id) {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_attribute_user(AbstractElementTypeImpl.ID_ATTR);
            // Find first and add only when missing, so repeated calls never add a second ID
            // attribute.
            if (target == null) {
                target = (SimpleValue) this.get_store().add_attribute_user(AbstractElementTypeImpl.ID_ATTR);
            }
            target.setStringValue(id);
        }
    }

    /**
     * Sets (as xml) the "ID" attribute
     */
    @Override
    public void xsetID(XmlID id) {
        synchronized (monitor()) {
            this.check_orphaned();
            XmlID target = null;
            target = (XmlID) this.get_store().find_attribute_user(AbstractElementTypeImpl.ID_ATTR);
            if (target == null) {
                target = (XmlID) this.get_store().add_attribute_user(AbstractElementTypeImpl.ID_ATTR);
            }
            // set copies the given value into the stored attribute instead of inserting the passed
            // object.
            target.set(id);
        }
    }

    /**
     * Unsets the "ID" attribute
     */
    @Override
    public void unsetID() {
        synchronized (monitor()) {
            this.check_orphaned();
            this.get_store().remove_attribute(AbstractElementTypeImpl.ID_ATTR);
        }
    }
}
