package lt.meltelix.pki.signatures.validation.reference;

import java.util.Date;

public interface ReferenceItem
{
	/**
	 * Returns the algorithm name, OID or URI of this reference.
	 */
	String getName();
	
	/**
	 * Returns the actual algorithm enum Instance.
	 * @return Actual algorithm enum Instance, or null.
	 */
	Enum getType();
	
	/**
	 * Tells which implementation this is, so callers can cast to the matching reference class.
	 */
	ReferenceType getReferenceType();
	ReferenceOrigin getOrigin();
	
	/**
	 * Returns a reference Index (or null).
	 * @return A reference Index (or null).
	 */
	Integer getIndex();
	
	/**
	 * A declared date.
	 * @return A date, or null.
	 */
	Date getDeclaredDate();
	
	/**
	 * A "result data" covered date.
	 * @return A date, or null.
	 */
	Date getResultCoveredDate();
	
	/**
	 * A "source" covered date.
	 * @return A date, or null.
	 */
	Date getSourceCoveredDate();
	
	public enum ReferenceType
	{
		Signature,
		Digest,
		Canonicalization,
		Transformation
	}
}
