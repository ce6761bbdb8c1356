/*
 * Maps a technical environment XML element onto Java accessors for three string children:
 * standardVersion, generator and os. Every accessor takes the document's shared monitor, calls
 * check_orphaned to make sure this object is still attached, and then works on the XMLBeans store
 * by qualified element name, always on the first matching child (index 0). The plain getters and
 * setters convert through SimpleValue strings. The x-prefixed pair exchange XmlString objects so
 * callers can work with schema-typed values. generator and os have isSet and unset methods, while
 * standardVersion has neither here, so it can only be read, written or replaced.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

import lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl;

/**
 * The monitor, check_orphaned and get_store calls used below are inherited through
 * SignableElementTypeImpl from the XMLBeans base classes.
 */
public class TechnicalEnvironmentTypeImpl extends SignableElementTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.TechnicalEnvironmentType
{
    /**
     * The XMLBeans type system constructs instances with the schema type that describes this
     * element, and the constructor only hands it to the base class.
     */
    public TechnicalEnvironmentTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Each accessor finds its child by this qualified name, so the namespace and local name must
     * match the XML exactly or lookups return nothing.
     */
    private static final javax.xml.namespace.QName STANDARDVERSION$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "standardVersion");
    private static final javax.xml.namespace.QName GENERATOR$2 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "generator");
    private static final javax.xml.namespace.QName OS$4 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "os");
    
    
    /**
     * Gets the "standardVersion" element
     */
    @Override
    public java.lang.String getStandardVersion()
    {
        // Every accessor locks the same store-wide monitor, so reads and writes from different
        // threads on one document happen one at a time.
        synchronized (monitor())
        {
            // This runs before the store is touched, so an object that has been removed from its
            // document fails here instead of reading stale data.
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Only the first standardVersion child is looked at; any later duplicates are ignored
            // by every accessor in this class.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(STANDARDVERSION$0, 0);
            if (target == null)
            {
                // null is returned only when no standardVersion element exists, which lets callers
                // tell a missing element apart from one that is present.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "standardVersion" element
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetStandardVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // The XmlString returned is the live child node, not a detached value, so changes made
            // through it land in the document; it is null when the element is absent.
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(STANDARDVERSION$0, 0);
            return target;
        }
    }
    
    /**
     * Sets the "standardVersion" element
     */
    @Override
    public void setStandardVersion(java.lang.String standardVersion)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(STANDARDVERSION$0, 0);
            // The setter finds the element or creates it, so repeated calls replace the value
            // instead of appending: setStandardVersion("1") then setStandardVersion("2") leaves
            // one element holding "2".
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(STANDARDVERSION$0);
            }
            target.setStringValue(standardVersion);
        }
    }
    
    /**
     * Sets (as xml) the "standardVersion" element
     */
    @Override
    public void xsetStandardVersion(org.apache.xmlbeans.XmlString standardVersion)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(STANDARDVERSION$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(STANDARDVERSION$0);
            }
            // The target node stays in place and only its content is taken from the argument, so
            // references that callers already hold to the child stay valid.
            target.set(standardVersion);
        }
    }
    
    /**
     * Gets the "generator" element
     */
    @Override
    public java.lang.String getGenerator()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // The same lookup-by-index-0 pattern as standardVersion, applied to the optional
            // generator child.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(GENERATOR$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "generator" element
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetGenerator()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(GENERATOR$2, 0);
            return target;
        }
    }
    
    /**
     * True if has "generator" element
     */
    @Override
    public boolean isSetGenerator()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The count covers every generator child, so this is true for one or more, even when
            // only the first is reachable through the getters.
            return get_store().count_elements(GENERATOR$2) != 0;
        }
    }
    
    /**
     * Sets the "generator" element
     */
    @Override
    public void setGenerator(java.lang.String generator)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(GENERATOR$2, 0);
            if (target == null)
            {
                // When generator was unset, the setter recreates it, so a set after unsetGenerator
                // brings the element back.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(GENERATOR$2);
            }
            target.setStringValue(generator);
        }
    }
    
    /**
     * Sets (as xml) the "generator" element
     */
    @Override
    public void xsetGenerator(org.apache.xmlbeans.XmlString generator)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(GENERATOR$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(GENERATOR$2);
            }
            target.set(generator);
        }
    }
    
    /**
     * Unsets the "generator" element
     */
    @Override
    public void unsetGenerator()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only the first generator child is removed; callers can check isSetGenerator first
            // when they are unsure the element exists.
            get_store().remove_element(GENERATOR$2, 0);
        }
    }
    
    /**
     * Gets the "os" element
     */
    @Override
    public java.lang.String getOs()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // The os getter follows the same rule: null means no os element, otherwise the first
            // one's text.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(OS$4, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "os" element
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetOs()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(OS$4, 0);
            return target;
        }
    }
    
    /**
     * True if has "os" element
     */
    @Override
    public boolean isSetOs()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // The result is true whenever at least one os child exists, matching what getOs and
            // xgetOs will then find.
            return get_store().count_elements(OS$4) != 0;
        }
    }
    
    /**
     * Sets the "os" element
     */
    @Override
    public void setOs(java.lang.String os)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(OS$4, 0);
            if (target == null)
            {
                // When no os child is present, one is appended to the store before its value is
                // written.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(OS$4);
            }
            target.setStringValue(os);
        }
    }
    
    /**
     * Sets (as xml) the "os" element
     */
    @Override
    public void xsetOs(org.apache.xmlbeans.XmlString os)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(OS$4, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(OS$4);
            }
            target.set(os);
        }
    }
    
    /**
     * Unsets the "os" element
     */
    @Override
    public void unsetOs()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only index 0 is removed, so a document holding two os elements still has one after a
            // single call.
            get_store().remove_element(OS$4, 0);
        }
    }
}
