package lt.lorledor.adoc.x2014.metadata.modifiable.impl;
/**
 * An XML SendingEventType(@http://www.lorledor.lt/adoc/2014/metadata/modifiable).
 *
 * This is a complex type.
 */
public class SendingEventTypeImpl extends lt.lorledor.adoc.x2014.metadata.modifiable.impl.ReasonableEventTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.SendingEventType
{
    private static final long serialVersionUID = 1L;
    
    public SendingEventTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName SENDER$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "sender");
    
    
    /**
     * Gets the "sender" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.EntityType getSender()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.EntityType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.EntityType)get_store().find_element_user(SENDER$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "sender" element
     */
    public boolean isSetSender()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(SENDER$0) != 0;
        }
    }
    
    /**
     * Sets the "sender" element
     */
    public void setSender(lt.lorledor.adoc.x2014.metadata.common.EntityType sender)
    {
        generatedSetterHelperImpl(sender, SENDER$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "sender" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.EntityType addNewSender()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.EntityType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.EntityType)get_store().add_element_user(SENDER$0);
            return target;
        }
    }
    
    /**
     * Unsets the "sender" element
     */
    public void unsetSender()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(SENDER$0, 0);
        }
    }
}
