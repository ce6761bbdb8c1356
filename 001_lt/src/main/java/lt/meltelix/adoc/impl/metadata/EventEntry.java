/*
 * Base for dated events owned by an unsignable entry. It reads the date, giving null for an absent
 * or invalid value, and writes either a normalized calendar copy or, for null, removes the date.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.impl.metadata.elements.Dated;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.EventMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;

/**
 * Base class for {@link EventMetadataEntry} implementations.
 *
 */
class EventEntry<T extends Dated> extends SignableEntry<UnsignableMetadataEntry, T> implements EventMetadataEntry {

    EventEntry(final UnsignableMetadataEntry owner, final T event) {
        super(owner, event);
    }

    @Override
    public Calendar getDate() {
        return readCalendar(element.xgetDate());
    }

    public void setDate2(Calendar date) {
        if (date != null) {
            element.setDate(normalizeCalendar(date));
        } else {
            removeChildElement(element.xgetDate());
        }
    }

    @Override
    public void set(final MetadataEntry e) {
        // Subclasses call this through super.set, so the date is copied before their own fields.
        EventMetadataEntry ee = (EventMetadataEntry) e;
        super.set(e);
        setDate2(ee.getDate());
    }
}
