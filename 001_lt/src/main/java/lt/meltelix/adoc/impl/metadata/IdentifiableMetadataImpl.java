/*
 * Serves as a base for entries whose element has an ID: getId reads it directly from the wrapped
 * element, and subclasses add the remaining fields.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Identifiable;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;

abstract class IdentifiableMetadataImpl<T extends Identifiable> extends BaseEntry<UnsignableMetadataEntry, T> {
	IdentifiableMetadataImpl(UnsignableMetadataEntry owner, T element) {
		super(owner, element);
	}

	@Override
	public String getId() {
		return element.getID();
	}
}
