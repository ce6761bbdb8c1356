package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;
/**
 * An XML ReceptionType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a complex type.
 */
public class ReceptionTypeImpl extends lt.lorledor.adoc.x2014.metadata.unmodifiable.impl.RegistrarTypeImpl implements lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionType
{
    private static final long serialVersionUID = 1L;
    
    public ReceptionTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName RECEIVER$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "receiver");
    
    
    /**
     * Gets the "receiver" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.EntityType getReceiver()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.EntityType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.EntityType)get_store().find_element_user(RECEIVER$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "receiver" element
     */
    public void setReceiver(lt.lorledor.adoc.x2014.metadata.common.EntityType receiver)
    {
        generatedSetterHelperImpl(receiver, RECEIVER$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "receiver" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.EntityType addNewReceiver()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.EntityType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.EntityType)get_store().add_element_user(RECEIVER$0);
            return target;
        }
    }
}
