/*
 * Implements the metadata document on the XmlBeans complex-content base class and keeps its single
 * root child in the underlying store under one qualified name. Reads and appends lock the object's
 * monitor and check that the object is still attached before touching the store. Setting is
 * delegated to the base class helper.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

/**
 * An XML document containing one metadata(@http://www.lorledor.lt/adoc/2008/metadata/signable) element.
 *
 * This is a complex type.
 */
public class MetadataDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument
{
    private static final long serialVersionUID = 1L;
    
    public MetadataDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The namespace and local name must match the schema exactly, or finds miss the element and
     * adds create a mismatched one.
     */
    private static final javax.xml.namespace.QName METADATA$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "metadata");
    
    
    /**
     * Gets the "metadata" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.MetadataType getMetadata()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.MetadataType target = null;
            // Index 0 is the first matching child; when there is none, the store returns null, and
            // that null goes back to the caller.
            target = (lt.lorledor.adoc.x2008.metadata.signable.MetadataType)get_store().find_element_user(METADATA$0, 0);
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
    public void setMetadata(lt.lorledor.adoc.x2008.metadata.signable.MetadataType metadata)
    {
        // The singleton kind makes the helper overwrite the element at index 0, or add one when
        // none exists.
        generatedSetterHelperImpl(metadata, METADATA$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "metadata" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.MetadataType addNewMetadata()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.MetadataType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.signable.MetadataType)get_store().add_element_user(METADATA$0);
            return target;
        }
    }
}
