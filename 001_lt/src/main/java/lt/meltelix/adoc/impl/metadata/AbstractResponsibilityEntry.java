/*
 * Wraps a responsibility area element together with its optional responsible officer, and leaves
 * the mapping between the schema's area enum and ResponsibilityArea to subclasses through toArea
 * and fromArea. The officer wrapper is cached: it is built in the constructor when the element has
 * an officer, otherwise created on demand by getResponsible(true). Copying through set replaces
 * the area and the officer with those of the source, and removes each one when the source has
 * none.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.AreaInfo;
import lt.meltelix.adoc.impl.metadata.elements.Person;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.OfficerMetadataEntry;
import lt.meltelix.adoc.metadata.ResponsibilityArea;
import lt.meltelix.adoc.metadata.ResponsibilityMetadataEntry;
import lt.meltelix.adoc.packaging.UnsignablePackage;

import org.apache.xmlbeans.StringEnumAbstractBase;

abstract class AbstractResponsibilityEntry<T extends AreaInfo<E>, E extends StringEnumAbstractBase> extends
		SignableEntry<UnsignableMetadataEntry, T> implements ResponsibilityMetadataEntry {

	private OfficerMetadataEntry<UnsignablePackage> responsible;

	AbstractResponsibilityEntry(UnsignableMetadataEntry container, T element) {
		super(container, element);

		Person responsibleElement;
		if (null != (responsibleElement = element.getResponsible())) {
			this.responsible = new OfficerEntry<UnsignablePackage>(container, responsibleElement);
		}
	}

	protected abstract ResponsibilityArea toArea(E eArea);

	protected abstract E fromArea(ResponsibilityArea eArea);

	@Override
	public final ResponsibilityArea getArea() {
		return toArea(element.getArea());
	}

	/**
	 * A null area removes the area child element instead of passing null through fromArea.
	 */
	public final void setArea2(ResponsibilityArea area) {
		if (area != null) {
			element.setArea(fromArea(area));
		} else {
			removeChildElement(element.xgetArea());
		}
	}

	@Override
	public final OfficerMetadataEntry<UnsignablePackage> getResponsible(boolean create) {
		// Only a true create adds a responsible element; otherwise a missing officer is reported
		// as null.
		if (null == this.responsible && create) {
			this.responsible = new OfficerEntry<UnsignablePackage>(owner, element.addNewResponsible());
		}
		return this.responsible;
	}

	public final void clearResponsible() {
		removeChildElement(element.getResponsible());
		// Clearing the cache ensures that the next getResponsible(true) builds a new element.
		this.responsible = null;
	}

	@Override
	public final void set(MetadataEntry entry) {
		ResponsibilityMetadataEntry source = (ResponsibilityMetadataEntry) entry;

		super.set(entry);

		setArea2(source.getArea());

		OfficerMetadataEntry<UnsignablePackage> sourceResponsible = source.getResponsible(false);
		if (sourceResponsible != null) {
			getResponsible(true).set(sourceResponsible);
		} else {
			clearResponsible();
		}
	}
}
