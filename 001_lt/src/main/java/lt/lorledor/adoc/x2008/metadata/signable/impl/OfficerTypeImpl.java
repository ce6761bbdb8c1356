/*
 * Maps an officer record onto its XML form: three string child elements (an individual name, a
 * position name and a structural subdivision) plus an ID attribute. Unlike the signable types, it
 * extends XmlComplexContentImpl directly. Each accessor locks monitor(), calls check_orphaned(),
 * and then finds, creates or removes the first child or the attribute in the XmlBeans store by its
 * QName. Plain accessors pass String values through SimpleValue, and the x-prefixed ones pass
 * XmlString or XmlID objects. The individual name has no presence test or removal, while the other
 * two elements and the attribute can be tested and removed.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

import org.apache.xmlbeans.SchemaType;

public class OfficerTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements lt.lorledor.adoc.x2008.metadata.signable.OfficerType
{
    
    public OfficerTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The child element names are qualified by the signable namespace, so elements with the same
     * local name in another namespace are not matched.
     */
    private static final javax.xml.namespace.QName individualNameQName = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable",
    "individualName");
    private static final javax.xml.namespace.QName positionNameQName = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable",
    "positionName");
    private static final javax.xml.namespace.QName structuralSubdivisionQName = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable",
    "structuralSubdivision");
    /**
     * The ID attribute uses an empty namespace URI, so it matches an unqualified ID attribute,
     * unlike the namespaced child elements above.
     */
    private static final javax.xml.namespace.QName idQName = new javax.xml.namespace.QName("",
    "ID");
    
    
    /**
     * Gets the "individualName" element
     */
    public java.lang.String getName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // The Java property is called Name, but the element it reads is individualName, so the
            // accessor name and the element name differ.
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(individualNameQName, 0);
            if (target == null)
            {
                // A missing element gives null, not an empty string.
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
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(individualNameQName, 0);
            // Returns the stored XmlString itself, or null when it is absent, so edits made
            // through it change the document.
            return target;
        }
    }
    
    
    /**
     * Sets the "individualName" element
     */
    public void setName(java.lang.String name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(individualNameQName, 0);
            // The first individualName is reused when present and one is appended only when
            // absent, so this setter never adds a second one.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(individualNameQName);
            }
            target.setStringValue(name);
        }
    }
    
    
    /**
     * Sets (as xml) the "individualName" element
     */
    public void xsetName(org.apache.xmlbeans.XmlString name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(individualNameQName, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(individualNameQName);
            }
            // set copies the argument's value into the stored element; the argument object itself
            // is not attached to this document.
            target.set(name);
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
            // Reads only the first positionName element and gives null when there is none.
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(positionNameQName, 0);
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
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(positionNameQName, 0);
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
            // Any count above zero counts as set, even when several positionName elements are
            // present.
            return get_store().count_elements(positionNameQName) != 0;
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
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(positionNameQName, 0);
            // Same find-or-create step as setName, so the first positionName element is rewritten
            // when it exists.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(positionNameQName);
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
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(positionNameQName, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(positionNameQName);
            }
            // Copies the XmlString value in, creating the element first when it is absent.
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
            // Removes the first positionName element only.
            get_store().remove_element(positionNameQName, 0);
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
            // Reads only index 0, so any later structuralSubdivision elements are not seen.
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(structuralSubdivisionQName, 0);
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
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(structuralSubdivisionQName, 0);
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
            // Uses a count test, so a single structuralSubdivision element is enough to report
            // true.
            return get_store().count_elements(structuralSubdivisionQName) != 0;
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
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(structuralSubdivisionQName, 0);
            // An element is appended only when none exists; otherwise the first one is
            // overwritten.
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(structuralSubdivisionQName);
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
            target = (org.apache.xmlbeans.XmlString) get_store().find_element_user(structuralSubdivisionQName, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString) get_store().add_element_user(structuralSubdivisionQName);
            }
            // Copies the value of the given XmlString into the stored element.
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
            // Removes the first structuralSubdivision element only.
            get_store().remove_element(structuralSubdivisionQName, 0);
        }
    }
    
    
    /**
     * Gets the "ID" attribute
     */
    public java.lang.String getID()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Attributes are looked up by name alone with no index, because an XML element carries
            // at most one attribute of a given name.
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(idQName);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    
    /**
     * Gets (as xml) the "ID" attribute
     */
    public org.apache.xmlbeans.XmlID xgetID()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlID target = null;
            // Here the attribute is typed as XmlID, an xs:ID value, while getID reads the same
            // attribute as plain text.
            target = (org.apache.xmlbeans.XmlID) get_store().find_attribute_user(idQName);
            return target;
        }
    }
    
    
    /**
     * True if has "ID" attribute
     */
    public boolean isSetID()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence is tested with a null lookup rather than a count, since an attribute cannot
            // repeat.
            return get_store().find_attribute_user(idQName) != null;
        }
    }
    
    
    /**
     * Sets the "ID" attribute
     */
    public void setID(java.lang.String id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_attribute_user(idQName);
            if (target == null)
            {
                // The attribute is added only when it is missing, so the element keeps a single
                // ID.
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_attribute_user(idQName);
            }
            target.setStringValue(id);
        }
    }
    
    
    /**
     * Sets (as xml) the "ID" attribute
     */
    public void xsetID(org.apache.xmlbeans.XmlID id)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlID target = null;
            target = (org.apache.xmlbeans.XmlID) get_store().find_attribute_user(idQName);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlID) get_store().add_attribute_user(idQName);
            }
            // Copies the XmlID value into the stored attribute rather than attaching the argument.
            target.set(id);
        }
    }
    
    
    /**
     * Unsets the "ID" attribute
     */
    public void unsetID()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, getID and xgetID return null and isSetID returns false.
            get_store().remove_attribute(idQName);
        }
    }
}
