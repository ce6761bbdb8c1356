/*
 * Builds one schema type system when this class is initialized. It loads the implementation class
 * reflectively through this holder's class loader and calls its single-Class constructor with the
 * holder class. The class$ helper resolves the cached Class fields on first use, and failures
 * become RuntimeExceptions.
 */
package schemaorg_apache_xmlbeans.system.sCAE82A12AA161B04E28AA22D1C2A5831;

import java.lang.reflect.Constructor;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder {
    /**
     * Runs before the fields below are declared, but they have no initializers, so values cached
     * during this call are kept.
     */
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();
    // Lazily resolved class literals
    static Class class$schemaorg_apache_xmlbeans$system$sCAE82A12AA161B04E28AA22D1C2A5831$TypeSystemHolder;
    static Class class$java$lang$Class;

    /**
     * Not instantiable; only the static field is used.
     */
    private TypeSystemHolder() {}

	private static final SchemaTypeSystem loadTypeSystem() {
		try {
			// Passing true runs the implementation's static initializers, using the loader that
			// loaded this holder.
			Class tsiClass = Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true,
				(TypeSystemHolder.class$schemaorg_apache_xmlbeans$system$sCAE82A12AA161B04E28AA22D1C2A5831$TypeSystemHolder == null ? (TypeSystemHolder.class$schemaorg_apache_xmlbeans$system$sCAE82A12AA161B04E28AA22D1C2A5831$TypeSystemHolder = class$("schemaorg_apache_xmlbeans.system.sCAE82A12AA161B04E28AA22D1C2A5831.TypeSystemHolder")) : TypeSystemHolder.class$schemaorg_apache_xmlbeans$system$sCAE82A12AA161B04E28AA22D1C2A5831$TypeSystemHolder).getClassLoader());
			// Finds the public constructor that takes one Class argument.
			Constructor c = tsiClass.getConstructor((TypeSystemHolder.class$java$lang$Class == null ? (TypeSystemHolder.class$java$lang$Class = class$("java.lang.Class")) : TypeSystemHolder.class$java$lang$Class));
			SchemaTypeSystem ts = (SchemaTypeSystem)
				c.newInstance((TypeSystemHolder.class$schemaorg_apache_xmlbeans$system$sCAE82A12AA161B04E28AA22D1C2A5831$TypeSystemHolder == null ? (TypeSystemHolder.class$schemaorg_apache_xmlbeans$system$sCAE82A12AA161B04E28AA22D1C2A5831$TypeSystemHolder = class$("schemaorg_apache_xmlbeans.system.sCAE82A12AA161B04E28AA22D1C2A5831.TypeSystemHolder")) : TypeSystemHolder.class$schemaorg_apache_xmlbeans$system$sCAE82A12AA161B04E28AA22D1C2A5831$TypeSystemHolder));
			return ts;
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
		} catch (Exception e) {
			// Covers reflective failures such as a missing constructor or one that throws.
			throw new RuntimeException("Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e);
		}
	}

  static Class class$(String paramString1) {
		try {
			// Rethrows as NoClassDefFoundError with the cause chained, as an unresolvable class
			// literal would fail.
			return Class.forName(paramString1); } catch (ClassNotFoundException localClassNotFoundException) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException); }  }
}
