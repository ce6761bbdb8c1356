package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;
/**
 * An XML RecipientsType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a complex type.
 */
public class RecipientsTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl implements lt.lorledor.adoc.x2014.metadata.unmodifiable.RecipientsType
{
    private static final long serialVersionUID = 1L;
    
    public RecipientsTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName RECIPIENT$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "recipient");
    
    
    /**
     * Gets a List of "recipient" elements
     */
    public java.util.List<lt.lorledor.adoc.x2014.metadata.common.AddresseeType> getRecipientList()
    {
        final class RecipientList extends java.util.AbstractList<lt.lorledor.adoc.x2014.metadata.common.AddresseeType>
        {
            @Override
            public lt.lorledor.adoc.x2014.metadata.common.AddresseeType get(int i)
                { return RecipientsTypeImpl.this.getRecipientArray(i); }
            
            @Override
            public lt.lorledor.adoc.x2014.metadata.common.AddresseeType set(int i, lt.lorledor.adoc.x2014.metadata.common.AddresseeType o)
            {
                lt.lorledor.adoc.x2014.metadata.common.AddresseeType old = RecipientsTypeImpl.this.getRecipientArray(i);
                RecipientsTypeImpl.this.setRecipientArray(i, o);
                return old;
            }
            
            @Override
            public void add(int i, lt.lorledor.adoc.x2014.metadata.common.AddresseeType o)
                { RecipientsTypeImpl.this.insertNewRecipient(i).set(o); }
            
            @Override
            public lt.lorledor.adoc.x2014.metadata.common.AddresseeType remove(int i)
            {
                lt.lorledor.adoc.x2014.metadata.common.AddresseeType old = RecipientsTypeImpl.this.getRecipientArray(i);
                RecipientsTypeImpl.this.removeRecipient(i);
                return old;
            }
            
            @Override
            public int size()
                { return RecipientsTypeImpl.this.sizeOfRecipientArray(); }
            
        }
        
        synchronized (monitor())
        {
            check_orphaned();
            return new RecipientList();
        }
    }
    
    /**
     * Gets array of all "recipient" elements
     * @deprecated
     */
    @Deprecated
    public lt.lorledor.adoc.x2014.metadata.common.AddresseeType[] getRecipientArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<lt.lorledor.adoc.x2014.metadata.common.AddresseeType> targetList = new java.util.ArrayList<lt.lorledor.adoc.x2014.metadata.common.AddresseeType>();
            get_store().find_all_element_users(RECIPIENT$0, targetList);
            lt.lorledor.adoc.x2014.metadata.common.AddresseeType[] result = new lt.lorledor.adoc.x2014.metadata.common.AddresseeType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "recipient" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.AddresseeType getRecipientArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.AddresseeType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.AddresseeType)get_store().find_element_user(RECIPIENT$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "recipient" element
     */
    public int sizeOfRecipientArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(RECIPIENT$0);
        }
    }
    
    /**
     * Sets array of all "recipient" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setRecipientArray(lt.lorledor.adoc.x2014.metadata.common.AddresseeType[] recipientArray)
    {
        check_orphaned();
        arraySetterHelper(recipientArray, RECIPIENT$0);
    }
    
    /**
     * Sets ith "recipient" element
     */
    public void setRecipientArray(int i, lt.lorledor.adoc.x2014.metadata.common.AddresseeType recipient)
    {
        generatedSetterHelperImpl(recipient, RECIPIENT$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "recipient" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.AddresseeType insertNewRecipient(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.AddresseeType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.AddresseeType)get_store().insert_element_user(RECIPIENT$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "recipient" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.AddresseeType addNewRecipient()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.AddresseeType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.AddresseeType)get_store().add_element_user(RECIPIENT$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "recipient" element
     */
    public void removeRecipient(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(RECIPIENT$0, i);
        }
    }
}
