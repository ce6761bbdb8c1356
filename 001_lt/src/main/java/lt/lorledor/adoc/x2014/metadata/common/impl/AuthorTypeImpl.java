/*
 * Adds an optional address child element to the addressee type, so an author also has that type's
 * ID attribute accessors. Every address accessor works on the first address element in the store,
 * at index 0. Each locks the monitor and checks attachment first. The setters create the element
 * only when none exists, and unsetAddress removes that first one.
 */
package lt.lorledor.adoc.x2014.metadata.common.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2014.metadata.common.AuthorType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;

/**
 * An XML schema type.
 * (@http://www.lorledor.lt/adoc/2014/metadata/common:AuthorType).
 * <p>
 * This is a complex type.
 */
public class AuthorTypeImpl extends AddresseeTypeImpl implements AuthorType {

    public AuthorTypeImpl(SchemaType schemaType) {
        super(schemaType);
    }

    /**
     * Namespace-qualified, unlike the unqualified ID attribute, so the element must be in the
     * common metadata namespace to match.
     */
    private static final QName addressName =
            new QName("http://www.lorledor.lt/adoc/2014/metadata/common", "address");

    /**
     * Gets the "address" element
     */
    public String getAddress() {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            // Index 0 reads the first address; any later address elements are ignored here.
            SimpleValue value = (SimpleValue) get_store().find_element_user(addressName, 0);
            if (value == null) {
                return null;
            }
            return value.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "address" element
     */
    public XmlString xgetAddress() {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            return (XmlString) get_store().find_element_user(addressName, 0);
        }
    }

    /**
     * True if has "address" element
     */
    public boolean isSetAddress() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts the matches, so this is true for one or more address elements.
            return get_store().count_elements(addressName) != 0;
        }
    }

    /**
     * Sets the "address" element
     */
    public void setAddress(String address) {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            SimpleValue simpleValue = (SimpleValue) get_store().find_element_user(addressName, 0);
            if (simpleValue == null) {
                // Reached only when no address exists; otherwise the first one is overwritten in
                // place.
                simpleValue = (SimpleValue) get_store().add_element_user(addressName);
            }
            simpleValue.setStringValue(address);
        }
    }

    /**
     * Sets (as xml) the "address" element
     */
    public void xsetAddress(XmlString address) {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            XmlString xmlString = (XmlString) get_store().find_element_user(addressName, 0);
            if (xmlString == null) {
                xmlString = (XmlString) get_store().add_element_user(addressName);
            }
            // Copies the given XmlString's value into the stored element.
            xmlString.set(address);
        }
    }

    /**
     * Unsets the "address" element
     */
    public void unsetAddress() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the first address element; with two present, isSetAddress stays true
            // afterwards.
            get_store().remove_element(addressName, 0);
        }
    }
}
