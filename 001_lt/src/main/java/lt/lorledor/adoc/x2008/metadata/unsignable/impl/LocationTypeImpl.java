package lt.lorledor.adoc.x2008.metadata.unsignable.impl;
/**
 * An XML LocationType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public class LocationTypeImpl extends lt.lorledor.adoc.x2008.metadata.unsignable.impl.AbstractElementTypeImpl implements lt.lorledor.adoc.x2008.metadata.unsignable.LocationType
{
    private static final long serialVersionUID = 1L;
    
    public LocationTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName CASEID$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "caseId");
    private static final javax.xml.namespace.QName STORAGE$2 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "storage");
    
    
    /**
     * Gets a List of "caseId" elements
     */
    public java.util.List<java.lang.String> getCaseIdList()
    {
        final class CaseIdList extends java.util.AbstractList<java.lang.String>
        {
            @Override
            public java.lang.String get(int i)
                { return LocationTypeImpl.this.getCaseIdArray(i); }
            
            @Override
            public java.lang.String set(int i, java.lang.String o)
            {
                java.lang.String old = LocationTypeImpl.this.getCaseIdArray(i);
                LocationTypeImpl.this.setCaseIdArray(i, o);
                return old;
            }
            
            @Override
            public void add(int i, java.lang.String o)
                { LocationTypeImpl.this.insertCaseId(i, o); }
            
            @Override
            public java.lang.String remove(int i)
            {
                java.lang.String old = LocationTypeImpl.this.getCaseIdArray(i);
                LocationTypeImpl.this.removeCaseId(i);
                return old;
            }
            
            @Override
            public int size()
                { return LocationTypeImpl.this.sizeOfCaseIdArray(); }
            
        }
        
        synchronized (monitor())
        {
            check_orphaned();
            return new CaseIdList();
        }
    }
    
    /**
     * Gets array of all "caseId" elements
     * @deprecated
     */
    @Deprecated
    public java.lang.String[] getCaseIdArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<org.apache.xmlbeans.XmlString> targetList = new java.util.ArrayList<org.apache.xmlbeans.XmlString>();
            get_store().find_all_element_users(CASEID$0, targetList);
            java.lang.String[] result = new java.lang.String[targetList.size()];
            for (int i = 0, len = targetList.size() ; i < len ; i++)
                result[i] = ((org.apache.xmlbeans.SimpleValue)targetList.get(i)).getStringValue();
            return result;
        }
    }
    
    /**
     * Gets ith "caseId" element
     */
    public java.lang.String getCaseIdArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CASEID$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) a List of "caseId" elements
     */
    public java.util.List<org.apache.xmlbeans.XmlString> xgetCaseIdList()
    {
        final class CaseIdList extends java.util.AbstractList<org.apache.xmlbeans.XmlString>
        {
            @Override
            public org.apache.xmlbeans.XmlString get(int i)
                { return LocationTypeImpl.this.xgetCaseIdArray(i); }
            
            @Override
            public org.apache.xmlbeans.XmlString set(int i, org.apache.xmlbeans.XmlString o)
            {
                org.apache.xmlbeans.XmlString old = LocationTypeImpl.this.xgetCaseIdArray(i);
                LocationTypeImpl.this.xsetCaseIdArray(i, o);
                return old;
            }
            
            @Override
            public void add(int i, org.apache.xmlbeans.XmlString o)
                { LocationTypeImpl.this.insertNewCaseId(i).set(o); }
            
            @Override
            public org.apache.xmlbeans.XmlString remove(int i)
            {
                org.apache.xmlbeans.XmlString old = LocationTypeImpl.this.xgetCaseIdArray(i);
                LocationTypeImpl.this.removeCaseId(i);
                return old;
            }
            
            @Override
            public int size()
                { return LocationTypeImpl.this.sizeOfCaseIdArray(); }
            
        }
        
        synchronized (monitor())
        {
            check_orphaned();
            return new CaseIdList();
        }
    }
    
    /**
     * Gets array of all "caseId" elements
     * @deprecated
     */
    @Deprecated
    public org.apache.xmlbeans.XmlString[] xgetCaseIdArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<org.apache.xmlbeans.XmlString> targetList = new java.util.ArrayList<org.apache.xmlbeans.XmlString>();
            get_store().find_all_element_users(CASEID$0, targetList);
            org.apache.xmlbeans.XmlString[] result = new org.apache.xmlbeans.XmlString[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets (as xml) ith "caseId" element
     */
    public org.apache.xmlbeans.XmlString xgetCaseIdArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(CASEID$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "caseId" element
     */
    public int sizeOfCaseIdArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(CASEID$0);
        }
    }
    
    /**
     * Sets array of all "caseId" element
     */
    public void setCaseIdArray(java.lang.String[] caseIdArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(caseIdArray, CASEID$0);
        }
    }
    
    /**
     * Sets ith "caseId" element
     */
    public void setCaseIdArray(int i, java.lang.String caseId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CASEID$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.setStringValue(caseId);
        }
    }
    
    /**
     * Sets (as xml) array of all "caseId" element
     */
    public void xsetCaseIdArray(org.apache.xmlbeans.XmlString[]caseIdArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            arraySetterHelper(caseIdArray, CASEID$0);
        }
    }
    
    /**
     * Sets (as xml) ith "caseId" element
     */
    public void xsetCaseIdArray(int i, org.apache.xmlbeans.XmlString caseId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(CASEID$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(caseId);
        }
    }
    
    /**
     * Inserts the value as the ith "caseId" element
     */
    public void insertCaseId(int i, java.lang.String caseId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = 
                (org.apache.xmlbeans.SimpleValue)get_store().insert_element_user(CASEID$0, i);
            target.setStringValue(caseId);
        }
    }
    
    /**
     * Appends the value as the last "caseId" element
     */
    public void addCaseId(java.lang.String caseId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(CASEID$0);
            target.setStringValue(caseId);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "caseId" element
     */
    public org.apache.xmlbeans.XmlString insertNewCaseId(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().insert_element_user(CASEID$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "caseId" element
     */
    public org.apache.xmlbeans.XmlString addNewCaseId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(CASEID$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "caseId" element
     */
    public void removeCaseId(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(CASEID$0, i);
        }
    }
    
    /**
     * Gets the "storage" element
     */
    public java.lang.String getStorage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(STORAGE$2, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "storage" element
     */
    public org.apache.xmlbeans.XmlString xgetStorage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(STORAGE$2, 0);
            return target;
        }
    }
    
    /**
     * True if has "storage" element
     */
    public boolean isSetStorage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(STORAGE$2) != 0;
        }
    }
    
    /**
     * Sets the "storage" element
     */
    public void setStorage(java.lang.String storage)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(STORAGE$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(STORAGE$2);
            }
            target.setStringValue(storage);
        }
    }
    
    /**
     * Sets (as xml) the "storage" element
     */
    public void xsetStorage(org.apache.xmlbeans.XmlString storage)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(STORAGE$2, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(STORAGE$2);
            }
            target.set(storage);
        }
    }
    
    /**
     * Unsets the "storage" element
     */
    public void unsetStorage()
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(STORAGE$2, 0);
        }
    }
}
