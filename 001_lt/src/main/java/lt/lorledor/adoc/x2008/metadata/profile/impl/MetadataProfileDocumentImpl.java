/*
 * Backs the document wrapper whose one child is the metadataProfile element, with no Java fields
 * for content: each method finds or appends that child in the XmlBeans store by the QName below.
 * Reads and appends take the object's monitor and call check_orphaned first, so use after the
 * object is cut loose from its tree fails early.
 */
package lt.lorledor.adoc.x2008.metadata.profile.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument;
import lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document(@http://www.lorledor.lt/adoc/2008/metadata/profile).
 *
 * This is a complex type.
 */
public class MetadataProfileDocumentImpl extends XmlComplexContentImpl implements MetadataProfileDocument {
    public MetadataProfileDocumentImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Namespace and local name must match the schema exactly, or the getter finds nothing and
     * returns null.
     */
    private static final QName metadataProfileName =
        new QName("http://www.lorledor.lt/adoc/2008/metadata/profile", "metadataProfile");

    /**
     * Gets the "metadataProfile" element
     */
    @Override
    public MetadataProfileType getMetadataProfile() {
        synchronized (monitor()) {
            check_orphaned();
            MetadataProfileType target = null;
            target = (MetadataProfileType) get_store().find_element_user(metadataProfileName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "metadataProfile" element
     */
    @Override
    public void setMetadataProfile(MetadataProfileType metadataProfile) {
        // Singleton mode writes into the element at index 0, creating it if absent, so repeated
        // calls update one element.
        generatedSetterHelperImpl(metadataProfile, metadataProfileName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty "metadataProfile" element
     */
    @Override
    public MetadataProfileType addNewMetadataProfile() {
        synchronized (monitor()) {
            check_orphaned();
            MetadataProfileType target = null;
            // Appends without looking for an existing child; if one exists a second follows, and
            // getMetadataProfile still returns the first.
            target = (MetadataProfileType) get_store().add_element_user(metadataProfileName);
            return target;
        }
    }
}
