/*
 * Gives typed access to a repeated restriction child element of a signable XML element, built on
 * the XMLBeans store. Each accessor locks monitor(), checks with check_orphaned() that this object
 * is still attached, and then asks get_store() to find, count, insert, append or remove the
 * children named by restrictionName. No element data is cached in this object. The live list from
 * getRestrictionList sends every list operation back through these indexed methods, and the ID
 * attribute handling comes from SignableElementTypeImpl.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

/**
 * An XML restrictions type (@http://www.lorledor.lt/adoc/2008/metadata/signable).
 *
 * This is a complex type.
 */
public class RestrictionsTypeImpl extends SignableElementTypeImpl implements lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType {

    public RestrictionsTypeImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType);
    }

    /**
     * Every store call below matches child elements against this qualified name, so its namespace
     * and local name must equal the schema's exactly or lookups find nothing.
     */
    private static final javax.xml.namespace.QName restrictionName
        = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "restriction");

    /**
     * Gets a live list of all "restriction" elements
     */
    public java.util.List<lt.lorledor.adoc.x2008.metadata.signable.RestrictionType> getRestrictionList() {
        // A local list class with no fields of its own: each call goes back to the store, so
        // changes made elsewhere to the restriction children show up at once, and edits through
        // the list change the XML.
        final class RestrictionList extends java.util.AbstractList<lt.lorledor.adoc.x2008.metadata.signable.RestrictionType> {
            public lt.lorledor.adoc.x2008.metadata.signable.RestrictionType get(int i) {
                return RestrictionsTypeImpl.this.getRestrictionArray(i);
            }

            public lt.lorledor.adoc.x2008.metadata.signable.RestrictionType set(int i, lt.lorledor.adoc.x2008.metadata.signable.RestrictionType o) {
                // Reads the entry at index i first so set() can return it, as List.set requires;
                // an out-of-range i throws here, before anything is written.
                lt.lorledor.adoc.x2008.metadata.signable.RestrictionType old = RestrictionsTypeImpl.this.getRestrictionArray(i);
                RestrictionsTypeImpl.this.setRestrictionArray(i, o);
                return old;
            }

            public void add(int i, lt.lorledor.adoc.x2008.metadata.signable.RestrictionType o) {
                // Creates an empty restriction at position i and copies o into it with
                // XmlObject.set, so o itself is not attached; AbstractList.add(E) calls this with
                // size() to append.
                RestrictionsTypeImpl.this.insertNewRestriction(i).set(o);
            }

            public lt.lorledor.adoc.x2008.metadata.signable.RestrictionType remove(int i) {
                // Fetched before removal because afterwards index i names the following element;
                // with i out of range this lookup throws and nothing is removed.
                lt.lorledor.adoc.x2008.metadata.signable.RestrictionType old = RestrictionsTypeImpl.this.getRestrictionArray(i);
                RestrictionsTypeImpl.this.removeRestriction(i);
                return old;
            }

            public int size() {
                // The size is recounted from the store on every call, and AbstractList's iterator
                // and add(E) rely on it.
                return RestrictionsTypeImpl.this.sizeOfRestrictionArray();
            }
        }

        // Only the orphan check runs under the lock here; each list call locks again through the
        // delegated methods, so the list holds no lock between calls.
        synchronized (monitor()) {
            check_orphaned();
            return new RestrictionList();
        }
    }

    /**
     * Gets array of all "restriction" elements
     * @deprecated
     */
    @Deprecated
    public lt.lorledor.adoc.x2008.metadata.signable.RestrictionType[] getRestrictionArray() {
        synchronized (monitor()) {
            check_orphaned();
            java.util.List<lt.lorledor.adoc.x2008.metadata.signable.RestrictionType> targetList = new java.util.ArrayList<lt.lorledor.adoc.x2008.metadata.signable.RestrictionType>();
            // Fills targetList with every child named restriction; with none present, the array
            // below has length zero rather than being null.
            get_store().find_all_element_users(restrictionName, targetList);
            lt.lorledor.adoc.x2008.metadata.signable.RestrictionType[] result = new lt.lorledor.adoc.x2008.metadata.signable.RestrictionType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "restriction" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.RestrictionType getRestrictionArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.RestrictionType target = null;
            // The store returns the i-th matching child or null. With three restrictions, i = 3
            // yields null, and the check below turns that into IndexOutOfBoundsException.
            target = (lt.lorledor.adoc.x2008.metadata.signable.RestrictionType)get_store().find_element_user(restrictionName, i);
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "restriction" element
     */
    public int sizeOfRestrictionArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(restrictionName);
        }
    }

    /**
     * Sets array of all "restriction" element
     */
    public void setRestrictionArray(lt.lorledor.adoc.x2008.metadata.signable.RestrictionType[] restrictionArray) {
        check_orphaned();
        // Replaces the whole set of restriction children with the contents of the given array
        // through the XMLBeans helper, adding or removing elements until the count matches the
        // array length.
        arraySetterHelper(restrictionArray, restrictionName);
    }

    /**
     * Sets ith "restriction" element
     */
    public void setRestrictionArray(int i, lt.lorledor.adoc.x2008.metadata.signable.RestrictionType restriction) {
        // kind 2: replace an item of the element array
        generatedSetterHelperImpl(restriction, restrictionName, i, (short) 2);
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "restriction" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.RestrictionType insertNewRestriction(int i) {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.RestrictionType target = null;
            // Inserts an empty element at position i and shifts later ones up by one; for example,
            // inserting at 0 into [a, b] gives [new, a, b].
            target = (lt.lorledor.adoc.x2008.metadata.signable.RestrictionType)get_store().insert_element_user(restrictionName, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "restriction" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.RestrictionType addNewRestriction() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.RestrictionType target = null;
            // Appends after any existing restriction children; the returned object is live, so
            // filling it in edits the document directly.
            target = (lt.lorledor.adoc.x2008.metadata.signable.RestrictionType)get_store().add_element_user(restrictionName);
            return target;
        }
    }

    /**
     * Removes the ith "restriction" element
     */
    public void removeRestriction(int i) {
        synchronized (monitor()) {
            check_orphaned();
            // Removes only the i-th restriction and later ones shift down: removing at 0 from [a,
            // b, c] leaves [b, c], with b now at index 0.
            get_store().remove_element(restrictionName, i);
        }
    }
}
