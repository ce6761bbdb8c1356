/*
 * Describes a registrations element as a typed XML bean: a repeated sequence of RegistrationType
 * children, with a nested Factory that creates or parses such elements. Every Factory method
 * passes the shared SchemaType in type to the XMLBeans context type loader and casts the result,
 * so each returned object is bound to that schema type. Callers read and edit the sequence through
 * the list view or through the index-based get, set, insert, add and remove methods, and the
 * object also serves code written against SignableElementType or Registrations.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.Registrations;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface RegistrationsType extends SignableElementType, Registrations
{
	/**
	 * Resolved once, when the interface is initialized, from the schema type system visible to
	 * this interface's class loader; an exception here shows up as an initialization error the
	 * first time RegistrationsType is used.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			RegistrationsType.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("registrationstype14dbtype");

	/**
	 * Also declared by a supertype; here the elements are fixed as RegistrationType.
	 */
	@Override
	List<RegistrationType> getRegistrationList();

	/**
	 * Returns every registration at once as an array; the list above covers the same elements.
	 */
	@Deprecated
	RegistrationType[] getRegistrationArray();

	/**
	 * Positional read: valid indexes run from 0 to sizeOfRegistrationArray() minus one, so a count
	 * of 2 allows only 0 and 1.
	 */
	RegistrationType getRegistrationArray(int i);

	int sizeOfRegistrationArray();

	/**
	 * Replaces the whole registration sequence with the given array; the two-argument form below
	 * replaces only the element at position i.
	 */
	void setRegistrationArray(RegistrationType[] registrationArray);

	void setRegistrationArray(int i, RegistrationType registration);

	/**
	 * Creates an empty registration at position i, ahead of the one that was there, while
	 * addNewRegistration appends at the end; both return the new element for the caller to fill
	 * in.
	 */
	RegistrationType insertNewRegistration(int i);

	@Override
	RegistrationType addNewRegistration();

	/**
	 * Later registrations move down one place, so to remove several, work from the highest index
	 * down.
	 */
	void removeRegistration(int i);

	public static final class Factory
	{
		public static RegistrationsType newInstance()
		{
			// Null options mean library defaults; the overload below passes the caller's
			// XmlOptions instead.
			return (RegistrationsType) XmlBeans.getContextTypeLoader().newInstance(type, null);
		}

		public static RegistrationsType newInstance(XmlOptions options)
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().newInstance(type, options);
		}

		public static RegistrationsType parse(String xmlAsString) throws XmlException
		{
			// Each parse overload reads its source with the context type loader against type and
			// casts the result; malformed XML raises XmlException, and the File, URL, InputStream
			// and Reader forms also declare IOException for read failures.
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
		}

		public static RegistrationsType parse(String xmlAsString, XmlOptions options) throws XmlException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
		}

		public static RegistrationsType parse(File file) throws XmlException, IOException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(file, type, null);
		}

		public static RegistrationsType parse(File file, XmlOptions options) throws XmlException, IOException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(file, type, options);
		}

		public static RegistrationsType parse(URL u) throws XmlException, IOException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(u, type, null);
		}

		public static RegistrationsType parse(URL u, XmlOptions options) throws XmlException, IOException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(u, type, options);
		}

		public static RegistrationsType parse(InputStream is) throws XmlException, IOException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(is, type, null);
		}

		public static RegistrationsType parse(InputStream is, XmlOptions options) throws XmlException, IOException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(is, type, options);
		}

		public static RegistrationsType parse(Reader r) throws XmlException, IOException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(r, type, null);
		}

		public static RegistrationsType parse(Reader r, XmlOptions options) throws XmlException, IOException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(r, type, options);
		}

		public static RegistrationsType parse(XMLStreamReader sr) throws XmlException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(sr, type, null);
		}

		public static RegistrationsType parse(XMLStreamReader sr, XmlOptions options) throws XmlException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(sr, type, options);
		}

		public static RegistrationsType parse(Node node) throws XmlException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(node, type, null);
		}

		public static RegistrationsType parse(Node node, XmlOptions options) throws XmlException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(node, type, options);
		}

		/** @deprecated */
		@Deprecated
		public static RegistrationsType parse(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(xis, type, null);
		}

		/** @deprecated */
		@Deprecated
		public static RegistrationsType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
		{
			return (RegistrationsType) XmlBeans.getContextTypeLoader().parse(xis, type, options);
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
