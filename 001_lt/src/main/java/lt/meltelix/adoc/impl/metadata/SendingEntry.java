/*
 * Represents a dispatch event whose optional sender is a party wrapped as an addressee entry. The
 * wrapper is built at construction if a Sender element exists, or created on demand by
 * getSender(true). clearSender drops it together with its element.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Dispatch;
import lt.meltelix.adoc.impl.metadata.elements.Party;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.AddresseeMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.SendingMetadataEntry;
import lt.meltelix.adoc.packaging.UnsignablePackage;

/**
 * Implementation of {@link SendingMetadataEntry}.
 * 
 * 
 */
final class SendingEntry extends
		ReasonedEventMetadataEntryImpl<Dispatch> implements
		SendingMetadataEntry {

	private AddresseeMetadataEntry<UnsignablePackage> sender;

	SendingEntry(final UnsignableMetadataEntry owner, final Dispatch sending) {
		super(owner, sending);
		Party p = sending.getSender();
		if (p != null)
			this.sender = new AddresseeMetadataImpl(owner, p);
	}

	@Override
	public AddresseeMetadataEntry<UnsignablePackage> getSender(boolean material) {
		// With material false an absent sender returns null; with true a new empty Sender element
		// is added and wrapped.
		if (sender == null && material)
			sender = new AddresseeMetadataImpl(owner, element.addNewSender());
		return sender;
	}

	public void clearSender() {
		removeChildElement(element.getSender());
		sender = null;
	}
	
	@Override
    public void set(final MetadataEntry e) {
		SendingMetadataEntry se = (SendingMetadataEntry) e;
		super.set(e);
		@SuppressWarnings("unchecked")
        AddresseeMetadataEntry<?> as = se.getSender(false);
		// A missing source sender clears ours; otherwise the sender is created if needed and then
		// filled from the source.
		if (as != null)
			getSender(true).set(as);
		else
			clearSender();
	}
}
