/*
 * Extends the entity type with three optional, namespace-qualified string elements:
 * organizationName, positionName and structuralSubdivision. Each element has the same six
 * accessors: plain and XmlString getters that return null when it is missing, a presence test that
 * counts elements, plain and XmlString setters that reuse the first element or add one, and an
 * unset that removes the first element. Setting or removing one of the three does not touch the
 * other two. Every accessor locks the store monitor and checks that the object is still attached
 * before reading or writing.
 */
package lt.lorledor.adoc.x2014.metadata.common.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2014.metadata.common.EmployeeType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;

/**
 * An XML schema type.
 * (@http://www.lorledor.lt/adoc/2014/metadata/common:EmployeeType).
 * <p>
 * This is a complex type.
 */
public class EmployeeTypeImpl extends EntityTypeImpl implements EmployeeType {
    public EmployeeTypeImpl(SchemaType schemaType) {
        super(schemaType);
    }

    /**
     * All three names share the common metadata namespace, so an element with the same local name
     * in another namespace will not match.
     */
    private static final QName organizationNameName =
            new QName("http://www.lorledor.lt/adoc/2014/metadata/common",
                    "organizationName");
    /**
     * The accessors below match this name only at index 0.
     */
    private static final QName positionNameName =
            new QName("http://www.lorledor.lt/adoc/2014/metadata/common",
                    "positionName");
    private static final QName structuralSubdivisionName =
            new QName("http://www.lorledor.lt/adoc/2014/metadata/common",
                    "structuralSubdivision");

    /**
     * Gets the "organizationName" element
     */
    public String getOrganizationName() {
        // Holding the monitor keeps the lookup and the read together as one step when other
        // threads share this document.
        synchronized (monitor()) {
            // Fails before any store access if this object has been detached from its document.
            check_orphaned();
            Object target = null;
            SimpleValue value =
                    (SimpleValue) get_store().find_element_user(organizationNameName, 0);
            if (value == null) {
                // A missing element reads as null, while an empty element gives an empty string.
                return null;
            }
            return value.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "organizationName" element
     */
    public XmlString xgetOrganizationName() {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            // Returns the live stored element, so edits through it change this document; null when
            // absent.
            return (XmlString) get_store().find_element_user(organizationNameName, 0);
        }
    }

    /**
     * True if has "organizationName" element
     */
    public boolean isSetOrganizationName() {
        synchronized (monitor()) {
            check_orphaned();
            // True for one or more organizationName elements, even though the getters see only the
            // first.
            return get_store().count_elements(organizationNameName) != 0;
        }
    }

    /**
     * Sets the "organizationName" element
     */
    public void setOrganizationName(String organizationName) {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            SimpleValue simpleValue = (SimpleValue) get_store().find_element_user
                    (organizationNameName, 0);
            if (simpleValue == null) {
                // Creates the element only when none exists, so repeated calls never add a second
                // one.
                simpleValue = (SimpleValue) get_store().add_element_user
                        (organizationNameName);
            }
            simpleValue.setStringValue(organizationName);
        }
    }

