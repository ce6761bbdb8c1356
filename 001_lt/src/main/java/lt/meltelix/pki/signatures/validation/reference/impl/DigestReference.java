package lt.meltelix.pki.signatures.validation.reference.impl;

import java.util.Date;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.validation.reference.ReferenceItem;
import lt.meltelix.pki.signatures.validation.reference.ReferenceOrigin;

public class DigestReference extends AbstractReference
{
	/**
	 * Known algorithm: the name is taken from the algorithm, so the algorithm must not be null.
	 */
	public DigestReference(DigestAlgorithm digest, ReferenceOrigin origin, Date declaredDate, Date resultCoveredDate, Date sourceCoveredDate)
	{
		this(digest.getJcaName(), digest, origin, declaredDate, resultCoveredDate, sourceCoveredDate);
	}
	
	/**
	 * Creates new DigestReference for an "unknown name" algorithm.
	 * @param name An "unknown digest" algorithm name.
	 * @param origin Reference origin.
	 * @param declaredDate Declared date, or null.
	 * @param resultCoveredDate Result covered date, or null.
	 * @param sourceCoveredDate Source covered date, or null.
	 * @return A new DigestReference for an "unknown name" algorithm.
	 */
	public static DigestReference forName(String name, ReferenceOrigin origin, Date declaredDate, Date resultCoveredDate, Date sourceCoveredDate)
	{
		return new DigestReference(name, null, origin, declaredDate, resultCoveredDate, sourceCoveredDate);
	}
	
	private DigestReference(String name, DigestAlgorithm digest, ReferenceOrigin origin, Date declaredDate, Date resultCoveredDate, Date sourceCoveredDate)
	{
		super(name, origin, declaredDate, resultCoveredDate, sourceCoveredDate);
		this.digest = digest;
	}
	
	/**
	 * A known algorithm's name wins over the stored name; for forName references the given name is
	 * used.
	 */
	@Override public final String getName()
	{
		return digest != null ? digest.getJcaName() : super.getName();
	}
	
	public final DigestAlgorithm getDigest()
	{
		return digest;
	}
	
	@Override public ReferenceType getReferenceType()
	{
		return ReferenceItem.ReferenceType.Digest;
	}
	
	@Override public Enum getType()
	{
		return getDigest();
	}
	
	@Override public boolean equals(Object other)
	{
		if(this == other) return true;
		
		if(!(other instanceof DigestReference)) return false;
		
		final DigestReference otherObj = (DigestReference)other;
		// Both algorithms null, for two forName references, counts as a match here, so the names
		// compared in super decide.
		return digest == otherObj.digest && super.equals(other);
	}
	
	private final DigestAlgorithm digest;
}
