/*
 * Wraps a party XML element as addressee metadata: name, code, address and an individual flag for
 * every party, plus email and a list of additional codes only when the element is an
 * AddresseeType. Setters store non-null values and remove the child element for null, so null
 * means absent. The set method copies these scalar fields from another entry.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2014.metadata.common.AdditionalCodeType;
import lt.lorledor.adoc.x2014.metadata.common.AddresseeType;
import lt.meltelix.adoc.impl.metadata.elements.Party;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.AdditionalCodeMetadataEntry;
import lt.meltelix.adoc.metadata.AddresseeMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.packaging.SignablePackage;

/**
 * Base class for {@link AddresseeMetadataEntry} implementations.
 *
 */
abstract class AddresseeEntry<F extends SignableMetadataEntry> extends SignableEntry<F, Party> implements AddresseeMetadataEntry<SignablePackage> {

    /**
     * Null unless the element is an AddresseeType, in which case getAdditionalCodes also returns
     * null.
     */
    private AbstractEntryCollection<AdditionalCodeMetadataEntry> additionalCodes;

    AddresseeEntry(final F owner, final Party addressee) {
        super(owner, addressee);
        if (element instanceof AddresseeType) {
            final AddresseeType a = (AddresseeType) element;
            // Ties list edits to the XML: creating an entry appends a new AdditionalCode element,
            // and removing one deletes its element from the addressee's list.
            additionalCodes = new AbstractEntryCollection<AdditionalCodeMetadataEntry>() {

                AdditionalCodeMetadataEntry createAdditionalCode() {
                    AdditionalCodeType ae = a.addNewAdditionalCode();
                    return new AdditionalCodeMetadataImpl(owner, ae);
                }

                protected void removeAdditionalCode(AdditionalCodeMetadataEntry ace) {
                    // The entry must be an AdditionalCodeMetadataImpl or the cast throws
                    // ClassCastException; this collection itself only creates and loads that type.
                    a.getAdditionalCodeList().remove(((AdditionalCodeMetadataImpl) ace).element);
                }

                @Override
                final MetadataEntry createEntry() {
                    return createAdditionalCode();
                }

                @Override
                protected void onRemove(AdditionalCodeMetadataEntry o) {
                    removeAdditionalCode(o);
                }
            };
            // Loads the codes already in the XML so the collection matches the document from the
            // start.
            for (AdditionalCodeType codeType : a.getAdditionalCodeList()) {
                additionalCodes.addExisting(new AdditionalCodeMetadataImpl(owner, codeType));
            }
        }
    }

    @Override
    public String getName() {
        return element.getName();
    }

    @Override
    public void setName(String name) {
        // removeChildElement does nothing when the child is already absent, so clearing an unset
        // name has no effect.
        if (name != null) {
            element.setName(name);
        } else {
            removeChildElement(element.xgetName());
        }
    }

    @Override
    public String getCode() {
        return element.getCode();
    }

    @Override
    public void setCode(String code) {
        if (code != null) {
            element.setCode(code);
        } else {
            removeChildElement(element.xgetCode());
        }
    }

    @Override
    public MetadataCollection<AdditionalCodeMetadataEntry> getAdditionalCodes() {
        return additionalCodes;
    }

    @Override
    public String getEmail() {
        if (element instanceof AddresseeType)
            return ((AddresseeType) element).getEmail();
        else
            return null;
    }

    /**
     * Parties that are not AddresseeType have no email, so this throws
     * UnsupportedOperationException for them, even for null.
     */
    public void setEmail(String email) {
        if (element instanceof AddresseeType) {
            final AddresseeType a = (AddresseeType) element;
            if (email != null) {
                a.setEmail(email);
            } else {
                removeChildElement(a.xgetEmail());
            }
        } else
            throw new UnsupportedOperationException();
    }

    public boolean isAddressee() {
        return element instanceof AddresseeType;
    }

    @Override
    public String getAddress() {
        return element.getAddress();
    }

    @Override
    public void setAddress(String address) {
        if (address != null) {
            element.setAddress(address);
        } else {
            removeChildElement(element.xgetAddress());
        }
    }

    @Override
    public Boolean getIndividual() {
        // Null covers both a missing flag and text that is not a valid boolean.
        return readBoolean(element.xgetIndividual());
    }

    @Override
    public void setIndividual(Boolean individual) {
        if (individual != null) {
            element.setIndividual(individual);
        } else {
            removeChildElement(element.xgetIndividual());
        }
    }

    @Override
    public void set(final MetadataEntry e) {
        // The source must be an AddresseeMetadataEntry or the cast throws; null fields in it clear
        // the matching fields here.
        AddresseeMetadataEntry ae = (AddresseeMetadataEntry) e;
        super.set(e);
        setName(ae.getName());
        setCode(ae.getCode());
        // Guarded because setEmail throws on other parties; for them the source email is not
        // copied.
        if (isAddressee())
            setEmail(ae.getEmail());
        setAddress(ae.getAddress());
        setIndividual(ae.getIndividual());
    }
}
