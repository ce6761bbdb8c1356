/*
 * Checked exception that carries a required error code next to a free-text description. Both
 * constructors pass the description to the superclass as the message, keep their own copy, and
 * send the code through setErrorCode. A null or blank code therefore throws an unchecked
 * RuntimeException during construction instead of producing this exception. toString prints
 * "SimpleName[code, description]".
 */
package lt.meltelix.pki.signatures;

public class GeneralPKIException extends Exception {

	public static final String SYSTEM_ERROR = "system.error";

	private String errorCode;
	private String errorDescription;

	/**
	 * 
	 * @param errorCode - non-empty
	 * @param errorDescription
	 */
	public GeneralPKIException(String errorCode, String errorDescription) {
		super(errorDescription);
		this.setErrorCode(errorCode);
		this.setErrorDescription(errorDescription);
	}

	public GeneralPKIException(String errorCode, String errorDescription,
			Throwable cause) {
		super(errorDescription, cause);
		this.setErrorCode(errorCode);
		this.setErrorDescription(errorDescription);
	}

	public void setErrorCode(String errorCode) {
		
		// The code is trimmed before the check, so a code of only spaces such as "  " is rejected
		// as well, both in the constructors and on later setter calls.
		if (errorCode == null
				|| errorCode.trim().equals("")) {
			throw new RuntimeException("GeneralPKIException: errorCode is empty.");
		}
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return this.errorCode;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public String getErrorDescription() {
		return this.errorDescription;
	}
	
	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder();
		
		sb
		.append(this.getClass().getSimpleName())
		.append("[")
		.append(this.errorCode)
		.append(", ")
		.append(this.errorDescription)
		.append("]")
		;
		
		return sb.toString();
	}
}
