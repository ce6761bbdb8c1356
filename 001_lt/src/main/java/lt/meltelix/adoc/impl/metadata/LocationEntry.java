/*
 * Exposes a location element's case ID list and storage value, and set copies both from another
 * location entry after the base fields.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.List;

import lt.meltelix.adoc.impl.metadata.elements.Location;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.LocationMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;

final class LocationEntry extends
		SignableEntry<UnsignableMetadataEntry, Location> implements LocationMetadataEntry {

	LocationEntry(UnsignableMetadataEntry container, Location element) {
		super(container, element);
	}

	@Override
	public List<String> getCaseIdList() {
		return element.getCaseIdList();
	}

	@Override
	public String getStorage() {
		return element.getStorage();
	}

	public void setStorage(String storage) {
		// A null storage removes the storage child element instead of writing an empty value.
		if (storage != null) {
			element.setStorage(storage);
		} else {
			removeChildElement(element.xgetStorage());
		}
	}

	@Override
	public void set(MetadataEntry entry) {
		LocationMetadataEntry source = (LocationMetadataEntry) entry;

		super.set(entry);

		List<String> caseIdList = getCaseIdList();
		// Clearing and then adding everything replaces the contents, so the list ends equal to the
		// source's: for example [C] becomes [A, B] when the source holds [A, B].
		caseIdList.clear();
		caseIdList.addAll(source.getCaseIdList());

		setStorage(source.getStorage());
	}

}
