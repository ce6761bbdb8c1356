package lt.meltelix.pki.signatures.validation;

import java.util.Collection;

import lt.meltelix.pki.signatures.validation.reference.ReferenceItem;

/**
 * Represents an Object that holds a collection of references.
 */
public interface HasReferences
{
	/**
	 * May return null; implementations pass through whatever collection they were given.
	 */
	Collection<ReferenceItem> getReferences();
}
