/*
 * Gives typed read, replace and append access to the Relationship child of a document node in the
 * relationships namespace, with the XML held in the XMLBeans store. The getter and appender lock
 * the shared monitor and first check that the object is still attached to its store. The setter
 * leaves both steps to the inherited helper it calls.
 */
package lt.lorledor.adoc.x2008.relationships.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.relationships.RelationshipDocument;
import lt.lorledor.adoc.x2008.relationships.RelationshipType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one Relationship(@http://www.lorledor.lt/adoc/2008/relationships) element.
 */
public class RelationshipDocumentImpl extends XmlComplexContentImpl implements RelationshipDocument
{
    
    public RelationshipDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Namespace-qualified, so only a Relationship child in the relationships namespace is found.
     */
    private static final QName RELATIONSHIP$0 = new QName("http://www.lorledor.lt/adoc/2008/relationships", "Relationship");
    
    
    /**
     * Gets the "Relationship" element
     */
    @Override
    public RelationshipType getRelationship()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RelationshipType target = null;
            // Reads only the first matching child, at index 0; when there is none, callers get
            // null.
            target = (RelationshipType)get_store().find_element_user(RELATIONSHIP$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "Relationship" element
     */
    @Override
    public void setRelationship(RelationshipType relationship)
    {
        // The singleton kind aims the helper at index 0; no monitor or attachment check is taken
        // in this method itself.
        generatedSetterHelperImpl(relationship, RELATIONSHIP$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "Relationship" element
     */
    @Override
    public RelationshipType addNewRelationship()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RelationshipType target = null;
            // This appends even when a Relationship already exists, which leaves two such
            // children; setRelationship targets index 0 instead.
            target = (RelationshipType)get_store().add_element_user(RELATIONSHIP$0);
            return target;
        }
    }
}
