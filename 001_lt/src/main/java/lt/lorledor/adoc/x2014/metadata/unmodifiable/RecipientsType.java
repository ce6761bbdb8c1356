/*
 * Describes a recipients element as a typed XML bean: a repeated sequence of AddresseeType
 * children, with a nested Factory that creates or parses such elements. Every Factory method hands
 * the shared SchemaType held in type to the XMLBeans context type loader and casts the result, so
 * each object it returns is bound to that one schema type. Callers then read and edit the
 * recipients through the list view or through the index-based get, set, insert, add and remove
 * methods.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.AddresseeType;
import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.Recipients;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface RecipientsType extends SignableElementType, Recipients
{
	/**
	 * Resolved once, when the interface is initialized, by loading the schema type system visible
	 * to this interface's class loader and looking up the handle in it; an exception here shows up
	 * as an initialization error the first time RecipientsType is used.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			RecipientsType.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("recipientstype07c9type");

	/**
	 * Also declared by a supertype; here the elements are fixed as AddresseeType.
	 */
	@Override
	List<AddresseeType> getRecipientList();

	/**
	 * Returns every recipient at once as an array; the list above covers the same elements.
	 */
	@Deprecated
	AddresseeType[] getRecipientArray();

	/**
	 * Positional read: valid indexes run from 0 to sizeOfRecipientArray() minus one, so a count of
	 * 3 allows 0, 1 and 2.
	 */
	AddresseeType getRecipientArray(int i);

	int sizeOfRecipientArray();

	/**
	 * Replaces the whole recipient sequence with the given array; the two-argument form below
	 * replaces only the element at position i.
	 */
	void setRecipientArray(AddresseeType[] recipientArray);

	void setRecipientArray(int i, AddresseeType recipient);

	/**
	 * Creates an empty recipient at position i, ahead of the one that was there, while
	 * addNewRecipient appends at the end; both return the new element for the caller to fill in.
	 */
	AddresseeType insertNewRecipient(int i);

	@Override
	AddresseeType addNewRecipient();

	/**
	 * Later recipients move down one place, so to remove several, work from the highest index
	 * down.
	 */
	void removeRecipient(int i);

	public static final class Factory
	{
		public static RecipientsType newInstance()
		{
			// The null options argument means library defaults; the overload below passes the
			// caller's XmlOptions instead.
			return (RecipientsType) XmlBeans.getContextTypeLoader().newInstance(type, null);
		}

		public static RecipientsType newInstance(XmlOptions options)
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().newInstance(type, options);
		}

		public static RecipientsType parse(String xmlAsString) throws XmlException
		{
			// Each parse overload reads its source with the context type loader against type and
			// casts the result; malformed XML raises XmlException, and the File, URL, InputStream
			// and Reader forms also declare IOException for read failures.
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
		}

		public static RecipientsType parse(String xmlAsString, XmlOptions options) throws XmlException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
		}

		public static RecipientsType parse(File file) throws XmlException, IOException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(file, type, null);
		}

		public static RecipientsType parse(File file, XmlOptions options) throws XmlException, IOException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(file, type, options);
		}

		public static RecipientsType parse(URL u) throws XmlException, IOException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(u, type, null);
		}

		public static RecipientsType parse(URL u, XmlOptions options) throws XmlException, IOException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(u, type, options);
		}

		public static RecipientsType parse(InputStream is) throws XmlException, IOException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(is, type, null);
		}

		public static RecipientsType parse(InputStream is, XmlOptions options) throws XmlException, IOException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(is, type, options);
		}

		public static RecipientsType parse(Reader r) throws XmlException, IOException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(r, type, null);
		}

		public static RecipientsType parse(Reader r, XmlOptions options) throws XmlException, IOException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(r, type, options);
		}

		public static RecipientsType parse(XMLStreamReader sr) throws XmlException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(sr, type, null);
		}

		public static RecipientsType parse(XMLStreamReader sr, XmlOptions options) throws XmlException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(sr, type, options);
		}

		public static RecipientsType parse(Node node) throws XmlException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(node, type, null);
		}

		public static RecipientsType parse(Node node, XmlOptions options) throws XmlException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(node, type, options);
		}

		/** @deprecated */
		@Deprecated
		public static RecipientsType parse(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(xis, type, null);
		}

		/** @deprecated */
		@Deprecated
		public static RecipientsType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
		{
			return (RecipientsType) XmlBeans.getContextTypeLoader().parse(xis, type, options);
		}

		/** @deprecated */
		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			// Wraps the given stream so that the XML read through it is checked against type as it
			// passes.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
		}

		/** @deprecated */
		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException,
				XMLStreamException
		{
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
		}

		private Factory()
		{
		} // No instance of this class allowed
	}
}
