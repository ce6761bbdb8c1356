/*
 * Describes a registrar element as a typed XML bean carrying a date, a number and an optional
 * EmployeeType child, with a nested Factory that creates or parses such elements against the one
 * SchemaType stored in type. Date and number each come in two forms: a plain Java value (Calendar,
 * String) and an XML-typed value (DateType, XmlString) through the x-prefixed pair. Because the
 * registrar child is optional, callers test it with isSetRegistrar before reading it and drop it
 * with unsetRegistrar. Each Factory method goes through the XMLBeans context type loader and casts
 * its result.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Calendar;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.DateType;
import lt.lorledor.adoc.x2014.metadata.common.EmployeeType;
import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface RegistrarType extends SignableElementType
{
	/**
	 * Looked up once at interface initialization from the type system reachable through this
	 * interface's class loader; RegistrationType extends this interface but declares its own type
	 * field for its own schema type.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			RegistrarType.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("registrartypef368type");

	/**
	 * Gives the date as a Calendar; xgetDate below gives the same date as the schema-typed
	 * DateType for callers that need the XML form.
	 */
	Calendar getDate();

	DateType xgetDate();

	void setDate(Calendar date);

	/**
	 * Sets the date from an XML-typed value rather than a Calendar.
	 */
	void xsetDate(DateType date);

	String getNumber();

	/**
	 * Same two-form pattern as the date: String for the plain value, XmlString for the XML-typed
	 * one.
	 */
	XmlString xgetNumber();

	void setNumber(String number);

	void xsetNumber(XmlString number);

	/**
	 * The registrar child is optional, so check isSetRegistrar before reading it.
	 */
	EmployeeType getRegistrar();

	boolean isSetRegistrar();

	void setRegistrar(EmployeeType registrar);

	/**
	 * Creates and attaches an empty registrar and returns it for the caller to fill;
	 * unsetRegistrar later removes it, after which isSetRegistrar reports false.
	 */
	EmployeeType addNewRegistrar();

	void unsetRegistrar();

	public static final class Factory
	{
		/** @deprecated */
		@Deprecated
		public static RegistrarType newInstance()
		{
			// Builds a new empty RegistrarType bound to type; null options mean library defaults,
			// while the overload below takes the caller's XmlOptions.
			return (RegistrarType) XmlBeans.getContextTypeLoader().newInstance(type, null);
		}

		/** @deprecated */
		@Deprecated
		public static RegistrarType newInstance(XmlOptions options)
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().newInstance(type, options);
		}

		public static RegistrarType parse(String xmlAsString) throws XmlException
		{
			// Every parse overload reads its source with the context type loader against type and
			// casts the result; malformed XML raises XmlException, and the File, URL, InputStream
			// and Reader forms also declare IOException for read failures.
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
		}

		public static RegistrarType parse(String xmlAsString, XmlOptions options) throws XmlException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
		}

		public static RegistrarType parse(File file) throws XmlException, IOException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(file, type, null);
		}

		public static RegistrarType parse(File file, XmlOptions options) throws XmlException, IOException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(file, type, options);
		}

		public static RegistrarType parse(URL u) throws XmlException, IOException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(u, type, null);
		}

		public static RegistrarType parse(URL u, XmlOptions options) throws XmlException, IOException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(u, type, options);
		}

		public static RegistrarType parse(InputStream is) throws XmlException, IOException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(is, type, null);
		}

		public static RegistrarType parse(InputStream is, XmlOptions options) throws XmlException, IOException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(is, type, options);
		}

		public static RegistrarType parse(Reader r) throws XmlException, IOException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(r, type, null);
		}

		public static RegistrarType parse(Reader r, XmlOptions options) throws XmlException, IOException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(r, type, options);
		}

		public static RegistrarType parse(XMLStreamReader sr) throws XmlException
		{
			// The StAX and DOM forms declare only XmlException, because the caller supplies a
			// reader or node that already exists.
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(sr, type, null);
		}

		public static RegistrarType parse(XMLStreamReader sr, XmlOptions options) throws XmlException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(sr, type, options);
		}

		public static RegistrarType parse(Node node) throws XmlException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(node, type, null);
		}

		public static RegistrarType parse(Node node, XmlOptions options) throws XmlException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(node, type, options);
		}

		/** @deprecated */
		@Deprecated
		public static RegistrarType parse(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(xis, type, null);
		}

		/** @deprecated */
		@Deprecated
		public static RegistrarType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
		{
			return (RegistrarType) XmlBeans.getContextTypeLoader().parse(xis, type, options);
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
