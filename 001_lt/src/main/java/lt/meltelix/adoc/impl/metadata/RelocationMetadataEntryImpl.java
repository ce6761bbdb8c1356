/*
 * A relocation event entry that holds a storage string on top of the inherited reason and
 * responsibility fields. A null storage removes its element, and set copies the storage after the
 * inherited fields.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Storage;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.RelocationMetadataEntry;

final class RelocationMetadataEntryImpl extends ReasonedEventMetadataEntryImpl<Storage> implements RelocationMetadataEntry {
  public RelocationMetadataEntryImpl(UnsignableMetadataEntry owner, Storage element) {
    super(owner, element);
  }

  @Override
  public String getStorage() {
    return element.getStorage();
  }

  public void setStorage(String storage) {
    if (storage != null) {
      element.setStorage(storage);
    } else {
      removeChildElement(element.xgetStorage());
    }
  }

  @Override
  public void set(MetadataEntry src) {
    // The cast comes before super.set, so a mismatched source fails before any field is
    // overwritten.
    RelocationMetadataEntry entry = (RelocationMetadataEntry) src;
    super.set(src);
    setStorage(entry.getStorage());
  }
}
