/*
 * Gives typed access to the ordered SourcePart children of a Relationships node in the XMLBeans
 * store. Children can be read by index, copied into a snapshot array, or handled through a live
 * List whose methods call the indexed accessors, so it always reflects the current XML. The store
 * accessors lock the shared monitor after checking that the node is attached. Neither array setter
 * takes the monitor itself: both delegate to inherited helpers, and only
 * setSourcePartArray(SourcePartType[]) checks attachment here.
 */
package lt.lorledor.adoc.x2008.relationships.impl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.relationships.RelationshipsType;
import lt.lorledor.adoc.x2008.relationships.SourcePartType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Complex content of a "Relationships" element: a sequence of "SourcePart" elements.
 */
public class RelationshipsTypeImpl extends XmlComplexContentImpl implements RelationshipsType
{
    
    public RelationshipsTypeImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Namespace-qualified, so only SourcePart children in the relationships namespace are counted
     * or returned.
     */
    private static final QName SOURCEPART$0 = new QName("http://www.lorledor.lt/adoc/2008/relationships", "SourcePart");
    
    
    /**
     * Gets a List of "SourcePart" elements
     */
    @Override
    public List<SourcePartType> getSourcePartList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // A new view is built on each call and holds no copy of the children, so edits made
            // through it or through the indexed methods are seen by both.
            return new SourcePartList();
        }
    }
    
    /**
     * Gets array of all "SourcePart" elements
     * @deprecated
     */
    @Override
    @Deprecated
    public SourcePartType[] getSourcePartArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            // Fills a snapshot: with two SourcePart children the array has length 2, and children
            // added later are not in it.
            get_store().find_all_element_users(SOURCEPART$0, targetList);
            SourcePartType[] result = new SourcePartType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "SourcePart" element
     */
    @Override
    public SourcePartType getSourcePartArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SourcePartType target = null;
            target = (SourcePartType)get_store().find_element_user(SOURCEPART$0, i);
            // The store gives null when there is no ith child (for example i = 2 with two
            // children), and this turns that into an IndexOutOfBoundsException.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "SourcePart" element
     */
    @Override
    public int sizeOfSourcePartArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(SOURCEPART$0);
        }
    }
    
    /**
     * Sets array of all "SourcePart" element
     */
    @Override
    public void setSourcePartArray(SourcePartType[] sourcePartArray)
    {
        check_orphaned();
        // Attachment is checked here, but this method takes no monitor; the helper makes the whole
        // SourcePart sequence match the array.
        arraySetterHelper(sourcePartArray, SOURCEPART$0);
    }
    
    /**
     * Sets ith "SourcePart" element
     */
    @Override
    public void setSourcePartArray(int i, SourcePartType sourcePart)
    {
        // The array-item kind aims the helper at the existing child at index i.
        generatedSetterHelperImpl(sourcePart, SOURCEPART$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "SourcePart" element
     */
    @Override
    public SourcePartType insertNewSourcePart(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SourcePartType target = null;
            // The new child takes position i, and the children from i onward move up by one.
            target = (SourcePartType)get_store().insert_element_user(SOURCEPART$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "SourcePart" element
     */
    @Override
    public SourcePartType addNewSourcePart()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SourcePartType target = null;
            target = (SourcePartType)get_store().add_element_user(SOURCEPART$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "SourcePart" element
     */
    @Override
    public void removeSourcePart(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later children shift down by one, so indexes that callers saved beyond i become
            // stale.
            get_store().remove_element(SOURCEPART$0, i);
        }
    }
    
    /**
     * Live list view over the "SourcePart" elements of this container.
     */
    private class SourcePartList extends AbstractList<SourcePartType>
    {
        
        /**
         * get delegates to the indexed getter, so a missing index throws instead of returning
         * null.
         */
        @Override
        public SourcePartType get(int i)
            { return RelationshipsTypeImpl.this.getSourcePartArray(i); }
        
        @Override
        public SourcePartType set(int i, SourcePartType o)
        {
            // The old child is read before the replacement; each step takes the monitor on its
            // own.
            SourcePartType old = RelationshipsTypeImpl.this.getSourcePartArray(i);
            RelationshipsTypeImpl.this.setSourcePartArray(i, o);
            return old;
        }
        
        @Override
        public void add(int i, SourcePartType o)
            { RelationshipsTypeImpl.this.insertNewSourcePart(i).set(o); }
        
        @Override
        public SourcePartType remove(int i)
        {
            // The child to return is fetched first and then removed, with each step locking
            // separately.
            SourcePartType old = RelationshipsTypeImpl.this.getSourcePartArray(i);
            RelationshipsTypeImpl.this.removeSourcePart(i);
            return old;
        }
        
        @Override
        public int size()
            { return RelationshipsTypeImpl.this.sizeOfSourcePartArray(); }
        
    }
}
