package lt.meltelix.pki.signatures.xades.validation;

public interface AdvancedValidationSettings extends ValidationSettings
{
	/**
	 * When enabled, the policy Id check is passed to the signing certificate validation.
	 */
	public void setPolicyIdCheckEnabled(boolean enabled);
	public boolean isPolicyIdCheckEnabled();
}
