package lt.meltelix.pki.signatures.xades.validation;

public interface ExtendedValidationSettings extends AdvancedValidationSettings
{
	/**
	 * When enabled, the signing certificate validation uses CRLs (from the resource provider and
	 * downloaded online) and AIA; OCSP follows the policy's own setting.
	 */
	public void setDeepCheckEnabled(boolean deepCheckEnabled);
	/**
	 * Reports whether the CRL and AIA checks of the signing certificate are enabled.
	 */
	public boolean isDeepCheckEnabled();
}
