/*
 * Gives typed access to the repeated "signature" child elements of a signaturesType XML element
 * held in an Apache XMLBeans store. Each accessor finds the children in the store by the SIGNATURE
 * name and position every time, and nothing is cached in this object, so the list from
 * getSignatureList, the array snapshot and the indexed methods all act on the same store. The list
 * view calls back into the indexed methods, which do the store work. Reads, inserts and removals
 * first call check_orphaned and run while holding the lock returned by monitor(), so callers
 * sharing the same document are serialized.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;

/**
 * An XML signaturesType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a complex type.
 */
public class SignaturesTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl
    implements lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType
{
    public SignaturesTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name, with namespace and local name "signature", by which every store call in this
     * class selects the child elements.
     */
    private static final javax.xml.namespace.QName SIGNATURE = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "signature");
    
    
    /**
     * Gets a List of "signature" elements
     */
    @Override
    public java.util.List<lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType> getSignatureList()
    {
        // Live view that holds no elements of its own; each call reaches back to the enclosing
        // object, so changes made through the list or the indexed methods show on both sides at
        // once. For example, with three signatures, remove(1) fetches the second one, removes it
        // from the store and returns it, and size() then reports 2.
        final class SignatureList extends java.util.AbstractList<lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType>
        {
            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType get(int i)
                { return SignaturesTypeImpl.this.getSignatureArray(i); }
            
            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType set(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType o)
            {
                lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType old = SignaturesTypeImpl.this.getSignatureArray(i);
                SignaturesTypeImpl.this.setSignatureArray(i, o);
                return old;
            }
            
            /**
             * Makes a new empty element at position i and then copies o's value into it, so the
             * store keeps that new element rather than o itself.
             */
            @Override
            public void add(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType o)
                { SignaturesTypeImpl.this.insertNewSignature(i).set(o); }
            
            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType remove(int i)
            {
                lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType old = SignaturesTypeImpl.this.getSignatureArray(i);
                SignaturesTypeImpl.this.removeSignature(i);
                return old;
            }
            
            @Override
            public int size()
                { return SignaturesTypeImpl.this.sizeOfSignatureArray(); }
            
        }
        
        // Only the orphan check runs under this lock; the list does its reads and writes later,
        // through the indexed methods below.
        synchronized (monitor())
        {
            check_orphaned();
            return new SignatureList();
        }
    }
    
    /**
     * Gets array of all "signature" elements
     * @deprecated
     */
    @Override
    @Deprecated
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType[] getSignatureArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType> targetList = new java.util.ArrayList<lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType>();
            // The matching children are gathered into a fresh list and then an array, so the
            // result is a snapshot whose length does not follow later inserts or removals.
            get_store().find_all_element_users(SIGNATURE, targetList);
            lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType[] result = new lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "signature" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType getSignatureArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType)get_store().find_element_user(SIGNATURE, i);
            // A null from the store means no child exists at i, for example i of 2 when only two
            // signatures exist; this becomes an IndexOutOfBoundsException instead of a null
            // return.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "signature" element
     */
    @Override
    public int sizeOfSignatureArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(SIGNATURE);
        }
    }
    
    /**
     * Sets array of all "signature" element
     */
    @Override
    public void setSignatureArray(lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType[] signatureArray)
    {
        check_orphaned();
        // Replaces the whole run of signature children with the contents of the given array.
        arraySetterHelper(signatureArray, SIGNATURE);
    }
    
    /**
     * Sets ith "signature" element
     */
    @Override
    public void setSignatureArray(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType signature)
    {
        generatedSetterHelperImpl(signature, SIGNATURE, i, (short) 2);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "signature" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType insertNewSignature(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType target = null;
            // Unlike setSignatureArray(i, ...), this adds a new empty element at position i rather
            // than changing an existing one, and returns it for the caller to fill.
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType)get_store().insert_element_user(SIGNATURE, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "signature" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType addNewSignature()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType target = null;
            // Appends after the last existing signature, so the new element's index equals the
            // count taken before the call.
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType)get_store().add_element_user(SIGNATURE);
            return target;
        }
    }
    
    /**
     * Removes the ith "signature" element
     */
    @Override
    public void removeSignature(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later signatures move down one index, so a caller looping over indices while
            // removing must not advance past the shifted element.
            get_store().remove_element(SIGNATURE, i);
        }
    }
}
