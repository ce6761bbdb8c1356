package lt.lorledor.adoc.x2014.metadata.modifiable.impl;
/**
 * An XML ResolutionEventType(@http://www.lorledor.lt/adoc/2014/metadata/modifiable).
 *
 * This is a complex type.
 */
public class ResolutionEventTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.EventTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.ResolutionEventType
{
    private static final long serialVersionUID = 1L;
    
    public ResolutionEventTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName AUTHOR$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "author");
    private static final javax.xml.namespace.QName TEXT$2 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "text");
    private static final javax.xml.namespace.QName EXECUTORS$4 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "executors");
    private static final javax.xml.namespace.QName DUEBY$6 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "dueBy");
    
    
    /**
     * Gets the "author" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.EmployeeType getAuthor()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.EmployeeType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.EmployeeType)get_store().find_element_user(AUTHOR$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "author" element
     */
    public void setAuthor(lt.lorledor.adoc.x2014.metadata.common.EmployeeType author)
    {
        generatedSetterHelperImpl(author, AUTHOR$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "author" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.EmployeeType addNewAuthor()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.EmployeeType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.EmployeeType)get_store().add_element_user(AUTHOR$0);
            return target;
        }
    }
    
    /**
     * Gets the "text" element
     */
    public java.lang.String getText()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TEXT$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "text" element
     */
    public org.apache.xmlbeans.XmlString xgetText()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(TEXT$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "text" element
     */
    public void setText(java.lang.String text)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TEXT$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TEXT$2);
            }
            target.setStringValue(text);
        }
    }
    
    /**
     * Sets (as xml) the "text" element
     */
    public void xsetText(org.apache.xmlbeans.XmlString text)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(TEXT$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(TEXT$2);
            }
            target.set(text);
        }
    }
    
    /**
     * Gets the "executors" element
     */
    public lt.lorledor.adoc.x2014.metadata.modifiable.ExecutorsType getExecutors()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.ExecutorsType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.ExecutorsType)get_store().find_element_user(EXECUTORS$4, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "executors" element
     */
    public boolean isSetExecutors()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(EXECUTORS$4) != 0;
        }
    }
    
    /**
     * Sets the "executors" element
     */
    public void setExecutors(lt.lorledor.adoc.x2014.metadata.modifiable.ExecutorsType executors)
    {
        generatedSetterHelperImpl(executors, EXECUTORS$4, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "executors" element
     */
    public lt.lorledor.adoc.x2014.metadata.modifiable.ExecutorsType addNewExecutors()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.ExecutorsType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.ExecutorsType)get_store().add_element_user(EXECUTORS$4);
            return target;
        }
    }
    
    /**
     * Unsets the "executors" element
     */
    public void unsetExecutors()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(EXECUTORS$4, 0);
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
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DUEBY$6, 0);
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
            target = (lt.lorledor.adoc.x2014.metadata.common.DateType)get_store().find_element_user(DUEBY$6, 0);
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
            return get_store().count_elements(DUEBY$6) != 0;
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
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DUEBY$6, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(DUEBY$6);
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
            target = (lt.lorledor.adoc.x2014.metadata.common.DateType)get_store().find_element_user(DUEBY$6, 0);
            if (target == null)
            {
                target = (lt.lorledor.adoc.x2014.metadata.common.DateType)get_store().add_element_user(DUEBY$6);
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
            get_store().remove_element(DUEBY$6, 0);
        }
    }
}
