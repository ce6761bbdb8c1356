/*
 * Adds an optional responsible officer to an event entry. The officer wrapper is cached, built
 * from an existing responsible element at construction or added on demand. The set method copies
 * the base event fields first and then makes the officer match the source's.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Assignment;
import lt.meltelix.adoc.impl.metadata.elements.Person;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.OfficerMetadataEntry;
import lt.meltelix.adoc.metadata.ResponsibleEventMetadataEntry;
import lt.meltelix.adoc.packaging.UnsignablePackage;

class ResponsibleEventEntry<T extends Assignment> extends EventEntry<T> implements
		ResponsibleEventMetadataEntry {

	private OfficerMetadataEntry<UnsignablePackage> responsible;

	ResponsibleEventEntry(UnsignableMetadataEntry container, T element) {
		super(container, element);

		Person responsibleElement;
		if (null != (responsibleElement = element.getResponsible())) {
			this.responsible = new OfficerEntry<UnsignablePackage>(container, responsibleElement);
		}
	}

	@Override
	public OfficerMetadataEntry<UnsignablePackage> getResponsible(boolean create) {
		// A false create never touches the document, so a missing officer reads as null.
		if (null == this.responsible && create) {
			this.responsible = new OfficerEntry<UnsignablePackage>(owner, element.addNewResponsible());
		}
		return this.responsible;
	}

	public void clearResponsible() {
		removeChildElement(element.getResponsible());
		// Forgetting the wrapper lets a later getResponsible(true) add a new responsible element.
		this.responsible = null;
	}

	@Override
	public void set(MetadataEntry entry) {
		ResponsibleEventMetadataEntry source = (ResponsibleEventMetadataEntry) entry;

		super.set(entry);

		OfficerMetadataEntry<UnsignablePackage> sourceResponsible = source.getResponsible(false);
		// Copies into an existing or newly added officer when the source has one; otherwise
		// removes this entry's officer so that both match.
		if (sourceResponsible != null) {
			getResponsible(true).set(sourceResponsible);
		} else {
			clearResponsible();
		}
	}
}
