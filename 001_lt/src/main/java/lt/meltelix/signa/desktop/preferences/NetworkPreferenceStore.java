/*
 * Connects the network preference page to two back ends, the Eclipse proxy selector and
 * ApplicationPreferences. The constructor copies their current values into an in-memory
 * PreferenceStore, using native system proxy data and application defaults as the defaults. Every
 * IPreferenceStore method then forwards to that store, so edits on the page change only memory.
 * Nothing reaches the back ends until save, which writes the provider and manual proxies, then the
 * application settings, and then reloads the time stamping authority.
 */
package lt.meltelix.signa.desktop.preferences;

import java.io.IOException;

import lt.meltelix.signa.desktop.infrastructure.DefaultTimeStampingAuthority;

import org.eclipse.core.internal.net.ProxyData;
import org.eclipse.core.internal.net.ProxySelector;
import org.eclipse.core.net.proxy.IProxyData;
import org.eclipse.jface.preference.IPersistentPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.util.IPropertyChangeListener;

public class NetworkPreferenceStore implements IPersistentPreferenceStore {

	public static final String PROXY_PROVIDER = "proxy.provider";
	public static final String DIRECT_PROVIDER = "Direct";
	public static final String MANUAL_PROVIDER = "Manual";
	public static final String NATIVE_PROVIDER = "Native";
	/**
	 * Host and port keys are a proxy type plus ".host" or ".port". The constructor builds keys the
	 * same way from ProxyData.getType(), and these constants match because IProxyData's HTTP and
	 * HTTPS types are "HTTP" and "HTTPS".
	 */
	public static final String HTTP_PROXY_HOST = "HTTP.host";
	public static final String HTTP_PROXY_PORT = "HTTP.port";
	public static final String HTTPS_PROXY_HOST = "HTTPS.host";
	public static final String HTTPS_PROXY_PORT = "HTTPS.port";

	/**
	 * Holds the page's working copy. It has no backing file and save does not write it, so values
	 * persist only through ProxySelector and ApplicationPreferences.
	 */
	private final PreferenceStore store = new PreferenceStore();

	public NetworkPreferenceStore() {
		store.setDefault(PROXY_PROVIDER, NATIVE_PROVIDER);
		// The current value is whatever provider the selector reports, and Native is what
		// restoring defaults selects.
		store.setValue(PROXY_PROVIDER, ProxySelector.getDefaultProvider());
		
		// Native proxy data supplies the defaults, so restoring defaults fills the manual host and
		// port fields with the system proxy. An entry with no host adds no host default, and a
		// port of 0 or less adds no port default.
		for (ProxyData data : ProxySelector.getProxyData(NATIVE_PROVIDER)) {
			if (data.getHost() != null) {
				store.setDefault(data.getType() + ".host", data.getHost());
			}
			if (data.getPort() > 0) {
				store.setDefault(data.getType() + ".port", data.getPort());
			}
		}
		
		// Saved manual proxy data becomes the current values over those defaults; for example, a
		// manual HTTP proxy on port 3128 sets "HTTP.port" to 3128.
		for (ProxyData data : ProxySelector.getProxyData(MANUAL_PROVIDER)) {
			if (data.getHost() != null) {
				store.setValue(data.getType() + ".host", data.getHost());
			}
			if (data.getPort() > 0) {
				store.setValue(data.getType() + ".port", data.getPort());
			}
		}

		// The access key and time stamping values are read back under these same literal keys in
		// save, and the page's editors use the same names.
		ApplicationPreferences pref = ApplicationPreferences.getInstance();
		store.setValue("mss.key", pref.getSignatureServiceAccessKey());
		store.setValue("use.tsa", pref.getUseTimeStamping());
		store.setValue("tsa.url", pref.getTimeStampingAuthorityUrl());
		store.setValue("tsa.user", pref.getTimeStampingAuthorityUser(false));
		store.setValue("tsa.pass", pref.getTimeStampingAuthorityPass(false));

		store.setDefault("mss.key", pref.getDefaultSignatureServiceAccessKey());
		store.setDefault("use.tsa", pref.getDefaultUseTimeStamping());
		store.setDefault("tsa.url", pref.getDefaultTimeStampingAuthorityUrl());
		store.setDefault("tsa.user", pref.getDefaultTimeStampingAuthorityUser());
		store.setDefault("tsa.pass", pref.getDefaultTimeStampingAuthorityPass());
	}

