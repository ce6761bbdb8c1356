package lt.lorledor.adoc.x2008.metadata.unsignable.impl;
/**
 * An XML AppendixesType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public class AppendixesTypeImpl extends lt.lorledor.adoc.x2008.metadata.unsignable.impl.AbstractElementTypeImpl implements lt.lorledor.adoc.x2008.metadata.unsignable.AppendixesType
{
    private static final long serialVersionUID = 1L;
    
    public AppendixesTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName APPENDIX$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "appendix");
    
    
    /**
     * Gets a List of "appendix" elements
     */
    public java.util.List<lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType> getAppendixList()
    {
        final class AppendixList extends java.util.AbstractList<lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType>
        {
            @Override
            public lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType get(int i)
                { return AppendixesTypeImpl.this.getAppendixArray(i); }
            
            @Override
            public lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType set(int i, lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType o)
            {
                lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType old = AppendixesTypeImpl.this.getAppendixArray(i);
                AppendixesTypeImpl.this.setAppendixArray(i, o);
                return old;
            }
            
            @Override
            public void add(int i, lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType o)
                { AppendixesTypeImpl.this.insertNewAppendix(i).set(o); }
            
            @Override
            public lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType remove(int i)
            {
                lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType old = AppendixesTypeImpl.this.getAppendixArray(i);
                AppendixesTypeImpl.this.removeAppendix(i);
                return old;
            }
            
            @Override
            public int size()
                { return AppendixesTypeImpl.this.sizeOfAppendixArray(); }
            
        }
        
        synchronized (monitor())
        {
            check_orphaned();
            return new AppendixList();
        }
    }
    
    /**
     * Gets array of all "appendix" elements
     * @deprecated
     */
    @Deprecated
    public lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType[] getAppendixArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType> targetList = new java.util.ArrayList<lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType>();
            get_store().find_all_element_users(APPENDIX$0, targetList);
            lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType[] result = new lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "appendix" element
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType getAppendixArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType)get_store().find_element_user(APPENDIX$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "appendix" element
     */
    public int sizeOfAppendixArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(APPENDIX$0);
        }
    }
    
    /**
     * Sets array of all "appendix" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setAppendixArray(lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType[] appendixArray)
    {
        check_orphaned();
        arraySetterHelper(appendixArray, APPENDIX$0);
    }
    
    /**
     * Sets ith "appendix" element
     */
    public void setAppendixArray(int i, lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType appendix)
    {
        generatedSetterHelperImpl(appendix, APPENDIX$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "appendix" element
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType insertNewAppendix(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType)get_store().insert_element_user(APPENDIX$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "appendix" element
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType addNewAppendix()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.unsignable.AppendixType)get_store().add_element_user(APPENDIX$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "appendix" element
     */
    public void removeAppendix(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(APPENDIX$0, i);
        }
    }
}
