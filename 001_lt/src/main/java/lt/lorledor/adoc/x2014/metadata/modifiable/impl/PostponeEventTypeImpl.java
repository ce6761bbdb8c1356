package lt.lorledor.adoc.x2014.metadata.modifiable.impl;
/**
 * An XML PostponeEventType(@http://www.lorledor.lt/adoc/2014/metadata/modifiable).
 *
 * This is a complex type.
 */
public class PostponeEventTypeImpl extends lt.lorledor.adoc.x2014.metadata.modifiable.impl.ResponsibleEventTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.PostponeEventType
{
    private static final long serialVersionUID = 1L;
    
    public PostponeEventTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName REFERENCE$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "reference");
    private static final javax.xml.namespace.QName DUEBY$2 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "dueBy");
    
    
    /**
     * Gets the "reference" element
     */
    public java.lang.String getReference()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REFERENCE$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "reference" element
     */
    public org.apache.xmlbeans.XmlString xgetReference()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(REFERENCE$0, 0);
            return target;
        }
    }
    
    /**
     * True if has "reference" element
     */
    public boolean isSetReference()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(REFERENCE$0) != 0;
        }
    }
    
    /**
     * Sets the "reference" element
     */
    public void setReference(java.lang.String reference)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REFERENCE$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(REFERENCE$0);
            }
            target.setStringValue(reference);
        }
    }
    
    /**
     * Sets (as xml) the "reference" element
     */
    public void xsetReference(org.apache.xmlbeans.XmlString reference)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(REFERENCE$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(REFERENCE$0);
            }
            target.set(reference);
        }
    }
    
    /**
     * Unsets the "reference" element
     */
    public void unsetReference()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(REFERENCE$0, 0);
        }
    }
    
    /**
     * Gets the "dueBy" element
     */
    public java.util.Calendar getDueBy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DUEBY$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getCalendarValue();
        }
    }
    
    /**
     * Gets (as xml) the "dueBy" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.DateType xgetDueBy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.DateType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.DateType)get_store().find_element_user(DUEBY$2, 0);
            return target;
        }
    }
    
    /**
     * True if has "dueBy" element
     */
    public boolean isSetDueBy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(DUEBY$2) != 0;
        }
    }
    
    /**
     * Sets the "dueBy" element
     */
    public void setDueBy(java.util.Calendar dueBy)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DUEBY$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(DUEBY$2);
            }
            target.setCalendarValue(dueBy);
        }
    }
    
    /**
     * Sets (as xml) the "dueBy" element
     */
    public void xsetDueBy(lt.lorledor.adoc.x2014.metadata.common.DateType dueBy)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.DateType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.DateType)get_store().find_element_user(DUEBY$2, 0);
            if (target == null)
            {
                target = (lt.lorledor.adoc.x2014.metadata.common.DateType)get_store().add_element_user(DUEBY$2);
            }
            target.set(dueBy);
        }
    }
    
    /**
     * Unsets the "dueBy" element
     */
    public void unsetDueBy()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(DUEBY$2, 0);
        }
    }
}