	@Override
	public void save() throws IOException {
		// The provider is activated first. For Manual, both proxies are rebuilt from the fields;
		// for any other provider the manual list is emptied, so switching away from Manual
		// discards the manual hosts and ports.
		String providerName = getString(PROXY_PROVIDER);
		ProxySelector.setActiveProvider(providerName);
		
		if (providerName.equals(MANUAL_PROVIDER)) {
			ProxyData httpData = new ProxyData(IProxyData.HTTP_PROXY_TYPE);
			httpData.setHost(getString(HTTP_PROXY_HOST));
			int port = getInt(HTTP_PROXY_PORT);
			// A port of 0 or less becomes -1, the proxy data's marker for no port: 8080 stays 8080
			// and 0 becomes -1.
			httpData.setPort(port > 0 ? port : -1);
			
			ProxyData httpsData = new ProxyData(IProxyData.HTTPS_PROXY_TYPE);
			httpsData.setHost(getString(HTTPS_PROXY_HOST));
			port = getInt(HTTPS_PROXY_PORT);
			httpsData.setPort(port > 0 ? port : -1);
			
			ProxySelector.setProxyData(MANUAL_PROVIDER, new ProxyData[] { httpData, httpsData });
		}
		else {
			ProxySelector.setProxyData(MANUAL_PROVIDER, new ProxyData[] { });
		}

		// Application settings are written and saved before the time stamping authority reloads,
		// so the reload runs only after the new URL, user and password have been saved.
		ApplicationPreferences pref = ApplicationPreferences.getInstance();
		pref.setSignatureServiceAccessKey(getString("mss.key"));
		pref.setUseTimeStamping(getBoolean("use.tsa"));
		pref.setTimeStampingAuthorityUrl(getString("tsa.url"));
		pref.setTimeStampingAuthorityUser(getString("tsa.user"));
		pref.setTimeStampingAuthorityPass(getString("tsa.pass"));
		pref.save();
		
		DefaultTimeStampingAuthority.getInstance().reload();
	}

	@Override
	public boolean needsSaving() {
		// Returns the in-memory store's own dirty flag.
		return store.needsSaving();
	}

	/**
	 * This and the remaining methods forward unchanged to the in-memory store; values set through
	 * them reach the back ends only when save reads them back.
	 */
	public void putValue(String name, String value) {
		store.putValue(name, value);
	}

	public void setDefault(String name, double value) {
		store.setDefault(name, value);
	}

	public void setDefault(String name, float value) {
		store.setDefault(name, value);
	}

	public void setDefault(String name, int value) {
		store.setDefault(name, value);
	}

	public void setDefault(String name, long value) {
		store.setDefault(name, value);
	}

	public void setDefault(String name, String value) {
		store.setDefault(name, value);
	}

	public void setDefault(String name, boolean value) {
		store.setDefault(name, value);
	}

	public void setToDefault(String name) {
		store.setToDefault(name);
	}

	public void setValue(String name, double value) {
		store.setValue(name, value);
	}

	public void setValue(String name, float value) {
		store.setValue(name, value);
	}
	
	public void setValue(String name, int value) {
		store.setValue(name, value);
	}

	public void setValue(String name, long value) {
		store.setValue(name, value);
	}

	public void setValue(String name, String value) {
		store.setValue(name, value);
	}

	public void setValue(String name, boolean value) {
		store.setValue(name, value);
	}

	public boolean contains(String name) {
		return store.contains(name);
	}

	public boolean getDefaultBoolean(String name) {
		return store.getDefaultBoolean(name);
	}

	public double getDefaultDouble(String name) {
		return store.getDefaultDouble(name);
	}

	public float getDefaultFloat(String name) {
		return store.getDefaultFloat(name);
	}

	public int getDefaultInt(String name) {
		return store.getDefaultInt(name);
	}

	public long getDefaultLong(String name) {
		return store.getDefaultLong(name);
	}

	public String getDefaultString(String name) {
		return store.getDefaultString(name);
	}

	public boolean getBoolean(String name) {
		return store.getBoolean(name);
	}

	public double getDouble(String name) {
		return store.getDouble(name);
	}

	public float getFloat(String name) {
		return store.getFloat(name);
	}

	public int getInt(String name) {
		return store.getInt(name);
	}

	public long getLong(String name) {
		return store.getLong(name);
	}

	public String getString(String name) {
		return store.getString(name);
	}

	public boolean isDefault(String name) {
		return store.isDefault(name);
	}

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		store.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		store.removePropertyChangeListener(listener);
	}

	public void firePropertyChangeEvent(String name, Object oldValue, Object newValue) {
		store.firePropertyChangeEvent(name, oldValue, newValue);
	}
}
