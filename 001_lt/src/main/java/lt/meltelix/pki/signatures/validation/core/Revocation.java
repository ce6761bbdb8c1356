package lt.meltelix.pki.signatures.validation.core;

import java.util.Date;

/**
 * Base interface for revocation data
 */
public interface Revocation {
	/**
	 * @return type cited revocation
	 */
	public RevocationType getType();
	
	/**
	 * Revocation issue time.
	 * @return date
	 */
	public Date getThisUpdate();
	
	/**
	 * Calculate the hash code for the specific data type
	 */
	public abstract int hashCode();
	
}
