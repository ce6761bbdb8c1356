/*
 * Typed XMLBeans view of a file description: two optional string elements, title and number, plus
 * a full-path attribute, built on top of SignableElementTypeImpl. Element accessors work on the
 * first matching child element in the shared store. The full-path accessors use the attribute
 * calls instead, which address the single attribute by name with no index. Every method locks
 * monitor() and calls check_orphaned() before touching the store, and getters return null when the
 * element or attribute is absent.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

import org.apache.xmlbeans.SchemaType;

public class FileDescriptionTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.FileDescriptionType {

	public FileDescriptionTypeImpl(SchemaType sType) {
		super(sType);
	}

	private static final javax.xml.namespace.QName TITLE =
			new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "title");
	private static final javax.xml.namespace.QName NUMBER =
			new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "number");
	/**
	 * Unlike TITLE and NUMBER, this name is not placed in the modifiable namespace, so it matches
	 * a full-path attribute written outside that namespace.
	 */
	private static final javax.xml.namespace.QName FULL_PATH =
			new javax.xml.namespace.QName("", "full-path");

	/**
	 * Gets the "title" element
	 */
	public java.lang.String getTitle()
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Index 0 means every title accessor sees only the first title child.
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TITLE, 0);
			if (target == null)
			{
				// An absent title gives null, distinct from one holding empty text.
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "title" element
	 */
	public org.apache.xmlbeans.XmlString xgetTitle()
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			// Returns the stored XmlString node, or null when no title exists.
			target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(TITLE, 0);
			return target;
		}
	}

	/**
	 * True if has "title" element
	 */
	public boolean isSetTitle()
	{
		synchronized (monitor())
		{
			check_orphaned();
			// Counts all title children, so several still read as true.
			return get_store().count_elements(TITLE) != 0;
		}
	}

	/**
	 * Sets the "title" element
	 */
	public void setTitle(java.lang.String title1)
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Find-or-add makes repeated calls overwrite, for example setTitle("x") then
			// setTitle("y") leaves one title holding y.
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TITLE, 0);
			if (target == null)
			{
				target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TITLE);
			}
			target.setStringValue(title1);
		}
	}

	/**
	 * Sets (as xml) the "title" element
	 */
	public void xsetTitle(org.apache.xmlbeans.XmlString title1)
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(TITLE, 0);
			if (target == null)
			{
				// Created only when missing, after which set() takes the argument's XML value.
				target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(TITLE);
			}
			target.set(title1);
		}
	}

	/**
	 * Unsets the "title" element
	 */
	public void unsetTitle()
	{
		synchronized (monitor())
		{
			check_orphaned();
			// Removes only the first title child.
			get_store().remove_element(TITLE, 0);
		}
	}

	/**
	 * Gets the "number" element
	 */
	public java.lang.String getNumber()
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// The same first-child lookup as getTitle, applied to number, with null when absent.
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(NUMBER, 0);
			if (target == null)
			{
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "number" element
	 */
	public org.apache.xmlbeans.XmlString xgetNumber()
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(NUMBER, 0);
			return target;
		}
	}

	/**
	 * True if has "number" element
	 */
	public boolean isSetNumber()
	{
		synchronized (monitor())
		{
			check_orphaned();
			// True when at least one number child exists.
			return get_store().count_elements(NUMBER) != 0;
		}
	}

	/**
	 * Sets the "number" element
	 */
	public void setNumber(java.lang.String number)
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(NUMBER, 0);
			if (target == null)
			{
				// Appends number only when none exists, so repeated calls rewrite one element.
				target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(NUMBER);
			}
			target.setStringValue(number);
		}
	}

	/**
	 * Sets (as xml) the "number" element
	 */
	public void xsetNumber(org.apache.xmlbeans.XmlString number)
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(NUMBER, 0);
			if (target == null)
			{
				target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(NUMBER);
			}
			target.set(number);
		}
	}

	/**
	 * Unsets the "number" element
	 */
	public void unsetNumber()
	{
		synchronized (monitor())
		{
			check_orphaned();
			// Removes only the first number child.
			get_store().remove_element(NUMBER, 0);
		}
	}

	/**
	 * Gets the "full-path" attribute
	 */
	public java.lang.String getFullPath()
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Attributes are looked up by name alone, since an XML element carries at most one
			// attribute of a given name.
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FULL_PATH);
			if (target == null)
			{
				// An absent full-path attribute gives null.
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "full-path" attribute
	 */
	public lt.lorledor.adoc.x2014.metadata.common.ReferenceType xgetFullPath()
	{
		synchronized (monitor())
		{
			check_orphaned();
			lt.lorledor.adoc.x2014.metadata.common.ReferenceType target = null;
			// Typed as ReferenceType, the same type ChangeEventTypeImpl uses for its reference
			// element.
			target = (lt.lorledor.adoc.x2014.metadata.common.ReferenceType)get_store().find_attribute_user(FULL_PATH);
			return target;
		}
	}

	/**
	 * Sets the "full-path" attribute
	 */
	public void setFullPath(java.lang.String fullPath)
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Find-or-add on the attribute means repeated calls rewrite its value instead of
			// failing.
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(FULL_PATH);
			if (target == null)
			{
				target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(FULL_PATH);
			}
			target.setStringValue(fullPath);
		}
	}

	/**
	 * Sets (as xml) the "full-path" attribute
	 */
	public void xsetFullPath(lt.lorledor.adoc.x2014.metadata.common.ReferenceType fullPath)
	{
		synchronized (monitor())
		{
			check_orphaned();
			lt.lorledor.adoc.x2014.metadata.common.ReferenceType target = null;
			target = (lt.lorledor.adoc.x2014.metadata.common.ReferenceType)get_store().find_attribute_user(FULL_PATH);
			if (target == null)
			{
				// The attribute is created only when missing, and then set() replaces its value
				// with the argument's.
				target = (lt.lorledor.adoc.x2014.metadata.common.ReferenceType)get_store().add_attribute_user(FULL_PATH);
			}
			target.set(fullPath);
		}
	}
}
