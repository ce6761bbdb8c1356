package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Party;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry2;
import lt.meltelix.adoc.metadata.ReceiverMetadataEntry;

/**
 * Addressee entry bound to a signable owner, used as a reception's receiver.
 */
final class ReceiverMetadataEntryImpl extends AddresseeEntry<SignableMetadataEntry2>
    implements ReceiverMetadataEntry {
  public ReceiverMetadataEntryImpl(SignableMetadataEntry2 owner, Party element) {
    super(owner, element);
  }
}
