/*
 * Binds the signable metadata complex type to an XmlBeans store and exposes nine optional child
 * elements: document, authors, creation, recipients, restrictions, registrations, receptions,
 * signerNotes and original_signatures. Each child has the same five accessors: get, isSet, set,
 * addNew and unset. Every accessor finds its child in the store by a fixed qualified name and
 * works only on the first occurrence, at index 0. All accessors except the setters take the
 * monitor shared with the rest of the document and check that this object is still attached before
 * touching the store. The setters hand off to the base class helper in singleton mode, which
 * creates the child when it is absent.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2014.metadata.common.EventType;
import lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.AuthorsType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.DocumentType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionsType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.RecipientsType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationsType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionsType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML signableMetadataType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a complex type.
 */
public class SignableMetadataTypeImpl extends SignableElementTypeImpl implements SignableMetadataType {

    /**
     * Only passes the schema type up. All element data lives in the store reached through
     * get_store(), so the class keeps no instance fields, only the static name constants.
     */
    public SignableMetadataTypeImpl(SchemaType sType) {
	super(sType);
    }

    /**
     * The store matches children on namespace and local name together, so a "document" element in
     * any other namespace is never seen by these accessors.
     */
    private static final QName DOCUMENT$0 = new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "document");

    private static final QName AUTHORS$2 = new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "authors");
    private static final QName CREATION$4 = new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "creation");
    private static final QName RECIPIENTS$6 = new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "recipients");
    private static final QName RESTRICTIONS$8 = new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "restrictions");
    private static final QName REGISTRATIONS$10 = new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "registrations");
    private static final QName RECEPTIONS$12 = new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "receptions");
    private static final QName SIGNERNOTES$14 = new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "signerNotes");
    /**
     * The XML local name keeps its underscore even though the accessors drop it. Lookups must use
     * this exact string to find the child.
     */
    private static final QName ORIGINALSIGNATURES$16 = new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "original_signatures");

    /**
     * Gets the "document" element
     */
    @Override
    public DocumentType getDocument() {
	// The lock is taken before check_orphaned so that the attach check and the lookup see the same
	// store state under concurrent access.
	synchronized (monitor()) {
	    check_orphaned();
	    DocumentType target = null;
	    // Returns the child at position 0, or null when there is none. The cast relies on the
	    // store building that child from the schema type declared for this name.
	    target = (DocumentType) get_store().find_element_user(DOCUMENT$0, 0);
	    if (target == null) {
		return null;
	    }
	    return target;
	}
    }

    /**
     * True if has "document" element
     */
    @Override
    public boolean isSetDocument() {
	synchronized (monitor()) {
	    check_orphaned();
	    // Counts every child with this name. The result is true whenever at least one exists: a
	    // count of 0 gives false, and 1 or 2 give true.
	    return get_store().count_elements(DOCUMENT$0) != 0;
	}
    }

    /**
     * Sets the "document" element
     */
    @Override
    public void setDocument(DocumentType document) {
	// Kind 1 is singleton mode. The child at index 0 is created if absent and then set from the
	// argument, so repeated calls keep a single child.
	generatedSetterHelperImpl(document, DOCUMENT$0, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "document" element
     */
    @Override
    public DocumentType addNewDocument() {
	synchronized (monitor()) {
	    check_orphaned();
	    DocumentType target = null;
	    // add_element_user appends even when a "document" child already exists. Two calls leave
	    // two children, and getDocument still reads only the first.
	    target = (DocumentType) get_store().add_element_user(DOCUMENT$0);
	    return target;
	}
    }

    /**
     * Unsets the "document" element
     */
    @Override
    public void unsetDocument() {
	synchronized (monitor()) {
	    check_orphaned();
	    // Removes only the child at index 0. If earlier addNew calls left several children, the
	    // next one moves to the front and isSetDocument stays true.
	    get_store().remove_element(DOCUMENT$0, 0);
	}
    }

    /**
     * Gets the "authors" element
     */
    @Override
    public AuthorsType getAuthors() {
	// Same lock, orphan check and first-occurrence lookup as getDocument. Returns null, not an
	// empty element, when no authors child exists.
	synchronized (monitor()) {
	    check_orphaned();
	    AuthorsType target = null;
	    target = (AuthorsType) get_store().find_element_user(AUTHORS$2, 0);
	    if (target == null) {
		return null;
	    }
	    return target;
	}
    }

    /**
     * True if has "authors" element
     */
    @Override
    public boolean isSetAuthors() {
	synchronized (monitor()) {
	    check_orphaned();
	    // A comparison against zero, so any number of authors children counts as set.
	    return get_store().count_elements(AUTHORS$2) != 0;
	}
    }

    /**
     * Sets the "authors" element
     */
    @Override
    public void setAuthors(AuthorsType authors) {
	// Singleton mode, as in setDocument: the first authors child is reused, or created when
	// missing.
	generatedSetterHelperImpl(authors, AUTHORS$2, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "authors" element
     */
    @Override
    public AuthorsType addNewAuthors() {
	synchronized (monitor()) {
	    check_orphaned();
	    AuthorsType target = null;
	    // The appended authors element starts empty. The caller fills it through the returned
	    // object, which stays attached to this store.
	    target = (AuthorsType) get_store().add_element_user(AUTHORS$2);
	    return target;
	}
    }

    /**
     * Unsets the "authors" element
     */
    @Override
    public void unsetAuthors() {
	synchronized (monitor()) {
	    check_orphaned();
	    get_store().remove_element(AUTHORS$2, 0);
	}
    }

    /**
     * Gets the "creation" element
     */
    @Override
    public EventType getCreation() {
	synchronized (monitor()) {
	    check_orphaned();
	    EventType target = null;
	    // The creation child is read as the EventType from the common metadata package, not as a
	    // type of this package.
	    target = (EventType) get_store().find_element_user(CREATION$4, 0);
	    if (target == null) {
		return null;
	    }
	    return target;
	}
    }

    /**
     * True if has "creation" element
     */
    @Override
    public boolean isSetCreation() {
	synchronized (monitor()) {
	    check_orphaned();
	    return get_store().count_elements(CREATION$4) != 0;
	}
    }

    /**
     * Sets the "creation" element
     */
    @Override
    public void setCreation(EventType creation) {
	// Singleton mode. The argument must be an EventType, matching the type the getter casts to.
	generatedSetterHelperImpl(creation, CREATION$4, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "creation" element
     */
    @Override
    public EventType addNewCreation() {
	synchronized (monitor()) {
	    check_orphaned();
	    EventType target = null;
	    // Appends a new empty creation element even if one already exists. Only the first is
	    // visible through getCreation.
	    target = (EventType) get_store().add_element_user(CREATION$4);
	    return target;
	}
    }

    /**
     * Unsets the "creation" element
     */
    @Override
    public void unsetCreation() {
	synchronized (monitor()) {
	    check_orphaned();
	    get_store().remove_element(CREATION$4, 0);
	}
    }

    /**
     * Gets the "recipients" element
     */
    @Override
    public RecipientsType getRecipients() {
	synchronized (monitor()) {
	    check_orphaned();
	    RecipientsType target = null;
	    // Returns the first recipients child or null. No list of children is exposed here.
	    target = (RecipientsType) get_store().find_element_user(RECIPIENTS$6, 0);
	    if (target == null) {
		return null;
	    }
	    return target;
	}
    }

    /**
     * True if has "recipients" element
     */
    @Override
    public boolean isSetRecipients() {
	synchronized (monitor()) {
	    check_orphaned();
	    return get_store().count_elements(RECIPIENTS$6) != 0;
	}
    }

    /**
     * Sets the "recipients" element
     */
    @Override
    public void setRecipients(RecipientsType recipients) {
	generatedSetterHelperImpl(recipients, RECIPIENTS$6, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "recipients" element
     */
    @Override
    public RecipientsType addNewRecipients() {
	synchronized (monitor()) {
	    check_orphaned();
	    RecipientsType target = null;
	    // A new recipients child is appended at the end of the existing children with this name.
	    target = (RecipientsType) get_store().add_element_user(RECIPIENTS$6);
	    return target;
	}
    }

    /**
     * Unsets the "recipients" element
     */
    @Override
    public void unsetRecipients() {
	synchronized (monitor()) {
	    check_orphaned();
	    get_store().remove_element(RECIPIENTS$6, 0);
	}
    }

    /**
     * Gets the "restrictions" element
     */
    @Override
    public RestrictionsType getRestrictions() {
	synchronized (monitor()) {
	    check_orphaned();
	    RestrictionsType target = null;
	    // The cast to RestrictionsType depends on the store building the child from the schema
	    // type for this name.
	    target = (RestrictionsType) get_store().find_element_user(RESTRICTIONS$8, 0);
	    if (target == null) {
		return null;
	    }
	    return target;
	}
    }

    /**
     * True if has "restrictions" element
     */
    @Override
    public boolean isSetRestrictions() {
	synchronized (monitor()) {
	    check_orphaned();
	    // True as long as at least one restrictions child remains, even after unsetRestrictions
	    // removed an earlier one.
	    return get_store().count_elements(RESTRICTIONS$8) != 0;
	}
    }

    /**
     * Sets the "restrictions" element
     */
    @Override
    public void setRestrictions(RestrictionsType restrictions) {
	generatedSetterHelperImpl(restrictions, RESTRICTIONS$8, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "restrictions" element
     */
    @Override
    public RestrictionsType addNewRestrictions() {
	synchronized (monitor()) {
	    check_orphaned();
	    RestrictionsType target = null;
	    target = (RestrictionsType) get_store().add_element_user(RESTRICTIONS$8);
	    return target;
	}
    }

    /**
     * Unsets the "restrictions" element
     */
    @Override
    public void unsetRestrictions() {
	synchronized (monitor()) {
	    check_orphaned();
	    get_store().remove_element(RESTRICTIONS$8, 0);
	}
    }

    /**
     * Gets the "registrations" element
     */
    @Override
    public RegistrationsType getRegistrations() {
	synchronized (monitor()) {
	    check_orphaned();
	    RegistrationsType target = null;
	    // Lookup at index 0 only. Any later registrations children are ignored by this getter.
	    target = (RegistrationsType) get_store().find_element_user(REGISTRATIONS$10, 0);
	    if (target == null) {
		return null;
	    }
	    return target;
	}
    }

    /**
     * True if has "registrations" element
     */
    @Override
    public boolean isSetRegistrations() {
	synchronized (monitor()) {
	    check_orphaned();
	    return get_store().count_elements(REGISTRATIONS$10) != 0;
	}
    }

    /**
     * Sets the "registrations" element
     */
    @Override
    public void setRegistrations(RegistrationsType registrations) {
	generatedSetterHelperImpl(registrations, REGISTRATIONS$10, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "registrations" element
     */
    @Override
    public RegistrationsType addNewRegistrations() {
	synchronized (monitor()) {
	    check_orphaned();
	    RegistrationsType target = null;
	    // Appends a new empty registrations child.
	    target = (RegistrationsType) get_store().add_element_user(REGISTRATIONS$10);
	    return target;
	}
    }

    /**
     * Unsets the "registrations" element
     */
    @Override
    public void unsetRegistrations() {
	synchronized (monitor()) {
	    check_orphaned();
	    get_store().remove_element(REGISTRATIONS$10, 0);
	}
    }

    /**
     * Gets the "receptions" element
     */
    @Override
    public ReceptionsType getReceptions() {
	synchronized (monitor()) {
	    check_orphaned();
	    ReceptionsType target = null;
	    // Returns null when no receptions child exists, rather than an empty element.
	    target = (ReceptionsType) get_store().find_element_user(RECEPTIONS$12, 0);
	    if (target == null) {
		return null;
	    }
	    return target;
	}
    }

    /**
     * True if has "receptions" element
     */
    @Override
    public boolean isSetReceptions() {
	synchronized (monitor()) {
	    check_orphaned();
	    return get_store().count_elements(RECEPTIONS$12) != 0;
	}
    }

    /**
     * Sets the "receptions" element
     */
    @Override
    public void setReceptions(ReceptionsType receptions) {
	// Singleton mode: creates the receptions child if absent, then sets it from the argument.
	generatedSetterHelperImpl(receptions, RECEPTIONS$12, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "receptions" element
     */
    @Override
    public ReceptionsType addNewReceptions() {
	synchronized (monitor()) {
	    check_orphaned();
	    ReceptionsType target = null;
	    target = (ReceptionsType) get_store().add_element_user(RECEPTIONS$12);
	    return target;
	}
    }

    /**
     * Unsets the "receptions" element
     */
    @Override
    public void unsetReceptions() {
	synchronized (monitor()) {
	    check_orphaned();
	    get_store().remove_element(RECEPTIONS$12, 0);
	}
    }

    /**
     * Gets the "signerNotes" element
     */
    @Override
    public SignerNotesType getSignerNotes() {
	synchronized (monitor()) {
	    check_orphaned();
	    SignerNotesType target = null;
	    // The local name signerNotes also appears inside a signature. Here, though, the child is
	    // read as the separate SignerNotesType.
	    target = (SignerNotesType) get_store().find_element_user(SIGNERNOTES$14, 0);
	    if (target == null) {
		return null;
	    }
	    return target;
	}
    }

    /**
     * True if has "signerNotes" element
     */
    @Override
    public boolean isSetSignerNotes() {
	synchronized (monitor()) {
	    check_orphaned();
	    return get_store().count_elements(SIGNERNOTES$14) != 0;
	}
    }

    /**
     * Sets the "signerNotes" element
     */
    @Override
    public void setSignerNotes(SignerNotesType signerNotes) {
	generatedSetterHelperImpl(signerNotes, SIGNERNOTES$14, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "signerNotes" element
     */
    @Override
    public SignerNotesType addNewSignerNotes() {
	synchronized (monitor()) {
	    check_orphaned();
	    SignerNotesType target = null;
	    target = (SignerNotesType) get_store().add_element_user(SIGNERNOTES$14);
	    return target;
	}
    }

    /**
     * Unsets the "signerNotes" element
     */
    @Override
    public void unsetSignerNotes() {
	synchronized (monitor()) {
	    check_orphaned();
	    // Removes only the first signerNotes child.
	    get_store().remove_element(SIGNERNOTES$14, 0);
	}
    }

    /**
     * Gets the "original_signatures" element
     */
    @Override
    public SignaturesType getOriginalSignatures() {
	synchronized (monitor()) {
	    check_orphaned();
	    SignaturesType target = null;
	    // The original_signatures child is read as SignaturesType.
	    target = (SignaturesType) get_store().find_element_user(ORIGINALSIGNATURES$16, 0);
	    if (target == null) {
		return null;
	    }
	    return target;
	}
    }

    /**
     * True if has "original_signatures" element
     */
    @Override
    public boolean isSetOriginalSignatures() {
	synchronized (monitor()) {
	    check_orphaned();
	    return get_store().count_elements(ORIGINALSIGNATURES$16) != 0;
	}
    }

    /**
     * Sets the "original_signatures" element
     */
    @Override
    public void setOriginalSignatures(SignaturesType originalSignatures) {
	// Uses the underscore constant, so the element written carries the XML local name
	// original_signatures.
	generatedSetterHelperImpl(originalSignatures, ORIGINALSIGNATURES$16, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "original_signatures" element
     */
    @Override
    public SignaturesType addNewOriginalSignatures() {
	synchronized (monitor()) {
	    check_orphaned();
	    SignaturesType target = null;
	    target = (SignaturesType) get_store().add_element_user(ORIGINALSIGNATURES$16);
	    return target;
	}
    }

    /**
     * Unsets the "original_signatures" element
     */
    @Override
    public void unsetOriginalSignatures() {
	synchronized (monitor()) {
	    check_orphaned();
	    // Only the first original_signatures child is removed; any others remain.
	    get_store().remove_element(ORIGINALSIGNATURES$16, 0);
	}
    }

}
