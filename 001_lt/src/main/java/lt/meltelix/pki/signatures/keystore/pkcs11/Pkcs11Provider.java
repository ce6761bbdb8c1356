package lt.meltelix.pki.signatures.keystore.pkcs11;

import java.security.Provider;
import java.security.Security;

/**
 * The JCA provider of the PKCS#11 token: the JDK's SunPKCS11 provider configured from the file
 * named by the system property {@value #CONFIG_PROPERTY} (SunPKCS11 configuration syntax: name,
 * library, slot).
 */
public final class Pkcs11Provider {

	public static final String CONFIG_PROPERTY = "lt.meltelix.pki.pkcs11.config";

	/**
	 * Null when the property is not set or the JDK has no SunPKCS11 provider.
	 */
	public static final Provider INSTANCE = configure(System.getProperty(CONFIG_PROPERTY));

	private Pkcs11Provider() {
	}

	/**
	 * Runs once, during class initialization; if configure throws for a bad file, loading this
	 * class fails.
	 */
	private static Provider configure(String configFile) {
		Provider base = Security.getProvider("SunPKCS11");
		if (configFile == null || base == null) {
			return null;
		}
		Provider provider = base.configure(configFile);
		// The provider is added at the lowest preference, after all installed providers.
		Security.addProvider(provider);
		return provider;
	}
}
