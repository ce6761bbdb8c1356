package lt.meltelix.pki.signatures.validation;

/**
 * Represents an electronic signature validation.
 */
public interface SignatureValidation extends HasReferences
{
	/* Here is no access to the "signature object" itself ! */
	
	public enum ValidationStatus
	{
		/**
		 * Signature is valid.
		 */
		SIGNATURE_VALID("VALID"),
		
		/**
		 * Signature validation could not be completed; the reason is given by a ValidationFailure.
		 */
		SIGNATURE_INCOMPLETE_VALIDATION("INCOMPLETE VALIDATION"),
		
		/**
		 * Signature is invalid.
		 */
		SIGNATURE_INVALID("INVALID");
		
		private ValidationStatus(String label)
		{
			this.label = label;
		}
		
		@Override
		public String toString()
		{
			return label;
		}
		
		private final String label;
	}
	
	/**
	 * Severity drives findMostSevereFailure; a larger number means more severe, so changing these
	 * numbers changes which reason is reported.
	 */
	public enum ValidationFailure
	{
		RESOURCE_RECEIVING_FAILED("RESOURCE RECEIVING FAILED", 3),
		MISSING_RELIABLE_VALIDATION_DATA("MISSING RELIABLE VALIDATION DATA", 2),
		GRACE_PERIOD_NOT_COMPLETED("GRACE PERIOD NOT COMPLETED", 1);
		
		private ValidationFailure(String label, int severity)
		{
			this.label = label;
			this.severity = severity;
		}
		
		/**
		 * Compares "validation failure reasons" and returns whether this instance is more severe than the other one.
		 * @param other Other failure reason instance, to compare with, must NOT be null.
		 * @return True (i.e. this failure is more severe), or false (this failure is not more severe than the other failure).
		 */
		public boolean isMoreSevereThan(ValidationFailure other)
		{
			return severity > other.severity;
		}
		
		@Override
		public String toString()
		{
			return label;
		}
		
		private final String label;
		private final int severity;
	}
	
	String getSignatureFormat();
}
