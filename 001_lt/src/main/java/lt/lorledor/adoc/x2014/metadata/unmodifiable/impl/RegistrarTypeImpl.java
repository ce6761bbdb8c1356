package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;
/**
 * An XML RegistrarType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a complex type.
 */
public class RegistrarTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl implements lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrarType
{
    private static final long serialVersionUID = 1L;
    
    public RegistrarTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName DATE$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "date");
    private static final javax.xml.namespace.QName NUMBER$2 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "number");
    private static final javax.xml.namespace.QName REGISTRAR$4 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "registrar");
    
    
    /**
     * Gets the "date" element
     */
    public java.util.Calendar getDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DATE$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getCalendarValue();
        }
    }
    
    /**
     * Gets (as xml) the "date" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.DateType xgetDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.DateType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.DateType)get_store().find_element_user(DATE$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "date" element
     */
    public void setDate(java.util.Calendar date)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DATE$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(DATE$0);
            }
            target.setCalendarValue(date);
        }
    }
    
    /**
     * Sets (as xml) the "date" element
     */
    public void xsetDate(lt.lorledor.adoc.x2014.metadata.common.DateType date)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.DateType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.DateType)get_store().find_element_user(DATE$0, 0);
            if (target == null)
            {
                target = (lt.lorledor.adoc.x2014.metadata.common.DateType)get_store().add_element_user(DATE$0);
            }
            target.set(date);
        }
    }
    
    /**
     * Gets the "number" element
     */
    public java.lang.String getNumber()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(NUMBER$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "number" element
     */
    public org.apache.xmlbeans.XmlString xgetNumber()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(NUMBER$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "number" element
     */
    public void setNumber(java.lang.String number)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(NUMBER$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(NUMBER$2);
            }
            target.setStringValue(number);
        }
    }
    
    /**
     * Sets (as xml) the "number" element
     */
    public void xsetNumber(org.apache.xmlbeans.XmlString number)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(NUMBER$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(NUMBER$2);
            }
            target.set(number);
        }
    }
    
    /**
     * Gets the "registrar" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.EmployeeType getRegistrar()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.EmployeeType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.EmployeeType)get_store().find_element_user(REGISTRAR$4, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "registrar" element
     */
    public boolean isSetRegistrar()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(REGISTRAR$4) != 0;
        }
    }
    
    /**
     * Sets the "registrar" element
     */
    public void setRegistrar(lt.lorledor.adoc.x2014.metadata.common.EmployeeType registrar)
    {
        generatedSetterHelperImpl(registrar, REGISTRAR$4, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "registrar" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.EmployeeType addNewRegistrar()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.EmployeeType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.EmployeeType)get_store().add_element_user(REGISTRAR$4);
            return target;
        }
    }
    
    /**
     * Unsets the "registrar" element
     */
    public void unsetRegistrar()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(REGISTRAR$4, 0);
        }
    }
}
