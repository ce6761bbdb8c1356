/*
 * Typed XMLBeans view of a description element with two optional complex children, appendixes and
 * attachments, built on top of SignableElementTypeImpl. Each accessor locks monitor(), checks that
 * the object is still attached, and then works on the first matching child in the shared store.
 * Getters return that child node or null. addNew appends a fresh empty child that the caller fills
 * in afterwards, while set writes a given value into the first child.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

import org.apache.xmlbeans.SchemaType;

public class DescriptionTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.DescriptionType {

	public DescriptionTypeImpl(SchemaType sType) {
		super(sType);
	}

	private static final javax.xml.namespace.QName APPENDIXES =
			new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "appendixes");
	private static final javax.xml.namespace.QName ATTACHMENTS =
			new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "attachments");

	/**
	 * Gets the "appendixes" element
	 */
	public lt.lorledor.adoc.x2014.metadata.modifiable.AppendixesType getAppendixes()
	{
		synchronized (monitor())
		{
			check_orphaned();
			lt.lorledor.adoc.x2014.metadata.modifiable.AppendixesType target = null;
			// Only index 0 is consulted, so any later appendixes child is invisible to this getter
			// and to setAppendixes.
			target = (lt.lorledor.adoc.x2014.metadata.modifiable.AppendixesType)get_store().find_element_user(APPENDIXES, 0);
			if (target == null)
			{
				return null;
			}
			return target;
		}
	}

	/**
	 * True if has "appendixes" element
	 */
	public boolean isSetAppendixes()
	{
		synchronized (monitor())
		{
			check_orphaned();
			// Lets callers tell absent from present before calling getAppendixes or
			// unsetAppendixes.
			return get_store().count_elements(APPENDIXES) != 0;
		}
	}

	/**
	 * Sets the "appendixes" element
	 */
	public void setAppendixes(lt.lorledor.adoc.x2014.metadata.modifiable.AppendixesType appendixes)
	{
		// Delegates to the inherited helper at index 0, which writes into the first appendixes
		// element and creates it when absent.
		generatedSetterHelperImpl(appendixes, APPENDIXES, 0, (short) 1);
	}

	/**
	 * Appends and returns a new empty "appendixes" element
	 */
	public lt.lorledor.adoc.x2014.metadata.modifiable.AppendixesType addNewAppendixes()
	{
		synchronized (monitor())
		{
			check_orphaned();
			lt.lorledor.adoc.x2014.metadata.modifiable.AppendixesType target = null;
			// Appends unconditionally: calling this while appendixes exists leaves two, and
			// getAppendixes still returns the older one.
			target = (lt.lorledor.adoc.x2014.metadata.modifiable.AppendixesType)get_store().add_element_user(APPENDIXES);
			return target;
		}
	}

	/**
	 * Unsets the "appendixes" element
	 */
	public void unsetAppendixes()
	{
		synchronized (monitor())
		{
			check_orphaned();
			// Removes only the first appendixes child.
			get_store().remove_element(APPENDIXES, 0);
		}
	}

	/**
	 * Gets the "attachments" element
	 */
	public lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentsType getAttachments()
	{
		synchronized (monitor())
		{
			check_orphaned();
			lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentsType target = null;
			// Same lookup as getAppendixes, with null when no attachments child exists.
			target = (lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentsType)get_store().find_element_user(ATTACHMENTS, 0);
			if (target == null)
			{
				return null;
			}
			return target;
		}
	}

	/**
	 * True if has "attachments" element
	 */
	public boolean isSetAttachments()
	{
		synchronized (monitor())
		{
			check_orphaned();
			return get_store().count_elements(ATTACHMENTS) != 0;
		}
	}

	/**
	 * Sets the "attachments" element
	 */
	public void setAttachments(lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentsType attachments)
	{
		// Same index-0 find-or-create path as setAppendixes.
		generatedSetterHelperImpl(attachments, ATTACHMENTS, 0, (short) 1);
	}

	/**
	 * Appends and returns a new empty "attachments" element
	 */
	public lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentsType addNewAttachments()
	{
		synchronized (monitor())
		{
			check_orphaned();
			lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentsType target = null;
			// Appends even when attachments already exists, so prefer setAttachments when exactly
			// one is wanted.
			target = (lt.lorledor.adoc.x2014.metadata.modifiable.AttachmentsType)get_store().add_element_user(ATTACHMENTS);
			return target;
		}
	}

	/**
	 * Unsets the "attachments" element
	 */
	public void unsetAttachments()
	{
		synchronized (monitor())
		{
			check_orphaned();
			get_store().remove_element(ATTACHMENTS, 0);
		}
	}
}
