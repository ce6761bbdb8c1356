package lt.lorledor.adoc.x2008.metadata.signable.impl;
/**
 * An XML RegistrationsType(@http://www.lorledor.lt/adoc/2008/metadata/signable).
 *
 * This is a complex type.
 */
public class RegistrationsTypeImpl extends lt.lorledor.adoc.x2008.metadata.signable.impl.SignableElementTypeImpl implements lt.lorledor.adoc.x2008.metadata.signable.RegistrationsType
{
    private static final long serialVersionUID = 1L;
    
    public RegistrationsTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName REGISTRATION$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "registration");
    
    
    /**
     * Gets a List of "registration" elements
     */
    public java.util.List<lt.lorledor.adoc.x2008.metadata.signable.RegistrationType> getRegistrationList()
    {
        final class RegistrationList extends java.util.AbstractList<lt.lorledor.adoc.x2008.metadata.signable.RegistrationType>
        {
            @Override
            public lt.lorledor.adoc.x2008.metadata.signable.RegistrationType get(int i)
                { return RegistrationsTypeImpl.this.getRegistrationArray(i); }
            
            @Override
            public lt.lorledor.adoc.x2008.metadata.signable.RegistrationType set(int i, lt.lorledor.adoc.x2008.metadata.signable.RegistrationType o)
            {
                lt.lorledor.adoc.x2008.metadata.signable.RegistrationType old = RegistrationsTypeImpl.this.getRegistrationArray(i);
                RegistrationsTypeImpl.this.setRegistrationArray(i, o);
                return old;
            }
            
            @Override
            public void add(int i, lt.lorledor.adoc.x2008.metadata.signable.RegistrationType o)
                { RegistrationsTypeImpl.this.insertNewRegistration(i).set(o); }
            
            @Override
            public lt.lorledor.adoc.x2008.metadata.signable.RegistrationType remove(int i)
            {
                lt.lorledor.adoc.x2008.metadata.signable.RegistrationType old = RegistrationsTypeImpl.this.getRegistrationArray(i);
                RegistrationsTypeImpl.this.removeRegistration(i);
                return old;
            }
            
            @Override
            public int size()
                { return RegistrationsTypeImpl.this.sizeOfRegistrationArray(); }
            
        }
        
        synchronized (monitor())
        {
            check_orphaned();
            return new RegistrationList();
        }
    }
    
    /**
     * Gets array of all "registration" elements
     * @deprecated
     */
    @Deprecated
    public lt.lorledor.adoc.x2008.metadata.signable.RegistrationType[] getRegistrationArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<lt.lorledor.adoc.x2008.metadata.signable.RegistrationType> targetList = new java.util.ArrayList<lt.lorledor.adoc.x2008.metadata.signable.RegistrationType>();
            get_store().find_all_element_users(REGISTRATION$0, targetList);
            lt.lorledor.adoc.x2008.metadata.signable.RegistrationType[] result = new lt.lorledor.adoc.x2008.metadata.signable.RegistrationType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "registration" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.RegistrationType getRegistrationArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.RegistrationType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.signable.RegistrationType)get_store().find_element_user(REGISTRATION$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "registration" element
     */
    public int sizeOfRegistrationArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(REGISTRATION$0);
        }
    }
    
    /**
     * Sets array of all "registration" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setRegistrationArray(lt.lorledor.adoc.x2008.metadata.signable.RegistrationType[] registrationArray)
    {
        check_orphaned();
        arraySetterHelper(registrationArray, REGISTRATION$0);
    }
    
    /**
     * Sets ith "registration" element
     */
    public void setRegistrationArray(int i, lt.lorledor.adoc.x2008.metadata.signable.RegistrationType registration)
    {
        generatedSetterHelperImpl(registration, REGISTRATION$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "registration" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.RegistrationType insertNewRegistration(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.RegistrationType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.signable.RegistrationType)get_store().insert_element_user(REGISTRATION$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "registration" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.RegistrationType addNewRegistration()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.RegistrationType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.signable.RegistrationType)get_store().add_element_user(REGISTRATION$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "registration" element
     */
    public void removeRegistration(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(REGISTRATION$0, i);
        }
    }
}
