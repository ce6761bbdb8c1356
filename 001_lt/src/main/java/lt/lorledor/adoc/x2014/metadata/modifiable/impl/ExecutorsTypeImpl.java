package lt.lorledor.adoc.x2014.metadata.modifiable.impl;
/**
 * An XML ExecutorsType(@http://www.lorledor.lt/adoc/2014/metadata/modifiable).
 *
 * This is a complex type.
 */
public class ExecutorsTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.ExecutorsType
{
    private static final long serialVersionUID = 1L;
    
    public ExecutorsTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    private static final javax.xml.namespace.QName EXECUTOR$0 = 
        new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "executor");
    
    
    /**
     * Gets a List of "executor" elements
     */
    public java.util.List<lt.lorledor.adoc.x2014.metadata.common.EmployeeType> getExecutorList()
    {
        final class ExecutorList extends java.util.AbstractList<lt.lorledor.adoc.x2014.metadata.common.EmployeeType>
        {
            @Override
            public lt.lorledor.adoc.x2014.metadata.common.EmployeeType get(int i)
                { return ExecutorsTypeImpl.this.getExecutorArray(i); }
            
            @Override
            public lt.lorledor.adoc.x2014.metadata.common.EmployeeType set(int i, lt.lorledor.adoc.x2014.metadata.common.EmployeeType o)
            {
                lt.lorledor.adoc.x2014.metadata.common.EmployeeType old = ExecutorsTypeImpl.this.getExecutorArray(i);
                ExecutorsTypeImpl.this.setExecutorArray(i, o);
                return old;
            }
            
            @Override
            public void add(int i, lt.lorledor.adoc.x2014.metadata.common.EmployeeType o)
                { ExecutorsTypeImpl.this.insertNewExecutor(i).set(o); }
            
            @Override
            public lt.lorledor.adoc.x2014.metadata.common.EmployeeType remove(int i)
            {
                lt.lorledor.adoc.x2014.metadata.common.EmployeeType old = ExecutorsTypeImpl.this.getExecutorArray(i);
                ExecutorsTypeImpl.this.removeExecutor(i);
                return old;
            }
            
            @Override
            public int size()
                { return ExecutorsTypeImpl.this.sizeOfExecutorArray(); }
            
        }
        
        synchronized (monitor())
        {
            check_orphaned();
            return new ExecutorList();
        }
    }
    
    /**
     * Gets array of all "executor" elements
     * @deprecated
     */
    @Deprecated
    public lt.lorledor.adoc.x2014.metadata.common.EmployeeType[] getExecutorArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List<lt.lorledor.adoc.x2014.metadata.common.EmployeeType> targetList = new java.util.ArrayList<lt.lorledor.adoc.x2014.metadata.common.EmployeeType>();
            get_store().find_all_element_users(EXECUTOR$0, targetList);
            lt.lorledor.adoc.x2014.metadata.common.EmployeeType[] result = new lt.lorledor.adoc.x2014.metadata.common.EmployeeType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "executor" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.EmployeeType getExecutorArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.EmployeeType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.EmployeeType)get_store().find_element_user(EXECUTOR$0, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "executor" element
     */
    public int sizeOfExecutorArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(EXECUTOR$0);
        }
    }
    
    /**
     * Sets array of all "executor" element  WARNING: This method is not atomicaly synchronized.
     */
    public void setExecutorArray(lt.lorledor.adoc.x2014.metadata.common.EmployeeType[] executorArray)
    {
        check_orphaned();
        arraySetterHelper(executorArray, EXECUTOR$0);
    }
    
    /**
     * Sets ith "executor" element
     */
    public void setExecutorArray(int i, lt.lorledor.adoc.x2014.metadata.common.EmployeeType executor)
    {
        generatedSetterHelperImpl(executor, EXECUTOR$0, i, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_ARRAYITEM);
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "executor" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.EmployeeType insertNewExecutor(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.EmployeeType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.EmployeeType)get_store().insert_element_user(EXECUTOR$0, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "executor" element
     */
    public lt.lorledor.adoc.x2014.metadata.common.EmployeeType addNewExecutor()
    {
        synchronized (monitor())
        {
            check_orphaned();
            lt.lorledor.adoc.x2014.metadata.common.EmployeeType target = null;
            target = (lt.lorledor.adoc.x2014.metadata.common.EmployeeType)get_store().add_element_user(EXECUTOR$0);
            return target;
        }
    }
    
    /**
     * Removes the ith "executor" element
     */
    public void removeExecutor(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            get_store().remove_element(EXECUTOR$0, i);
        }
    }
}
