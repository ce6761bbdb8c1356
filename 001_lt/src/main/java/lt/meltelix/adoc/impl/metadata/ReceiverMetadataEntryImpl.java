/*
 * Binds a party element of signable metadata as a receiver; every behaviour is inherited from
 * AddresseeEntry.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Party;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.ReceiverMetadataEntry;

final class ReceiverMetadataEntryImpl extends AddresseeEntry<SignableMetadataEntry>
    implements ReceiverMetadataEntry {
  public ReceiverMetadataEntryImpl(SignableMetadataEntry owner, Party element) {
    super(owner, element);
  }
}
