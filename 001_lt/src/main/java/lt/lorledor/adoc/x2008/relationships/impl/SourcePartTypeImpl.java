/*
 * Stores one XML element's content: an ordered run of Relationship child elements in the
 * relationships namespace and an optional full-path attribute with no namespace. All of it lives
 * in the XMLBeans store that XmlComplexContentImpl exposes through get_store(). Most accessors
 * lock on monitor() and call check_orphaned() before they touch the store. getRelationshipList
 * hands out a live view whose get, set, add, remove and size call back into this object's indexed
 * Relationship methods. getRelationshipArray() instead copies the current elements into a new
 * array.
 */
package lt.lorledor.adoc.x2008.relationships.impl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.relationships.RelationshipType;
import lt.lorledor.adoc.x2008.relationships.SourcePartType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML SourcePartType(@http://www.lorledor.lt/adoc/2008/relationships).
 *
 * This is a complex type.
 */
public class SourcePartTypeImpl extends XmlComplexContentImpl implements SourcePartType
{
    public SourcePartTypeImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Child element name in the relationships namespace; every element lookup below matches only
     * this exact qualified name.
     */
    private static final QName RELATIONSHIP$0 = new QName("http://www.lorledor.lt/adoc/2008/relationships", "Relationship");
    /**
     * The empty namespace URI means only an unprefixed full-path attribute is matched.
     */
    private static final QName FULLPATH$2 = new QName("", "full-path");

    /**
     * Gets a List of "Relationship" elements
     */
    @Override
    public List<RelationshipType> getRelationshipList()
    {
        // Holds no elements of its own, so each call reads the current store, and changes made
        // through the other accessors show up in the view at once.
        final class RelationshipList extends AbstractList<RelationshipType>
        {
            @Override
            public RelationshipType get(int i)
            { return impl.getRelationshipArray(i); }

            @Override
            public RelationshipType set(int i, RelationshipType o)
            {
                // Read first so the old element can be returned; an out-of-range i throws
                // IndexOutOfBoundsException here, before anything is written.
                RelationshipType old = impl.getRelationshipArray(i);
                impl.setRelationshipArray(i, o);
                return old;
            }

            /**
             * Inserts a fresh empty element at position i, then copies o's content into it; e.g.
             * with 3 elements, add(1, r) moves the old items at 1 and 2 to 2 and 3, and size()
             * becomes 4.
             */
            @Override
            public void add(int i, RelationshipType o)
            { impl.insertNewRelationship(i).set(o); }

            @Override
            public RelationshipType remove(int i)
            {
                // Fetched before removal so the caller gets back the element that was at i; a bad
                // index throws here, before the store changes.
                RelationshipType old = impl.getRelationshipArray(i);
                impl.removeRelationship(i);
                return old;
            }

            @Override
            public int size()
            { return impl.sizeOfRelationshipArray(); }

            private SourcePartTypeImpl impl;

            public RelationshipList(SourcePartTypeImpl impl)
            { this.impl = impl; }
        }

        // Only creating the view happens under this lock; each later call on the view takes the
        // lock again on its own.
        synchronized (monitor())
        {
            check_orphaned();
            return new RelationshipList(this);
        }
    }

    /**
     * Gets array of all "Relationship" elements
     * @deprecated
     */
    @Override
    @Deprecated
    public RelationshipType[] getRelationshipArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            List<RelationshipType> targetList = new ArrayList<RelationshipType>();
            // Collects every Relationship child into targetList; with none present the result is
            // an empty array, not null.
            get_store().find_all_element_users(RELATIONSHIP$0, targetList);
            RelationshipType[] result = new RelationshipType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "Relationship" element
     */
    @Override
    public RelationshipType getRelationshipArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            RelationshipType target = null;
            target = (RelationshipType)get_store().find_element_user(RELATIONSHIP$0, i);
            // The store gives null when there is no i-th match, which is turned into
            // IndexOutOfBoundsException; e.g. with 2 elements, i = 2 finds nothing and throws.
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return (RelationshipType)target;
        }
    }

    /**
     * Returns number of "Relationship" element
     */
    @Override
    public int sizeOfRelationshipArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(RELATIONSHIP$0);
        }
    }

    /**
     * Sets array of all "Relationship" element
     */
    @Override
    public void setRelationshipArray(RelationshipType[] relationshipArray)
    {
        check_orphaned();
        arraySetterHelper(relationshipArray, RELATIONSHIP$0);
    }

    /**
     * Sets ith "Relationship" element
     */
    @Override
    public void setRelationshipArray(int i, RelationshipType relationship)
    {
        generatedSetterHelperImpl(relationship, RELATIONSHIP$0, i, (short) 2);
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "Relationship" element
     */
    @Override
    public RelationshipType insertNewRelationship(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            RelationshipType target = null;
            // Returns the new empty element placed at position i, with later elements shifted up
            // by one.
            target = (RelationshipType)get_store().insert_element_user(RELATIONSHIP$0, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "Relationship" element
     */
    @Override
    public RelationshipType addNewRelationship()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RelationshipType target = null;
            // Appends after the last Relationship, so the new element's index equals the count
            // before the call.
            target = (RelationshipType)get_store().add_element_user(RELATIONSHIP$0);
            return target;
        }
    }

    /**
     * Removes the ith "Relationship" element
     */
    @Override
    public void removeRelationship(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(RELATIONSHIP$0, i);
        }
    }

    /**
     * Gets the "full-path" attribute
     */
    @Override
    public java.lang.String getFullPath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FULLPATH$2);
            // An absent attribute reads as null instead of throwing.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "full-path" attribute
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetFullPath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Returns the XmlString wrapper itself, or null when the attribute is absent.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(FULLPATH$2);
            return target;
        }
    }

    /**
     * Sets the "full-path" attribute
     */
    @Override
    public void setFullPath(java.lang.String fullPath)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FULLPATH$2);
            // Find-or-create: the attribute is added only on the first write, so repeated calls
            // update the one attribute rather than adding another.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(FULLPATH$2);
            }
            target.setStringValue(fullPath);
        }
    }

    /**
     * Sets (as xml) the "full-path" attribute
     */
    @Override
    public void xsetFullPath(org.apache.xmlbeans.XmlString fullPath)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Same find-or-create as setFullPath, but set copies a whole XmlString value rather
            // than a plain string.
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(FULLPATH$2);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(FULLPATH$2);
            }
            target.set(fullPath);
        }
    }
}
