/*
 * Typed XMLBeans view of an execution event that adds one optional string child on top of
 * ResponsibleEventTypeImpl. Each accessor locks monitor(), checks that the object is still
 * attached, and acts on the first matching child in the shared store, reading or writing it either
 * as text or as the XmlString node.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

import lt.lorledor.adoc.x2014.metadata.modifiable.ExecutionEventType;

import org.apache.xmlbeans.SchemaType;

public class ExecutionEventTypeImpl extends ResponsibleEventTypeImpl implements ExecutionEventType {

	public ExecutionEventTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * The constant is named ABSTRACT, but its local name is comment, so all Abstract methods here
	 * work on the comment element, not on summary as in ChangeEventTypeImpl.
	 */
	private static final javax.xml.namespace.QName ABSTRACT =
			new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "comment");

	/**
	 * Gets the "comment" element
	 */
	public java.lang.String getAbstract()
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Only the first comment child is read; absence gives null rather than empty text.
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ABSTRACT, 0);
			if (target == null)
			{
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "comment" element
	 */
	public org.apache.xmlbeans.XmlString xgetAbstract()
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(ABSTRACT, 0);
			return target;
		}
	}

	/**
	 * True if has "comment" element
	 */
	public boolean isSetAbstract()
	{
		synchronized (monitor())
		{
			check_orphaned();
			// True for one or several comment children.
			return get_store().count_elements(ABSTRACT) != 0;
		}
	}

	/**
	 * Sets the "comment" element
	 */
	public void setAbstract(java.lang.String abstract1)
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(ABSTRACT, 0);
			if (target == null)
			{
				// The element is appended only when missing, so repeated calls overwrite the same
				// comment.
				target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(ABSTRACT);
			}
			target.setStringValue(abstract1);
		}
	}

	/**
	 * Sets (as xml) the "comment" element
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
				// The same find-or-add as setAbstract, with set() taking the argument's XML value.
				target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(ABSTRACT);
			}
			target.set(abstract1);
		}
	}

	/**
	 * Unsets the "comment" element
	 */
	public void unsetAbstract()
	{
		synchronized (monitor())
		{
			check_orphaned();
			// Removes only the first comment child.
			get_store().remove_element(ABSTRACT, 0);
		}
	}
}
