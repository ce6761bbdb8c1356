/*
 * Reads and writes two string children of a signable element: a title with no presence check or
 * removal, and an optional sort. Every method locks monitor(), calls check_orphaned(), and works
 * on the first child of the given name in the XmlBeans store. The plain getters and setters
 * convert values through SimpleValue strings, while the x-prefixed pairs hand out or accept the
 * XmlString objects themselves.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

import org.apache.xmlbeans.SchemaType;

public class DocumentTypeImpl extends SignableElementTypeImpl
    implements lt.lorledor.adoc.x2008.metadata.signable.DocumentType
{
    
    public DocumentTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Both names are qualified by the signable metadata namespace; the store matches children on
     * namespace and local part together.
     */
    private static final javax.xml.namespace.QName titleQName = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable",
    "title");
    private static final javax.xml.namespace.QName sortQName = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable",
    "sort");
    
    
    /**
     * Gets the "title" element
     */
    public java.lang.String getTitle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Only index 0 is read, so if a document holds several title elements, the later ones
            // are ignored.
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(titleQName, 0);
            if (target == null)
            {
                // An absent title gives null, which is distinct from an existing element that
                // holds an empty string.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    
    /**
     * Gets (as xml) the "title" element
     */
    public org.apache.xmlbeans.XmlString xgetTitle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(titleQName, 0);
            // Returns the object held in the store, or null when the title is absent; changes made
            // through it alter the document.
            return target;
        }
    }
    
    
    /**
     * Sets the "title" element
     */
    public void setTitle(java.lang.String title)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(titleQName, 0);
            // Find-or-create: an existing first title is overwritten in place, and a new element
            // is appended only when none exists, so repeated calls never add a second title.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(titleQName);
            }
            target.setStringValue(title);
        }
    }
    
    
    /**
     * Sets (as xml) the "title" element
     */
    public void xsetTitle(org.apache.xmlbeans.XmlString title)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(titleQName, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(titleQName);
            }
            // set copies the value of the given XmlString into the stored element; it does not
            // insert the argument object itself.
            target.set(title);
        }
    }
    
    
    /**
     * Gets the "sort" element
     */
    public java.lang.String getSort()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Reads only the first sort element, and gives null when there is none.
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(sortQName, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    
    /**
     * Gets (as xml) the "sort" element
     */
    public org.apache.xmlbeans.XmlString xgetSort()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(sortQName, 0);
            return target;
        }
    }
    
    
    /**
     * True if has "sort" element
     */
    public boolean isSetSort()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence is a count test, so any number of sort elements above zero counts as set.
            return get_store().count_elements(sortQName) != 0;
        }
    }
    
    
    /**
     * Sets the "sort" element
     */
    public void setSort(java.lang.String sort)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(sortQName, 0);
            // Same find-or-create step as setTitle, so the first sort element is reused when it
            // exists.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(sortQName);
            }
            target.setStringValue(sort);
        }
    }
    
    
    /**
     * Sets (as xml) the "sort" element
     */
    public void xsetSort(org.apache.xmlbeans.XmlString sort)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(sortQName, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(sortQName);
            }
            // Copies the argument's value into the first sort element, creating that element first
            // when it is absent.
            target.set(sort);
        }
    }
    
    
    /**
     * Unsets the "sort" element
     */
    public void unsetSort()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first sort element; any further sort elements remain.
            get_store().remove_element(sortQName, 0);
        }
    }
}
