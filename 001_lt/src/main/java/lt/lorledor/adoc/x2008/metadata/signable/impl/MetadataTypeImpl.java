/*
 * Gives typed access to ten optional child elements of one complexType in the signable metadata
 * namespace, all kept in the XMLBeans store behind this object. Each child has the same five
 * methods. The getter reads the first occurrence or returns null, and the isSet method counts
 * occurrences. The setter goes through the base class helper at index 0, addNew appends a fresh
 * empty child, and unset removes index 0. Apart from the setters, every method locks the object's
 * monitor and calls check_orphaned before it touches the store, so it sees a consistent tree and
 * fails once the object is detached. The only fields are the serialization id and the QName keys.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.signable.AnyType;
import lt.lorledor.adoc.x2008.metadata.signable.AuthorsType;
import lt.lorledor.adoc.x2008.metadata.signable.DocumentType;
import lt.lorledor.adoc.x2008.metadata.signable.EventType;
import lt.lorledor.adoc.x2008.metadata.signable.MetadataType;
import lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType;
import lt.lorledor.adoc.x2008.metadata.signable.RecipientsType;
import lt.lorledor.adoc.x2008.metadata.signable.RegistrationsType;
import lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType;
import lt.lorledor.adoc.x2008.metadata.signable.SignaturesType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML complexType(@http://www.lorledor.lt/adoc/2008/metadata/signable).
 *
 * This is a complex type.
 */
