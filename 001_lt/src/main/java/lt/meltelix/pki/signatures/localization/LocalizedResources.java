/*
 * Loads per-class string bundles from XML properties resources, picking the file by the calling
 * thread's locale. Each loaded bundle is cached under its most specific resource name. A locale
 * set through setThreadLocale overrides the JVM default captured when this class loads. Besides
 * plain lookups through getString, a bundle can fill String fields by reflection, deriving each
 * key from the field name. initializeFields sets static fields of a class and of its annotated
 * nested classes, while loadResourceObject builds and fills a new instance.
 */
package lt.meltelix.pki.signatures.localization;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class LocalizedResources {
	
	private LocalizedResources(Properties properties) {
		this.properties = properties;
	}
	
	private Properties properties;
	private static Map<String, LocalizedResources> bundleCache = new HashMap<String, LocalizedResources>();
	/**
	 * Read once when the class loads, so later changes to the JVM default locale are not seen
	 * here.
	 */
	private static Locale defaultLocale = Locale.getDefault();
	private static ThreadLocal<Locale> threadLocale = new ThreadLocal<Locale>();
	
	public static void setThreadLocale(Locale locale) {
		threadLocale.set(locale);
	}
	
	public static String getLanguage2() {
		return getCurrentLocale().getLanguage();
	}
	
	public static String getCountry2() {
		return getCurrentLocale().getCountry();
	}

	/**
	 * A null thread locale, including after setThreadLocale(null), falls back to the default.
	 */
	public static Locale getCurrentLocale() {
		Locale locale = threadLocale.get();
		if (locale != null)
			return locale;
		return defaultLocale;
	}
	
	/**
	 * Tries names from most to least specific and returns the first that loads. For class a.b.Foo
	 * under locale lt_LT, it reads a/b/Foo_res_lt_LT.properties.xml, then the same suffix on
	 * a/b/Foo_res_lt, then on a/b/Foo_res. The result is cached under the most specific name, so
	 * later calls for that locale skip the search. If no candidate loads, it throws
	 * RuntimeException.
	 */
	public static LocalizedResources getBundle(Class type) 
			throws RuntimeException {
		String baseResourceName = type.getName().replace('.', '/') + "_res";
		String language = null;
		String country = null;
		
		language = getLanguage2();
		country = getCountry2();
		
		StringBuilder resourceNameBuilder = new StringBuilder(baseResourceName);
		String localizedResourceName = null;
		String languageResourceName = null;
		if (language != null && !language.equals("")) {
			resourceNameBuilder.append("_").append(language);
			languageResourceName = resourceNameBuilder.toString();
			
			if (country != null && !country.equals("")) {
				resourceNameBuilder.append("_").append(country);
			}
		}
		localizedResourceName = resourceNameBuilder.toString();
		
		LocalizedResources bundle = bundleCache.get(localizedResourceName);
		if (bundle == null) {
			ClassLoader loader = type.getClassLoader();
			Properties properties = new Properties();
			
			List<String> candidates = new ArrayList<String>();
			candidates.add(localizedResourceName);
			// With no country the language name equals the full name, so the same name is not
			// tried twice.
			if (languageResourceName != null && 
					!languageResourceName.equals(localizedResourceName))
				candidates.add(languageResourceName);
			candidates.add(baseResourceName);
			
			for (String name: candidates) {
				InputStream stream = loader.getResourceAsStream(name + ".properties.xml");
				if (stream != null) {
					// A resource that fails to parse is skipped, and the next candidate is tried.
					try {
						properties.loadFromXML(stream);
						bundle = new LocalizedResources(properties);
						bundleCache.put(localizedResourceName, bundle);
						return bundle;
					} catch (Exception e) {
						// do nothing
					}
				}
			}
			
			throw new RuntimeException(MessageFormat.format(
					"No resource bundle found for class {0}", type.getName()));
		}
		return bundle;
	}
	
	public String getString(String key) {
		return properties.getProperty(key);
	}
	
	/**
	 * Creates an instance through its no-argument constructor, even a private one, then sets every
	 * declared field from the key SimpleName.fieldName. A missing key throws RuntimeException.
	 */
	public <T> T loadResourceObject(Class<T> type) {
		String prefix = type.getSimpleName() + ".";
		T object;
		
		try {
			Constructor<T> ctor = type.getDeclaredConstructor();
			ctor.setAccessible(true);
			object = ctor.newInstance();					
		} catch (Exception e) { 
			throw new RuntimeException(MessageFormat.format(
					"Error initializing resource {0}", type.getName()), e);			
		}
		
		for (Field f: type.getDeclaredFields()) {
			try {
				String value = getString(prefix + f.getName());
				if (value == null)
					throw new RuntimeException(MessageFormat.format(
							"Resource string {0} not found", prefix + f.getName()));
				f.setAccessible(true);
				f.set(object, value);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(MessageFormat.format(
						"Error initializing field {0}.{1}", type.getName(), f.getName()), e);
			}			
		}
		
		return object;		
	}
	
	public static void initializeFields(Class type) {
		LocalizedResources bundle = LocalizedResources.getBundle(type);
		
		for (Field f: type.getDeclaredFields()) {
			try {
				if (f.isAnnotationPresent(Localized.class)) {
					String value = bundle.getString(f.getName());
					if (value == null)
						throw new RuntimeException(MessageFormat.format(
								"Resource string {0} not found", f.getName()));
					f.setAccessible(true);
					f.set(null, value);
				}
			} catch (IllegalAccessException e) {
				throw new RuntimeException(MessageFormat.format(
						"Error initializing field {0}.{1}", type.getName(), f.getName()), e);
			}			
		}
		
		for (Class clazz: type.getDeclaredClasses()) {
			if (clazz.isAnnotationPresent(Localized.class)) {
				String prefix = clazz.getSimpleName() + ".";				
				initializeNestedFields(clazz, bundle, prefix);
			}
		}
	}
	
	/**
	 * Sets every declared field as a static, annotated or not, then recurses into all nested
	 * classes. Each level adds its class's simple name to the prefix, giving keys such as
	 * Outer.Inner.field.
	 */
	private static void initializeNestedFields(Class type, LocalizedResources bundle, String prefix) {
		for (Field f: type.getDeclaredFields()) {
			try {
				String value = bundle.getString(prefix + f.getName());
				if (value == null)
					throw new RuntimeException(MessageFormat.format(
							"Resource string {0} not found", prefix + f.getName()));
				f.setAccessible(true);
				f.set(null, value);
			} catch (IllegalAccessException e) {
				throw new RuntimeException(MessageFormat.format(
						"Error initializing field {0}.{1}", type.getName(), f.getName()), e);
			}			
		}
		
		for (Class clazz: type.getDeclaredClasses()) {
			initializeNestedFields(clazz, bundle, prefix + clazz.getSimpleName() + ".");
		}
	}
}
