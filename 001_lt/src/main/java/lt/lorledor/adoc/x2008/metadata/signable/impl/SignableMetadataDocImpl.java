/*
 * Wraps a whole document whose root is a single metadata element in the signable namespace.
 * getMetadata reads the first such child from the store. setMetadata copies a given value into
 * that child and creates it when absent. addNewMetadata appends a fresh empty child for the caller
 * to fill. All store access happens under monitor() after check_orphaned().
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

/**
 * A document containing one metadata(@http://www.lorledor.lt/adoc/2008/metadata/signable) element.
 *
 * This is a complex type.
 */
public class SignableMetadataDocImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataDoc {

    public SignableMetadataDocImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType);
    }

    /**
     * Qualified name of the root element; it must equal the schema's namespace and local name, or
     * getMetadata returns null.
     */
    private static final javax.xml.namespace.QName metadataName
        = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "metadata");

    /**
     * Gets the "metadata" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType getMetadata() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType target = null;
            // Only index 0 is read, so a document without a metadata element gives null.
            target = (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType)get_store().find_element_user(metadataName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "metadata" element
     */
    public void setMetadata(lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType metadata) {
        // The singleton kind makes the helper reuse the existing root or create one, and then copy
        // the content of metadata into it.
        generatedSetterHelperImpl(metadata, metadataName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty value (as xml) as the "metadata" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType addNewMetadata() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType target = null;
            // Appends without checking for an existing root; if one is already there, getMetadata
            // keeps returning the first.
            target = (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType)get_store().add_element_user(metadataName);
            return target;
        }
    }
}
