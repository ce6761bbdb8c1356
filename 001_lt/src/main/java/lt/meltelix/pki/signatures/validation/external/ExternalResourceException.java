package lt.meltelix.pki.signatures.validation.external;

import lt.meltelix.pki.signatures.GeneralPKIException;
import lt.meltelix.pki.signatures.validation.ErrorItem;

/**
 * This exceptions will be thrown when external validation source 
 * throws an exception or any other error occurs.
 */
public class ExternalResourceException extends GeneralPKIException
{
	private ErrorItem error = null;
	
	/**
	 * Constructor for creating exception with an error built in.
	 * 
	 * @param errorCode - error code of this exception.
	 * @param error - error which caused this exception.
	 */
	public ExternalResourceException(String errorCode, ErrorItem error)
	{
		// The error must not be null: its message and cause are read here before the field is set,
		// so a null error fails with NullPointerException.
		super(errorCode, error.getMessage(), error.getCause());
		this.error = error;
	}
	
	/**
	 * Retrieves an error which caused this exception
	 * @return error which caused this exception.
	 */
	public ErrorItem getError()
	{
		return this.error;
	}
	
	@Override
	public String toString()
	{
		StringBuilder buffer = new StringBuilder();
		// Output looks like "ExternalResourceException[code, error]"; relies on error being
		// non-null.
		buffer.append(getClass().getSimpleName())
			.append("[")
			.append(getErrorCode())
			.append(", ")
			.append(error.toString())
			.append("]");
		
		return buffer.toString();
	}
}
