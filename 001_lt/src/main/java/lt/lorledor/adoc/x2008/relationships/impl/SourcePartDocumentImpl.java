/*
 * Gives typed read, replace and append access to the SourcePart child of a document node in the
 * relationships namespace, with the XML held in the XMLBeans store. The getter and appender run
 * under the shared monitor after an attachment check. The setter leaves locking and checks to the
 * inherited helper it calls.
 */
package lt.lorledor.adoc.x2008.relationships.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.relationships.SourcePartDocument;
import lt.lorledor.adoc.x2008.relationships.SourcePartType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one SourcePart(@http://www.lorledor.lt/adoc/2008/relationships) element.
 */
public class SourcePartDocumentImpl extends XmlComplexContentImpl implements SourcePartDocument
{
    
    public SourcePartDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Namespace-qualified, so a SourcePart child in another namespace is never matched.
     */
    private static final QName SOURCEPART$0 = new QName("http://www.lorledor.lt/adoc/2008/relationships", "SourcePart");
    
    
    /**
     * Gets the "SourcePart" element
     */
    @Override
    public SourcePartType getSourcePart()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SourcePartType target = null;
            // Index 0 picks the first matching child; with none present, callers get null.
            target = (SourcePartType)get_store().find_element_user(SOURCEPART$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "SourcePart" element
     */
    @Override
    public void setSourcePart(SourcePartType sourcePart)
    {
        // The singleton kind aims the helper at index 0; this method takes no monitor or
        // attachment check of its own.
        generatedSetterHelperImpl(sourcePart, SOURCEPART$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "SourcePart" element
     */
    @Override
    public SourcePartType addNewSourcePart()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SourcePartType target = null;
            // This appends even when a SourcePart child exists, which leaves two of them;
            // setSourcePart targets index 0 instead.
            target = (SourcePartType)get_store().add_element_user(SOURCEPART$0);
            return target;
        }
    }
}
