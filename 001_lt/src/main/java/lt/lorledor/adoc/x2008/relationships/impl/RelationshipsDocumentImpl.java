/*
 * Gives typed read, replace and append access to the Relationships child of a document node in the
 * relationships namespace, with the XML held in the XMLBeans store. The getter and appender run
 * under the shared monitor after checking that the object is still attached. The setter leaves
 * both steps to the inherited helper it calls, aimed at the first child.
 */
package lt.lorledor.adoc.x2008.relationships.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.relationships.RelationshipsDocument;
import lt.lorledor.adoc.x2008.relationships.RelationshipsType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one Relationships(@http://www.lorledor.lt/adoc/2008/relationships) element.
 */
public class RelationshipsDocumentImpl extends XmlComplexContentImpl implements RelationshipsDocument
{
    
    public RelationshipsDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Namespace-qualified, so a Relationships child in any other namespace is ignored by every
     * accessor.
     */
    private static final QName RELATIONSHIPS$0 = new QName("http://www.lorledor.lt/adoc/2008/relationships", "Relationships");
    
    
    /**
     * Gets the "Relationships" element
     */
    @Override
    public RelationshipsType getRelationships()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RelationshipsType target = null;
            // Index 0 selects the first matching child; when none exists, callers receive null.
            target = (RelationshipsType)get_store().find_element_user(RELATIONSHIPS$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "Relationships" element
     */
    @Override
    public void setRelationships(RelationshipsType relationships)
    {
        // The singleton kind aims the helper at index 0, and no monitor or attachment check is
        // taken in this method itself.
        generatedSetterHelperImpl(relationships, RELATIONSHIPS$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "Relationships" element
     */
    @Override
    public RelationshipsType addNewRelationships()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RelationshipsType target = null;
            // This appends rather than replaces, so calling it when a Relationships child exists
            // leaves two of them.
            target = (RelationshipsType)get_store().add_element_user(RELATIONSHIPS$0);
            return target;
        }
    }
}
