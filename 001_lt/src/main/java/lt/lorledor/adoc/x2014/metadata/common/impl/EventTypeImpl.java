package lt.lorledor.adoc.x2014.metadata.common.impl;
/**
 * An XML EventType(@http://www.lorledor.lt/adoc/2014/metadata/common).
 *
 * This is a complex type.
 */
public class EventTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl implements lt.lorledor.adoc.x2014.metadata.common.EventType
{
    private static final long serialVersionUID = 1L;
    
    public EventTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName DATE$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/common", "date");
    
    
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
}
