/*
 * Adds an abstract to the fields of an executed event, which are inherited from the responsible
 * event base class; a null abstract removes the child element.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Executed;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.ExecutionMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;

/**
 * Implementation of {@link ExecutionMetadataEntry}.
 * 
 * 
 */
final class ExecutionEntry extends
		ResponsibleEventEntry<Executed> implements ExecutionMetadataEntry {

	public ExecutionEntry(final UnsignableMetadataEntry owner, final Executed executed) {
		super(owner, executed);
	}

	@Override
	public String getAbstract() {
		return element.getAbstract();
	}

	public void setAbstract(String abstr) {
		if (abstr != null) {
			element.setAbstract(abstr);
		} else {
			removeChildElement(element.xgetAbstract());
		}
	}

	@Override
	public void set(final MetadataEntry e) {
		ExecutionMetadataEntry ee = (ExecutionMetadataEntry) e;
		// Copies the inherited fields first, then the abstract; the source must be an
		// ExecutionMetadataEntry.
		super.set(e);
		setAbstract(ee.getAbstract());
	}
}
