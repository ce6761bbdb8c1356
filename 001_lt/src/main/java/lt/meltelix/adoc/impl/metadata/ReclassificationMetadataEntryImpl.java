/*
 * A reclassification event entry that holds a list of case IDs on top of the inherited reason and
 * responsibility fields.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.List;

import lt.meltelix.adoc.impl.metadata.elements.CaseReference;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.ReclassificationMetadataEntry;

final class ReclassificationMetadataEntryImpl extends ReasonedEventMetadataEntryImpl<CaseReference>
    implements
    ReclassificationMetadataEntry {
  ReclassificationMetadataEntryImpl(UnsignableMetadataEntry owner, CaseReference element) {
    super(owner, element);
  }

  @Override
  public List<String> getCaseIdList() {
    return element.getCaseIdList();
  }

  @Override
  public void set(MetadataEntry src) {
    ReclassificationMetadataEntry entry = (ReclassificationMetadataEntry) src;
    super.set(src);
    // The list from getCaseIdList is cleared and then refilled from the source, so the source's
    // IDs replace this entry's IDs rather than merging with them.
    List<String> list = getCaseIdList();
    list.clear();
    list.addAll(entry.getCaseIdList());
  }
}
