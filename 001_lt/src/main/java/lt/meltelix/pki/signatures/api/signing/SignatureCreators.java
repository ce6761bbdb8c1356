package lt.meltelix.pki.signatures.api.signing;

import java.util.HashMap;
import java.util.Map;

import lt.meltelix.pki.signatures.api.signing.local.LocalSignatureCreator;
import lt.meltelix.pki.signatures.api.signing.web.WebSignatureCreator;
import lt.meltelix.pki.signatures.spi.LocalSignatureCreatorFactorySpi;
import lt.meltelix.pki.signatures.spi.ServiceProviderFactory;
import lt.meltelix.pki.signatures.spi.WebSignatureCreatorFactorySpi;

/**
 * Maintains global cache of {@link LocalSignatureCreator} and
 * {@link WebSignatureCreator} objects.
 */
public final class SignatureCreators {

	/**
	 * Plain HashMaps with no synchronization: concurrent first lookups by the same name need
	 * outside locking.
	 */
	private static Map<String, LocalSignatureCreator> localCreators = new HashMap<>();

	private static Map<String, WebSignatureCreator> webCreators = new HashMap<>();
	
	/**
	 * Not used by either lookup method below.
	 */
	private static Map<String, Object> objectCache = new HashMap<>();

	/**
	 * Returns the {@link LocalSignatureCreator} for the given name, obtained
	 * through {@link LocalSignatureCreatorFactorySpi} and cached.
	 * 
	 * @param fqn
	 *            name of the requested creator
	 * @return LocalSignatureCreator
	 */
	public static LocalSignatureCreator localCreator(String fqn) {
		// The map is passed to the factory lookup, which stores each created creator by name so
		// later calls can reuse it.
		return ServiceProviderFactory.getObjectFromFactory(LocalSignatureCreatorFactorySpi.class, fqn, localCreators);
	}

	/**
	 * Returns the {@link WebSignatureCreator} for the given name, obtained
	 * through {@link WebSignatureCreatorFactorySpi} and cached.
	 * 
	 * @param fqn
	 *            name of the requested creator
	 * @return WebSignatureCreator
	 */
	public static WebSignatureCreator webCreator(String fqn) {
		return ServiceProviderFactory.getObjectFromFactory(WebSignatureCreatorFactorySpi.class, fqn, webCreators);
	}
}
