/*
 * Maps the repeated registration children of a signable element onto the XMLBeans store, offering
 * them as a live java.util.List, a snapshot array, and indexed get, set, insert, append and remove
 * calls. Each accessor that reaches the store directly takes the object's monitor and checks that
 * the object is still attached to its document first. The list view holds no data of its own: each
 * of its methods calls back into the indexed accessors, so edits made through the list show in the
 * XML at once, and edits made to the XML show in the list.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;

import java.util.AbstractList;
import java.util.List;

import lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationsType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML registrationsType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a complex type.
 */
public class RegistrationsTypeImpl extends SignableElementTypeImpl implements RegistrationsType
{
    /**
     * Receives the schema type this instance represents and passes it unchanged to the parent,
     * which keeps it for the store and validation.
     */
    public RegistrationsTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    /**
     * Qualified name used by every store lookup in this class; children with any other name are
     * never counted, returned or removed here.
     */
    private static final javax.xml.namespace.QName REGISTRATION = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "registration");


    /**
     * Gets a List of "registration" elements
     */
    @Override
    public List<lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType> getRegistrationList()
    {
        // Live view: its size is counted from the store on each call, so the iterators and index
        // methods inherited from AbstractList follow the current XML rather than a copy taken when
        // the list was built.
        final class RegistrationList extends AbstractList<lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType>
        {
            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType get(int i)
            {
                return RegistrationsTypeImpl.this.getRegistrationArray(i);
            }

            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType set(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType o)
            {
                // Reading the current element first makes a bad index fail with
                // IndexOutOfBoundsException before anything is written.
                lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType old = RegistrationsTypeImpl.this.getRegistrationArray(i);
                RegistrationsTypeImpl.this.setRegistrationArray(i, o);
                return old;
            }

            @Override
            public void add(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType o)
            {
                // Two steps: a new empty element goes in at index i, and the contents of o are
                // then copied into it, so the list holds that new element rather than o itself;
                // with three elements, add(1, o) moves the former element 1 to index 2.
                RegistrationsTypeImpl.this.insertNewRegistration(i).set(o);
            }

            @Override
            public lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType remove(int i)
            {
                // Read before removal so it can be returned, and so that an index with no element
                // throws instead of reaching remove_element.
                lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType old = RegistrationsTypeImpl.this.getRegistrationArray(i);
                RegistrationsTypeImpl.this.removeRegistration(i);
                return old;
            }

            @Override
            public int size()
            {
                return RegistrationsTypeImpl.this.sizeOfRegistrationArray();
            }

        }

        // Only the attachment check runs under the lock here; each later list call locks on its
        // own, so a size followed by a get is two separate steps for other threads.
        synchronized (monitor())
        {
            check_orphaned();
            return new RegistrationList();
        }
    }

    /**
     * Gets array of all "registration" elements
     */
    @Override
    @Deprecated
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType[] getRegistrationArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType> targetList = new java.util.ArrayList<lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType>();
            // Collects every registration child into targetList in document order.
            get_store().find_all_element_users(REGISTRATION, targetList);
            // Sized to the exact count so toArray fills this array in place; the result is a
            // snapshot and does not follow later edits.
            lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType[] result = new lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "registration" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType getRegistrationArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType target = null;
            // find_element_user yields null when no child sits at position i, for example i equal
            // to 3 when only indexes 0 to 2 exist.
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType)get_store().find_element_user(REGISTRATION, i);
            if (target == null)
            {
                // Turns a missing element into the exception the List contract expects; the list
                // view's get, set and remove rely on it.
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "registration" element
     */
    @Override
    public int sizeOfRegistrationArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Zero when the element has no registration children.
            return get_store().count_elements(REGISTRATION);
        }
    }

    /**
     * Sets array of all "registration" element
     */
    @Override
    public void setRegistrationArray(lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType[] registrationArray)
    {
        check_orphaned();
        // arraySetterHelper matches the registration children to the given array, element by
        // element.
        arraySetterHelper(registrationArray, REGISTRATION);
    }

    /**
     * Sets ith "registration" element
     */
    @Override
    public void setRegistrationArray(int i, lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType registration)
    {
        // Writes into the element already at index i as an array item; unlike
        // insertNewRegistration it adds no new position.
        generatedSetterHelperImpl(registration, REGISTRATION, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "registration" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType insertNewRegistration(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType target = null;
            // The new empty element goes before the one now at i, so that element and every later
            // one move up by one index.
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType)get_store().insert_element_user(REGISTRATION, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "registration" element
     */
    @Override
    public lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType addNewRegistration()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType target = null;
            // Appended after the last registration, so its index equals the count taken before the
            // call.
            target = (lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationType)get_store().add_element_user(REGISTRATION);
            return target;
        }
    }

    /**
     * Removes the ith "registration" element
     */
    @Override
    public void removeRegistration(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later registrations shift down by one, so an index saved before this call now points
            // one element further along.
            get_store().remove_element(REGISTRATION, i);
        }
    }
}
