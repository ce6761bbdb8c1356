/*
 * Reference item for a canonicalization method given by URI. The constructor resolves the URI once
 * to a CanonicalizationMethod, which serves as the enum type and is compared in equals together
 * with the fields AbstractReference checks.
 */
package lt.meltelix.pki.signatures.validation.reference.impl;

import java.util.Date;

import lt.meltelix.pki.signatures.api.params.CanonicalizationMethod;
import lt.meltelix.pki.signatures.validation.reference.ReferenceItem;
import lt.meltelix.pki.signatures.validation.reference.ReferenceOrigin;

public class CanonicalizationReference extends AbstractReference
{
	public CanonicalizationReference(String uri, ReferenceOrigin origin, Date declaredDate, Date resultCoveredDate, Date sourceCoveredDate)
	{
		super(uri, origin, declaredDate, resultCoveredDate, sourceCoveredDate);
		// The raw URI is kept as the name, so toString can still show it when the resolved method
		// is null.
		this.canonicalization = CanonicalizationMethod.forUri(uri);
	}
	
	public final CanonicalizationMethod getCanonicalization()
	{
		return canonicalization;
	}
	
	@Override public ReferenceType getReferenceType()
	{
		return ReferenceItem.ReferenceType.Canonicalization;
	}
	
	@Override public Enum getType()
	{
		return getCanonicalization();
	}
	
	@Override public boolean equals(Object other)
	{
		if(this == other) return true;
		
		// instanceof lets a subclass pass this test, but super.equals then rejects differing
		// runtime classes.
		if(!(other instanceof CanonicalizationReference)) return false;
		
		final CanonicalizationReference otherObj = (CanonicalizationReference)other;
		return canonicalization == otherObj.canonicalization && super.equals(other);
	}
	
	private final CanonicalizationMethod canonicalization;
}
