package lt.lorledor.adoc.x2008.metadata.unsignable.impl;
/**
 * An XML ResponsibilityType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public class ResponsibilityTypeImpl extends lt.lorledor.adoc.x2008.metadata.unsignable.impl.AbstractElementTypeImpl implements lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityType
{
    private static final long serialVersionUID = 1L;
    
    public ResponsibilityTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName AREA$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "area");
    private static final javax.xml.namespace.QName RESPONSIBLE$2 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "responsible");
    
    
    /**
     * Gets the "area" element
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.Enum getArea()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(AREA$0, 0);
            if (target == null)
            {
                return null;
            }
            return (lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "area" element
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea xgetArea()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea target = null;
            target = (lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea)get_store().find_element_user(AREA$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "area" element
     */
    public void setArea(lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.Enum area)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(AREA$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(AREA$0);
            }
            target.setEnumValue(area);
        }
    }
    
    /**
     * Sets (as xml) the "area" element
     */
    public void xsetArea(lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea area)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea target = null;
            target = (lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea)get_store().find_element_user(AREA$0, 0);
            if (target == null)
            {
                target = (lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea)get_store().add_element_user(AREA$0);
            }
            target.set(area);
        }
    }
    
    /**
     * Gets the "responsible" element
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType getResponsible()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType)get_store().find_element_user(RESPONSIBLE$2, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "responsible" element
     */
    public void setResponsible(lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType responsible)
    {
        generatedSetterHelperImpl(responsible, RESPONSIBLE$2, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "responsible" element
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType addNewResponsible()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType)get_store().add_element_user(RESPONSIBLE$2);
            return target;
        }
    }
}
