/*
 * Binds the signature complex type to an XmlBeans store: a signing time and a signing purpose held
 * as simple values, a signer, and an optional notes container. The two simple-valued children have
 * paired accessors. The plain get and set convert through SimpleValue to a Calendar or an
 * enumeration constant, while the x-prefixed pair reads or writes the typed XML object itself.
 * Both kinds of setter find the first child and create it only when it is missing. The nested
 * SignerNotesImpl manages the repeated signerNote child through index-based array methods, and its
 * List view is built on those same methods.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2014.metadata.common.DateType;
import lt.lorledor.adoc.x2014.metadata.common.EmployeeType;
import lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNoteType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SigningPurposeType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML signatureType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a complex type.
 */
public class SignatureTypeImpl extends SignableElementTypeImpl
	implements SignatureType {

    public SignatureTypeImpl(SchemaType sType) {
	super(sType);
    }

    private static final QName SIGNINGTIME$0
	    = new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable",
		    "signingTime");
    private static final QName SIGNINGPURPOSE$2
	    = new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable",
		    "signingPurpose");
    private static final QName SIGNER$4
	    = new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable",
		    "signer");
    private static final QName SIGNERNOTES$6
	    = new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable",
		    "signerNotes");

    /**
     * Gets the "signingTime" element
     */
    @Override
    public Calendar getSigningTime() {
	synchronized (monitor()) {
	    check_orphaned();
	    SimpleValue target = null;
	    // Looked up as a SimpleValue so the element text can be converted. Returns null when the
	    // child is absent.
	    target = (SimpleValue) get_store().find_element_user(SIGNINGTIME$0,
		    0);
	    if (target == null) {
		return null;
	    }
	    // getCalendarValue parses the element text. Conversion errors are not caught here and
	    // reach the caller.
	    return target.getCalendarValue();
	}
    }

    /**
     * Gets (as xml) the "signingTime" element
     */
    @Override
    public DateType xgetSigningTime() {
	synchronized (monitor()) {
	    check_orphaned();
	    DateType target = null;
	    // Returns the typed node itself, which stays attached to the store, so changes made
	    // through it change the document. Returns null when the child is absent.
	    target = (DateType) get_store()
		    .find_element_user(SIGNINGTIME$0, 0);
	    return target;
	}
    }

    /**
     * Sets the "signingTime" element
     */
    @Override
    public void setSigningTime(Calendar signingTime) {
	synchronized (monitor()) {
	    check_orphaned();
	    SimpleValue target = null;
	    target = (SimpleValue) get_store().find_element_user(SIGNINGTIME$0,
		    0);
	    // Find-or-create reuses the first signingTime child and appends one only when none exists,
	    // so this setter never adds a second child.
	    if (target == null) {
		target = (SimpleValue) get_store()
			.add_element_user(SIGNINGTIME$0);
	    }
	    target.setCalendarValue(signingTime);
	}
    }

    /**
     * Sets (as xml) the "signingTime" element
     */
    @Override
    public void xsetSigningTime(DateType signingTime) {
	synchronized (monitor()) {
	    check_orphaned();
	    DateType target = null;
	    target = (DateType) get_store().find_element_user(SIGNINGTIME$0, 0);
	    if (target == null) {
		target = (DateType) get_store()
			.add_element_user(SIGNINGTIME$0);
	    }
	    // set() gives the existing or newly appended child the value of the argument.
	    target.set(signingTime);
	}
    }

    /**
     * Gets the "signingPurpose" element
     */
    @Override
    public SigningPurposeType.Enum getSigningPurpose() {
	synchronized (monitor()) {
	    check_orphaned();
	    SimpleValue target = null;
	    target = (SimpleValue) get_store()
		    .find_element_user(SIGNINGPURPOSE$2, 0);
	    if (target == null) {
		return null;
	    }
	    // getEnumValue maps the element text to a schema enumeration constant. The cast holds
	    // because the child is typed as SigningPurposeType.
	    return (SigningPurposeType.Enum) target.getEnumValue();
	}
    }

    /**
     * Gets (as xml) the "signingPurpose" element
     */
    @Override
    public SigningPurposeType xgetSigningPurpose() {
	synchronized (monitor()) {
	    check_orphaned();
	    SigningPurposeType target = null;
	    target = (SigningPurposeType) get_store()
		    .find_element_user(SIGNINGPURPOSE$2, 0);
	    return target;
	}
    }

    /**
     * Sets the "signingPurpose" element
     */
    @Override
    public void setSigningPurpose(SigningPurposeType.Enum signingPurpose) {
	synchronized (monitor()) {
	    check_orphaned();
	    SimpleValue target = null;
	    target = (SimpleValue) get_store()
		    .find_element_user(SIGNINGPURPOSE$2, 0);
	    // Same find-or-create as setSigningTime, so the purpose occupies at most one child written
	    // by this method.
	    if (target == null) {
		target = (SimpleValue) get_store()
			.add_element_user(SIGNINGPURPOSE$2);
	    }
	    target.setEnumValue(signingPurpose);
	}
    }

    /**
     * Sets (as xml) the "signingPurpose" element
     */
    @Override
    public void xsetSigningPurpose(SigningPurposeType signingPurpose) {
	synchronized (monitor()) {
	    check_orphaned();
	    SigningPurposeType target = null;
	    target = (SigningPurposeType) get_store().find_element_user(
		    SIGNINGPURPOSE$2, 0);
	    if (target == null) {
		target = (SigningPurposeType) get_store()
			.add_element_user(SIGNINGPURPOSE$2);
	    }
	    target.set(signingPurpose);
	}
    }

    /**
     * Gets the "signer" element
     */
    @Override
    public EmployeeType getSigner() {
	synchronized (monitor()) {
	    check_orphaned();
	    EmployeeType target = null;
	    // Returns null when no signer child exists.
	    target = (EmployeeType) get_store().find_element_user(SIGNER$4, 0);
	    if (target == null) {
		return null;
	    }
	    return target;
	}
    }

    /**
     * Sets the "signer" element
     */
    @Override
    public void setSigner(EmployeeType signer) {
	// Singleton mode: the signer child at index 0 is created if missing, then set from the
	// argument.
	generatedSetterHelperImpl(signer, SIGNER$4, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "signer" element
     */
    @Override
    public EmployeeType addNewSigner() {
	synchronized (monitor()) {
	    check_orphaned();
	    EmployeeType target = null;
	    target = (EmployeeType) get_store().add_element_user(SIGNER$4);
	    return target;
	}
    }

    /**
     * Gets the "signerNotes" element
     */
    @Override
    public SignerNotes getSignerNotes() {
	synchronized (monitor()) {
	    check_orphaned();
	    SignerNotes target = null;
	    // This uses the nested SignerNotes container defined below, not the SignerNotesType used
	    // under signable metadata.
	    target = (SignerNotes) get_store().find_element_user(SIGNERNOTES$6,
		    0);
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
	    return get_store().count_elements(SIGNERNOTES$6) != 0;
	}
    }

    /**
     * Sets the "signerNotes" element
     */
    @Override
    public void setSignerNotes(SignerNotes signerNotes) {
	// Singleton mode: the first signerNotes child is created when absent.
	generatedSetterHelperImpl(signerNotes, SIGNERNOTES$6, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "signerNotes" element
     */
    @Override
    public SignerNotes addNewSignerNotes() {
	synchronized (monitor()) {
	    check_orphaned();
	    SignerNotes target = null;
	    target = (SignerNotes) get_store().add_element_user(SIGNERNOTES$6);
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
	    get_store().remove_element(SIGNERNOTES$6, 0);
	}
    }

    /**
     * An XML signerNotes(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
     *
     * This is a complex type.
     */
    public static class SignerNotesImpl extends XmlComplexContentImpl
	    implements SignerNotes {

	public SignerNotesImpl(SchemaType sType) {
	    super(sType);
	}

	/**
	 * The local name of each repeated note entry. Every list and array method of this container
	 * goes through it.
	 */
	private static final QName SIGNERNOTE$0
		= new QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable",
			"signerNote");

	/**
	 * Gets a List of "signerNote" elements
	 */
	@Override
	public List<SignerNoteType> getSignerNoteList() {
	    // The view holds no elements of its own; every operation reads or writes the store through
	    // the array methods, so it reflects later changes. Each call takes the lock separately, so
	    // a get followed by a set is not one step.
	    final class SignerNoteList extends AbstractList<SignerNoteType> {

		/**
		 * An index outside 0 to size minus 1 surfaces as IndexOutOfBoundsException from
		 * getSignerNoteArray(int).
		 */
		@Override
		public SignerNoteType get(int i) {
		    return getSignerNoteArray(i);
		}

		/**
		 * Fetching before writing makes an invalid index fail before anything is changed.
		 */
		@Override
		public SignerNoteType set(int i, SignerNoteType o) {
		    SignerNoteType old = getSignerNoteArray(i);
		    setSignerNoteArray(i, o);
		    return old;
		}

		/**
		 * Inserts an empty note at i, shifting later notes up, then sets it from o. For example,
		 * with three notes, add(1, o) puts o at index 1 and moves the former notes 1 and 2 to
		 * indexes 2 and 3.
		 */
		@Override
		public void add(int i, SignerNoteType o) {
		    insertNewSignerNote(i).set(o);
		}

		/**
		 * The note is fetched before removal so it can be returned. Later notes shift down by one.
		 */
		@Override
		public SignerNoteType remove(int i) {
		    SignerNoteType old = getSignerNoteArray(i);
		    removeSignerNote(i);
		    return old;
		}

		/**
		 * Read from the store on each call, so the size follows additions and removals made
		 * through the container's own methods.
		 */
		@Override
		public int size() {
		    return sizeOfSignerNoteArray();
		}
	    }

	    // The lock covers only the orphan check and creating the view; later list calls lock on
	    // their own.
	    synchronized (monitor()) {
		check_orphaned();
		return new SignerNoteList();
	    }
	}

	/**
	 * Gets array of all "signerNote" elements
	 *
	 * @deprecated
	 */
	@Override
	@Deprecated
	public SignerNoteType[] getSignerNoteArray() {
	    synchronized (monitor()) {
		check_orphaned();
		List targetList = new ArrayList();
		// Collects every signerNote in document order. Unlike the List view, the resulting array
		// is a snapshot and does not grow or shrink afterwards.
		get_store().find_all_element_users(SIGNERNOTE$0, targetList);
		SignerNoteType[] result = new SignerNoteType[targetList.size()];
		targetList.toArray(result);
		return result;
	    }
	}

	/**
	 * Gets ith "signerNote" element
	 */
	@Override
	public SignerNoteType getSignerNoteArray(int i) {
	    synchronized (monitor()) {
		check_orphaned();
		SignerNoteType target = null;
		target = (SignerNoteType) get_store().find_element_user(
			SIGNERNOTE$0, i);
		// A missing child is turned into IndexOutOfBoundsException rather than a null result. For
		// example, with two notes, i = 2 throws.
		if (target == null) {
		    throw new IndexOutOfBoundsException();
		}
		return target;
	    }
	}

	/**
	 * Returns number of "signerNote" element
	 */
	@Override
	public int sizeOfSignerNoteArray() {
	    synchronized (monitor()) {
		check_orphaned();
		return get_store().count_elements(SIGNERNOTE$0);
	    }
	}

	/**
	 * Sets array of all "signerNote" element
	 */
	@Override
	public void setSignerNoteArray(SignerNoteType[] signerNoteArray) {
	    check_orphaned();
	    // Replaces the signerNote children so that they follow the array's entries in order.
	    arraySetterHelper(signerNoteArray, SIGNERNOTE$0);
	}

	/**
	 * Sets ith "signerNote" element
	 */
	@Override
	public void setSignerNoteArray(int i, SignerNoteType signerNote) {
	    // Kind 2 is array-item mode: the note at index i must already exist and is not created.
	    generatedSetterHelperImpl(signerNote, SIGNERNOTE$0, i, (short) 2);
	}

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "signerNote" element
	 */
	@Override
	public SignerNoteType insertNewSignerNote(int i) {
	    synchronized (monitor()) {
		check_orphaned();
		SignerNoteType target = null;
		target = (SignerNoteType) get_store()
			.insert_element_user(SIGNERNOTE$0, i);
		return target;
	    }
	}

	/**
	 * Appends and returns a new empty value (as xml) as the last "signerNote" element
	 */
	@Override
	public SignerNoteType addNewSignerNote() {
	    synchronized (monitor()) {
		check_orphaned();
		SignerNoteType target = null;
		target = (SignerNoteType) get_store()
			.add_element_user(SIGNERNOTE$0);
		return target;
	    }
	}

	/**
	 * Removes the ith "signerNote" element
	 */
	@Override
	public void removeSignerNote(int i) {
	    synchronized (monitor()) {
		check_orphaned();
		// Later notes shift down by one, so their indexes shrink after each removal.
		get_store().remove_element(SIGNERNOTE$0, i);
	    }
	}
    }
}
