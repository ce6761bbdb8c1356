/*
 * Implements the signable metadata element: an element that carries an ID through
 * SignableElementTypeImpl and has ten optional single child elements, each reached through the
 * XMLBeans store by its own QName. Every child has the same five operations. Get returns the first
 * matching child or null; isSet counts matches; set copies a value into the child and creates the
 * child if needed; addNew appends an empty child to fill in place; unset removes the first match.
 * Reads and structural changes hold monitor() and call check_orphaned() first, while the setters
 * delegate to generatedSetterHelperImpl. Signatures and original_signatures share SignaturesType
 * but are separate children.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

/**
 * An XML signable metadata type (@http://www.lorledor.lt/adoc/2008/metadata/signable).
 *
 * This is a complex type.
 */
public class SignableMetadataTypeImpl extends SignableElementTypeImpl implements lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType {

    public SignableMetadataTypeImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType);
    }

    /**
     * Each QName below names one child in the signable namespace; store lookups compare local
     * names exactly, including case.
     */
    private static final javax.xml.namespace.QName documentName
        = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "document");
    private static final javax.xml.namespace.QName authorsName
        = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "authors");
    private static final javax.xml.namespace.QName creationName
        = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "creation");
    private static final javax.xml.namespace.QName recipientsName
        = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "recipients");
    private static final javax.xml.namespace.QName restrictionsName
        = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "restrictions");
    private static final javax.xml.namespace.QName registrationsName
        = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "registrations");
    private static final javax.xml.namespace.QName receptionsName
        = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "receptions");
    private static final javax.xml.namespace.QName signaturesName
        = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "signatures");
    /**
     * The underscore in this local name must match the XML, or the original_signatures accessors
     * find nothing.
     */
    private static final javax.xml.namespace.QName originalSignaturesName
        = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "original_signatures");
    /**
     * The capital C in this local name must match the XML, or getCustom returns null even when the
     * element is present.
     */
    private static final javax.xml.namespace.QName customName
        = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "Custom");

    /**
     * Gets the "document" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.DocumentType getDocument() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.DocumentType target = null;
            // Looks up index 0 only; a missing document child gives null here, and the check below
            // returns that null.
            target = (lt.lorledor.adoc.x2008.metadata.signable.DocumentType)get_store().find_element_user(documentName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "document" element
     */
    public boolean isSetDocument() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts the document children and tests for non-zero, so 0 gives false and 1 or more
            // gives true without fetching the element.
            return get_store().count_elements(documentName) != 0;
        }
    }

    /**
     * Sets the "document" element
     */
    public void setDocument(lt.lorledor.adoc.x2008.metadata.signable.DocumentType document) {
        // Singleton kind: the helper reuses the first document child or creates it, then copies in
        // the content of the argument, which itself stays unattached.
        generatedSetterHelperImpl(document, documentName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty value (as xml) as the "document" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.DocumentType addNewDocument() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.DocumentType target = null;
            // Adds a new empty document child after any existing ones and returns the live object,
            // so edits to it change this metadata directly.
            target = (lt.lorledor.adoc.x2008.metadata.signable.DocumentType)get_store().add_element_user(documentName);
            return target;
        }
    }

    /**
     * Unsets the "document" element
     */
    public void unsetDocument() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the child at index 0; isSetDocument becomes false afterwards only if there
            // was exactly one.
            get_store().remove_element(documentName, 0);
        }
    }

    /**
     * Gets the "authors" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.AuthorsType getAuthors() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.AuthorsType target = null;
            // Returns the stored AuthorsType itself, not a copy, so changes made through it are
            // written to the document.
            target = (lt.lorledor.adoc.x2008.metadata.signable.AuthorsType)get_store().find_element_user(authorsName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "authors" element
     */
    public boolean isSetAuthors() {
        synchronized (monitor()) {
            check_orphaned();
            // The same presence test as isSetDocument, applied to authors; callers can check it
            // before getAuthors instead of handling null.
            return get_store().count_elements(authorsName) != 0;
        }
    }

    /**
     * Sets the "authors" element
     */
    public void setAuthors(lt.lorledor.adoc.x2008.metadata.signable.AuthorsType authors) {
        // Replacing authors copies the given value into the existing child, so other references to
        // that child see the new content.
        generatedSetterHelperImpl(authors, authorsName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty value (as xml) as the "authors" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.AuthorsType addNewAuthors() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.AuthorsType target = null;
            // Meant for when no authors child exists yet; the empty child is then filled in
            // through the returned object.
            target = (lt.lorledor.adoc.x2008.metadata.signable.AuthorsType)get_store().add_element_user(authorsName);
            return target;
        }
    }

    /**
     * Unsets the "authors" element
     */
    public void unsetAuthors() {
        synchronized (monitor()) {
            check_orphaned();
            // Deletes the first authors child from the store; references obtained earlier from
            // getAuthors no longer point into this document.
            get_store().remove_element(authorsName, 0);
        }
    }

    /**
     * Gets the "creation" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.EventType getCreation() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.EventType target = null;
            // The creation child is cast to EventType, which relies on the schema type registered
            // for this name.
            target = (lt.lorledor.adoc.x2008.metadata.signable.EventType)get_store().find_element_user(creationName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "creation" element
     */
    public boolean isSetCreation() {
        synchronized (monitor()) {
            check_orphaned();
            // True when at least one creation child exists; a count of 2, for example, still
            // yields true.
            return get_store().count_elements(creationName) != 0;
        }
    }

    /**
     * Sets the "creation" element
     */
    public void setCreation(lt.lorledor.adoc.x2008.metadata.signable.EventType creation) {
        // Index 0 with the singleton kind targets only the first creation child.
        generatedSetterHelperImpl(creation, creationName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty value (as xml) as the "creation" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.EventType addNewCreation() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.EventType target = null;
            // Appending when a creation child already exists adds a second one, and getCreation
            // keeps returning the first.
            target = (lt.lorledor.adoc.x2008.metadata.signable.EventType)get_store().add_element_user(creationName);
            return target;
        }
    }

    /**
     * Unsets the "creation" element
     */
    public void unsetCreation() {
        synchronized (monitor()) {
            check_orphaned();
            // Only index 0 is removed, so with two creation children one remains and isSetCreation
            // stays true.
            get_store().remove_element(creationName, 0);
        }
    }

    /**
     * Gets the "recipients" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.RecipientsType getRecipients() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.RecipientsType target = null;
            // Reads the first recipients child; a null result means the element is absent, not
            // that it is empty.
            target = (lt.lorledor.adoc.x2008.metadata.signable.RecipientsType)get_store().find_element_user(recipientsName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "recipients" element
     */
    public boolean isSetRecipients() {
        synchronized (monitor()) {
            check_orphaned();
            // Presence is decided by the count alone, so an empty recipients element still counts
            // as set.
            return get_store().count_elements(recipientsName) != 0;
        }
    }

    /**
     * Sets the "recipients" element
     */
    public void setRecipients(lt.lorledor.adoc.x2008.metadata.signable.RecipientsType recipients) {
        // The stored child receives a copy of recipients, so later edits to the passed object do
        // not reach this document.
        generatedSetterHelperImpl(recipients, recipientsName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty value (as xml) as the "recipients" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.RecipientsType addNewRecipients() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.RecipientsType target = null;
            // Returns the newly appended RecipientsType, ready to be filled in place.
            target = (lt.lorledor.adoc.x2008.metadata.signable.RecipientsType)get_store().add_element_user(recipientsName);
            return target;
        }
    }

    /**
     * Unsets the "recipients" element
     */
    public void unsetRecipients() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the whole recipients child, including anything nested inside it.
            get_store().remove_element(recipientsName, 0);
        }
    }

    /**
     * Gets the "restrictions" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType getRestrictions() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType target = null;
            // The returned RestrictionsType exposes the repeated restriction children through its
            // own list and array accessors.
            target = (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType)get_store().find_element_user(restrictionsName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "restrictions" element
     */
    public boolean isSetRestrictions() {
        synchronized (monitor()) {
            check_orphaned();
            // Checks whether the restrictions wrapper exists, not whether it holds any restriction
            // entries; sizeOfRestrictionArray on the wrapper gives that count.
            return get_store().count_elements(restrictionsName) != 0;
        }
    }

    /**
     * Sets the "restrictions" element
     */
    public void setRestrictions(lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType restrictions) {
        // Copies the given restrictions wrapper, including its restriction children, into the
        // first restrictions child, creating that child when absent.
        generatedSetterHelperImpl(restrictions, restrictionsName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty value (as xml) as the "restrictions" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType addNewRestrictions() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType target = null;
            // Appends an empty wrapper; restriction entries are then added through
            // addNewRestriction or the live list on the returned object.
            target = (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType)get_store().add_element_user(restrictionsName);
            return target;
        }
    }

    /**
     * Unsets the "restrictions" element
     */
    public void unsetRestrictions() {
        synchronized (monitor()) {
            check_orphaned();
            // Removing the wrapper drops all the restriction entries under it in one step.
            get_store().remove_element(restrictionsName, 0);
        }
    }

    /**
     * Gets the "registrations" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.RegistrationsType getRegistrations() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.RegistrationsType target = null;
            // Index 0 lookup for the registrations child, with the result cast to
            // RegistrationsType.
            target = (lt.lorledor.adoc.x2008.metadata.signable.RegistrationsType)get_store().find_element_user(registrationsName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "registrations" element
     */
    public boolean isSetRegistrations() {
        synchronized (monitor()) {
            check_orphaned();
            // Counting tests for presence without fetching or casting an object.
            return get_store().count_elements(registrationsName) != 0;
        }
    }

    /**
     * Sets the "registrations" element
     */
    public void setRegistrations(lt.lorledor.adoc.x2008.metadata.signable.RegistrationsType registrations) {
        // If no registrations child exists, the helper creates one before copying, so no earlier
        // call to addNewRegistrations is needed.
        generatedSetterHelperImpl(registrations, registrationsName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty value (as xml) as the "registrations" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.RegistrationsType addNewRegistrations() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.RegistrationsType target = null;
            // The returned child is attached at once; unsetRegistrations removes it again if it is
            // not wanted.
            target = (lt.lorledor.adoc.x2008.metadata.signable.RegistrationsType)get_store().add_element_user(registrationsName);
            return target;
        }
    }

    /**
     * Unsets the "registrations" element
     */
    public void unsetRegistrations() {
        synchronized (monitor()) {
            check_orphaned();
            // Affects only the first registrations child.
            get_store().remove_element(registrationsName, 0);
        }
    }

    /**
     * Gets the "receptions" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType getReceptions() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType target = null;
            // Null here means that no receptions child has been added or parsed.
            target = (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType)get_store().find_element_user(receptionsName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "receptions" element
     */
    public boolean isSetReceptions() {
        synchronized (monitor()) {
            check_orphaned();
            // Lets callers branch on presence before calling getReceptions.
            return get_store().count_elements(receptionsName) != 0;
        }
    }

    /**
     * Sets the "receptions" element
     */
    public void setReceptions(lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType receptions) {
        // The same singleton copy-in behaviour as the other setters, applied to receptions.
        generatedSetterHelperImpl(receptions, receptionsName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty value (as xml) as the "receptions" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType addNewReceptions() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType target = null;
            // Returns a fresh receptions child with no content, attached to this element.
            target = (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType)get_store().add_element_user(receptionsName);
            return target;
        }
    }

    /**
     * Unsets the "receptions" element
     */
    public void unsetReceptions() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the first receptions child; getReceptions returns null afterwards if it was
            // the only one.
            get_store().remove_element(receptionsName, 0);
        }
    }

    /**
     * Gets the "signatures" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.SignaturesType getSignatures() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.SignaturesType target = null;
            // Reads the signatures child, which is distinct from original_signatures even though
            // both use SignaturesType.
            target = (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType)get_store().find_element_user(signaturesName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "signatures" element
     */
    public boolean isSetSignatures() {
        synchronized (monitor()) {
            check_orphaned();
            // Reports the presence of signatures only; original_signatures has its own check.
            return get_store().count_elements(signaturesName) != 0;
        }
    }

    /**
     * Sets the "signatures" element
     */
    public void setSignatures(lt.lorledor.adoc.x2008.metadata.signable.SignaturesType signatures) {
        // Writes into the signatures child and leaves original_signatures untouched, even though
        // their value types match.
        generatedSetterHelperImpl(signatures, signaturesName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty value (as xml) as the "signatures" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.SignaturesType addNewSignatures() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.SignaturesType target = null;
            // Appends an empty SignaturesType under the signatures name.
            target = (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType)get_store().add_element_user(signaturesName);
            return target;
        }
    }

    /**
     * Unsets the "signatures" element
     */
    public void unsetSignatures() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the first signatures child and nothing under original_signatures.
            get_store().remove_element(signaturesName, 0);
        }
    }

    /**
     * Gets the "original_signatures" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.SignaturesType getOriginalSignatures() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.SignaturesType target = null;
            // The same lookup as getSignatures, but keyed by originalSignaturesName.
            target = (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType)get_store().find_element_user(originalSignaturesName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "original_signatures" element
     */
    public boolean isSetOriginalSignatures() {
        synchronized (monitor()) {
            check_orphaned();
            // Counts only the original_signatures children.
            return get_store().count_elements(originalSignaturesName) != 0;
        }
    }

    /**
     * Sets the "original_signatures" element
     */
    public void setOriginalSignatures(lt.lorledor.adoc.x2008.metadata.signable.SignaturesType originalSignatures) {
        // A value taken from getSignatures can be passed here; its content is copied, so the two
        // children then hold separate copies.
        generatedSetterHelperImpl(originalSignatures, originalSignaturesName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty value (as xml) as the "original_signatures" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.SignaturesType addNewOriginalSignatures() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.SignaturesType target = null;
            // Creates an empty original_signatures child to be filled in place.
            target = (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType)get_store().add_element_user(originalSignaturesName);
            return target;
        }
    }

    /**
     * Unsets the "original_signatures" element
     */
    public void unsetOriginalSignatures() {
        synchronized (monitor()) {
            check_orphaned();
            // Only the first original_signatures child is removed.
            get_store().remove_element(originalSignaturesName, 0);
        }
    }

    /**
     * Gets the "Custom" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.AnyType getCustom() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.AnyType target = null;
            // Looks up the Custom child by its capitalised local name and casts it to AnyType.
            target = (lt.lorledor.adoc.x2008.metadata.signable.AnyType)get_store().find_element_user(customName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * True if has "Custom" element
     */
    public boolean isSetCustom() {
        synchronized (monitor()) {
            check_orphaned();
            // True when at least one Custom child exists.
            return get_store().count_elements(customName) != 0;
        }
    }

    /**
     * Sets the "Custom" element
     */
    public void setCustom(lt.lorledor.adoc.x2008.metadata.signable.AnyType custom) {
        // Copies the AnyType content into the Custom child, creating that child if it is absent.
        generatedSetterHelperImpl(custom, customName, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }

    /**
     * Appends and returns a new empty value (as xml) as the "Custom" element
     */
    public lt.lorledor.adoc.x2008.metadata.signable.AnyType addNewCustom() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.AnyType target = null;
            // Appends an empty Custom child and returns it for filling.
            target = (lt.lorledor.adoc.x2008.metadata.signable.AnyType)get_store().add_element_user(customName);
            return target;
        }
    }

    /**
     * Unsets the "Custom" element
     */
    public void unsetCustom() {
        synchronized (monitor()) {
            check_orphaned();
            // Removes the first Custom child.
            get_store().remove_element(customName, 0);
        }
    }
}
