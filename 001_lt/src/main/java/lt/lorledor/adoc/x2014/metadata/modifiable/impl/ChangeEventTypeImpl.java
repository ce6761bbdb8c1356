/*
 * Typed XMLBeans view of a change event element. On top of what ReasonableEventTypeImpl handles,
 * it reads and writes three children in the modifiable namespace: a summary string, a reference
 * value and a complex new_value. Every accessor locks monitor() and calls check_orphaned() before
 * touching the shared TypeStore returned by get_store(). In that store each child is found by
 * QName, and only the first occurrence, index 0, is read, replaced or removed. String accessors
 * convert through SimpleValue, while the x-prefixed ones return or take the typed XmlString or
 * ReferenceType node.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

import org.apache.xmlbeans.SchemaType;

public class ChangeEventTypeImpl extends ReasonableEventTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.ChangeEventType {

	public ChangeEventTypeImpl(SchemaType sType) {
		// The SchemaType goes straight up the superclass chain, so the base classes know which
		// schema type this node represents.
		super(sType);
	}

	/**
	 * Despite the constant and accessor names, this QName's local name is summary, so every
	 * Abstract method in this class works on summary elements.
	 */
	private static final javax.xml.namespace.QName ABSTRACT =
			new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "summary");
	private static final javax.xml.namespace.QName REFERENCE =
			new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "reference");
	private static final javax.xml.namespace.QName NEW_VALUE =
			new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "new_value");

	/**
	 * Gets the "summary" element
	 */
	public java.lang.String getAbstract()
	{
		// Locking monitor() keeps this lookup and the value read consistent with writers that
		// share the same store.
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Index 0 means only the first summary child is seen; any further summary children are
			// ignored by every accessor here.
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ABSTRACT, 0);
			// An absent element gives null rather than an empty string, so callers can tell unset
			// from empty.
			if (target == null)
			{
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "summary" element
	 */
	public org.apache.xmlbeans.XmlString xgetAbstract()
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			// No null branch is needed because casting a null lookup result stays null; the
			// returned XmlString is the node held in the store, not a detached value.
			target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(ABSTRACT, 0);
			return target;
		}
	}

	/**
	 * True if has "summary" element
	 */
	public boolean isSetAbstract()
	{
		synchronized (monitor())
		{
			check_orphaned();
			// Counts every summary child, so this is true for one or for several.
			return get_store().count_elements(ABSTRACT) != 0;
		}
	}

	/**
	 * Sets the "summary" element
	 */
	public void setAbstract(java.lang.String abstract1)
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Find-then-add means repeated calls overwrite rather than append, for example
			// setAbstract("a") then setAbstract("b") leaves one summary holding b.
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ABSTRACT, 0);
			if (target == null)
			{
				target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(ABSTRACT);
			}
			target.setStringValue(abstract1);
		}
	}

	/**
	 * Sets (as xml) the "summary" element
	 */
	public void xsetAbstract(org.apache.xmlbeans.XmlString abstract1)
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(ABSTRACT, 0);
			if (target == null)
			{
				// Same find-or-add as setAbstract, but set() takes the argument's XML value
				// instead of a plain string.
				target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(ABSTRACT);
			}
			target.set(abstract1);
		}
	}

	/**
	 * Unsets the "summary" element
	 */
	public void unsetAbstract()
	{
		synchronized (monitor())
		{
			check_orphaned();
			// Removes only the first summary child, matching the index the getters read.
			get_store().remove_element(ABSTRACT, 0);
		}
	}

	/**
	 * Gets the "reference" element
	 */
	public java.lang.String getReference()
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Read as plain text through SimpleValue, while xgetReference exposes the same node
			// typed as ReferenceType; absence of reference shows only as null from either getter.
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REFERENCE, 0);
			if (target == null)
			{
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "reference" element
	 */
	public lt.lorledor.adoc.x2014.metadata.common.ReferenceType xgetReference()
	{
		synchronized (monitor())
		{
			check_orphaned();
			lt.lorledor.adoc.x2014.metadata.common.ReferenceType target = null;
			target = (lt.lorledor.adoc.x2014.metadata.common.ReferenceType)get_store().find_element_user(REFERENCE, 0);
			return target;
		}
	}

	/**
	 * Sets the "reference" element
	 */
	public void setReference(java.lang.String reference)
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REFERENCE, 0);
			if (target == null)
			{
				// A reference is appended only when none exists, so repeated calls rewrite the
				// same element.
				target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(REFERENCE);
			}
			target.setStringValue(reference);
		}
	}

	/**
	 * Sets (as xml) the "reference" element
	 */
	public void xsetReference(lt.lorledor.adoc.x2014.metadata.common.ReferenceType reference)
	{
		synchronized (monitor())
		{
			check_orphaned();
			lt.lorledor.adoc.x2014.metadata.common.ReferenceType target = null;
			target = (lt.lorledor.adoc.x2014.metadata.common.ReferenceType)get_store().find_element_user(REFERENCE, 0);
			if (target == null)
			{
				target = (lt.lorledor.adoc.x2014.metadata.common.ReferenceType)get_store().add_element_user(REFERENCE);
			}
			target.set(reference);
		}
	}

	/**
	 * Gets the "new_value" element
	 */
	public lt.lorledor.adoc.x2014.metadata.modifiable.ChangeEventType.NewValue getNewValue()
	{
		synchronized (monitor())
		{
			check_orphaned();
			lt.lorledor.adoc.x2014.metadata.modifiable.ChangeEventType.NewValue target = null;
			// Both branches return the same value; an absent new_value simply yields null.
			target = (lt.lorledor.adoc.x2014.metadata.modifiable.ChangeEventType.NewValue)get_store().find_element_user(NEW_VALUE, 0);
			if (target == null)
			{
				return null;
			}
			return target;
		}
	}

	/**
	 * Sets the "new_value" element
	 */
	public void setNewValue(lt.lorledor.adoc.x2014.metadata.modifiable.ChangeEventType.NewValue newValue)
	{
		// Hands the find-or-add-and-set step to the inherited helper with index 0, so it targets
		// the first new_value and creates one when none exists.
		generatedSetterHelperImpl(newValue, NEW_VALUE, 0, (short) 1);
	}

	/**
	 * Appends and returns a new empty "new_value" element
	 */
	public lt.lorledor.adoc.x2014.metadata.modifiable.ChangeEventType.NewValue addNewNewValue()
	{
		synchronized (monitor())
		{
			check_orphaned();
			lt.lorledor.adoc.x2014.metadata.modifiable.ChangeEventType.NewValue target = null;
			// Appends without checking, so after two calls the store holds two new_value children
			// and getNewValue still returns the first; use setNewValue or check getNewValue first
			// when only one is wanted.
			target = (lt.lorledor.adoc.x2014.metadata.modifiable.ChangeEventType.NewValue)get_store().add_element_user(NEW_VALUE);
			return target;
		}
	}
	/**
	 * An XML new_value(@http://www.lorledor.lt/adoc/2014/metadata/modifiable).
	 *
	 * This is a complex type.
	 */
	public static class NewValueImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.ChangeEventType.NewValue {

		/**
		 * NewValueImpl declares no accessors of its own, so its content is reached through the
		 * generic XmlComplexContentImpl and XmlObject methods.
		 */
		public NewValueImpl(org.apache.xmlbeans.SchemaType sType) {
			super(sType);
		}


	}
}
