package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;
/**
 * An XML ReceptionsType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a complex type.
 */
public class ReceptionsTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl implements lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionsType
{
    private static final long serialVersionUID = 1L;
    
    public ReceptionsTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName RECEPTION$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "reception");
    
    
    /**
     * Gets a List of "reception" elements
     */
    public java.util.List<lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType> getReceptionList()
    {
        final class ReceptionList extends java.util.AbstractList<lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType>
        {
            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType get(int i)
                { return ReceptionsTypeImpl.this.getReceptionArray(i); }
            
            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType set(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType o)
            {
                lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType old = ReceptionsTypeImpl.this.getReceptionArray(i);
                ReceptionsTypeImpl.this.setReceptionArray(i, o);
                return old;
            }
            
            @Override
            public void add(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType o)
                { ReceptionsTypeImpl.this.insertNewReception(i).set(o); }
            
            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType remove(int i)
            {
                lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType old = ReceptionsTypeImpl.this.getReceptionArray(i);
                ReceptionsTypeImpl.this.removeReception(i);
                return old;
            }
            
            @Override
            public int size()
                { return ReceptionsTypeImpl.this.sizeOfReceptionArray(); }
            
        }
        
        synchronized (monitor())
        {
            check_orphaned();
            return new ReceptionList();
        }
    }
    
    /**
     * Gets array of all "reception" elements
     * @deprecated
     */
    @Deprecated
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType[] getReceptionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType> targetList = new java.util.ArrayList<lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType>();
            get_store().find_all_element_users(RECEPTION$0, targetList);
            lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType[] result = new lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "reception" element
     */
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType getReceptionArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType)get_store().find_element_user(RECEPTION$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "reception" element
     */
    public int sizeOfReceptionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(RECEPTION$0);
        }
    }
    
    /**
     * Sets array of all "reception" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setReceptionArray(lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType[] receptionArray)
    {
        check_orphaned();
        arraySetterHelper(receptionArray, RECEPTION$0);
    }
    
    /**
     * Sets ith "reception" element
     */
    public void setReceptionArray(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType reception)
    {
        generatedSetterHelperImpl(reception, RECEPTION$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "reception" element
     */
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType insertNewReception(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType)get_store().insert_element_user(RECEPTION$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "reception" element
     */
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType addNewReception()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType)get_store().add_element_user(RECEPTION$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "reception" element
     */
    public void removeReception(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(RECEPTION$0, i);
        }
    }
}