public class MetadataTypeImpl extends SignableElementTypeImpl implements MetadataType
{
    /**
     * Fixed serialization version for the class; changing it breaks deserialization of instances
     * serialized with the current value.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Takes the schema type that describes this complex type and hands it unchanged to the base
     * class, which holds it for all store operations.
     */
    public MetadataTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Each QName below pairs the shared namespace with one child's local name; the store matches
     * on both, so a child in another namespace is not found.
     */
    private static final QName DOCUMENT$0 = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "document");
    private static final QName AUTHORS$2 = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "authors");
    private static final QName CREATION$4 = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "creation");
    private static final QName RECIPIENTS$6 = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "recipients");
    private static final QName RESTRICTIONS$8 = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "restrictions");
    private static final QName REGISTRATIONS$10 = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "registrations");
    private static final QName RECEPTIONS$12 = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "receptions");
    private static final QName SIGNATURES$14 = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "signatures");
    /**
     * Distinct from "signatures" even though both hold SignaturesType; the two children are stored
     * and looked up separately by these names.
     */
    private static final QName ORIGINALSIGNATURES$16 = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "original_signatures");
    /**
     * Local names are case-sensitive, so this key matches only "Custom" with a capital C, unlike
     * the lowercase names above.
     */
    private static final QName CUSTOM$18 = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "Custom");
    
    
    /**
     * Gets the "document" element
     */
    public DocumentType getDocument()
    {
        // Locking the shared monitor keeps the lookup atomic with respect to other threads that
        // edit the same XML tree.
        synchronized (monitor())
        {
            // Fails fast if this object has been disconnected from its document, before any store
            // access.
            check_orphaned();
            DocumentType target = null;
            // Index 0 selects the first "document" child; find_element_user yields null when no
            // such child exists.
            target = (DocumentType)get_store().find_element_user(DOCUMENT$0, 0);
            // A null result here means the optional element is absent, and callers get that null
            // as is.
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "document" element
     */
    public boolean isSetDocument()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // A count of 1 gives true and 0 gives false; any count above zero counts as set.
            return get_store().count_elements(DOCUMENT$0) != 0;
        }
    }
    
    /**
     * Sets the "document" element
     */
    public void setDocument(DocumentType document)
    {
        // Unlike the other methods, the setter does no locking or orphan check here; it leaves
        // both to the base class helper, which is told to treat the child as a singleton at index
        // 0.
        generatedSetterHelperImpl(document, DOCUMENT$0, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "document" element
     */
    public DocumentType addNewDocument()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DocumentType target = null;
            // add_element_user appends a new empty child. If one already exists, there are then
            // two, and getDocument still returns only the first.
            target = (DocumentType)get_store().add_element_user(DOCUMENT$0);
            return target;
        }
    }
    
    /**
     * Unsets the "document" element
     */
    public void unsetDocument()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the occurrence at index 0, so with duplicates present one call leaves
            // the later ones in place.
            get_store().remove_element(DOCUMENT$0, 0);
        }
    }
    
    /**
     * Gets the "authors" element
     */
    public AuthorsType getAuthors()
    {
        synchronized (monitor())
        {
            check_orphaned();
            AuthorsType target = null;
            // Same lookup pattern as getDocument, keyed on AUTHORS$2; the cast relies on the store
            // yielding AuthorsType for this name.
            target = (AuthorsType)get_store().find_element_user(AUTHORS$2, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "authors" element
     */
    public boolean isSetAuthors()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(AUTHORS$2) != 0;
        }
    }
    
    /**
     * Sets the "authors" element
     */
    public void setAuthors(AuthorsType authors)
    {
        // Replaces the first "authors" child through the singleton setter path; other occurrences
        // are left alone.
        generatedSetterHelperImpl(authors, AUTHORS$2, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "authors" element
     */
    public AuthorsType addNewAuthors()
    {
        synchronized (monitor())
        {
            check_orphaned();
            AuthorsType target = null;
            // Each call appends another "authors" element; call it once and then fill in the
            // returned object.
            target = (AuthorsType)get_store().add_element_user(AUTHORS$2);
            return target;
        }
    }
    
    /**
     * Unsets the "authors" element
     */
    public void unsetAuthors()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After this call, isSetAuthors returns false only if there was exactly one
            // occurrence.
            get_store().remove_element(AUTHORS$2, 0);
        }
    }
    
    /**
     * Gets the "creation" element
     */
    public EventType getCreation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            EventType target = null;
            // The creation event is typed as EventType; null means no "creation" child is present.
            target = (EventType)get_store().find_element_user(CREATION$4, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "creation" element
     */
    public boolean isSetCreation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Checks presence without fetching the element, so it costs a count rather than a
            // typed lookup.
            return get_store().count_elements(CREATION$4) != 0;
        }
    }
    
    /**
     * Sets the "creation" element
     */
    public void setCreation(EventType creation)
    {
        generatedSetterHelperImpl(creation, CREATION$4, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "creation" element
     */
    public EventType addNewCreation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            EventType target = null;
            // The returned EventType is live, so edits to it change the stored "creation" element
            // directly.
            target = (EventType)get_store().add_element_user(CREATION$4);
            return target;
        }
    }
    
    /**
     * Unsets the "creation" element
     */
    public void unsetCreation()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first "creation" child under the same lock that readers take.
            get_store().remove_element(CREATION$4, 0);
        }
    }
    
    /**
     * Gets the "recipients" element
     */
    public RecipientsType getRecipients()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RecipientsType target = null;
            // Returns the first "recipients" child or null; later occurrences are never reached by
            // this getter.
            target = (RecipientsType)get_store().find_element_user(RECIPIENTS$6, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "recipients" element
     */
    public boolean isSetRecipients()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(RECIPIENTS$6) != 0;
        }
    }
    
    /**
     * Sets the "recipients" element
     */
    public void setRecipients(RecipientsType recipients)
    {
        // Delegates to the shared singleton setter at index 0, with the same behaviour as
        // setDocument.
        generatedSetterHelperImpl(recipients, RECIPIENTS$6, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "recipients" element
     */
    public RecipientsType addNewRecipients()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RecipientsType target = null;
            // Appends a new empty "recipients" element and returns it for the caller to fill in.
            target = (RecipientsType)get_store().add_element_user(RECIPIENTS$6);
            return target;
        }
    }
    
    /**
     * Unsets the "recipients" element
     */
    public void unsetRecipients()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Index 0 is always the target, so repeated calls remove occurrences one at a time
            // from the front.
            get_store().remove_element(RECIPIENTS$6, 0);
        }
    }
    
    /**
     * Gets the "restrictions" element
     */
    public RestrictionsType getRestrictions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RestrictionsType target = null;
            // Reads the first "restrictions" child; null signals that the optional element is
            // absent.
            target = (RestrictionsType)get_store().find_element_user(RESTRICTIONS$8, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "restrictions" element
     */
    public boolean isSetRestrictions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True for one or more "restrictions" children, false when there are none.
            return get_store().count_elements(RESTRICTIONS$8) != 0;
        }
    }
    
    /**
     * Sets the "restrictions" element
     */
    public void setRestrictions(RestrictionsType restrictions)
    {
        generatedSetterHelperImpl(restrictions, RESTRICTIONS$8, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "restrictions" element
     */
    public RestrictionsType addNewRestrictions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RestrictionsType target = null;
            // Appends without checking whether "restrictions" already exists; guard with
            // isSetRestrictions if only one is wanted.
            target = (RestrictionsType)get_store().add_element_user(RESTRICTIONS$8);
            return target;
        }
    }
    
    /**
     * Unsets the "restrictions" element
     */
    public void unsetRestrictions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Drops the first "restrictions" child; the orphan check above runs before the store
            // is touched.
            get_store().remove_element(RESTRICTIONS$8, 0);
        }
    }
    
    /**
     * Gets the "registrations" element
     */
    public RegistrationsType getRegistrations()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RegistrationsType target = null;
            // Looks up index 0 of REGISTRATIONS$10 under the monitor, with the same
            // null-on-absence rule as the other getters.
            target = (RegistrationsType)get_store().find_element_user(REGISTRATIONS$10, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "registrations" element
     */
    public boolean isSetRegistrations()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(REGISTRATIONS$10) != 0;
        }
    }
    
    /**
     * Sets the "registrations" element
     */
    public void setRegistrations(RegistrationsType registrations)
    {
        // Singleton setter for "registrations", again addressed at index 0 only.
        generatedSetterHelperImpl(registrations, REGISTRATIONS$10, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "registrations" element
     */
    public RegistrationsType addNewRegistrations()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RegistrationsType target = null;
            // The new element is appended to the store and returned live, so edits to it show up
            // in the tree.
            target = (RegistrationsType)get_store().add_element_user(REGISTRATIONS$10);
            return target;
        }
    }
    
    /**
     * Unsets the "registrations" element
     */
    public void unsetRegistrations()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first "registrations" occurrence under the shared lock.
            get_store().remove_element(REGISTRATIONS$10, 0);
        }
    }
    
    /**
     * Gets the "receptions" element
     */
    public ReceptionsType getReceptions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReceptionsType target = null;
            // Returns the first "receptions" child or null when there is none.
            target = (ReceptionsType)get_store().find_element_user(RECEPTIONS$12, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "receptions" element
     */
    public boolean isSetReceptions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(RECEPTIONS$12) != 0;
        }
    }
    
    /**
     * Sets the "receptions" element
     */
    public void setReceptions(ReceptionsType receptions)
    {
        // Routes "receptions" through the base class singleton setter like every other setter in
        // this class.
        generatedSetterHelperImpl(receptions, RECEPTIONS$12, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "receptions" element
     */
    public ReceptionsType addNewReceptions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            ReceptionsType target = null;
            // Appends an empty "receptions" child; an existing one stays as the first occurrence.
            target = (ReceptionsType)get_store().add_element_user(RECEPTIONS$12);
            return target;
        }
    }
    
    /**
     * Unsets the "receptions" element
     */
    public void unsetReceptions()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes index 0 of "receptions"; later siblings move up to take its place.
            get_store().remove_element(RECEPTIONS$12, 0);
        }
    }
    
    /**
     * Gets the "signatures" element
     */
    public SignaturesType getSignatures()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SignaturesType target = null;
            // Looks up the "signatures" element only; "original_signatures" is a separate key and
            // is not returned here.
            target = (SignaturesType)get_store().find_element_user(SIGNATURES$14, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "signatures" element
     */
    public boolean isSetSignatures()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(SIGNATURES$14) != 0;
        }
    }
    
    /**
     * Sets the "signatures" element
     */
    public void setSignatures(SignaturesType signatures)
    {
        // Writes only the "signatures" element; the "original_signatures" child with the same type
        // is not touched.
        generatedSetterHelperImpl(signatures, SIGNATURES$14, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "signatures" element
     */
    public SignaturesType addNewSignatures()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SignaturesType target = null;
            // Appends under SIGNATURES$14, so the new child is a "signatures" element even though
            // its Java type matches the original signatures.
            target = (SignaturesType)get_store().add_element_user(SIGNATURES$14);
            return target;
        }
    }
    
    /**
     * Unsets the "signatures" element
     */
    public void unsetSignatures()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first "signatures" child and leaves any "original_signatures" element in
            // place.
            get_store().remove_element(SIGNATURES$14, 0);
        }
    }
    
    /**
     * Gets the "original_signatures" element
     */
    public SignaturesType getOriginalSignatures()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SignaturesType target = null;
            // Same SignaturesType as getSignatures but keyed on ORIGINALSIGNATURES$16, so it reads
            // the "original_signatures" element.
            target = (SignaturesType)get_store().find_element_user(ORIGINALSIGNATURES$16, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "original_signatures" element
     */
    public boolean isSetOriginalSignatures()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts "original_signatures" occurrences only, independent of isSetSignatures.
            return get_store().count_elements(ORIGINALSIGNATURES$16) != 0;
        }
    }
    
    /**
     * Sets the "original_signatures" element
     */
    public void setOriginalSignatures(SignaturesType originalSignatures)
    {
        // The parameter holds SignaturesType content, but the target is the "original_signatures"
        // name, at index 0.
        generatedSetterHelperImpl(originalSignatures, ORIGINALSIGNATURES$16, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "original_signatures" element
     */
    public SignaturesType addNewOriginalSignatures()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SignaturesType target = null;
            // The appended child is named "original_signatures", so getOriginalSignatures finds it
            // and getSignatures does not.
            target = (SignaturesType)get_store().add_element_user(ORIGINALSIGNATURES$16);
            return target;
        }
    }
    
    /**
     * Unsets the "original_signatures" element
     */
    public void unsetOriginalSignatures()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first "original_signatures" occurrence under the monitor.
            get_store().remove_element(ORIGINALSIGNATURES$16, 0);
        }
    }
    
    /**
     * Gets the "Custom" element
     */
    public AnyType getCustom()
    {
        synchronized (monitor())
        {
            check_orphaned();
            AnyType target = null;
            // The "Custom" child is typed as AnyType; null means it is absent.
            target = (AnyType)get_store().find_element_user(CUSTOM$18, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "Custom" element
     */
    public boolean isSetCustom()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Case-sensitive match on "Custom": a lowercase "custom" element is not counted.
            return get_store().count_elements(CUSTOM$18) != 0;
        }
    }
    
    /**
     * Sets the "Custom" element
     */
    public void setCustom(AnyType custom)
    {
        // Last of the singleton setters; index 0 of CUSTOM$18 is the target.
        generatedSetterHelperImpl(custom, CUSTOM$18, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
    }
    
    /**
     * Appends and returns a new empty "Custom" element
     */
    public AnyType addNewCustom()
    {
        synchronized (monitor())
        {
            check_orphaned();
            AnyType target = null;
            // Appends a new empty "Custom" element and returns it live for the caller to fill in.
            target = (AnyType)get_store().add_element_user(CUSTOM$18);
            return target;
        }
    }
    
    /**
     * Unsets the "Custom" element
     */
    public void unsetCustom()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first "Custom" child; if there are duplicates, isSetCustom can
            // still return true afterwards.
            get_store().remove_element(CUSTOM$18, 0);
        }
    }
}
