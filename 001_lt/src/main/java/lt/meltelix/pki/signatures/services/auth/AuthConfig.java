/*
 * Describes how requests authenticate: no authentication, or basic authentication with a username
 * and password.
 */
package lt.meltelix.pki.signatures.services.auth;

public interface AuthConfig {
	public AuthType getAuthType();
	public String getUsername();
	public String getPassword();
	
	public enum AuthType {
		NONE,
		BASIC
	}
}
