package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;
/**
 * An XML AuthorsType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a complex type.
 */
public class AuthorsTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl implements lt.lorledor.adoc.x2014.metadata.unmodifiable.AuthorsType
{
    private static final long serialVersionUID = 1L;
    
    public AuthorsTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName AUTHOR$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "author");
    
    
    /**
     * Gets a List of "author" elements
     */
    public java.util.List<lt.lorledor.adoc.x2014.metadata.common.AuthorType> getAuthorList()
    {
        final class AuthorList extends java.util.AbstractList<lt.lorledor.adoc.x2014.metadata.common.AuthorType>
        {
            @Override
            public lt.lorledor.adoc.x2014.metadata.common.AuthorType get(int i)
                { return AuthorsTypeImpl.this.getAuthorArray(i); }
            
            @Override
            public lt.lorledor.adoc.x2014.metadata.common.AuthorType set(int i, lt.lorledor.adoc.x2014.metadata.common.AuthorType o)
            {
                lt.lorledor.adoc.x2014.metadata.common.AuthorType old = AuthorsTypeImpl.this.getAuthorArray(i);
                AuthorsTypeImpl.this.setAuthorArray(i, o);
                return old;
            }
            
            @Override
            public void add(int i, lt.lorledor.adoc.x2014.metadata.common.AuthorType o)
                { AuthorsTypeImpl.this.insertNewAuthor(i).set(o); }
            
            @Override
            public lt.lorledor.adoc.x2014.metadata.common.AuthorType remove(int i)
            {
                lt.lorledor.adoc.x2014.metadata.common.AuthorType old = AuthorsTypeImpl.this.getAuthorArray(i);
                AuthorsTypeImpl.this.removeAuthor(i);
                return old;
            }
            
            @Override
            public int size()
                { return AuthorsTypeImpl.this.sizeOfAuthorArray(); }
            
        }
        
        synchronized (monitor())
        {
            check_orphaned();
            return new AuthorList();
        }
    }
    
    /**
     * Gets array of all "author" elements
     * @deprecated
     */
    @Deprecated
    public lt.lorledor.adoc.x2014.metadata.common.AuthorType[] getAuthorArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<lt.lorledor.adoc.x2014.metadata.common.AuthorType> targetList = new java.util.ArrayList<lt.lorledor.adoc.x2014.metadata.common.AuthorType>();
            get_store().find_all_element_users(AUTHOR$0, targetList);
            lt.lorledor.adoc.x2014.metadata.common.AuthorType[] result = new lt.lorledor.adoc.x2014.metadata.common.AuthorType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "author" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.AuthorType getAuthorArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.AuthorType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.AuthorType)get_store().find_element_user(AUTHOR$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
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
            return get_store().count_elements(AUTHOR$0);
        }
    }
    
    /**
     * Sets array of all "author" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setAuthorArray(lt.lorledor.adoc.x2014.metadata.common.AuthorType[] authorArray)
    {
        check_orphaned();
        arraySetterHelper(authorArray, AUTHOR$0);
    }
    
    /**
     * Sets ith "author" element
     */
    public void setAuthorArray(int i, lt.lorledor.adoc.x2014.metadata.common.AuthorType author)
    {
        generatedSetterHelperImpl(author, AUTHOR$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "author" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.AuthorType insertNewAuthor(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.AuthorType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.AuthorType)get_store().insert_element_user(AUTHOR$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "author" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.AuthorType addNewAuthor()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.AuthorType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.AuthorType)get_store().add_element_user(AUTHOR$0);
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
            get_store().remove_element(AUTHOR$0, i);
        }
    }
}
