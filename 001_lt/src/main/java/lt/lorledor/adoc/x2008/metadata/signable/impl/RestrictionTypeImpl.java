package lt.lorledor.adoc.x2008.metadata.signable.impl;
/**
 * An XML RestrictionType(@http://www.lorledor.lt/adoc/2008/metadata/signable).
 *
 * This is a complex type.
 */
public class RestrictionTypeImpl extends lt.lorledor.adoc.x2008.metadata.signable.impl.EventTypeImpl implements lt.lorledor.adoc.x2008.metadata.signable.RestrictionType
{
    private static final long serialVersionUID = 1L;
    
    public RestrictionTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName REASON$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "reason");
    private static final javax.xml.namespace.QName CONTENTRESTRICTION$2 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "contentRestriction");
    private static final javax.xml.namespace.QName METADATARESTRICTION$4 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "metadataRestriction");
    
    
    /**
     * Gets the "reason" element
     */
    public java.lang.String getReason()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REASON$0, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "reason" element
     */
    public org.apache.xmlbeans.XmlString xgetReason()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(REASON$0, 0);
            return target;
        }
    }
    
    /**
     * True if has "reason" element
     */
    public boolean isSetReason()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(REASON$0) != 0;
        }
    }
    
    /**
     * Sets the "reason" element
     */
    public void setReason(java.lang.String reason)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REASON$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(REASON$0);
            }
            target.setStringValue(reason);
        }
    }
    
    /**
     * Sets (as xml) the "reason" element
     */
    public void xsetReason(org.apache.xmlbeans.XmlString reason)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(REASON$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(REASON$0);
            }
            target.set(reason);
        }
    }
    
    /**
     * Unsets the "reason" element
     */
    public void unsetReason()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(REASON$0, 0);
        }
    }
    
    /**
     * Gets the "contentRestriction" element
     */
    public boolean getContentRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CONTENTRESTRICTION$2, 0);
            if (target == null)
            {
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "contentRestriction" element
     */
    public org.apache.xmlbeans.XmlBoolean xgetContentRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_element_user(CONTENTRESTRICTION$2, 0);
            return target;
        }
    }
    
    /**
     * True if has "contentRestriction" element
     */
    public boolean isSetContentRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(CONTENTRESTRICTION$2) != 0;
        }
    }
    
    /**
     * Sets the "contentRestriction" element
     */
    public void setContentRestriction(boolean contentRestriction)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CONTENTRESTRICTION$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(CONTENTRESTRICTION$2);
            }
            target.setBooleanValue(contentRestriction);
        }
    }
    
    /**
     * Sets (as xml) the "contentRestriction" element
     */
    public void xsetContentRestriction(org.apache.xmlbeans.XmlBoolean contentRestriction)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_element_user(CONTENTRESTRICTION$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlBoolean)get_store().add_element_user(CONTENTRESTRICTION$2);
            }
            target.set(contentRestriction);
        }
    }
    
    /**
     * Unsets the "contentRestriction" element
     */
    public void unsetContentRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(CONTENTRESTRICTION$2, 0);
        }
    }
    
    /**
     * Gets the "metadataRestriction" element
     */
    public boolean getMetadataRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(METADATARESTRICTION$4, 0);
            if (target == null)
            {
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "metadataRestriction" element
     */
    public org.apache.xmlbeans.XmlBoolean xgetMetadataRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_element_user(METADATARESTRICTION$4, 0);
            return target;
        }
    }
    
    /**
     * True if has "metadataRestriction" element
     */
    public boolean isSetMetadataRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(METADATARESTRICTION$4) != 0;
        }
    }
    
    /**
     * Sets the "metadataRestriction" element
     */
    public void setMetadataRestriction(boolean metadataRestriction)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(METADATARESTRICTION$4, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(METADATARESTRICTION$4);
            }
            target.setBooleanValue(metadataRestriction);
        }
    }
    
    /**
     * Sets (as xml) the "metadataRestriction" element
     */
    public void xsetMetadataRestriction(org.apache.xmlbeans.XmlBoolean metadataRestriction)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_element_user(METADATARESTRICTION$4, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlBoolean)get_store().add_element_user(METADATARESTRICTION$4);
            }
            target.set(metadataRestriction);
        }
    }
    
    /**
     * Unsets the "metadataRestriction" element
     */
    public void unsetMetadataRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(METADATARESTRICTION$4, 0);
        }
    }
}
