/*
 * Reads and writes the date of a Dated creation element owned by a signable entry, returning null
 * for an absent or unparsable date.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.impl.metadata.elements.Dated;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.CreationMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;

/**
 * Implementation of {@link CreationMetadataEntry}.
 * 
 * 
 */
final class CreationEntry extends
		SignableEntry<SignableMetadataEntry, Dated> implements
		CreationMetadataEntry {

	CreationEntry(final SignableMetadataEntry owner, final Dated creation) {
		super(owner, creation);
	}

	@Override
	public Calendar getDate() {
		return readCalendar(element.xgetDate());
	}

	@Override
	public void setDate(Calendar date) {
		if (date != null) {
			// Stores a normalized copy, so the caller's calendar is not changed and fields it left
			// unset stay unset.
			element.setDate(normalizeCalendar(date));
		} else {
			removeChildElement(element.xgetDate());
		}
	}

	@Override
	public void set(final MetadataEntry e) {
		CreationMetadataEntry ce = (CreationMetadataEntry) e;
		super.set(e);
		setDate(ce.getDate());
	}
}
