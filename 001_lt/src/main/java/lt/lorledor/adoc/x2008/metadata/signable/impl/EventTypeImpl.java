/*
 * Gives typed access to one optional date child of a signable element. getDate and setDate convert
 * between java.util.Calendar and the element through SimpleValue, while xgetDate and xsetDate work
 * with the DateType union object, which accepts either date form. Each method locks monitor() and
 * calls check_orphaned() before reaching the store, and every method acts on the first date child
 * only.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

import org.apache.xmlbeans.SchemaType;

public class EventTypeImpl extends SignableElementTypeImpl
    implements lt.lorledor.adoc.x2008.metadata.signable.EventType
{
    
    public EventTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName dateQName = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable",
    "date");
    
    
    /**
     * Gets the "date" element
     */
    public java.util.Calendar getDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Looks only at index 0 and gives null when no date element exists.
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(dateQName, 0);
            if (target == null)
            {
                return null;
            }
            return target.getCalendarValue();
        }
    }
    
    
    /**
     * Gets (as xml) the "date" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.DateType xgetDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.DateType target = null;
            // Returns the stored union object, or null when there is none; edits made through it
            // change the document.
            target = (lt.lorledor.adoc.x2008.metadata.signable.DateType) get_store().find_element_user(dateQName, 0);
            return target;
        }
    }
    
    
    /**
     * True if has "date" element
     */
    public boolean isSetDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Uses a count rather than a lookup, so the result is true whenever at least one date
            // element exists.
            return get_store().count_elements(dateQName) != 0;
        }
    }
    
    
    /**
     * Sets the "date" element
     */
    public void setDate(java.util.Calendar date)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(dateQName, 0);
            if (target == null)
            {
                // An absent date is appended, so the first setDate on an empty event creates the
                // element and later calls rewrite that same element.
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(dateQName);
            }
            target.setCalendarValue(date);
        }
    }
    
    
    /**
     * Sets (as xml) the "date" element
     */
    public void xsetDate(lt.lorledor.adoc.x2008.metadata.signable.DateType date)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.DateType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.signable.DateType) get_store().find_element_user(dateQName, 0);
            if (target == null)
            {
                target = (lt.lorledor.adoc.x2008.metadata.signable.DateType) get_store().add_element_user(dateQName);
            }
            // Copies the union value into the stored element, keeping whichever date form the
            // argument carries.
            target.set(date);
        }
    }
    
    
    /**
     * Unsets the "date" element
     */
    public void unsetDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first date element only.
            get_store().remove_element(dateQName, 0);
        }
    }
}
