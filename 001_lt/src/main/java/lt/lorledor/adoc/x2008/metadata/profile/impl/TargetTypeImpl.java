package lt.lorledor.adoc.x2008.metadata.profile.impl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories;
import lt.lorledor.adoc.x2008.metadata.profile.TargetType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML targetType(@http://www.lorledor.lt/adoc/2008/metadata/profile).
 *
 * This is a complex type.
 */
public class TargetTypeImpl extends XmlComplexContentImpl implements TargetType
{

	public TargetTypeImpl(SchemaType sType)
	{
		super(sType);
	}

	private static final QName STANDARDVERSION$0 = new QName("http://www.lorledor.lt/adoc/2008/metadata/profile", "standardVersion");
	private static final QName DOCUMENTCATEGORY$2 = new QName("http://www.lorledor.lt/adoc/2008/metadata/profile", "documentCategory");

	/**
	 * Gets array of all "standardVersion" elements
	 */
	@Deprecated
	public String[] getStandardVersionArray()
	{
		// All access goes through the store under monitor(), so this snapshot is consistent with
		// other accessors on the same document. The returned array is a copy: changing it does not
		// change the XML.
		synchronized (monitor())
		{
			// check_orphaned runs first in every accessor so that use of a detached object fails
			// before the store is touched.
			check_orphaned();
			List targetList = new ArrayList();
			get_store().find_all_element_users(STANDARDVERSION$0, targetList);
			String[] result = new String[targetList.size()];
			for (int i = 0, len = targetList.size(); i < len; i++)
				result[i] = ((SimpleValue)targetList.get(i)).getStringValue();
			return result;
		}
	}

	/**
	 * Gets ith "standardVersion" element
	 */
	public String getStandardVersionArray(int i)
	{
		synchronized (monitor())
		{
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(STANDARDVERSION$0, i);
			if (target == null)
			{
				// find_element_user returns null for an index outside 0..size-1, so the miss
				// becomes IndexOutOfBoundsException here instead of a NullPointerException on the
				// next line.
				throw new IndexOutOfBoundsException();
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) array of all "standardVersion" elements
	 */
	@Deprecated
	public XmlString[] xgetStandardVersionArray()
	{
		synchronized (monitor())
		{
			check_orphaned();
			List targetList = new ArrayList();
			get_store().find_all_element_users(STANDARDVERSION$0, targetList);
			XmlString[] result = new XmlString[targetList.size()];
			// Unlike getStandardVersionArray, this array holds the live element objects, so
			// changing an entry changes the document.
			targetList.toArray(result);
			return result;
		}
	}

	/**
	 * Gets (as xml) ith "standardVersion" element
	 */
	public XmlString xgetStandardVersionArray(int i)
	{
		synchronized (monitor())
		{
			check_orphaned();
			XmlString target = null;
			target = (XmlString)get_store().find_element_user(STANDARDVERSION$0, i);
			if (target == null)
			{
				throw new IndexOutOfBoundsException();
			}
			return target;
		}
	}

	/**
	 * Returns number of "standardVersion" element
	 */
	public int sizeOfStandardVersionArray()
	{
		synchronized (monitor())
		{
			check_orphaned();
			return get_store().count_elements(STANDARDVERSION$0);
		}
	}

	/**
	 * Sets array of all "standardVersion" element
	 */
	public void setStandardVersionArray(String[] standardVersionArray)
	{
		synchronized (monitor())
		{
			check_orphaned();
			// arraySetterHelper makes the number and order of standardVersion elements match the
			// given array.
			arraySetterHelper(standardVersionArray, STANDARDVERSION$0);
		}
	}

	/**
	 * Sets ith "standardVersion" element
	 */
	public void setStandardVersionArray(int i, String standardVersion)
	{
		synchronized (monitor())
		{
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(STANDARDVERSION$0, i);
			if (target == null)
			{
				throw new IndexOutOfBoundsException();
			}
			target.setStringValue(standardVersion);
		}
	}

	/**
	 * Sets (as xml) array of all "standardVersion" element
	 */
	public void xsetStandardVersionArray(XmlString[] standardVersionArray)
	{
		synchronized (monitor())
		{
			check_orphaned();
			arraySetterHelper(standardVersionArray, STANDARDVERSION$0);
		}
	}

	/**
	 * Sets (as xml) ith "standardVersion" element
	 */
	public void xsetStandardVersionArray(int i, XmlString standardVersion)
	{
		synchronized (monitor())
		{
			check_orphaned();
			XmlString target = null;
			target = (XmlString)get_store().find_element_user(STANDARDVERSION$0, i);
			if (target == null)
			{
				throw new IndexOutOfBoundsException();
			}
			target.set(standardVersion);
		}
	}

	/**
	 * Inserts the value as the ith "standardVersion" element
	 */
	public void insertStandardVersion(int i, String standardVersion)
	{
		synchronized (monitor())
		{
			check_orphaned();
			SimpleValue target = null;
			// insert_element_user places the new element before the current element i, shifting
			// later ones up. An index equal to the size appends.
			target = (SimpleValue)get_store().insert_element_user(STANDARDVERSION$0, i);
			target.setStringValue(standardVersion);
		}
	}

	/**
	 * Appends the value as the last "standardVersion" element
	 */
	public void addStandardVersion(String standardVersion)
	{
		synchronized (monitor())
		{
			check_orphaned();
			SimpleValue target = null;
			// Appends after the existing standardVersion elements.
			target = (SimpleValue)get_store().add_element_user(STANDARDVERSION$0);
			target.setStringValue(standardVersion);
		}
	}

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "standardVersion" element
	 */
	public XmlString insertNewStandardVersion(int i)
	{
		synchronized (monitor())
		{
			check_orphaned();
			XmlString target = null;
			// The returned element is empty and stays in the document, so the caller should fill
			// it.
			target = (XmlString)get_store().insert_element_user(STANDARDVERSION$0, i);
			return target;
		}
	}

	/**
	 * Appends and returns a new empty value (as xml) as the last "standardVersion" element
	 */
	public XmlString addNewStandardVersion()
	{
		synchronized (monitor())
		{
			check_orphaned();
			XmlString target = null;
			target = (XmlString)get_store().add_element_user(STANDARDVERSION$0);
			return target;
		}
	}

	/**
	 * Removes the ith "standardVersion" element
	 */
	public void removeStandardVersion(int i)
	{
		synchronized (monitor())
		{
			check_orphaned();
			// Later elements shift down by one, so indices held by callers become stale.
			get_store().remove_element(STANDARDVERSION$0, i);
		}
	}

	/**
	 * Gets array of all "documentCategory" elements
	 */
	@Deprecated
	public DocumentCategories.Enum[] getDocumentCategoryArray()
	{
		synchronized (monitor())
		{
			check_orphaned();
			List targetList = new ArrayList();
			get_store().find_all_element_users(DOCUMENTCATEGORY$2, targetList);
			DocumentCategories.Enum[] result = new DocumentCategories.Enum[targetList.size()];
			for (int i = 0, len = targetList.size(); i < len; i++)
				result[i] = (DocumentCategories.Enum)((SimpleValue)targetList.get(i)).getEnumValue();
			return result;
		}
	}

	/**
	 * Gets ith "documentCategory" element
	 */
	public DocumentCategories.Enum getDocumentCategoryArray(int i)
	{
		synchronized (monitor())
		{
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(DOCUMENTCATEGORY$2, i);
			if (target == null)
			{
				throw new IndexOutOfBoundsException();
			}
			// The cast relies on the store resolving the text to a DocumentCategories.Enum
			// constant of this schema type.
			return (DocumentCategories.Enum)target.getEnumValue();
		}
	}

	/**
	 * Gets (as xml) array of all "documentCategory" elements
	 */
	@Deprecated
	public DocumentCategories[] xgetDocumentCategoryArray()
	{
		synchronized (monitor())
		{
			check_orphaned();
			List targetList = new ArrayList();
			get_store().find_all_element_users(DOCUMENTCATEGORY$2, targetList);
			DocumentCategories[] result = new DocumentCategories[targetList.size()];
			// Entries are the live typed elements, not copies.
			targetList.toArray(result);
			return result;
		}
	}

	/**
	 * Gets (as xml) ith "documentCategory" element
	 */
	public DocumentCategories xgetDocumentCategoryArray(int i)
	{
		synchronized (monitor())
		{
			check_orphaned();
			DocumentCategories target = null;
			target = (DocumentCategories)get_store().find_element_user(DOCUMENTCATEGORY$2, i);
			if (target == null)
			{
				throw new IndexOutOfBoundsException();
			}
			return target;
		}
	}

	/**
	 * Returns number of "documentCategory" element
	 */
	public int sizeOfDocumentCategoryArray()
	{
		synchronized (monitor())
		{
			check_orphaned();
			return get_store().count_elements(DOCUMENTCATEGORY$2);
		}
	}

	/**
	 * Sets array of all "documentCategory" element
	 */
	public void setDocumentCategoryArray(DocumentCategories.Enum[] documentCategoryArray)
	{
		synchronized (monitor())
		{
			check_orphaned();
			// Replaces every documentCategory element so the document matches the array in length
			// and order.
			arraySetterHelper(documentCategoryArray, DOCUMENTCATEGORY$2);
		}
	}

	/**
	 * Sets ith "documentCategory" element
	 */
	public void setDocumentCategoryArray(int i, DocumentCategories.Enum documentCategory)
	{
		synchronized (monitor())
		{
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(DOCUMENTCATEGORY$2, i);
			if (target == null)
			{
				throw new IndexOutOfBoundsException();
			}
			target.setEnumValue(documentCategory);
		}
	}

	/**
	 * Sets (as xml) array of all "documentCategory" element
	 */
	public void xsetDocumentCategoryArray(DocumentCategories[] documentCategoryArray)
	{
		synchronized (monitor())
		{
			check_orphaned();
			arraySetterHelper(documentCategoryArray, DOCUMENTCATEGORY$2);
		}
	}

	/**
	 * Sets (as xml) ith "documentCategory" element
	 */
	public void xsetDocumentCategoryArray(int i, DocumentCategories documentCategory)
	{
		synchronized (monitor())
		{
			check_orphaned();
			DocumentCategories target = null;
			target = (DocumentCategories)get_store().find_element_user(DOCUMENTCATEGORY$2, i);
			if (target == null)
			{
				throw new IndexOutOfBoundsException();
			}
			target.set(documentCategory);
		}
	}

	/**
	 * Inserts the value as the ith "documentCategory" element
	 */
	public void insertDocumentCategory(int i, DocumentCategories.Enum documentCategory)
	{
		synchronized (monitor())
		{
			check_orphaned();
			SimpleValue target = null;
			// Inserts before the current element i; an index equal to the size appends.
			target = (SimpleValue)get_store().insert_element_user(DOCUMENTCATEGORY$2, i);
			target.setEnumValue(documentCategory);
		}
	}

	/**
	 * Appends the value as the last "documentCategory" element
	 */
	public void addDocumentCategory(DocumentCategories.Enum documentCategory)
	{
		synchronized (monitor())
		{
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().add_element_user(DOCUMENTCATEGORY$2);
			target.setEnumValue(documentCategory);
		}
	}

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "documentCategory" element
	 */
	public DocumentCategories insertNewDocumentCategory(int i)
	{
		synchronized (monitor())
		{
			check_orphaned();
			DocumentCategories target = null;
			// The new element is empty until the caller sets a category.
			target = (DocumentCategories)get_store().insert_element_user(DOCUMENTCATEGORY$2, i);
			return target;
		}
	}

	/**
	 * Appends and returns a new empty value (as xml) as the last "documentCategory"
	 * element
	 */
	public DocumentCategories addNewDocumentCategory()
	{
		synchronized (monitor())
		{
			check_orphaned();
			DocumentCategories target = null;
			// The new element is appended after the existing documentCategory elements and left
			// empty.
			target = (DocumentCategories)get_store().add_element_user(DOCUMENTCATEGORY$2);
			return target;
		}
	}

	/**
	 * Removes the ith "documentCategory" element
	 */
	public void removeDocumentCategory(int i)
	{
		synchronized (monitor())
		{
			check_orphaned();
			// Later categories shift down by one index.
			get_store().remove_element(DOCUMENTCATEGORY$2, i);
		}
	}

	@Override
	public java.util.List<java.lang.String> getStandardVersionList()
	{
		synchronized (monitor())
		{
			check_orphaned();

			// The list holds no copy of the data. Every call reads and writes this object, so it
			// always reflects the current elements, and size changes as elements are added or
			// removed elsewhere.
			return new StandardVersionList();
		}
	}

	/**
	 * 1) List to be returned by getStandardVersionList.
	 * 2) Nested class to be used to return the value of an element in a list and to set a value at a given position in a list
	 * 3) Nested class to be used to add and remove elements from a list
	 */
	private class StandardVersionList extends java.util.AbstractList<java.lang.String>
	{
		// 2)
		public String getAt(int i)
		{
			return TargetTypeImpl.this.getStandardVersionArray(i);
		}

		public String setAt(int i, String o)
		{
			// The old value is read before the write because setStandardVersionArray changes the
			// stored element in place; reading afterwards would return the new value. The read
			// also throws IndexOutOfBoundsException before anything is modified.
			String old = TargetTypeImpl.this.getStandardVersionArray(i);
			TargetTypeImpl.this.setStandardVersionArray(i, o);
			return old;
		}

		// 3)
		public void addAt(int i, String o)
		{
			TargetTypeImpl.this.insertStandardVersion(i, o);
		}

		public String removeAt(int i)

		{
			// The value is read before removal, since after removeStandardVersion the index points
			// at the next element or past the end. A bad index fails on this read, so nothing is
			// removed.
			String old = TargetTypeImpl.this.getStandardVersionArray(i);
			TargetTypeImpl.this.removeStandardVersion(i);
			return old;
		}

		public int size()
		{
			// Size is re-read on each call, which AbstractList iteration and bounds checks depend
			// on.
			return TargetTypeImpl.this.sizeOfStandardVersionArray();
		}

		/**
		 * These overrides route AbstractList's mutators to the helpers. Without them add, set and
		 * remove would throw UnsupportedOperationException.
		 */
		@Override
		public String remove(int i)
		{
			return removeAt(i);
		}

		@Override
		public void add(int i, String o)
		{
			addAt(i, o);
		}

		@Override
		public String set(int i, String o)
		{
			return setAt(i, o);
		}

		@Override
		public String get(int i)
		{
			return getAt(i);
		}

	} // end of nested class



	@Override
	public java.util.List<org.apache.xmlbeans.XmlString> xgetStandardVersionList()
	{
		synchronized (monitor())
		{
			check_orphaned();

			// The list is a live view of the XmlString elements; its objects are the stored
			// elements themselves.
			return new XStandardVersionList();
		}
	}

	/**
	 * 1) List to be returned by xgetStandardVersionList.
	 * 2) Nested class to be used to return the value of an element in a list and to set a value at a given position in a list
	 * 3) Nested class to be used to add and remove elements from a list
	 */
	private class XStandardVersionList extends java.util.AbstractList<org.apache.xmlbeans.XmlString>
	{
		// 2)
		public XmlString getAt(int i)
		{
			return TargetTypeImpl.this.xgetStandardVersionArray(i);
		}

		public XmlString setAt(int i, XmlString o)
		{
			// The returned XmlString is the live element, and xsetStandardVersionArray copies o
			// into that same object with set. The "old" value therefore reflects the new content
			// once this method returns, unlike the String form.
			XmlString old = TargetTypeImpl.this.xgetStandardVersionArray(i);
			TargetTypeImpl.this.xsetStandardVersionArray(i, o);
			return old;
		}

		// 3)

		public void addAt(int i, XmlString o)
		{
			// insertNewStandardVersion creates an empty element at i and set copies o into it. The
			// list holds a copy, not o itself, so later changes to o do not reach the document.
			TargetTypeImpl.this.insertNewStandardVersion(i).set(o);
		}

		public XmlString removeAt(int i)
		{
			// Read before removal so the returned object is the element that was at i. After
			// removal it is detached from this document.
			XmlString old = TargetTypeImpl.this.xgetStandardVersionArray(i);
			TargetTypeImpl.this.removeStandardVersion(i);
			return old;
		}
		public int size()
		{
			return TargetTypeImpl.this.sizeOfStandardVersionArray();
		}

		@Override
		public XmlString remove(int i)
		{
			return removeAt(i);
		}

		@Override
		public void add(int i, XmlString o)
		{
			addAt(i, o);
		}

		@Override
		public XmlString set(int i, XmlString o)
		{
			return setAt(i, o);
		}

		@Override
		public XmlString get(int i)
		{
			return getAt(i);
		}
	} // end of nested class



	@Override
	public java.util.List<lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum> getDocumentCategoryList()
	{
		synchronized (monitor())
		{
			check_orphaned();

			// The list is a live view: each call goes to this object's accessors under its
			// monitor, but two calls are not atomic together.
			return new DocumentCategoryList();
		}
	}

	/**
	 * 1) List to be returned by getDocumentCategoryList.
	 * 2) Nested class to be used to return the value of an element in a list and to set a value at a given position in a list
	 * 3) Nested class to be used to add and remove elements from a list
	 */
	private class DocumentCategoryList extends java.util.AbstractList<lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum>
	{
		// 2)
		public lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum getAt(int i)
		{
			return TargetTypeImpl.this.getDocumentCategoryArray(i);
		}

		public lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum setAt(int i, lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum o)
		{
			// The enum is captured before the write, and Enum values are constants, so the
			// returned old value stays correct after the set.
			lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum old = TargetTypeImpl.this.getDocumentCategoryArray(i);
			TargetTypeImpl.this.setDocumentCategoryArray(i, o);
			return old;
		}

		// 3)
		public void addAt(int i, lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum o)
		{
			TargetTypeImpl.this.insertDocumentCategory(i, o);
		}

		public lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum removeAt(int i)
		{
			// Captured before removal while index i still names the element being removed.
			lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum old = TargetTypeImpl.this.getDocumentCategoryArray(i);
			TargetTypeImpl.this.removeDocumentCategory(i);
			return old;
		}
		public int size()
		{
			return TargetTypeImpl.this.sizeOfDocumentCategoryArray();
		}

		@Override
		public lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum remove(int i)
		{
			return removeAt(i);
		}

		@Override
		public void add(int i, lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum o)
		{
			addAt(i, o);
		}

		@Override
		public lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum set(int i, lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum o)
		{
			return setAt(i, o);
		}

		@Override
		public lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories.Enum get(int i)
		{
			return getAt(i);
		}
	} // end of nested class


	@Override
	public java.util.List<lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories> xgetDocumentCategoryList()
	{
		synchronized (monitor())
		{
			check_orphaned();

			// The list is a live view of the typed documentCategory elements.
			return new XDocumentCategoryList();
		}
	}

	/**
	 * 1) List to be returned by xgetDocumentCategoryList.
	 * 2) Nested class to be used to return the value of an element in a list and to set a value at a given position in a list
	 * 3) Nested class to be used to add and remove elements from a list
	 */
	private class XDocumentCategoryList extends java.util.AbstractList<lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories>
	{
		// 2)
		public lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories getAt(int i)
		{
			return TargetTypeImpl.this.xgetDocumentCategoryArray(i);
		}

		public lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories setAt(int i, lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories o)
		{
			// As in XStandardVersionList, the returned object is the live element that
			// xsetDocumentCategoryArray overwrites in place, so it shows the new value afterwards.
			lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories old = TargetTypeImpl.this.xgetDocumentCategoryArray(i);
			TargetTypeImpl.this.xsetDocumentCategoryArray(i, o);
			return old;
		}

		// 3)

		public void addAt(int i, lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories o)
		{
			// A new empty element is inserted at i and then filled from o, so the list stores a
			// copy of o.
			TargetTypeImpl.this.insertNewDocumentCategory(i).set(o);
		}

		public lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories removeAt(int i)
		{
			// Read before removal so index i still refers to the element being removed.
			lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories old = TargetTypeImpl.this.xgetDocumentCategoryArray(i);
			TargetTypeImpl.this.removeDocumentCategory(i);
			return old;
		}
		public int size()
		{
			return TargetTypeImpl.this.sizeOfDocumentCategoryArray();
		}

		@Override
		public lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories remove(int i)
		{
			return removeAt(i);
		}

		@Override
		public void add(int i, lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories o)
		{
			addAt(i, o);
		}

		@Override
		public lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories set(int i, lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories o)
		{
			return setAt(i, o);
		}

		@Override
		public lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories get(int i)
		{
			return getAt(i);
		}
	} // end of nested class
}
