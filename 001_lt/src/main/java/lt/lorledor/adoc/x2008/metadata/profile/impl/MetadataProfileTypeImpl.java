/*
 * Backs a metadataProfile element made of one target, any number of namespace elements and one
 * properties element, all held as children in the XmlBeans store rather than in Java fields.
 * Reads, inserts and removals take the object's monitor, call check_orphaned, then ask the store
 * for children by QName and zero-based position among same-named siblings. Namespace children come
 * out two ways: getNamespaceList returns a live view whose operations route back through the
 * indexed methods, while getNamespaceArray copies a snapshot. Singletons return null when absent,
 * but an indexed namespace read past the end throws.
 */
package lt.lorledor.adoc.x2008.metadata.profile.impl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType;
import lt.lorledor.adoc.x2008.metadata.profile.NamespaceType;
import lt.lorledor.adoc.x2008.metadata.profile.PropertyList;
import lt.lorledor.adoc.x2008.metadata.profile.TargetType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML metadataProfileType(@http://www.lorledor.lt/adoc/2008/metadata/profile).
 *
 * This is a complex type.
 */
public class MetadataProfileTypeImpl extends XmlComplexContentImpl implements MetadataProfileType {
    public MetadataProfileTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * These QNames are the only link between the Java accessors and the XML children, so each must
     * match the schema's namespace and local name.
     */
    private static final QName targetName =
        new QName("http://www.lorledor.lt/adoc/2008/metadata/profile", "target");
    private static final QName namespaceName =
        new QName("http://www.lorledor.lt/adoc/2008/metadata/profile", "namespace");
    private static final QName propertiesName =
        new QName("http://www.lorledor.lt/adoc/2008/metadata/profile", "properties");

    /**
     * Gets the "target" element
     */
    @Override
    public TargetType getTarget() {
        synchronized (monitor()) {
            check_orphaned();
            TargetType target = null;
            // Looks only at index 0; a missing target yields null rather than an exception, unlike
            // getNamespaceArray(int).
            target = (TargetType) get_store().find_element_user(targetName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "target" element
     */
    @Override
    public void setTarget(TargetType target) {
        // Singleton mode reuses the target at index 0 if there is one and creates it otherwise.
        generatedSetterHelperImpl(target, targetName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty "target" element
     */
    @Override
    public TargetType addNewTarget() {
        synchronized (monitor()) {
            check_orphaned();
            TargetType target = null;
            // Appends unconditionally; when a target already exists the new one comes second and
            // getTarget keeps returning the first.
            target = (TargetType) get_store().add_element_user(targetName);
            return target;
        }
    }

    /**
     * Gets a List of "namespace" elements
     */
    @Override
    public List<NamespaceType> getNamespaceList() {
        // Live list view backed by the "namespace" elements of this object
        final class NamespaceList extends AbstractList {
            /**
             * Holds no copy of the elements: every read goes back to the store, so direct edits to
             * the XML show here at once, and a bad index throws IndexOutOfBoundsException from
             * getNamespaceArray(int).
             */
            public NamespaceType getAt(int i) {
                return MetadataProfileTypeImpl.this.getNamespaceArray(i);
            }

            public NamespaceType setAt(int i, NamespaceType namespace) {
                // The current element is fetched first so it can be returned; a bad index throws
                // here before anything is written.
                NamespaceType old = MetadataProfileTypeImpl.this.getNamespaceArray(i);
                MetadataProfileTypeImpl.this.setNamespaceArray(i, namespace);
                return old;
            }

            public void insertAt(int i, NamespaceType namespace) {
                // Creates an empty element at i, then copies the argument into it, so the document
                // holds a copy and later changes to the argument do not reach it.
                // AbstractList.add(o) arrives here with i equal to size(), which appends.
                MetadataProfileTypeImpl.this.insertNewNamespace(i).set(namespace);
            }

            public NamespaceType removeAt(int i) {
                // Read before removal because removeNamespace returns nothing; the read also
                // rejects a bad index before the store changes.
                NamespaceType old = MetadataProfileTypeImpl.this.getNamespaceArray(i);
                MetadataProfileTypeImpl.this.removeNamespace(i);
                return old;
            }

            @Override
            public int size() {
                // Recounts from the store on each call, so the size follows any change made
                // outside the list.
                return MetadataProfileTypeImpl.this.sizeOfNamespaceArray();
            }

            @Override
            public Object remove(int i) {
                return removeAt(i);
            }

            @Override
            public void add(int i, Object o) {
                // The cast runs before insertAt, so an argument that is not a NamespaceType throws
                // ClassCastException and nothing is inserted.
                insertAt(i, (NamespaceType) o);
            }

            @Override
            public Object set(int i, Object o) {
                return setAt(i, (NamespaceType) o);
            }

            @Override
            public Object get(int i) {
                return getAt(i);
            }
        }
        // The monitor guards only the creation; each list operation later locks again inside the
        // accessor it calls, so the read and write in setAt are two separately locked steps.
        synchronized (monitor()) {
            check_orphaned();
            return new NamespaceList();
        }
    }

    /**
     * Gets array of all "namespace" elements
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public NamespaceType[] getNamespaceArray() {
        synchronized (monitor()) {
            check_orphaned();
            // Collects the matching children in document order into a new array; later edits to
            // the document do not show in it.
            List targetList = new ArrayList();
            get_store().find_all_element_users(namespaceName, targetList);
            NamespaceType[] result = new NamespaceType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "namespace" element
     */
    @Override
    public NamespaceType getNamespaceArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            NamespaceType target = null;
            // Example: with two namespace children, i = 0 and 1 return them, while i = 2 finds
            // nothing and the null check throws.
            target = (NamespaceType) get_store().find_element_user(namespaceName, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "namespace" element
     */
    @Override
    public int sizeOfNamespaceArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(namespaceName);
        }
    }

    /**
     * Sets array of all "namespace" element
     */
    @Override
    public void setNamespaceArray(NamespaceType[] namespaceArray) {
        check_orphaned();
        // Replaces the whole run of namespace children so that it matches the array, adding or
        // removing elements to reach the array's length.
        arraySetterHelper(namespaceArray, namespaceName);
    }

    /**
     * Sets ith "namespace" element
     */
    @Override
    public void setNamespaceArray(int i, NamespaceType namespace) {
        // Array-item mode writes into the element already at position i instead of inserting one;
        // growing the sequence goes through insertNewNamespace or addNewNamespace.
        generatedSetterHelperImpl(namespace, namespaceName, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "namespace" element
     */
    @Override
    public NamespaceType insertNewNamespace(int i) {
        synchronized (monitor()) {
            check_orphaned();
            NamespaceType target = null;
            // Example: with children at 0 and 1, i = 1 places the new empty element at 1 and the
            // old one moves to 2.
            target = (NamespaceType) get_store().insert_element_user(namespaceName, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "namespace" element
     */
    @Override
    public NamespaceType addNewNamespace() {
        synchronized (monitor()) {
            check_orphaned();
            NamespaceType target = null;
            target = (NamespaceType) get_store().add_element_user(namespaceName);
            return target;
        }
    }

    /**
     * Removes the ith "namespace" element
     */
    @Override
    public void removeNamespace(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Later namespace children shift down one index, so a loop that removes by ascending
            // index passes over every other element.
            get_store().remove_element(namespaceName, i);
        }
    }

    /**
     * Gets the "properties" element
     */
    @Override
    public PropertyList getProperties() {
        synchronized (monitor()) {
            check_orphaned();
            PropertyList target = null;
            target = (PropertyList) get_store().find_element_user(propertiesName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "properties" element
     */
    @Override
    public void setProperties(PropertyList properties) {
        generatedSetterHelperImpl(properties, propertiesName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty "properties" element
     */
    @Override
    public PropertyList addNewProperties() {
        synchronized (monitor()) {
            check_orphaned();
            PropertyList target = null;
            target = (PropertyList) get_store().add_element_user(propertiesName);
            return target;
        }
    }
}
