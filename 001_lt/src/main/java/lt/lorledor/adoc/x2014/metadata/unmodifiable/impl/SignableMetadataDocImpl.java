/*
 * Gives access to the single top-level metadata element of a document through the XMLBeans store:
 * callers can read it, replace its contents, or create it empty. Reads and appends take the
 * monitor and check that the document is still attached before using the store.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;

import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataDoc;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one metadata(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable) element.
 *
 * This is a complex type.
 */
public class SignableMetadataDocImpl extends XmlComplexContentImpl implements SignableMetadataDoc
{
    public SignableMetadataDocImpl(SchemaType sType)
    {
        super(sType);
    }
    private static final javax.xml.namespace.QName METADATA = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "metadata");


    /**
     * Gets the "metadata" element
     */
    @Override
    public SignableMetadataType getMetadata()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SignableMetadataType target = null;
            // Only position 0 is looked at; null comes back when no metadata element exists yet.
            target = (SignableMetadataType)get_store().find_element_user(METADATA, 0);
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
    public void setMetadata(SignableMetadataType metadata)
    {
        // The singleton kind writes the contents of metadata into the element at position 0 rather
        // than adding one per call.
        generatedSetterHelperImpl(metadata, METADATA, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty "metadata" element
     */
    @Override
    public SignableMetadataType addNewMetadata()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SignableMetadataType target = null;
            // Appends without looking for an existing metadata element, so calling it when one is
            // present adds a second while getMetadata still returns the first.
            target = (SignableMetadataType)get_store().add_element_user(METADATA);
            return target;
        }
    }
}
