package lt.lorledor.adoc.x2008.metadata.unsignable.impl;
/**
 * An XML ReclassificationEventType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public class ReclassificationEventTypeImpl extends lt.lorledor.adoc.x2008.metadata.unsignable.impl.ReasonableEventTypeImpl implements lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType
{
    private static final long serialVersionUID = 1L;
    
    public ReclassificationEventTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName CASEID$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "caseId");
    
    
    /**
     * Gets a List of "caseId" elements
     */
    public java.util.List<java.lang.String> getCaseIdList()
    {
        final class CaseIdList extends java.util.AbstractList<java.lang.String>
        {
            @Override
            public java.lang.String get(int i)
                { return ReclassificationEventTypeImpl.this.getCaseIdArray(i); }
            
            @Override
            public java.lang.String set(int i, java.lang.String o)
            {
                java.lang.String old = ReclassificationEventTypeImpl.this.getCaseIdArray(i);
                ReclassificationEventTypeImpl.this.setCaseIdArray(i, o);
                return old;
            }
            
            @Override
            public void add(int i, java.lang.String o)
                { ReclassificationEventTypeImpl.this.insertCaseId(i, o); }
            
            @Override
            public java.lang.String remove(int i)
            {
                java.lang.String old = ReclassificationEventTypeImpl.this.getCaseIdArray(i);
                ReclassificationEventTypeImpl.this.removeCaseId(i);
                return old;
            }
            
            @Override
            public int size()
                { return ReclassificationEventTypeImpl.this.sizeOfCaseIdArray(); }
            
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
                { return ReclassificationEventTypeImpl.this.xgetCaseIdArray(i); }
            
            @Override
            public org.apache.xmlbeans.XmlString set(int i, org.apache.xmlbeans.XmlString o)
            {
                org.apache.xmlbeans.XmlString old = ReclassificationEventTypeImpl.this.xgetCaseIdArray(i);
                ReclassificationEventTypeImpl.this.xsetCaseIdArray(i, o);
                return old;
            }
            
            @Override
            public void add(int i, org.apache.xmlbeans.XmlString o)
                { ReclassificationEventTypeImpl.this.insertNewCaseId(i).set(o); }
            
            @Override
            public org.apache.xmlbeans.XmlString remove(int i)
            {
                org.apache.xmlbeans.XmlString old = ReclassificationEventTypeImpl.this.xgetCaseIdArray(i);
                ReclassificationEventTypeImpl.this.removeCaseId(i);
                return old;
            }
            
            @Override
            public int size()
                { return ReclassificationEventTypeImpl.this.sizeOfCaseIdArray(); }
            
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
}
