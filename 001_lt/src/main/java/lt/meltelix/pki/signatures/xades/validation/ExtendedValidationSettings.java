package lt.meltelix.pki.signatures.xades.validation;

public interface ExtendedValidationSettings extends AdvancedValidationSettings
{
	/**
	 * When enabled, the signing certificate validation fetches revocation data (OCSP, CRL) online.
	 */
	public void setDeepCheckEnabled(boolean deepCheckEnabled);
	public boolean isDeepCheckEnabled();
}
