/*
 * Wraps one additional-code element of an addressee as a metadata entry owned by a writable item;
 * it reports no identifier, so getId returns null.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2014.metadata.common.AdditionalCodeType;
import lt.meltelix.adoc.metadata.AdditionalCodeMetadataEntry;
import lt.meltelix.adoc.packaging.WritableItem;

final class AdditionalCodeMetadataImpl extends BaseEntry<WritableItem, AdditionalCodeType> implements AdditionalCodeMetadataEntry {
	public AdditionalCodeMetadataImpl(WritableItem owner, AdditionalCodeType element) {
		super(owner, element);
	}

	@Override
	public String getId() {
		return null;
	}
}
