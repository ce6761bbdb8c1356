/*
 * Reference item for a transform given by URI. The URI is resolved once to a Transform, which
 * becomes the enum type and is compared in equals, while the raw URI stays the name used by the
 * inherited checks.
 */
package lt.meltelix.pki.signatures.validation.reference.impl;

import java.util.Date;

import lt.meltelix.pki.signatures.api.params.Transform;
import lt.meltelix.pki.signatures.validation.reference.ReferenceItem;
import lt.meltelix.pki.signatures.validation.reference.ReferenceOrigin;

public class TransformationReference extends AbstractReference
{
	public TransformationReference(String uri, ReferenceOrigin origin, Date declaredDate, Date resultCoveredDate, Date sourceCoveredDate)
	{
		super(uri, origin, declaredDate, resultCoveredDate, sourceCoveredDate);
		this.transformation = Transform.forUri(uri);
	}
	
	public final Transform getTransformation()
	{
		return transformation;
	}
	
	@Override public ReferenceType getReferenceType()
	{
		return ReferenceItem.ReferenceType.Transformation;
	}
	
	@Override public Enum getType()
	{
		return getTransformation();
	}
	
	@Override public boolean equals(Object other)
	{
		if(this == other) return true;
		
		// instanceof accepts subclasses here, but the getClass test in super.equals still requires
		// the same runtime class.
		if(!(other instanceof TransformationReference)) return false;
		
		final TransformationReference otherObj = (TransformationReference)other;
		return transformation == otherObj.transformation && super.equals(other);
	}
	
	private final Transform transformation;
}
