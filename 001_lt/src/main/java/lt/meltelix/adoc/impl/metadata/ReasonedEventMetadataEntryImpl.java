/*
 * Adds a reason text to responsible event entries whose element type carries one. Passing null
 * removes the reason element, and set copies the reason after the inherited fields.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Reasoned;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.ReasonedEventMetadataEntry;

class ReasonedEventMetadataEntryImpl<T extends Reasoned> extends ResponsibleEventEntry<T> implements
    ReasonedEventMetadataEntry {
  ReasonedEventMetadataEntryImpl(UnsignableMetadataEntry owner, T element) {
    super(owner, element);
  }

  @Override
  public String getReason() {
    return ((Reasoned) element).getReason();
  }

  public void setReason(String reason) {
    if (reason != null) {
      ((Reasoned) element).setReason(reason);
    } else {
      removeChildElement(((Reasoned) element).xgetReason());
    }
  }

  @Override
  public void set(MetadataEntry src) {
    // Casting first means a source that is not a reasoned event throws before super.set changes
    // this entry.
    ReasonedEventMetadataEntry entry = (ReasonedEventMetadataEntry) src;
    super.set(src);
    setReason(entry.getReason());
  }
}
