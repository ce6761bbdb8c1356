/*
 * Binds a party element of signable metadata as a recipient; every behaviour is inherited from
 * AddresseeEntry.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Party;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.RecipientMetadataEntry;

final class RecipientMetadataEntryImpl extends AddresseeEntry<SignableMetadataEntry> implements
    RecipientMetadataEntry {
  public RecipientMetadataEntryImpl(SignableMetadataEntry owner, Party element) {
    super(owner, element);
  }
}
