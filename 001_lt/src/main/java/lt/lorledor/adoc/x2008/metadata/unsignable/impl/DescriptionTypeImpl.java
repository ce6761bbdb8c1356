package lt.lorledor.adoc.x2008.metadata.unsignable.impl;
/**
 * An XML DescriptionType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public class DescriptionTypeImpl extends lt.lorledor.adoc.x2008.metadata.unsignable.impl.AbstractElementTypeImpl implements lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType
{
    private static final long serialVersionUID = 1L;
    
    public DescriptionTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName APPENDIXES$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "appendixes");
    
    
    /**
     * Gets the "appendixes" element
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.AppendixesType getAppendixes()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.unsignable.AppendixesType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.unsignable.AppendixesType)get_store().find_element_user(APPENDIXES$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "appendixes" element
     */
    public boolean isSetAppendixes()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(APPENDIXES$0) != 0;
        }
    }
    
    /**
     * Sets the "appendixes" element
     */
    public void setAppendixes(lt.lorledor.adoc.x2008.metadata.unsignable.AppendixesType appendixes)
    {
        generatedSetterHelperImpl(appendixes, APPENDIXES$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "appendixes" element
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.AppendixesType addNewAppendixes()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.unsignable.AppendixesType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.unsignable.AppendixesType)get_store().add_element_user(APPENDIXES$0);
            return target;
        }
    }
    
    /**
     * Unsets the "appendixes" element
     */
    public void unsetAppendixes()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(APPENDIXES$0, 0);
        }
    }
}
