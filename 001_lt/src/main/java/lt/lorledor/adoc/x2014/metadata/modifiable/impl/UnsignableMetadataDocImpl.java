/*
 * Wraps a document whose root is a single metadata element of the unsignable metadata type, giving
 * get, set and add-new access to it under the store's shared monitor.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

public class UnsignableMetadataDocImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataDoc
{
    public UnsignableMetadataDocImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName METADATA$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "metadata");
    
    
    /**
     * Gets the "metadata" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType getMetadata()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType target = null;
            // The first metadata child is returned as the typed UnsignableMetadataType, or null
            // when the document has no root element yet.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType)get_store().find_element_user(METADATA$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "metadata" element
     */
    @Override
    public void setMetadata(lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType metadata)
    {
        // Setting goes through the library's shared helper, targeting the metadata element at
        // index 0, rather than through the find-or-add block that the other methods spell out.
        generatedSetterHelperImpl(metadata, METADATA$0, 0, (short) 1);
    }
    
    /**
     * Appends and returns a new empty "metadata" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType addNewMetadata()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType target = null;
            // A new element is always appended, even if one already exists; getMetadata keeps
            // returning the first, so on a populated document set the root instead of adding.
            target = (lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType)get_store().add_element_user(METADATA$0);
            return target;
        }
    }
}
