/*
 * Exposes a party element as addressee metadata: each getter reads the wrapped element, and each
 * setter writes the value or removes the child element when given null. Additional codes form a
 * collection that is kept in step with the element's own additional-code list, but only when the
 * element is an AddresseeType. Email is readable only for EntityType elements. set copies every
 * scalar field from another addressee entry onto this one.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2014.metadata.common.AdditionalCodeType;
import lt.lorledor.adoc.x2014.metadata.common.AddresseeType;
import lt.lorledor.adoc.x2014.metadata.common.EntityType;
import lt.meltelix.adoc.impl.metadata.elements.Party;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.AdditionalCodeMetadataEntry;
import lt.meltelix.adoc.metadata.AddresseeMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.packaging.UnsignablePackage;

final class AddresseeMetadataImpl extends IdentifiableMetadataImpl<Party> implements AddresseeMetadataEntry<UnsignablePackage> {
	private AbstractEntryCollection<AdditionalCodeMetadataEntry> additionalCodes;

	AddresseeMetadataImpl(UnsignableMetadataEntry owner, Party element) {
		super(owner, element);
		// additionalCodes stays null for parties that are not an AddresseeType, so
		// getAdditionalCodes then returns null.
		if (element instanceof AddresseeType) {
			final AddresseeType addressee = (AddresseeType)this.element;
			additionalCodes = new AbstractEntryCollection<AdditionalCodeMetadataEntry>() {
				// A new entry first appends a fresh child element to the addressee and then wraps
				// it, so the collection and the underlying list grow together.
				AdditionalCodeMetadataEntry createEntry() {
					AdditionalCodeType newType = addressee.addNewAdditionalCode();
					return new AdditionalCodeMetadataImpl(AddresseeMetadataImpl.this.owner, newType);
				}
				@Override
				protected void onRemove(final AdditionalCodeMetadataEntry e) {
					// Removing an entry also detaches its element from the addressee's list,
					// keeping the two in step.
					addressee.getAdditionalCodeList().remove(((AdditionalCodeMetadataImpl)e).element);
				}
			};
			// Codes already in the element are registered through addExisting, wrapping the
			// existing children rather than creating new ones.
			for (AdditionalCodeType t : addressee.getAdditionalCodeList())
				additionalCodes.addExisting(new AdditionalCodeMetadataImpl(owner, t));
		}
	}

	@Override
	public String getName() {
		return element.getName();
	}

	@Override
	public void setName(String name) {
		if (name != null)
			element.setName(name);
		else
			removeChildElement(element.xgetName());
	}

	@Override
	public String getCode() {
		return element.getCode();
	}

	@Override
	public void setCode(String code) {
		if (code != null)
			element.setCode(code);
		else
			removeChildElement(element.xgetCode());
	}

	@Override
	public MetadataCollection<AdditionalCodeMetadataEntry> getAdditionalCodes() {
		return additionalCodes;
	}

	@Override
	public String getEmail() {
		// Only EntityType elements carry an email; any other party reports null.
		return element instanceof EntityType ? ((EntityType)element).getEmail() : null;
	}

	@Override
	public String getAddress() {
		return element.getAddress();
	}

	@Override
	public void setAddress(String address) {
		if (address != null)
			element.setAddress(address);
		else
			removeChildElement(element.xgetAddress());
	}

	@Override
	public Boolean getIndividual() {
		return readBoolean(element.xgetIndividual());
	}

	@Override
	public void setIndividual(Boolean individual) {
		if (individual != null)
			element.setIndividual(individual);
		else
			removeChildElement(element.xgetIndividual());
	}

	@Override
	public void set(MetadataEntry e) {
		// The cast runs before super.set, so passing a non-addressee entry throws
		// ClassCastException before anything on this element changes.
		AddresseeMetadataEntry m = (AddresseeMetadataEntry)e;
		super.set(e);
		setName(m.getName());
		setCode(m.getCode());
		setAddress(m.getAddress());
		setIndividual(m.getIndividual());
		// Email is copied only when this element is an EntityType; a null source email removes the
		// child. Additional codes are not copied by set.
		if (element instanceof EntityType) {
			final EntityType addressee = (EntityType)element;
			if (m.getEmail() != null)
				addressee.setEmail(m.getEmail());
			else
				removeChildElement(addressee.xgetEmail());
		}
	}
}
