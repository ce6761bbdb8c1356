/*
 * Adds an optional format string child to the responsible-event element that it inherits, using
 * the same access pattern: lock the shared monitor, check the object is still attached, then find,
 * add or remove the first format child by qualified name. Plain accessors work with strings and
 * the x-prefixed ones with XmlString nodes, and isSetFormat and unsetFormat manage whether the
 * element is present.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

/**
 * Everything ResponsibleEventTypeImpl exposes remains available, and this subclass only adds
 * format.
 */
public class TransformationEventTypeImpl extends lt.lorledor.adoc.x2014.metadata.modifiable.impl.ResponsibleEventTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.TransformationEventType
{
    public TransformationEventTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The format element is looked up in the modifiable metadata namespace under this name.
     */
    private static final javax.xml.namespace.QName FORMAT$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "format");
    
    
    /**
     * Gets the "format" element
     */
    @Override
    public java.lang.String getFormat()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Only the first format child is read; null means none is present.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FORMAT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "format" element
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetFormat()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(FORMAT$0, 0);
            return target;
        }
    }
    
    /**
     * True if has "format" element
     */
    @Override
    public boolean isSetFormat()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True when one or more format children exist.
            return get_store().count_elements(FORMAT$0) != 0;
        }
    }
    
    /**
     * Sets the "format" element
     */
    @Override
    public void setFormat(java.lang.String format)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(FORMAT$0, 0);
            if (target == null)
            {
                // A missing format element is created on demand, so setFormat works whether or not
                // isSetFormat was true beforehand.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(FORMAT$0);
            }
            target.setStringValue(format);
        }
    }
    
    /**
     * Sets (as xml) the "format" element
     */
    @Override
    public void xsetFormat(org.apache.xmlbeans.XmlString format)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(FORMAT$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(FORMAT$0);
            }
            target.set(format);
        }
    }
    
    /**
     * Unsets the "format" element
     */
    @Override
    public void unsetFormat()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes just the first format child; calling setFormat afterwards recreates it.
            get_store().remove_element(FORMAT$0, 0);
        }
    }
}
