package lt.meltelix.pki.signatures.xades.validation;

public interface AdvancedValidationSettings extends ValidationSettings
{
	/**
	 * When enabled, the signature policy Id is checked against the allowed policies.
	 */
	public void setPolicyIdCheckEnabled(boolean enabled);
	public boolean isPolicyIdCheckEnabled();
}
