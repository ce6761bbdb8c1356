/*
 * Describes a registration element as a typed XML bean: everything a registrar element holds
 * (date, number, optional registrar) plus an optional code string, and it also implements
 * Registration. A nested Factory creates or parses instances against the SchemaType in this
 * interface's own type field, which differs from RegistrarType.type even though the interfaces are
 * related. Parsing a registration through RegistrarType.Factory would therefore bind it to the
 * parent type, not this one. RegistrationsType holds a sequence of these elements.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Registration;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface RegistrationType extends RegistrarType, Registration
{
	/**
	 * Hides the inherited RegistrarType.type field: inside this interface and through
	 * RegistrationType.type the name refers to this field, so each Factory method here uses the
	 * registration schema type.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
			RegistrationType.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("registrationtype336atype");

	/**
	 * Also declared by a supertype; the code is optional, so check isSetCode before relying on it.
	 */
	@Override
	String getCode();

	/**
	 * XML-typed form of the code, for callers that need the XmlString rather than the Java string.
	 */
	@Override
	XmlString xgetCode();

	/**
	 * Reports whether the optional code is present; unsetCode below removes it, and setCode or
	 * xsetCode adds it again.
	 */
	boolean isSetCode();

	@Override
	void setCode(String code);

	void xsetCode(XmlString code);

	void unsetCode();

	public static final class Factory
	{
		public static RegistrationType newInstance()
		{
			// Builds a new empty RegistrationType; null options mean library defaults, while the
			// overload below takes the caller's XmlOptions.
			return (RegistrationType) XmlBeans.getContextTypeLoader().newInstance(type, null);
		}

		public static RegistrationType newInstance(XmlOptions options)
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().newInstance(type, options);
		}

		public static RegistrationType parse(String xmlAsString) throws XmlException
		{
			// Each parse overload reads its source with the context type loader against this
			// interface's type and casts the result; malformed XML raises XmlException, and file,
			// URL, stream and reader sources also declare IOException.
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
		}

		public static RegistrationType parse(String xmlAsString, XmlOptions options) throws XmlException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
		}

		public static RegistrationType parse(File file) throws XmlException, IOException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(file, type, null);
		}

		public static RegistrationType parse(File file, XmlOptions options) throws XmlException, IOException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(file, type, options);
		}

		public static RegistrationType parse(URL u) throws XmlException, IOException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(u, type, null);
		}

		public static RegistrationType parse(URL u, XmlOptions options) throws XmlException, IOException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(u, type, options);
		}

		public static RegistrationType parse(InputStream is) throws XmlException, IOException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(is, type, null);
		}

		public static RegistrationType parse(InputStream is, XmlOptions options) throws XmlException, IOException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(is, type, options);
		}

		public static RegistrationType parse(Reader r) throws XmlException, IOException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(r, type, null);
		}

		public static RegistrationType parse(Reader r, XmlOptions options) throws XmlException, IOException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(r, type, options);
		}

		public static RegistrationType parse(XMLStreamReader sr) throws XmlException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(sr, type, null);
		}

		public static RegistrationType parse(XMLStreamReader sr, XmlOptions options) throws XmlException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(sr, type, options);
		}

		public static RegistrationType parse(Node node) throws XmlException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(node, type, null);
		}

		public static RegistrationType parse(Node node, XmlOptions options) throws XmlException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(node, type, options);
		}

		/** @deprecated */
		@Deprecated
		public static RegistrationType parse(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			// Reads from the library's own XMLInputStream API, which is why XMLStreamException is
			// declared as well.
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(xis, type, null);
		}

		/** @deprecated */
		@Deprecated
		public static RegistrationType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
		{
			return (RegistrationType) XmlBeans.getContextTypeLoader().parse(xis, type, options);
		}

		/** @deprecated */
		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
		{
			// Wraps the given stream so that the XML read through it is checked against the
			// registration type as it passes.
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
