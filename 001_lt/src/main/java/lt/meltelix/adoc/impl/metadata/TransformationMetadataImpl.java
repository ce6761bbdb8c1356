/*
 * Adds a format field to a responsible event entry to describe a transformation; set copies the
 * inherited fields through super.set and then the format.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.TransformedFormat;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.TransformationMetadataEntry;

final class TransformationMetadataImpl extends ResponsibleEventEntry<TransformedFormat> implements TransformationMetadataEntry {
	TransformationMetadataImpl(UnsignableMetadataEntry owner, TransformedFormat element) {
		super(owner, element);
	}

	@Override
	public String getFormat() {
		return element.getFormat();
	}

	/**
	 * A null format removes the format child element instead of storing an empty value.
	 */
	public void setFormat(String format) {
		if (format != null)
			element.setFormat(format);
		else
			removeChildElement(element.xgetFormat());
	}

	@Override
	public void set(MetadataEntry e) {
		// The cast precedes super.set, so a non-transformation entry throws before anything is
		// copied.
		TransformationMetadataEntry m = (TransformationMetadataEntry)e;
		super.set(e);
		setFormat(m.getFormat());
	}
}
