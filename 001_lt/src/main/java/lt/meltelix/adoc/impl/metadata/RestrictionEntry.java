/*
 * Edits a Restriction element owned by a signable entry: two optional boolean flags for content
 * and metadata, a date and a reason. Each getter turns an absent or invalid value into null. Each
 * setter stores a non-null value or removes the child element, so passing null leaves the field
 * absent.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.impl.metadata.elements.Restriction;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.RestrictionMetadataEntry;

/**
 * Implementation of {@link RestrictionMetadataEntry}.
 */
final class RestrictionEntry extends
		SignableEntry<SignableMetadataEntry, Restriction> implements RestrictionMetadataEntry {

	RestrictionEntry(final SignableMetadataEntry owner,
			final Restriction restriction) {
		super(owner, restriction);
	}

	@Override
	public Boolean getContentRestriction() {
		// Null means the flag is missing or its text is not a valid boolean, not false.
		return readBoolean(element.xgetContentRestriction());
	}

	public void setContentRestriction(Boolean contentRestriction) {
		if (contentRestriction != null) {
			element.setContentRestriction(contentRestriction);
		} else {
			removeChildElement(element.xgetContentRestriction());
		}
	}

	@Override
	public Boolean getMetadataRestriction() {
		return readBoolean(element.xgetMetadataRestriction());
	}

	public void setMetadataRestriction(Boolean metadataRestriction) {
		if (metadataRestriction != null) {
			element.setMetadataRestriction(metadataRestriction);
		} else {
			removeChildElement(element.xgetMetadataRestriction());
		}
	}

	@Override
	public Calendar getDate() {
		return readCalendar(element.xgetDate());
	}

	public void setDate(Calendar date) {
		// The date is stored as a normalized copy that holds only the calendar fields the caller
		// set.
		if (date != null) {
			element.setDate(normalizeCalendar(date));
		} else {
			removeChildElement(element.xgetDate());
		}
	}

	@Override
	public String getReason() {
		return element.getReason();
	}

	public void setReason(String reason) {
		if (reason != null) {
			element.setReason(reason);
		} else {
			removeChildElement(element.xgetReason());
		}
	}

	@Override
	public void set(final MetadataEntry e) {
		// Copies all four fields in turn; a null in the source removes the matching field here.
		RestrictionMetadataEntry re = (RestrictionMetadataEntry) e;
		super.set(e);
		setContentRestriction(re.getContentRestriction());
		setMetadataRestriction(re.getMetadataRestriction());
		setDate(re.getDate());
		setReason(re.getReason());
	}
}
