/*
 * Exposes a postponement event's reference and due date, stored on its XML element. Each setter
 * writes the value or, given null, removes the child element. set copies both fields from another
 * postponement entry after the base event fields.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.impl.metadata.elements.Postponed;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.PostponementMetadataEntry;

final class PostponementMetadataEntryImpl extends EventEntry<Postponed> implements PostponementMetadataEntry {
  public PostponementMetadataEntryImpl(UnsignableMetadataEntry owner, Postponed element) {
    super(owner, element);
  }

  @Override
  public String getReference() {
    return element.getReference();
  }

  public void setReference(String reference) {
    if (reference != null) {
      element.setReference(reference);
    } else {
      removeChildElement(element.xgetReference());
    }
  }

  @Override
  public Calendar getDueBy() {
    return readCalendar(element.xgetDueBy());
  }

  public void setDueBy(Calendar calendar) {
    if (calendar != null) {
      // The calendar goes through normalizeCalendar before it is stored, and getDueBy reads it
      // back through readCalendar.
      element.setDueBy(normalizeCalendar(calendar));
    } else {
      removeChildElement(element.xgetDueBy());
    }
  }

  @Override
  public void set(MetadataEntry src) {
    // The cast comes before super.set, so a source of the wrong type fails before anything is
    // changed.
    PostponementMetadataEntry entry = (PostponementMetadataEntry) src;
    super.set(src);
    setReference(entry.getReference());
    setDueBy(entry.getDueBy());
  }
}
