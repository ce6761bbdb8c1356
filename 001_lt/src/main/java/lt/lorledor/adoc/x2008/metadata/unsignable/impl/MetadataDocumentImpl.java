/*
 * Backs the metadata document with the XmlBeans store. Each accessor locks the store's monitor,
 * checks that the object is still attached to its document, and then reads, sets or appends the
 * metadata child named by the QName below.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.unsignable.MetadataDocument;
import lt.lorledor.adoc.x2008.metadata.unsignable.MetadataType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class MetadataDocumentImpl extends XmlComplexContentImpl implements MetadataDocument {
    private static final long serialVersionUID = 1L;

    public MetadataDocumentImpl(SchemaType sType) {
        super(sType);
    }

    private static final QName METADATA$0 = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "metadata");

    @Override
    public MetadataType getMetadata() {
        synchronized (monitor()) {
            check_orphaned();
            MetadataType target = null;
            // find_element_user returns the first child with this name, or null when the document
            // has no metadata element yet, as right after Factory.newInstance.
            target = (MetadataType) get_store().find_element_user(METADATA$0, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    @Override
    public void setMetadata(MetadataType metadata) {
        generatedSetterHelperImpl(metadata, METADATA$0, 0,
                (short) 1);
    }

    @Override
    public MetadataType addNewMetadata() {
        synchronized (monitor()) {
            check_orphaned();
            MetadataType target = null;
            // Appends a new empty metadata child instead of returning an existing one.
            target = (MetadataType) get_store().add_element_user(METADATA$0);
            return target;
        }
    }
}
