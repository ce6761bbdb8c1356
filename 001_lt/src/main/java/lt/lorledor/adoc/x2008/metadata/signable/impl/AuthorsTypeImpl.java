/*
 * Exposes the repeated author children of a signable element as arrays, indexed accessors and a
 * live java.util.List. Every accessor reaches the XmlBeans store through get_store() and finds
 * children by authorQName. Most of them lock monitor() and call check_orphaned() first, so that
 * reads and writes on one document do not interleave. AuthorList keeps no state of its own: each
 * call forwards to the indexed methods of the enclosing instance, so the list follows the current
 * children.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

import lt.lorledor.adoc.x2008.metadata.signable.AddresseeTypeRequired;

import org.apache.xmlbeans.SchemaType;

public class AuthorsTypeImpl extends SignableElementTypeImpl
    implements lt.lorledor.adoc.x2008.metadata.signable.AuthorsType
{
    
    public AuthorsTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Every accessor below uses this qualified name, so the namespace URI and local part together
     * must match the author elements for the store to find them.
     */
    private static final javax.xml.namespace.QName authorQName = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable",
    "author");
    
    
    /**
     * Gets array of all "author" elements
     */
    @Deprecated
    public AddresseeTypeRequired[] getAuthorArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // find_all_element_users fills this raw list, and the list is then copied into a typed
            // array of the same size, so an element with no authors gives an empty array rather
            // than null.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(authorQName, targetList);
            AddresseeTypeRequired[] result = new AddresseeTypeRequired[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    
    /**
     * Gets ith "author" element
     */
    public AddresseeTypeRequired getAuthorArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            AddresseeTypeRequired target = null;
            target = (AddresseeTypeRequired) get_store().find_element_user(authorQName, i);
            // A missing child at index i is reported as IndexOutOfBoundsException rather than
            // null; with two authors, i = 2 throws.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return (AddresseeTypeRequired) target;
        }
    }
    
    
    /**
     * Returns number of "author" element
     */
    public int sizeOfAuthorArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(authorQName);
        }
    }
    
    
    /**
     * Sets array of all "author" element
     */
    public void setAuthorArray(AddresseeTypeRequired[] authorArray)
    {
        check_orphaned();
        arraySetterHelper(authorArray, authorQName);
    }
    
    
    /**
     * Sets ith "author" element
     */
    public void setAuthorArray(int i, AddresseeTypeRequired author)
    {
        // Hands replacement of the i-th author to the inherited helper, passing the value, the
        // element name and index i.
        generatedSetterHelperImpl(author, authorQName, i, (short) 2);
    }
    
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "author" element
     */
    public AddresseeTypeRequired insertNewAuthor(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            AddresseeTypeRequired target = null;
            // insert_element_user puts the new empty child before the current i-th one and moves
            // later authors up by one; inserting at 0 into [A, B] gives [new, A, B].
            target = (AddresseeTypeRequired) get_store().insert_element_user(authorQName, i);
            return target;
        }
    }
    
    
    /**
     * Appends and returns a new empty value (as xml) as the last "author" element
     */
    public AddresseeTypeRequired addNewAuthor()
    {
        synchronized (monitor())
        {
            check_orphaned();
            AddresseeTypeRequired target = null;
            // The new empty child goes after the last existing author, and the caller fills it
            // through the returned object.
            target = (AddresseeTypeRequired) get_store().add_element_user(authorQName);
            return target;
        }
    }
    
    
    /**
     * Removes the ith "author" element
     */
    public void removeAuthor(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removing index i moves later authors down by one, so their indexes change after this
            // call.
            get_store().remove_element(authorQName, i);
        }
    }
    
    /**
     * Live list view over the "author" elements.
     */
    final class AuthorList extends java.util.AbstractList
    {
        
        public AuthorList()
        {
        }
        
        
        public AddresseeTypeRequired get(int i)
        {
            return getAuthorArray(i);
        }
        
        public AddresseeTypeRequired set(int i, AddresseeTypeRequired o)
        {
            // The element at i is captured before replacement so that set can return it, as
            // List.set requires.
            AddresseeTypeRequired old = getAuthorArray(i);
            setAuthorArray(i, o);
            return old;
        }
        
        public void insertAuthor(int i, AddresseeTypeRequired o)
        {
            // Creates an empty author at i and then copies o into it with set, so the list stores
            // a copy placed in the document rather than o itself.
            insertNewAuthor(i).set(o);
        }
        
        public AddresseeTypeRequired removeAuthor(int i)
        {
            AddresseeTypeRequired old = getAuthorArray(i);
            // The call is qualified with AuthorsTypeImpl.this because this inner method has the
            // same name and would otherwise call itself.
            AuthorsTypeImpl.this.removeAuthor(i);
            return old;
        }
        
        public int size()
        {
            return sizeOfAuthorArray();
        }
        
        public Object remove(int i)
        {
            return removeAuthor(i);
        }
        
        /**
         * The untyped overrides are the ones AbstractList callers reach. Each one casts and
         * forwards to the typed helpers, so an argument of another type fails with
         * ClassCastException.
         */
        public void add(int i, Object o)
        {
            insertAuthor(i, (AddresseeTypeRequired) o);
        }
        
        public Object set(int i, Object o)
        {
            return set(i, (AddresseeTypeRequired) o);
        }
    }
    
    public java.util.List<AddresseeTypeRequired> getAuthorList() {
        synchronized (monitor()) {
            check_orphaned();
            // The returned view reads the store on every call, so it sees authors added or removed
            // after it was created.
            return new AuthorList();
        }
    }
}
