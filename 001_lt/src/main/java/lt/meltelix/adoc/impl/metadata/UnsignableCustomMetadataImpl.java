/*
 * Wraps a custom metadata element owned by an unsignable metadata entry, reading its ID directly
 * from that element.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Custom;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.UnsignableCustomMetadataEntry;

final class UnsignableCustomMetadataImpl extends BaseEntry<UnsignableMetadataEntry, Custom> implements UnsignableCustomMetadataEntry {
	UnsignableCustomMetadataImpl(UnsignableMetadataEntry owner, Custom element) {
		super(owner, element);
		this.element = element;
	}

	@Override
	public String getId() {
		return element.getID();
	}
}
