/*
 * Creates, parses and describes an XML value of one schema type that carries a date and also
 * serves as a Dated. The nested Factory holds only static methods. Each create or parse method
 * asks the thread's context type loader to build or parse an instance of the type held in the type
 * field, then casts the result to this interface. The date can be read as a Calendar through
 * getDate or as an XML value of DateType through xgetDate. The setDate and xsetDate methods are
 * the matching writers.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;

import lt.meltelix.adoc.impl.metadata.elements.Dated;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * An XML type.
 *
 */
public interface EventType extends AbstractElementType, Dated {
	/** A factory class with static methods for creating instances of this type. */
	public static final class Factory {
		/**
		 * Builds an empty instance. Passing null options leaves the loader's defaults in place;
		 * the overload below differs only in letting the caller supply them.
		 */
		public static EventType newInstance() {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.newInstance(
					EventType.type,
					null);
		}

		public static EventType newInstance(final XmlOptions options) {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.newInstance(EventType.type, options);
		}

		/**
		 * @param xmlAsString
		 *            the string value to parse
		 */
		public static EventType parse(final java.lang.String xmlAsString)
			throws XmlException {
			// Parses the whole string as XML of this type. Malformed text surfaces as an
			// XmlException rather than as a null result.
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(xmlAsString, EventType.type, null);
		}

		public static EventType parse(
			final java.lang.String xmlAsString,
			final XmlOptions options)
					throws XmlException {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(xmlAsString, EventType.type,
					options);
		}

		/**
		 * @param file
		 *            the file from which to load an XML document
		 */
		public static EventType parse(final File file)
			throws XmlException, IOException {
			// The file and URL overloads can also throw IOException when the source cannot be
			// read, in addition to XmlException for bad content.
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(file, EventType.type, null);
		}

		public static EventType parse(
			final File file,
			final XmlOptions options)
					throws XmlException, IOException {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(file, EventType.type, options);
		}

		public static EventType parse(final java.net.URL u)
			throws XmlException, IOException {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(u, EventType.type, null);
		}

		public static EventType parse(
			final java.net.URL u,
			final XmlOptions options)
					throws XmlException, IOException {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(u, EventType.type, options);
		}

		/**
		 * Takes bytes, so the XML parser works out the character encoding from the document
		 * itself. The Reader overloads below take characters that are already decoded.
		 */
		public static EventType parse(final InputStream is)
			throws XmlException, IOException {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(is, EventType.type, null);
		}

		public static EventType parse(
			final InputStream is,
			final XmlOptions options)
					throws XmlException, IOException {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(is, EventType.type, options);
		}

		/**
		 * @param r
		 *            a character stream from which to load the XML document
		 */
		public static EventType parse(final java.io.Reader r)
			throws XmlException, IOException {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(r, EventType.type, null);
		}

		public static EventType parse(
			final java.io.Reader r,
			final XmlOptions options)
					throws XmlException, IOException {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(r, EventType.type, options);
		}

		/**
		 * The StAX and DOM overloads take input the caller has already opened or built, and they
		 * declare only XmlException, unlike the byte and character overloads.
		 */
		public static EventType parse(final javax.xml.stream.XMLStreamReader sr)
			throws XmlException {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(sr, EventType.type, null);
		}

		public static EventType parse(
			final javax.xml.stream.XMLStreamReader sr,
			final XmlOptions options)
					throws XmlException {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(sr, EventType.type, options);
		}

		public static EventType parse(final org.w3c.dom.Node node)
			throws XmlException {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(node, EventType.type, null);
		}

		public static EventType parse(
			final org.w3c.dom.Node node,
			final XmlOptions options)
					throws XmlException {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(node, EventType.type, options);
		}

		/** @deprecated {@link XMLInputStream} */
		@Deprecated
		public static EventType parse(final XMLInputStream xis)
			throws XmlException, XMLStreamException {
			// Accepts the older XMLInputStream interface, which is deprecated. The XMLStreamReader
			// overloads above fill the same role with the standard streaming API.
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(xis, EventType.type, null);
		}

		/** @deprecated {@link XMLInputStream} */
		@Deprecated
		public static EventType parse(
			final XMLInputStream xis,
			final XmlOptions options)
					throws XmlException, XMLStreamException {
			return (EventType) XmlBeans
				.getContextTypeLoader()
				.parse(xis, EventType.type, options);
		}

		/** @deprecated {@link XMLInputStream} */
		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis)
			throws XmlException, XMLStreamException {
			// Wraps the stream so that events read from it are checked against this type as they
			// pass, instead of parsing into an instance. XMLStreamException covers stream
			// failures.
			return XmlBeans
				.getContextTypeLoader()
				.newValidatingXMLInputStream(
					xis,
					EventType.type,
					null);
		}

		/** @deprecated {@link XMLInputStream} */
		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(
			final XMLInputStream xis,
			final XmlOptions options)
					throws XmlException, XMLStreamException {
			return XmlBeans
				.getContextTypeLoader()
				.newValidatingXMLInputStream(
					xis,
					EventType.type,
					options);
		}

		/**
		 * Private so Factory is never instantiated; its methods are all static and keep no state.
		 */
		private Factory() { } // No instance of this class allowed
	}
	/**
	 * Looks up this interface's schema type once, when the interface is first initialized, by
	 * resolving a fixed handle in a type system found through this interface's own class loader.
	 * Every Factory method passes this value, so each result is tied to exactly this type.
	 * Interface fields are implicitly public, static and final.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
		EventType.class.getClassLoader(),
		"schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle(
		"eventtype2ad3type");

	/**
	 * Gets the "date" element
	 */
	Calendar getDate();
	/**
	 * Gets (as xml) the "date" element
	 */
	@Override
	DateType xgetDate();
	/**
	 * Sets the "date" element
	 */
	@Override
	void setDate(Calendar date);
	/**
	 * Sets (as xml) the "date" element
	 */
	void xsetDate(DateType date);
}
