/*
 * Maps the repeated restriction children of a signable element onto the XMLBeans store, offering a
 * live java.util.List, a snapshot array, and indexed get, set, insert, append and remove calls.
 * Accessors that reach the store directly take the object's monitor and check attachment to the
 * document before touching it. The list view stores nothing itself; each list method delegates to
 * the indexed accessors, so the list and the XML always show the same restriction children.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;

import java.util.AbstractList;
import java.util.List;

import lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionsType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML restrictionsType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a complex type.
 */
public class RestrictionsTypeImpl extends SignableElementTypeImpl implements RestrictionsType
{
    /**
     * Receives the schema type for this instance and forwards it unchanged to the parent
     * constructor.
     */
    public RestrictionsTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    /**
     * Name matched by every store call below; only children with exactly this name count as
     * restrictions.
     */
    private static final javax.xml.namespace.QName RESTRICTION = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "restriction");


    /**
     * Gets a List of "restriction" elements
     */
    @Override
    public List<lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType> getRestrictionList()
    {
        // Each method reads or writes the store at call time, so size and index positions reflect
        // whatever restriction children exist when the list is used, not when it was created.
        final class RestrictionList extends AbstractList<lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType>
        {
            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType get(int i)
            {
                return RestrictionsTypeImpl.this.getRestrictionArray(i);
            }

            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType set(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType o)
            {
                // Fetching first makes an index with no element throw IndexOutOfBoundsException
                // before the write is attempted.
                lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType old = RestrictionsTypeImpl.this.getRestrictionArray(i);
                RestrictionsTypeImpl.this.setRestrictionArray(i, o);
                return old;
            }

            @Override
            public void add(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType o)
            {
                // A fresh empty restriction is inserted at i, shifting later ones up, and the
                // contents of o are copied into it; o itself does not join the document.
                RestrictionsTypeImpl.this.insertNewRestriction(i).set(o);
            }

            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType remove(int i)
            {
                // Kept so it can be returned, and so a bad index throws before remove_element
                // runs.
                lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType old = RestrictionsTypeImpl.this.getRestrictionArray(i);
                RestrictionsTypeImpl.this.removeRestriction(i);
                return old;
            }

            @Override
            public int size()
            {
                return RestrictionsTypeImpl.this.sizeOfRestrictionArray();
            }

        }

        // The lock covers only the attachment check; each later list call takes the monitor again
        // on its own.
        synchronized (monitor())
        {
            check_orphaned();
            return new RestrictionList();
        }
    }

    /**
     * Gets array of all "restriction" elements
     */
    @Override
    @Deprecated
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType[] getRestrictionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType> targetList = new java.util.ArrayList<lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType>();
            // Gathers all restriction children into targetList in document order.
            get_store().find_all_element_users(RESTRICTION, targetList);
            // An exact-size array lets toArray fill it in place; the copy does not track later
            // changes.
            lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType[] result = new lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "restriction" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType getRestrictionArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType target = null;
            // Null from find_element_user means no restriction at index i, e.g. i of 2 when just
            // two exist at indexes 0 and 1.
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType)get_store().find_element_user(RESTRICTION, i);
            if (target == null)
            {
                // Gives the List-style exception the list view depends on for get, set and remove.
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "restriction" element
     */
    @Override
    public int sizeOfRestrictionArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Returns zero when no restriction children are present.
            return get_store().count_elements(RESTRICTION);
        }
    }

    /**
     * Sets array of all "restriction" element
     */
    @Override
    public void setRestrictionArray(lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType[] restrictionArray)
    {
        check_orphaned();
        // arraySetterHelper matches the restriction children to the given array, element by
        // element.
        arraySetterHelper(restrictionArray, RESTRICTION);
    }

    /**
     * Sets ith "restriction" element
     */
    @Override
    public void setRestrictionArray(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType restriction)
    {
        // Overwrites the contents of the existing element at i as an array item; the count of
        // restrictions stays the same.
        generatedSetterHelperImpl(restriction, RESTRICTION, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "restriction" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType insertNewRestriction(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType target = null;
            // The new empty restriction lands before the one currently at i, pushing it and all
            // later ones up by one.
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType)get_store().insert_element_user(RESTRICTION, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "restriction" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType addNewRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType target = null;
            // Appended at the end, so the new element's index equals the count before the call.
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType)get_store().add_element_user(RESTRICTION);
            return target;
        }
    }

    /**
     * Removes the ith "restriction" element
     */
    @Override
    public void removeRestriction(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later restrictions move down one index, so indexes saved earlier now point one
            // element further on.
            get_store().remove_element(RESTRICTION, i);
        }
    }
}
