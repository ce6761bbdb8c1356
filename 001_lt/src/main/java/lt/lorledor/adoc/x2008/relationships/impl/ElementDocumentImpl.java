/*
 * Gives typed read, replace and append access to the Element child of a document node in the
 * relationships namespace, with the XML itself held in the XMLBeans store. The getter and appender
 * lock the shared monitor and check that the object is still attached before touching the store,
 * so calls on the same document from different threads do not interleave.
 */
package lt.lorledor.adoc.x2008.relationships.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.relationships.ElementDocument;
import lt.lorledor.adoc.x2008.relationships.ElementType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one Element(@http://www.lorledor.lt/adoc/2008/relationships) element.
 */
public class ElementDocumentImpl extends XmlComplexContentImpl implements ElementDocument
{
    
    public ElementDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Namespace-qualified name used for every lookup, so a child named Element in another
     * namespace is never matched.
     */
    private static final QName ELEMENT$0 = new QName("http://www.lorledor.lt/adoc/2008/relationships", "Element");
    
    
    /**
     * Gets the "Element" element
     */
    @Override
    public ElementType getElement()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ElementType target = null;
            // Index 0 selects the first matching child; when the document has none, callers get
            // null.
            target = (ElementType)get_store().find_element_user(ELEMENT$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "Element" element
     */
    @Override
    public void setElement(ElementType element)
    {
        // Unlike the other accessors, this method takes no lock and makes no attachment check
        // itself; the singleton kind aims the helper at index 0.
        generatedSetterHelperImpl(element, ELEMENT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "Element" element
     */
    @Override
    public ElementType addNewElement()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ElementType target = null;
            // This always appends, so calling it when an Element child already exists leaves two;
            // setElement works on index 0 instead.
            target = (ElementType)get_store().add_element_user(ELEMENT$0);
            return target;
        }
    }
}
