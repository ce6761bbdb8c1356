/*
 * Builds the schema type system once, during class initialization, by reflectively loading
 * SchemaTypeSystemImpl through this holder's class loader and calling its Class-taking constructor
 * with the holder class itself. Class objects are looked up lazily and cached in two static
 * fields, and lookup or construction failures become unchecked exceptions.
 */
package schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder
{
    public static final SchemaTypeSystem typeSystem = createTypeSystem();
    /**
     * These caches have no initializers, so values set while typeSystem is being initialized are
     * not reset to null afterwards.
     */
    static Class holderClass;
    static Class classClass;

    private TypeSystemHolder()
    {
    }

    private static final SchemaTypeSystem createTypeSystem()
    {
        try
        {
            Class systemClass = Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, ( holderClass != null ? holderClass : ( holderClass = loadClass("schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70.TypeSystemHolder") ) ).getClassLoader());
            // The holder class is passed to the constructor.
            return (SchemaTypeSystem) systemClass.getConstructor(classClass != null ? classClass : ( classClass = loadClass("java.lang.Class") )).newInstance(holderClass != null ? holderClass : ( holderClass = loadClass("schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70.TypeSystemHolder") ));
        }
        catch (ClassNotFoundException e)
        {
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e);
        }
    }
    
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException cnf)
        {
            // A missing class becomes an Error here, with the ClassNotFoundException kept as its
            // cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnf);
        }
    }    
}
