/*
 * Describes how a service is accessed: no authentication, or basic credentials.
 */
package lt.meltelix.adoc.signatures.infrastructure;

public interface AuthenticatedService {
	
	public enum AuthType {
		NONE,
		BASIC
	}
	
	AuthType getAuthType();
	
	String getUserName();
	
	String getPassword();
	
}
