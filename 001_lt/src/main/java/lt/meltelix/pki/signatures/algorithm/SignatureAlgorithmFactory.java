/*
 * Creates Signature engines and converts signature bytes between the XML form and the form used by
 * Java's Signature API. For getInstance, the provider is chosen in this order: the explicit
 * argument, then the ProviderLoader provider if available, then the default JCA lookup; an
 * unsupported name returns null. EC and DSA signatures are converted through
 * DsaSignatureConverter, raw to DER in one direction and DER to raw in the other. Signatures for
 * every other key algorithm pass through unchanged.
 */
package lt.meltelix.pki.signatures.algorithm;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;

import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.spi.SignatureAlgorithmFactorySpi;
import lt.meltelix.pki.signatures.util.DsaSignatureConverter;
import lt.meltelix.pki.signatures.util.ProviderLoader;

public final class SignatureAlgorithmFactory implements SignatureAlgorithmFactorySpi {

	@Override
	public Signature getInstance(String algorithmName, Provider providerSpecific) {
		Provider provider = providerSpecific != null
                ? providerSpecific
                : (ProviderLoader.isAvailable()
                ? ProviderLoader.getProvider()
                : null);
		try {
			return (provider != null)
                    ? Signature.getInstance(algorithmName, provider)
                    : Signature.getInstance(algorithmName);
		} catch (NoSuchAlgorithmException ex) {
			// unsupported algorithm
		}
		return null;
	}

	@Override
	public byte[] xmlToJavaSignature(final SignatureAlgorithm2 algorithm,
                                     final byte[] xmlSignature) {
		// Only EC and DSA keys take the raw-to-DER branch; for example, an RSA signature is
		// returned as the same array it came in as.
		switch (algorithm.getKeyAlgorithm()) {
			case EC:
			case DSA:
				return DsaSignatureConverter.rawSignatureToDer(xmlSignature);
			default:
				return xmlSignature;
		}
	}

	public byte[] javaToXmlSignature(final SignatureAlgorithm2 algorithm,
                                     final byte[] javaSignature) {
		switch (algorithm.getKeyAlgorithm()) {
			case EC:
			case DSA:
				return DsaSignatureConverter.derSignatureToRaw(javaSignature);
			default:
				return javaSignature;
		}
	}
}
