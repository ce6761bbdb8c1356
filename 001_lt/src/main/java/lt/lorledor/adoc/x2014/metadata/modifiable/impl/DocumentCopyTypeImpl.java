/*
 * Typed XMLBeans view of a document copy element holding two string children, documentIdentifier
 * and copyIdentifier, built on top of SignableElementTypeImpl. Both follow one pattern: lock
 * monitor(), check that the object is still attached, then read, create or overwrite the first
 * matching child in the shared store. Values pass either as plain text through SimpleValue or as
 * the XmlString node itself. documentIdentifier can also be tested and removed, while
 * copyIdentifier is only read and written.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

import org.apache.xmlbeans.SchemaType;

public class DocumentCopyTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.DocumentCopyType {

	public DocumentCopyTypeImpl(SchemaType sType) {
		super(sType);
	}

	private static final javax.xml.namespace.QName DOCUMENT_IDENTIFIER =
			new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "documentIdentifier");
	private static final javax.xml.namespace.QName COPY_IDENTIFIER =
			new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "copyIdentifier");

	/**
	 * Gets the "documentIdentifier" element
	 */
	public java.lang.String getDocumentIdentifier()
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Index 0 restricts every accessor here to the first documentIdentifier child.
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DOCUMENT_IDENTIFIER, 0);
			if (target == null)
			{
				// Absence gives null, distinct from an element holding empty text.
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "documentIdentifier" element
	 */
	public org.apache.xmlbeans.XmlString xgetDocumentIdentifier()
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			// Returns the stored XmlString node, or null when the element is absent.
			target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(DOCUMENT_IDENTIFIER, 0);
			return target;
		}
	}

	/**
	 * True if has "documentIdentifier" element
	 */
	public boolean isSetDocumentIdentifier()
	{
		synchronized (monitor())
		{
			check_orphaned();
			// Counts every documentIdentifier child, so several still read as true.
			return get_store().count_elements(DOCUMENT_IDENTIFIER) != 0;
		}
	}

	/**
	 * Sets the "documentIdentifier" element
	 */
	public void setDocumentIdentifier(java.lang.String documentIdentifier)
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// Find-or-add keeps this idempotent, for example two calls with "A" and then "B" leave
			// one element holding B.
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DOCUMENT_IDENTIFIER, 0);
			if (target == null)
			{
				target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(DOCUMENT_IDENTIFIER);
			}
			target.setStringValue(documentIdentifier);
		}
	}

	/**
	 * Sets (as xml) the "documentIdentifier" element
	 */
	public void xsetDocumentIdentifier(org.apache.xmlbeans.XmlString documentIdentifier)
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(DOCUMENT_IDENTIFIER, 0);
			if (target == null)
			{
				// The element is created only when missing, after which set() takes the argument's
				// XML value.
				target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(DOCUMENT_IDENTIFIER);
			}
			target.set(documentIdentifier);
		}
	}

	/**
	 * Unsets the "documentIdentifier" element
	 */
	public void unsetDocumentIdentifier()
	{
		synchronized (monitor())
		{
			check_orphaned();
			// Removes only the first documentIdentifier child.
			get_store().remove_element(DOCUMENT_IDENTIFIER, 0);
		}
	}

	/**
	 * Gets the "copyIdentifier" element
	 */
	public java.lang.String getCopyIdentifier()
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			// With no isSet method for copyIdentifier, a null from this getter or
			// xgetCopyIdentifier is how callers detect absence.
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(COPY_IDENTIFIER, 0);
			if (target == null)
			{
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "copyIdentifier" element
	 */
	public org.apache.xmlbeans.XmlString xgetCopyIdentifier()
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(COPY_IDENTIFIER, 0);
			return target;
		}
	}

	/**
	 * Sets the "copyIdentifier" element
	 */
	public void setCopyIdentifier(java.lang.String copyIdentifier)
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.SimpleValue target = null;
			target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(COPY_IDENTIFIER, 0);
			if (target == null)
			{
				// Same find-or-add as setDocumentIdentifier, so repeated calls rewrite one
				// copyIdentifier.
				target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(COPY_IDENTIFIER);
			}
			target.setStringValue(copyIdentifier);
		}
	}

	/**
	 * Sets (as xml) the "copyIdentifier" element
	 */
	public void xsetCopyIdentifier(org.apache.xmlbeans.XmlString copyIdentifier)
	{
		synchronized (monitor())
		{
			check_orphaned();
			org.apache.xmlbeans.XmlString target = null;
			target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(COPY_IDENTIFIER, 0);
			if (target == null)
			{
				// The element is created only when missing before its XML value is replaced.
				target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(COPY_IDENTIFIER);
			}
			target.set(copyIdentifier);
		}
	}
}
