/*
 * Holds the reception details of a signable element: a date and a number, which have no presence
 * test or removal, an optional registrar, and a receiver. Simple values go through SimpleValue,
 * XmlString or DateType as in the other signable types. The registrar and receiver are complex
 * children, returned from the XmlBeans store as OfficerType and AddresseeType objects. Each getter
 * and lookup locks monitor() and calls check_orphaned() first. The complex setters hand the work
 * to the inherited generatedSetterHelperImpl, and the addNew methods append a fresh empty child
 * for the caller to fill in.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

import org.apache.xmlbeans.SchemaType;

public class ReceptionTypeImpl extends SignableElementTypeImpl
    implements lt.lorledor.adoc.x2008.metadata.signable.ReceptionType
{
    
    public ReceptionTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * All four child names share the signable namespace and are matched on namespace and local
     * part together.
     */
    private static final javax.xml.namespace.QName dateQName = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable",
    "date");
    private static final javax.xml.namespace.QName numberQName = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable",
    "number");
    private static final javax.xml.namespace.QName registrarQName = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable",
    "registrar");
    private static final javax.xml.namespace.QName receiverQName = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable",
    "receiver");
    
    
    /**
     * Gets the "date" element
     */
    public java.util.Calendar getDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Reads the first date element and gives null when it is absent.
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
            // Returns the stored DateType union object, or null when there is none.
            target = (lt.lorledor.adoc.x2008.metadata.signable.DateType) get_store().find_element_user(dateQName, 0);
            return target;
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
                // Find-or-create: appends a date only when none exists, so repeated calls rewrite
                // the same element.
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
            // Copies the union value, whichever of its date forms it holds, into the stored
            // element.
            target.set(date);
        }
    }
    
    
    /**
     * Gets the "number" element
     */
    public java.lang.String getNumber()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Reads the first number element and gives null when it is absent.
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(numberQName, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    
    /**
     * Gets (as xml) the "number" element
     */
    public org.apache.xmlbeans.XmlString xgetNumber()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(numberQName, 0);
            return target;
        }
    }
    
    
    /**
     * Sets the "number" element
     */
    public void setNumber(java.lang.String number)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(numberQName, 0);
            if (target == null)
            {
                // The number element is created on first use and overwritten on later calls.
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(numberQName);
            }
            target.setStringValue(number);
        }
    }
    
    
    /**
     * Sets (as xml) the "number" element
     */
    public void xsetNumber(org.apache.xmlbeans.XmlString number)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(numberQName, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(numberQName);
            }
            // Copies the XmlString value into the first number element.
            target.set(number);
        }
    }
    
    
    /**
     * Gets the "registrar" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.OfficerType getRegistrar()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.OfficerType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) get_store().find_element_user(registrarQName, 0);
            if (target == null)
            {
                // Returns null when absent rather than creating a registrar, so callers check
                // first or use addNewRegistrar.
                return null;
            }
            return target;
        }
    }
    
    
    /**
     * True if has "registrar" element
     */
    public boolean isSetRegistrar()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True when at least one registrar element exists.
            return get_store().count_elements(registrarQName) != 0;
        }
    }
    
    
    /**
     * Sets the "registrar" element
     */
    public void setRegistrar(lt.lorledor.adoc.x2008.metadata.signable.OfficerType registrar)
    {
        // Hands replacement of the registrar at index 0 to the inherited helper, passing the value
        // and the element name.
        generatedSetterHelperImpl(registrar, registrarQName, 0, (short) 1);
    }
    
    
    /**
     * Appends and returns a new empty "registrar" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.OfficerType addNewRegistrar()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.OfficerType target = null;
            // This always appends: calling it while a registrar exists adds a second one, and
            // getRegistrar still returns the first.
            target = (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) get_store().add_element_user(registrarQName);
            return target;
        }
    }
    
    
    /**
     * Unsets the "registrar" element
     */
    public void unsetRegistrar()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first registrar element only.
            get_store().remove_element(registrarQName, 0);
        }
    }
    
    
    /**
     * Gets the "receiver" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.AddresseeType getReceiver()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.AddresseeType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.signable.AddresseeType) get_store().find_element_user(receiverQName, 0);
            if (target == null)
            {
                // Gives null when there is no receiver element; nothing is created on read.
                return null;
            }
            return target;
        }
    }
    
    
    /**
     * Sets the "receiver" element
     */
    public void setReceiver(lt.lorledor.adoc.x2008.metadata.signable.AddresseeType receiver)
    {
        // Delegates to the same inherited helper as setRegistrar, at index 0 of the receiver
        // elements.
        generatedSetterHelperImpl(receiver, receiverQName, 0, (short) 1);
    }
    
    
    /**
     * Appends and returns a new empty "receiver" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.AddresseeType addNewReceiver()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.AddresseeType target = null;
            // Appends without checking for an existing receiver, so a second call adds another
            // one, and getReceiver keeps returning the first.
            target = (lt.lorledor.adoc.x2008.metadata.signable.AddresseeType) get_store().add_element_user(receiverQName);
            return target;
        }
    }
}
