/*
 * Extends the entity type with an optional unqualified ID attribute whose typed form is an XmlID.
 * The getters only look the attribute up. The setters add it when missing and overwrite it
 * otherwise. unsetID removes it, after which isSetID reports false and getID returns null. Every
 * accessor runs under the store monitor after checking that the object is still attached.
 */
package lt.lorledor.adoc.x2014.metadata.common.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2014.metadata.common.AddresseeType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlID;

/**
 * An XML schema type.
 * (@http://www.lorledor.lt/adoc/2014/metadata/common:AddresseeType).
 * <p>
 * This is a complex type.
 */
public class AddresseeTypeImpl extends EntityTypeImpl implements AddresseeType {

    public AddresseeTypeImpl(SchemaType schemaType) {
        super(schemaType);
    }

    /**
     * Unqualified attribute name, so it matches an ID attribute with no namespace.
     */
    private static final QName idName = new QName("", "ID");

    /**
     * Gets the "ID" attribute
     */
    public String getID() {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            SimpleValue value = (SimpleValue) get_store().find_attribute_user(idName);
            if (value == null) {
                // A missing attribute gives null, not an empty string.
                return null;
            }
            return value.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "ID" attribute
     */
    public XmlID xgetID() {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            // Null when the attribute is absent, otherwise the live stored XmlID.
            return (XmlID) get_store().find_attribute_user(idName);
        }
    }

    /**
     * True if has "ID" attribute
     */
    public boolean isSetID() {
        synchronized (monitor()) {
            check_orphaned();
            // Tests presence only, so an ID set to an empty string still counts as set.
            return get_store().find_attribute_user(idName) != null;
        }
    }

    /**
     * Sets the "ID" attribute
     */
    public void setID(String value) {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            SimpleValue simpleValue = (SimpleValue) get_store().find_attribute_user(idName);
            if (simpleValue == null) {
                // Added only on the first write, so repeated setID calls keep a single ID
                // attribute.
                simpleValue = (SimpleValue) get_store().add_attribute_user(idName);
            }
            simpleValue.setStringValue(value);
        }
    }

    /**
     * Sets (as xml) the "ID" attribute
     */
    public void xsetID(XmlID value) {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            XmlID xmlId = (XmlID) get_store().find_attribute_user(idName);
            if (xmlId == null) {
                xmlId = (XmlID) get_store().add_attribute_user(idName);
            }
            // Copies the argument's value into the stored XmlID.
            xmlId.set(value);
        }
    }

    /**
     * Unsets the "ID" attribute
     */
    public void unsetID() {
        synchronized (monitor()) {
            check_orphaned();
            // After this, getID and xgetID return null until a setter adds the attribute again.
            get_store().remove_attribute(idName);
        }
    }
}
