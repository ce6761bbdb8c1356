package lt.lorledor.adoc.x2014.metadata.modifiable.impl;
/**
 * An XML ResponsibleEventType(@http://www.lorledor.lt/adoc/2014/metadata/modifiable).
 *
 * This is a complex type.
 */
public class ResponsibleEventTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.EventTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibleEventType
{
    private static final long serialVersionUID = 1L;
    
    public ResponsibleEventTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName RESPONSIBLE$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "responsible");
    
    
    /**
     * Gets the "responsible" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.EmployeeType getResponsible()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.EmployeeType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.EmployeeType)get_store().find_element_user(RESPONSIBLE$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "responsible" element
     */
    public boolean isSetResponsible()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(RESPONSIBLE$0) != 0;
        }
    }
    
    /**
     * Sets the "responsible" element
     */
    public void setResponsible(lt.lorledor.adoc.x2014.metadata.common.EmployeeType responsible)
    {
        generatedSetterHelperImpl(responsible, RESPONSIBLE$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "responsible" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.EmployeeType addNewResponsible()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.EmployeeType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.EmployeeType)get_store().add_element_user(RESPONSIBLE$0);
            return target;
        }
    }
    
    /**
     * Unsets the "responsible" element
     */
    public void unsetResponsible()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(RESPONSIBLE$0, 0);
        }
    }
}
