package lt.meltelix.pki.signatures.validation.reference.impl;

import java.util.Date;
import java.util.Objects;

import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.validation.reference.ReferenceItem;
import lt.meltelix.pki.signatures.validation.reference.ReferenceOrigin;

/**
 * Signature algorithm reference, named by OID for known algorithms, and able to carry a signature
 * index.
 */
public final class SignatureReference extends AbstractReference
{	
	public SignatureReference(SignatureAlgorithm2 signature, Integer index, ReferenceOrigin origin, Date declaredDate, Date resultCoveredDate, Date sourceCoveredDate)
	{
		// Known algorithm: its OID becomes the name, so the algorithm must not be null.
		this(signature.getOid(), signature, index, origin, declaredDate, resultCoveredDate, sourceCoveredDate);
	}
	
	/**
	 * Creates new SignatureReference for an "unknown name" algorithm.
	 * @param name An "unknown signature" algorithm name.
	 * @param index Signature index, or null.
	 * @param origin Reference origin.
	 * @param declaredDate Declared date, or null.
	 * @param resultCoveredDate Result covered date, or null.
	 * @param sourceCoveredDate Source covered date, or null.
	 * @return A new SignatureReference for an "unknown name" algorithm.
	 */
	public static SignatureReference forName(String name, Integer index, ReferenceOrigin origin, Date declaredDate, Date resultCoveredDate, Date sourceCoveredDate)
	{
		return new SignatureReference(name, null, index, origin, declaredDate, resultCoveredDate, sourceCoveredDate);
	}
	
	private SignatureReference(String name, SignatureAlgorithm2 signature, Integer index, ReferenceOrigin origin, Date declaredDate, Date resultCoveredDate, Date sourceCoveredDate)
	{
		super(name, origin, declaredDate, resultCoveredDate, sourceCoveredDate);
		this.signature = signature;
		this.index = index;
	}
	
	/**
	 * Known algorithms report their OID, never the free name, keeping the name consistent with the
	 * constructor.
	 */
	@Override public final String getName()
	{
		return signature != null ? signature.getOid() : super.getName();
	}
	
	public final SignatureAlgorithm2 getSignature()
	{
		return signature;
	}
	
	@Override public final Integer getIndex()
	{
		return index;
	}
	
	@Override public ReferenceType getReferenceType()
	{
		return ReferenceItem.ReferenceType.Signature;
	}
	
	@Override public Enum getType()
	{
		return getSignature();
	}
	
	@Override public boolean equals(Object other)
	{
		if(this == other) return true;
		
		if(!(other instanceof SignatureReference)) return false;
		
		final SignatureReference otherObj = (SignatureReference)other;
		// The index may be null; Objects.equals treats two nulls as equal.
		return signature == otherObj.signature && Objects.equals(index, otherObj.index) && super.equals(other);
	}
	
	private final SignatureAlgorithm2 signature;
	private final Integer index;
}
