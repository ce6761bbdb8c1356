/*
 * Creates and parses XML values of an event type that extends ResponsibleEventType and also serves
 * as Executed, adding one "abstract" text element that can be absent. The static Factory sends
 * each create or parse call to the thread's context type loader with the schema type stored in the
 * type field, and casts the loader's result to this interface. Overloads without options pass
 * null, which leaves the loader's defaults. The abstract element can be read as a plain string or
 * as an XmlString and written either way. Its presence can be tested with isSetAbstract, and
 * unsetAbstract removes it.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import lt.meltelix.adoc.impl.metadata.elements.Executed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * An XML type.
 */
public interface ExecutionEventType extends ResponsibleEventType, Executed {
	/** A factory class with static methods for creating instances of this type. */
	public static final class Factory {
		/**
		 * Returns a fresh, empty instance of this type. Nothing is parsed, so no exception is
		 * declared.
		 */
		public static ExecutionEventType newInstance() {
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.newInstance(
					ExecutionEventType.type,
					null);
		}

		public static ExecutionEventType newInstance(final XmlOptions options) {
			// Identical to the no-argument form, except that the caller's options replace the null
			// passed there.
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.newInstance(ExecutionEventType.type, options);
		}

		/**
		 * @param xmlAsString
		 *            the string value to parse
		 */
		public static ExecutionEventType parse(final java.lang.String xmlAsString)
			throws XmlException {
			// Parses a complete XML string against this type. An XmlException reports text that
			// cannot be parsed.
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(xmlAsString, ExecutionEventType.type, null);
		}

		public static ExecutionEventType parse(
			final java.lang.String xmlAsString,
			final XmlOptions options)
					throws XmlException {
			// The options given here govern this one parse call. With null options it behaves like
			// the single-argument overload.
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(xmlAsString, ExecutionEventType.type,
					options);
		}

		/**
		 * @param file
		 *            the file from which to load an XML document
		 */
		public static ExecutionEventType parse(final File file)
			throws XmlException, IOException {
			// Loads from a file. Besides XmlException for bad XML, an IOException reports that the
			// file could not be read.
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(file, ExecutionEventType.type, null);
		}

		public static ExecutionEventType parse(
			final File file,
			final XmlOptions options)
					throws XmlException, IOException {
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(file, ExecutionEventType.type, options);
		}

		public static ExecutionEventType parse(final java.net.URL u)
			throws XmlException, IOException {
			// Fetches the document from the URL before parsing, so network or access failures come
			// out as IOException.
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(u, ExecutionEventType.type, null);
		}

		public static ExecutionEventType parse(
			final java.net.URL u,
			final XmlOptions options)
					throws XmlException, IOException {
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(u, ExecutionEventType.type, options);
		}

		public static ExecutionEventType parse(final InputStream is)
			throws XmlException, IOException {
			// Byte input leaves encoding detection to the XML parser, whereas the Reader overloads
			// receive characters that are already decoded.
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(is, ExecutionEventType.type, null);
		}

		public static ExecutionEventType parse(
			final InputStream is,
			final XmlOptions options)
					throws XmlException, IOException {
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(is, ExecutionEventType.type, options);
		}

		/**
		 * @param r
		 *            a character stream from which to load the XML document
		 */
		public static ExecutionEventType parse(final java.io.Reader r)
			throws XmlException, IOException {
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(r, ExecutionEventType.type, null);
		}

		public static ExecutionEventType parse(
			final java.io.Reader r,
			final XmlOptions options)
					throws XmlException, IOException {
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(r, ExecutionEventType.type, options);
		}

		public static ExecutionEventType parse(final javax.xml.stream.XMLStreamReader sr)
			throws XmlException {
			// Reads from a StAX reader that the caller supplies. Like the DOM overloads, it
			// declares only XmlException.
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(sr, ExecutionEventType.type, null);
		}

		public static ExecutionEventType parse(
			final javax.xml.stream.XMLStreamReader sr,
			final XmlOptions options)
					throws XmlException {
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(sr, ExecutionEventType.type, options);
		}

		public static ExecutionEventType parse(final org.w3c.dom.Node node)
			throws XmlException {
			// Builds the instance from an existing DOM node rather than from text.
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(node, ExecutionEventType.type, null);
		}

		public static ExecutionEventType parse(
			final org.w3c.dom.Node node,
			final XmlOptions options)
					throws XmlException {
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(node, ExecutionEventType.type, options);
		}

		/** @deprecated {@link XMLInputStream} */
		@Deprecated
		public static ExecutionEventType parse(final XMLInputStream xis)
			throws XmlException, XMLStreamException {
			// Uses the older XMLInputStream streaming interface, which is deprecated. The
			// XMLStreamReader overloads cover the same input through the standard API.
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(xis, ExecutionEventType.type, null);
		}

		/** @deprecated {@link XMLInputStream} */
		@Deprecated
		public static ExecutionEventType parse(
			final XMLInputStream xis,
			final XmlOptions options)
					throws XmlException, XMLStreamException {
			return (ExecutionEventType) XmlBeans
				.getContextTypeLoader()
				.parse(xis, ExecutionEventType.type, options);
		}

		/** @deprecated {@link XMLInputStream} */
		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis)
			throws XmlException, XMLStreamException {
			// Returns a wrapped stream that validates events against this type as they are read,
			// rather than building an instance.
			return XmlBeans
				.getContextTypeLoader()
				.newValidatingXMLInputStream(
					xis,
					ExecutionEventType.type,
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
					ExecutionEventType.type,
					options);
		}

		/**
		 * Blocks instantiation; Factory serves only as a holder for static methods.
		 */
		private Factory() { } // No instance of this class allowed
	}
	/**
	 * Resolved once at interface initialization from a fixed handle, in a type system found
	 * through this interface's own class loader. Factory calls all pass this value to tell the
	 * loader which type to build or parse.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
		ExecutionEventType.class.getClassLoader(),
		"schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle(
		"executioneventtype1099type");

	/**
	 * Gets the "abstract" element
	 */
	@Override
	java.lang.String getAbstract();

	/**
	 * Gets (as xml) the "abstract" element
	 */
	@Override
	org.apache.xmlbeans.XmlString xgetAbstract();

	/**
	 * True if has "abstract" element
	 */
	boolean isSetAbstract();

	/**
	 * Sets the "abstract" element
	 */
	@Override
	void setAbstract(java.lang.String abs);

	/**
	 * Sets (as xml) the "abstract" element
	 */
	void xsetAbstract(org.apache.xmlbeans.XmlString abs);

	/**
	 * Unsets the "abstract" element
	 */
	void unsetAbstract();
}
