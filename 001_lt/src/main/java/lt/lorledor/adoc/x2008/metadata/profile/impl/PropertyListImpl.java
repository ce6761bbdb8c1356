/*
 * Backs a propertyList element whose content is a sequence of property elements, kept as children
 * in the XmlBeans store. Reads, inserts and removals take the monitor, call check_orphaned, then
 * address children by zero-based position among the property elements. getPropertyList wraps the
 * indexed methods in a live list, so code can use java.util.List operations while every change
 * lands in the XML; getPropertyArray instead returns a one-time copy. Positions shift after
 * inserts and removals, and an index with no element makes the indexed getter throw
 * IndexOutOfBoundsException.
 */
package lt.lorledor.adoc.x2008.metadata.profile.impl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.profile.PropertyList;
import lt.lorledor.adoc.x2008.metadata.profile.PropertyType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML propertyList(@http://www.lorledor.lt/adoc/2008/metadata/profile).
 *
 * This is a complex type.
 */
public class PropertyListImpl extends XmlComplexContentImpl implements PropertyList {
    public PropertyListImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Children are matched by this exact namespace and local name; elements with any other name
     * are invisible to every method here.
     */
    private static final QName propertyName =
        new QName("http://www.lorledor.lt/adoc/2008/metadata/profile", "property");

    /**
     * Gets a List of "property" elements
     */
    @Override
    public List<PropertyType> getPropertyList() {
        // Live list view backed by the "property" elements of this object
        final class PropertyList extends AbstractList {
            /**
             * Each call reads the store afresh, so the view never goes stale, but it also cannot
             * be iterated safely while others change the sequence.
             */
            public PropertyType getAt(int i) {
                return PropertyListImpl.this.getPropertyArray(i);
            }

            public PropertyType setAt(int i, PropertyType property) {
                // Taken before the write so the caller gets back what sat at i; an out-of-range i
                // throws here with nothing changed.
                PropertyType old = PropertyListImpl.this.getPropertyArray(i);
                PropertyListImpl.this.setPropertyArray(i, property);
                return old;
            }

            public void insertAt(int i, PropertyType property) {
                // A new empty property is inserted at i and filled by copying the argument, so the
                // caller's object stays separate from the document.
                PropertyListImpl.this.insertNewProperty(i).set(property);
            }

            public PropertyType removeAt(int i) {
                // Read first because removeProperty returns nothing; the read also stops a bad
                // index before the store is touched.
                PropertyType old = PropertyListImpl.this.getPropertyArray(i);
                PropertyListImpl.this.removeProperty(i);
                return old;
            }

            @Override
            public int size() {
                // Counted from the store on every call rather than cached.
                return PropertyListImpl.this.sizeOfPropertyArray();
            }

            @Override
            public Object remove(int i) {
                return removeAt(i);
            }

            @Override
            public void add(int i, Object o) {
                // Casting first means a wrong element type fails with ClassCastException before
                // any insertion.
                insertAt(i, (PropertyType) o);
            }

            @Override
            public Object set(int i, Object o) {
                return setAt(i, (PropertyType) o);
            }

            @Override
            public Object get(int i) {
                return getAt(i);
            }
        }
        // Only building the view is locked here; later list calls lock again one accessor at a
        // time.
        synchronized (monitor()) {
            check_orphaned();
            return new PropertyList();
        }
    }

    /**
     * Gets array of all "property" elements
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public PropertyType[] getPropertyArray() {
        synchronized (monitor()) {
            check_orphaned();
            List targetList = new ArrayList();
            // Gathers all property children in document order; the array is a snapshot and does
            // not follow later edits.
            get_store().find_all_element_users(propertyName, targetList);
            PropertyType[] result = new PropertyType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "property" element
     */
    @Override
    public PropertyType getPropertyArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            PropertyType target = null;
            // Example: with three property children, i = 3 finds nothing, so the null check throws
            // IndexOutOfBoundsException.
            target = (PropertyType) get_store().find_element_user(propertyName, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "property" element
     */
    @Override
    public int sizeOfPropertyArray() {
        synchronized (monitor()) {
            check_orphaned();
            // The count covers only property elements, matching the index range 0 to count minus
            // one used by the indexed methods.
            return get_store().count_elements(propertyName);
        }
    }

    /**
     * Sets array of all "property" element
     */
    @Override
    public void setPropertyArray(PropertyType[] propertyArray) {
        check_orphaned();
        // Makes the property sequence match the array, adding or dropping elements so the counts
        // agree.
        arraySetterHelper(propertyArray, propertyName);
    }

    /**
     * Sets ith "property" element
     */
    @Override
    public void setPropertyArray(int i, PropertyType property) {
        // Array-item mode writes into the property already at i; new positions come from
        // insertNewProperty or addNewProperty.
        generatedSetterHelperImpl(property, propertyName, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "property" element
     */
    @Override
    public PropertyType insertNewProperty(int i) {
        synchronized (monitor()) {
            check_orphaned();
            PropertyType target = null;
            // Example: with properties at 0 and 1, inserting at 0 puts the new empty one first and
            // moves the others to 1 and 2.
            target = (PropertyType) get_store().insert_element_user(propertyName, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "property" element
     */
    @Override
    public PropertyType addNewProperty() {
        synchronized (monitor()) {
            check_orphaned();
            PropertyType target = null;
            // The new empty element becomes the last property and is returned so the caller can
            // fill it in place.
            target = (PropertyType) get_store().add_element_user(propertyName);
            return target;
        }
    }

    /**
     * Removes the ith "property" element
     */
    @Override
    public void removeProperty(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Properties after i move down one index, so callers removing several should go from
            // the highest index down.
            get_store().remove_element(propertyName, i);
        }
    }
}
