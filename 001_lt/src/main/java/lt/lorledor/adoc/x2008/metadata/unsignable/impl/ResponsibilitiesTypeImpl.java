package lt.lorledor.adoc.x2008.metadata.unsignable.impl;
/**
 * An XML ResponsibilitiesType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public class ResponsibilitiesTypeImpl extends lt.lorledor.adoc.x2008.metadata.unsignable.impl.AbstractElementTypeImpl implements lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilitiesType
{
    private static final long serialVersionUID = 1L;
    
    public ResponsibilitiesTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName RESPONSIBILITY$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "responsibility");
    
    
    /**
     * Gets a List of "responsibility" elements
     */
    public java.util.List<lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType> getResponsibilityList()
    {
        final class ResponsibilityList extends java.util.AbstractList<lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType>
        {
            @Override
            public lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType get(int i)
                { return ResponsibilitiesTypeImpl.this.getResponsibilityArray(i); }
            
            @Override
            public lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType set(int i, lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType o)
            {
                lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType old = ResponsibilitiesTypeImpl.this.getResponsibilityArray(i);
                ResponsibilitiesTypeImpl.this.setResponsibilityArray(i, o);
                return old;
            }
            
            @Override
            public void add(int i, lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType o)
                { ResponsibilitiesTypeImpl.this.insertNewResponsibility(i).set(o); }
            
            @Override
            public lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType remove(int i)
            {
                lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType old = ResponsibilitiesTypeImpl.this.getResponsibilityArray(i);
                ResponsibilitiesTypeImpl.this.removeResponsibility(i);
                return old;
            }
            
            @Override
            public int size()
                { return ResponsibilitiesTypeImpl.this.sizeOfResponsibilityArray(); }
            
        }
        
        synchronized (monitor())
        {
            check_orphaned();
            return new ResponsibilityList();
        }
    }
    
    /**
     * Gets array of all "responsibility" elements
     * @deprecated
     */
    @Deprecated
    public lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType[] getResponsibilityArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType> targetList = new java.util.ArrayList<lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType>();
            get_store().find_all_element_users(RESPONSIBILITY$0, targetList);
            lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType[] result = new lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "responsibility" element
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType getResponsibilityArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType)get_store().find_element_user(RESPONSIBILITY$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "responsibility" element
     */
    public int sizeOfResponsibilityArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(RESPONSIBILITY$0);
        }
    }
    
    /**
     * Sets array of all "responsibility" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setResponsibilityArray(lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType[] responsibilityArray)
    {
        check_orphaned();
        arraySetterHelper(responsibilityArray, RESPONSIBILITY$0);
    }
    
    /**
     * Sets ith "responsibility" element
     */
    public void setResponsibilityArray(int i, lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType responsibility)
    {
        generatedSetterHelperImpl(responsibility, RESPONSIBILITY$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "responsibility" element
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType insertNewResponsibility(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType)get_store().insert_element_user(RESPONSIBILITY$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "responsibility" element
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType addNewResponsibility()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType)get_store().add_element_user(RESPONSIBILITY$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "responsibility" element
     */
    public void removeResponsibility(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(RESPONSIBILITY$0, i);
        }
    }
}
