/*
 * Gives typed access to a Relationship node in the XMLBeans store: an ordered sequence of Element
 * children plus the full-path, type and id attributes. Element children can be reached by index,
 * as a snapshot array, or through a live List whose methods call back into the indexed accessors,
 * so the list always reflects the current XML. The store accessors lock the shared monitor and
 * check that the node is attached first. Neither array setter takes the monitor itself: both hand
 * the work to inherited helpers, and only setElementArray(ElementType[]) checks attachment here.
 * Only id has isSet and unset methods; full-path and type read as null when absent and cannot be
 * removed here.
 */
package lt.lorledor.adoc.x2008.relationships.impl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.relationships.ElementType;
import lt.lorledor.adoc.x2008.relationships.RelationshipType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Complex content of a "Relationship" element: "Element" children and the
 * "full-path", "type" and "id" attributes.
 */
public class RelationshipTypeImpl extends XmlComplexContentImpl implements RelationshipType
{
    
    public RelationshipTypeImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Element children are namespace-qualified, while the three attribute names have an empty
     * namespace and match only unprefixed attributes.
     */
    private static final QName ELEMENT$0 = new QName("http://www.lorledor.lt/adoc/2008/relationships", "Element");
    private static final QName FULLPATH$2 = new QName("", "full-path");
    private static final QName TYPE$4 = new QName("", "type");
    private static final QName ID$6 = new QName("", "id");
    
    
    /**
     * Gets a List of "Element" elements
     */
    @Override
    public List<ElementType> getElementList()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // A new view is built on each call. It holds no copy of the children, so changes made
            // through it or through the indexed methods are seen by both.
            return new ElementList();
        }
    }
    
    /**
     * Gets array of all "Element" elements
     * @deprecated
     */
    @Override
    @Deprecated
    public ElementType[] getElementArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List targetList = new ArrayList();
            // This fills a snapshot: with three Element children the array has length 3, and
            // children added later do not appear in it.
            get_store().find_all_element_users(ELEMENT$0, targetList);
            ElementType[] result = new ElementType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "Element" element
     */
    @Override
    public ElementType getElementArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ElementType target = null;
            target = (ElementType)get_store().find_element_user(ELEMENT$0, i);
            // The store gives null when there is no ith child (for example i = 3 with three
            // children), and this turns that into an IndexOutOfBoundsException, so unlike the
            // document getters it never returns null.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "Element" element
     */
    @Override
    public int sizeOfElementArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(ELEMENT$0);
        }
    }
    
    /**
     * Sets array of all "Element" element
     */
    @Override
    public void setElementArray(ElementType[] elementArray)
    {
        // Attachment is checked here, but this method takes no monitor; arraySetterHelper makes
        // the whole Element sequence match the array's entries.
        check_orphaned();
        arraySetterHelper(elementArray, ELEMENT$0);
    }
    
    /**
     * Sets ith "Element" element
     */
    @Override
    public void setElementArray(int i, ElementType element)
    {
        // The array-item kind aims the helper at the existing child at index i rather than
        // appending.
        generatedSetterHelperImpl(element, ELEMENT$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "Element" element
     */
    @Override
    public ElementType insertNewElement(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            ElementType target = null;
            // The new child goes in at position i. With children at 0 to 2, inserting at 1 moves
            // the old children 1 and 2 to positions 2 and 3.
            target = (ElementType)get_store().insert_element_user(ELEMENT$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "Element" element
     */
    @Override
    public ElementType addNewElement()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ElementType target = null;
            target = (ElementType)get_store().add_element_user(ELEMENT$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "Element" element
     */
    @Override
    public void removeElement(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later children shift down by one, so any index a caller saved beyond i now points
            // one child further along.
            get_store().remove_element(ELEMENT$0, i);
        }
    }
    
    /**
     * Gets the "full-path" attribute
     */
    @Override
    public String getFullPath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(FULLPATH$2);
            if (target == null)
            {
                // A missing full-path gives null.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "full-path" attribute
     */
    @Override
    public XmlString xgetFullPath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(FULLPATH$2);
            return target;
        }
    }
    
    /**
     * Sets the "full-path" attribute
     */
    @Override
    public void setFullPath(String fullPath)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(FULLPATH$2);
            if (target == null)
            {
                // The attribute is created only on the first set, so there is never more than one
                // full-path.
                target = (SimpleValue)get_store().add_attribute_user(FULLPATH$2);
            }
            target.setStringValue(fullPath);
        }
    }
    
    /**
     * Sets (as xml) the "full-path" attribute
     */
    @Override
    public void xsetFullPath(XmlString fullPath)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString target = null;
            target = (XmlString)get_store().find_attribute_user(FULLPATH$2);
            if (target == null)
            {
                target = (XmlString)get_store().add_attribute_user(FULLPATH$2);
            }
            target.set(fullPath);
        }
    }
    
    /**
     * Gets the "type" attribute
     */
    @Override
    public String getType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(TYPE$4);
            if (target == null)
            {
                // A missing type gives null; its XML-typed form is XmlAnyURI, exposed by xgetType.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "type" attribute
     */
    @Override
    public XmlAnyURI xgetType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(TYPE$4);
            return target;
        }
    }
    
    /**
     * Sets the "type" attribute
     */
    @Override
    public void setType(String type)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(TYPE$4);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(TYPE$4);
            }
            target.setStringValue(type);
        }
    }
    
    /**
     * Sets (as xml) the "type" attribute
     */
    @Override
    public void xsetType(XmlAnyURI type)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlAnyURI target = null;
            target = (XmlAnyURI)get_store().find_attribute_user(TYPE$4);
            if (target == null)
            {
                target = (XmlAnyURI)get_store().add_attribute_user(TYPE$4);
            }
            // Takes its value from the given XmlAnyURI object rather than from a plain String.
            target.set(type);
        }
    }
    
    /**
     * Gets the "id" attribute
     */
    @Override
    public String getId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(ID$6);
            if (target == null)
            {
                // A missing id gives null; use isSetId to test for presence without reading the
                // value.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "id" attribute
     */
    @Override
    public XmlID xgetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlID target = null;
            target = (XmlID)get_store().find_attribute_user(ID$6);
            return target;
        }
    }
    
    /**
     * True if has "id" attribute
     */
    @Override
    public boolean isSetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Tests only whether the attribute is present, without reading its value.
            return get_store().find_attribute_user(ID$6) != null;
        }
    }
    
    /**
     * Sets the "id" attribute
     */
    @Override
    public void setId(String id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(ID$6);
            if (target == null)
            {
                target = (SimpleValue)get_store().add_attribute_user(ID$6);
            }
            target.setStringValue(id);
        }
    }
    
    /**
     * Sets (as xml) the "id" attribute
     */
    @Override
    public void xsetId(XmlID id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlID target = null;
            target = (XmlID)get_store().find_attribute_user(ID$6);
            if (target == null)
            {
                target = (XmlID)get_store().add_attribute_user(ID$6);
            }
            // Creates the attribute if needed, then sets it from the given XmlID.
            target.set(id);
        }
    }
    
    /**
     * Unsets the "id" attribute
     */
    @Override
    public void unsetId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Afterwards isSetId returns false and getId returns null.
            get_store().remove_attribute(ID$6);
        }
    }
    
    /**
     * Live list view over the "Element" elements of this relationship.
     */
    private class ElementList extends AbstractList<ElementType>
    {
        
        /**
         * Every call reaches the store through the outer indexed method, so get throws
         * IndexOutOfBoundsException for a missing index rather than returning null.
         */
        @Override
        public ElementType get(int i)
            { return RelationshipTypeImpl.this.getElementArray(i); }
        
        @Override
        public ElementType set(int i, ElementType o)
        {
            // The old child is read before it is replaced; the read and the write each take the
            // monitor separately, as two steps.
            ElementType old = RelationshipTypeImpl.this.getElementArray(i);
            RelationshipTypeImpl.this.setElementArray(i, o);
            return old;
        }
        
        @Override
        public void add(int i, ElementType o)
            { RelationshipTypeImpl.this.insertNewElement(i).set(o); }
        
        @Override
        public ElementType remove(int i)
        {
            // The child to return is fetched before it is removed; the fetch and the removal lock
            // separately.
            ElementType old = RelationshipTypeImpl.this.getElementArray(i);
            RelationshipTypeImpl.this.removeElement(i);
            return old;
        }
        
        @Override
        public int size()
            { return RelationshipTypeImpl.this.sizeOfElementArray(); }
        
    }
}
