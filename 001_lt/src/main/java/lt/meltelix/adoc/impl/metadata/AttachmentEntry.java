/*
 * Exposes an AttachmentType element as attachment metadata owned by an unsignable entry, reusing
 * the description base class for its title, number and file path fields.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentType;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.AttachmentMetadataEntry;

/**
 * Implementation of {@link AttachmentMetadataEntry}.
 * 
 */
final class AttachmentEntry extends DescriptionEntry<AttachmentType> implements AttachmentMetadataEntry {

	AttachmentEntry(final UnsignableMetadataEntry owner, final AttachmentType attachment) {
		super(owner, attachment);
	}
}