    /**
     * Sets (as xml) the "organizationName" element
     */
    public void xsetOrganizationName(XmlString organizationName) {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            XmlString xmlString = (XmlString) get_store().find_element_user
                    (organizationNameName, 0);
            if (xmlString == null) {
                xmlString = (XmlString) get_store().add_element_user(organizationNameName);
            }
            // Copies the argument's value into the stored element rather than keeping the
            // argument.
            xmlString.set(organizationName);
        }
    }

    /**
     * Unsets the "organizationName" element
     */
    public void unsetOrganizationName() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the element at index 0; with two present, isSetOrganizationName remains
            // true afterwards.
            get_store().remove_element(organizationNameName, 0);
        }
    }

    /**
     * Gets the "positionName" element
     */
    public String getPositionName() {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            // Reads the first positionName; for example, with two elements holding A and B, this
            // returns A.
            SimpleValue value = (SimpleValue) get_store().find_element_user(positionNameName, 0);
            if (value == null) {
                return null;
            }
            return value.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "positionName" element
     */
    public XmlString xgetPositionName() {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            // Null when absent, so callers must check before using the result.
            return (XmlString) get_store().find_element_user(positionNameName, 0);
        }
    }

    /**
     * True if has "positionName" element
     */
    public boolean isSetPositionName() {
        synchronized (monitor()) {
            check_orphaned();
            // Nonzero count means at least one positionName is present.
            return get_store().count_elements(positionNameName) != 0;
        }
    }

    /**
     * Sets the "positionName" element
     */
    public void setPositionName(String positionName) {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            SimpleValue simpleValue = (SimpleValue) get_store().find_element_user(positionNameName,
                    0);
            if (simpleValue == null) {
                // Added only when missing; otherwise the first positionName is overwritten.
                simpleValue = (SimpleValue) get_store().add_element_user(positionNameName);
            }
            simpleValue.setStringValue(positionName);
        }
    }

    /**
     * Sets (as xml) the "positionName" element
     */
    public void xsetPositionName(XmlString positionName) {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            XmlString xmlString = (XmlString) get_store().find_element_user(positionNameName, 0);
            if (xmlString == null) {
                xmlString = (XmlString) get_store().add_element_user(positionNameName);
            }
            // Copies the value of positionName into the stored element.
            xmlString.set(positionName);
        }
    }

    /**
     * Unsets the "positionName" element
     */
    public void unsetPositionName() {
        synchronized (monitor()) {
            check_orphaned();
            // Deletes the first positionName only; any later ones move up to index 0.
            get_store().remove_element(positionNameName, 0);
        }
    }

    /**
     * Gets the "structuralSubdivision" element
     */
    public String getStructuralSubdivision() {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            // Uses the same first-occurrence lookup as the other two elements, applied to
            // structuralSubdivision.
            SimpleValue value = (SimpleValue) get_store().find_element_user(structuralSubdivisionName, 0);
            if (value == null) {
                return null;
            }
            return value.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "structuralSubdivision" element
     */
    public XmlString xgetStructuralSubdivision() {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            // Null when absent; otherwise the stored object itself, not a detached copy.
            return (XmlString) get_store().find_element_user(structuralSubdivisionName, 0);
        }
    }

    /**
     * True if has "structuralSubdivision" element
     */
    public boolean isSetStructuralSubdivision() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts elements, so duplicates still report true here.
            return get_store().count_elements(structuralSubdivisionName) != 0;
        }
    }

    /**
     * Sets the "structuralSubdivision" element
     */
    public void setStructuralSubdivision(String structuralSubdivision) {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            SimpleValue simpleValue = (SimpleValue) get_store().find_element_user(
                    structuralSubdivisionName,
                    0);
            if (simpleValue == null) {
                // The first write adds the element and later writes reuse index 0.
                simpleValue = (SimpleValue) get_store().add_element_user(structuralSubdivisionName);
            }
            simpleValue.setStringValue(structuralSubdivision);
        }
    }

    /**
     * Sets (as xml) the "structuralSubdivision" element
     */
    public void xsetStructuralSubdivision(XmlString structuralSubdivision) {
        synchronized (monitor()) {
            check_orphaned();
            Object target = null;
            XmlString xmlString =
                    (XmlString) get_store().
                            find_element_user(structuralSubdivisionName, 0);
            if (xmlString == null) {
                xmlString = (XmlString) get_store().add_element_user(structuralSubdivisionName);
            }
            // Copies the argument's value; the passed XmlString is not placed in the document.
            xmlString.set(structuralSubdivision);
        }
    }

    /**
     * Unsets the "structuralSubdivision" element
     */
    public void unsetStructuralSubdivision() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the first structuralSubdivision, after which the getters return null if it
            // was the only one.
            get_store().remove_element(structuralSubdivisionName, 0);
        }
    }
}
