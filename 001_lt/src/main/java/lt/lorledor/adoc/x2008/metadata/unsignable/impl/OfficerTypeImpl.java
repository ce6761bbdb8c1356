/*
 * Backs the OfficerType interface with an XmlBeans store, where each accessor reads or writes one
 * child element (individualName, positionName or structuralSubdivision) in the unsignable metadata
 * namespace. Every accessor takes the lock from monitor(), then calls check_orphaned(), and only
 * then touches get_store(). That order serializes work on one document and refuses a detached
 * object before any store access. The plain get/set methods use Java strings through SimpleValue,
 * while the x-prefixed ones hand out or accept XmlString objects. Setters create the element on
 * first use and overwrite the first occurrence after that; only positionName and
 * structuralSubdivision have isSet and unset methods.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;
/**
 * An XML OfficerType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public class OfficerTypeImpl extends lt.lorledor.adoc.x2008.metadata.unsignable.impl.AbstractElementTypeImpl implements lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType
{
    /**
     * Java serialization compares this value, so changing it makes previously serialized forms of
     * this class fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Passes the schema type straight to the superclass; apart from the static element names
     * below, this class keeps no fields of its own.
     */
    public OfficerTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Each QName pairs the namespace with a local element name, and store lookups match on both,
     * so an element with the same local name in another namespace is not seen by these accessors.
     */
    private static final javax.xml.namespace.QName INDIVIDUALNAME$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "individualName");
    private static final javax.xml.namespace.QName POSITIONNAME$2 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "positionName");
    private static final javax.xml.namespace.QName STRUCTURALSUBDIVISION$4 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "structuralSubdivision");
    
    
    /**
     * Gets the "individualName" element
     */
    public java.lang.String getName()
    {
        // The store lock is shared through monitor(), so the find-then-read steps below cannot
        // interleave with a concurrent setter on the same document.
        synchronized (monitor())
        {
            // Runs before any store access, so an object whose node was removed from its document
            // fails here instead of reading from it.
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Index 0 picks the first individualName child; if several are present, this getter
            // ignores the rest.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(INDIVIDUALNAME$0, 0);
            // An absent element yields null rather than an empty string, so callers can tell a
            // missing element from an empty one.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "individualName" element
     */
    public org.apache.xmlbeans.XmlString xgetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(INDIVIDUALNAME$0, 0);
            // Returned without a null check, so an absent element gives null; otherwise the result
            // is the element's own XmlString object in the store.
            return target;
        }
    }
    
    /**
     * Sets the "individualName" element
     */
    public void setName(java.lang.String individualName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(INDIVIDUALNAME$0, 0);
            // When the element is missing, add_element_user creates it. For example, setName("A")
            // then setName("B") leaves a single individualName holding B, because the second call
            // finds and reuses the first element.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(INDIVIDUALNAME$0);
            }
            target.setStringValue(individualName);
        }
    }
    
    /**
     * Sets (as xml) the "individualName" element
     */
    public void xsetName(org.apache.xmlbeans.XmlString individualName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Same find-or-add steps as setName, but the value comes from an XmlString through set
            // instead of from a Java string.
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(INDIVIDUALNAME$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(INDIVIDUALNAME$0);
            }
            target.set(individualName);
        }
    }
    
    /**
     * Gets the "positionName" element
     */
    public java.lang.String getPositionName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Same first-occurrence lookup as getName; positionName has an isSet/unset pair, and
            // this getter returns null while it is unset.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(POSITIONNAME$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "positionName" element
     */
    public org.apache.xmlbeans.XmlString xgetPositionName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(POSITIONNAME$2, 0);
            return target;
        }
    }
    
    /**
     * True if has "positionName" element
     */
    public boolean isSetPositionName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts every positionName child, so any count from 1 up gives true; a count of 2
            // still returns true, while the getters see only the first element.
            return get_store().count_elements(POSITIONNAME$2) != 0;
        }
    }
    
    /**
     * Sets the "positionName" element
     */
    public void setPositionName(java.lang.String positionName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Find-or-add means repeated calls never create a second positionName; they overwrite
            // the first one.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(POSITIONNAME$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(POSITIONNAME$2);
            }
            target.setStringValue(positionName);
        }
    }
    
    /**
     * Sets (as xml) the "positionName" element
     */
    public void xsetPositionName(org.apache.xmlbeans.XmlString positionName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // XmlString variant of setPositionName, with the same find-or-add behaviour.
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(POSITIONNAME$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(POSITIONNAME$2);
            }
            target.set(positionName);
        }
    }
    
    /**
     * Unsets the "positionName" element
     */
    public void unsetPositionName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first positionName; if several exist, isSetPositionName stays true
            // afterwards.
            get_store().remove_element(POSITIONNAME$2, 0);
        }
    }
    
    /**
     * Gets the "structuralSubdivision" element
     */
    public java.lang.String getStructuralSubdivision()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Returns null when absent, like the other getters; isSetStructuralSubdivision gives
            // the same presence answer without reading the value.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(STRUCTURALSUBDIVISION$4, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "structuralSubdivision" element
     */
    public org.apache.xmlbeans.XmlString xgetStructuralSubdivision()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(STRUCTURALSUBDIVISION$4, 0);
            return target;
        }
    }
    
    /**
     * True if has "structuralSubdivision" element
     */
    public boolean isSetStructuralSubdivision()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Same count-based presence test as isSetPositionName, applied to
            // structuralSubdivision.
            return get_store().count_elements(STRUCTURALSUBDIVISION$4) != 0;
        }
    }
    
    /**
     * Sets the "structuralSubdivision" element
     */
    public void setStructuralSubdivision(java.lang.String structuralSubdivision)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Creates the element only when none exists, so repeated calls keep overwriting the
            // first structuralSubdivision rather than appending.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(STRUCTURALSUBDIVISION$4, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(STRUCTURALSUBDIVISION$4);
            }
            target.setStringValue(structuralSubdivision);
        }
    }
    
    /**
     * Sets (as xml) the "structuralSubdivision" element
     */
    public void xsetStructuralSubdivision(org.apache.xmlbeans.XmlString structuralSubdivision)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // XmlString variant of the setter above, with identical find-or-add behaviour.
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(STRUCTURALSUBDIVISION$4, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(STRUCTURALSUBDIVISION$4);
            }
            target.set(structuralSubdivision);
        }
    }
    
    /**
     * Unsets the "structuralSubdivision" element
     */
    public void unsetStructuralSubdivision()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Index 0 targets the first match only, mirroring unsetPositionName.
            get_store().remove_element(STRUCTURALSUBDIVISION$4, 0);
        }
    }
}
