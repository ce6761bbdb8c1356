/*
 * Gives typed access to the repeated "signerNote" children of a signerNotesType element held in an
 * Apache XMLBeans store, and defines SignerNoteImpl, the type of each child: a string value that
 * can carry an unqualified "ID" attribute. The outer accessors look children up by the SIGNER_NOTE
 * name and position each time, so the list view, the array snapshot and the indexed getters,
 * setters, inserts and removals all act on the same store and see each other's changes. The ID
 * accessors work the same way on the attribute, creating it when it is first set. Reads and
 * inserts run after check_orphaned while holding the lock returned by monitor().
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;

/**
 * An XML signerNotesType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a complex type.
 */
public class SignerNotesTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl
    implements lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType
{
    public SignerNotesTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name under which every store call in the outer class finds, counts, inserts and
     * removes the signerNote children.
     */
    private static final javax.xml.namespace.QName SIGNER_NOTE = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "signerNote");
    
    
    /**
     * Gets a List of "signerNote" elements
     */
    @Override
    public java.util.List<lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote> getSignerNoteList()
    {
        // Live view backed by the enclosing object: get, set, add, remove and size each go
        // straight to the indexed methods, so the list never holds stale copies. With two notes,
        // add(2, n) inserts a third empty note at the end and copies n's value into it, after
        // which size() is 3.
        final class SignerNoteList extends java.util.AbstractList<lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote>
        {
            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote get(int i)
                { return SignerNotesTypeImpl.this.getSignerNoteArray(i); }
            
            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote set(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote o)
            {
                lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote old = SignerNotesTypeImpl.this.getSignerNoteArray(i);
                SignerNotesTypeImpl.this.setSignerNoteArray(i, o);
                return old;
            }
            
            /**
             * The store keeps the newly inserted element, not o; o's value is copied into it.
             */
            @Override
            public void add(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote o)
                { SignerNotesTypeImpl.this.insertNewSignerNote(i).set(o); }
            
            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote remove(int i)
            {
                lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote old = SignerNotesTypeImpl.this.getSignerNoteArray(i);
                SignerNotesTypeImpl.this.removeSignerNote(i);
                return old;
            }
            
            @Override
            public int size()
                { return SignerNotesTypeImpl.this.sizeOfSignerNoteArray(); }
            
        }
        
        // Only the orphan check happens under the lock here; each later list call passes through
        // the indexed methods.
        synchronized (monitor())
        {
            check_orphaned();
            return new SignerNoteList();
        }
    }
    
    /**
     * Gets array of all "signerNote" elements
     * @deprecated
     */
    @Override
    @Deprecated
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote[] getSignerNoteArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote> targetList = new java.util.ArrayList<lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote>();
            // Collects all current signerNote children; the array built from them is a snapshot
            // that does not track later changes.
            get_store().find_all_element_users(SIGNER_NOTE, targetList);
            lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote[] result = new lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "signerNote" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote getSignerNoteArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote target = null;
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote)get_store().find_element_user(SIGNER_NOTE, i);
            // No child at i, for example i of 0 on an empty element, is reported as an
            // IndexOutOfBoundsException rather than a null.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "signerNote" element
     */
    @Override
    public int sizeOfSignerNoteArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts only children named by SIGNER_NOTE; this is the size the list view reports.
            return get_store().count_elements(SIGNER_NOTE);
        }
    }
    
    /**
     * Sets array of all "signerNote" element
     */
    @Override
    public void setSignerNoteArray(lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote[] signerNoteArray)
    {
        check_orphaned();
        // Replaces every signerNote child with the entries of the given array.
        arraySetterHelper(signerNoteArray, SIGNER_NOTE);
    }
    
    /**
     * Sets ith "signerNote" element
     */
    @Override
    public void setSignerNoteArray(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote signerNote)
    {
        generatedSetterHelperImpl(signerNote, SIGNER_NOTE, i, (short) 2);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "signerNote" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote insertNewSignerNote(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote target = null;
            // Adds a new empty note at position i and returns it; later notes move up one index.
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote)get_store().insert_element_user(SIGNER_NOTE, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "signerNote" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote addNewSignerNote()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote target = null;
            // The new note goes after all existing ones and starts empty until the caller sets its
            // value or ID.
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote)get_store().add_element_user(SIGNER_NOTE);
            return target;
        }
    }
    
    /**
     * Removes the ith "signerNote" element
     */
    @Override
    public void removeSignerNote(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later notes shift down one index after the removal.
            get_store().remove_element(SIGNER_NOTE, i);
        }
    }
    /**
     * An XML signerNote(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
     *
     * A string value with an "ID" attribute.
     */
    public static class SignerNoteImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx
        implements lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType.SignerNote
    {
        /**
         * Passes true to the inherited string holder, where the public constructors of the plain
         * string types in this package pass false.
         */
        public SignerNoteImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType, true);
        }
        
        protected SignerNoteImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
        {
            super(sType, b);
        }
        
        /**
         * The empty namespace makes this an unqualified attribute, written as plain ID on the
         * signerNote element.
         */
        private static final javax.xml.namespace.QName ID = 
            new javax.xml.namespace.QName("", "ID");
        
        
        /**
         * Gets the "ID" attribute
         */
        @Override
        public java.lang.String getID()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ID);
                // When the attribute is absent, the result is null rather than an empty string, so
                // callers can tell "no ID" apart from a blank one.
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "ID" attribute
         */
        @Override
        public org.apache.xmlbeans.XmlID xgetID()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlID target = null;
                // Returns null when the attribute is absent; unlike setID, this getter never
                // creates it.
                target = (org.apache.xmlbeans.XmlID)get_store().find_attribute_user(ID);
                return target;
            }
        }
        
        /**
         * Sets the "ID" attribute
         */
        @Override
        public void setID(java.lang.String id)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(ID);
                // The attribute is created only on the first set; later calls overwrite the
                // existing one, so an element never ends up with two ID attributes through this
                // method.
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(ID);
                }
                target.setStringValue(id);
            }
        }
        
        /**
         * Sets (as xml) the "ID" attribute
         */
        @Override
        public void xsetID(org.apache.xmlbeans.XmlID id)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlID target = null;
                target = (org.apache.xmlbeans.XmlID)get_store().find_attribute_user(ID);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlID)get_store().add_attribute_user(ID);
                }
                // Copies the given XmlID's value into the stored attribute instead of keeping the
                // passed object.
                target.set(id);
            }
        }
    }
}
