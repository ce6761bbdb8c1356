/*
 * Creates and parses XML values holding an ordered, repeatable list of "executor" elements, each
 * an OfficerType, and exposes that list through Executors2 as well. Reading works through
 * getExecutorList, or by index with sizeOfExecutorArray as the upper bound. Writing can replace
 * the whole array, set one index, or remove one index. It can also insert or append a new empty
 * element, which the caller then fills in. The static Factory hands each create or parse call to
 * the thread's context type loader with the schema type from the type field, then casts the
 * result.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import lt.meltelix.adoc.impl.metadata.elements.Executors2;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

public interface ExecutorsType extends AbstractElementType, Executors2 {
	/** A factory class with static methods for creating instances of this type. */
	public static final class Factory {
		/**
		 * Starts an instance with no executor elements, so sizeOfExecutorArray returns 0 until one
		 * is added. Example: after two addNewExecutor calls the size is 2, at indices 0 and 1.
		 * Calling insertNewExecutor(1) then puts a new empty officer at index 1 and moves the
		 * former second one to index 2, making the size 3.
		 */
		public static ExecutorsType newInstance() {
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.newInstance(
					ExecutorsType.type,
					null);
		}

		public static ExecutorsType newInstance(final XmlOptions options) {
			// The options passed here reach the loader unchanged; the overload above passes null
			// instead.
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.newInstance(ExecutorsType.type, options);
		}

		/**
		 * @param xmlAsString
		 *            the string value to parse
		 */
		public static ExecutorsType parse(final java.lang.String xmlAsString)
			throws XmlException {
			// Parses a complete XML string as this type and reports unparseable text as
			// XmlException.
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(xmlAsString, ExecutorsType.type, null);
		}

		public static ExecutorsType parse(
			final java.lang.String xmlAsString,
			final XmlOptions options)
					throws XmlException {
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(xmlAsString, ExecutorsType.type,
					options);
		}

		/**
		 * @param file
		 *            the file from which to load an XML document
		 */
		public static ExecutorsType parse(final File file)
			throws XmlException, IOException {
			// Reads the file itself, so a failure to open or read it surfaces as IOException
			// alongside XmlException.
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(file, ExecutorsType.type, null);
		}

		public static ExecutorsType parse(
			final File file,
			final XmlOptions options)
					throws XmlException, IOException {
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(file, ExecutorsType.type, options);
		}

		public static ExecutorsType parse(final java.net.URL u)
			throws XmlException, IOException {
			// The URL form opens the connection itself, and network errors come back as
			// IOException.
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(u, ExecutorsType.type, null);
		}

		public static ExecutorsType parse(
			final java.net.URL u,
			final XmlOptions options)
					throws XmlException, IOException {
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(u, ExecutorsType.type, options);
		}

		public static ExecutorsType parse(final InputStream is)
			throws XmlException, IOException {
			// Bytes go to the XML parser undecoded, so the document's own encoding decides how
			// they are read. The Reader forms receive characters that are already decoded.
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(is, ExecutorsType.type, null);
		}

		public static ExecutorsType parse(
			final InputStream is,
			final XmlOptions options)
					throws XmlException, IOException {
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(is, ExecutorsType.type, options);
		}

		/**
		 * @param r
		 *            a character stream from which to load the XML document
		 */
		public static ExecutorsType parse(final java.io.Reader r)
			throws XmlException, IOException {
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(r, ExecutorsType.type, null);
		}

		public static ExecutorsType parse(
			final java.io.Reader r,
			final XmlOptions options)
					throws XmlException, IOException {
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(r, ExecutorsType.type, options);
		}

		public static ExecutorsType parse(final javax.xml.stream.XMLStreamReader sr)
			throws XmlException {
			// Reads from a StAX reader the caller supplies. Like the DOM forms, it declares
			// XmlException only.
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(sr, ExecutorsType.type, null);
		}

		public static ExecutorsType parse(
			final javax.xml.stream.XMLStreamReader sr,
			final XmlOptions options)
					throws XmlException {
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(sr, ExecutorsType.type, options);
		}

		public static ExecutorsType parse(final org.w3c.dom.Node node)
			throws XmlException {
			// Takes an existing DOM node as the source instead of text.
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(node, ExecutorsType.type, null);
		}

		public static ExecutorsType parse(
			final org.w3c.dom.Node node,
			final XmlOptions options)
					throws XmlException {
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(node, ExecutorsType.type, options);
		}

		/** @deprecated {@link XMLInputStream} */
		@Deprecated
		public static ExecutorsType parse(final XMLInputStream xis)
			throws XmlException, XMLStreamException {
			// Deprecated form kept for the XMLInputStream interface. The XMLStreamReader overloads
			// fill the same role through the standard streaming API.
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(xis, ExecutorsType.type, null);
		}

		/** @deprecated {@link XMLInputStream} */
		@Deprecated
		public static ExecutorsType parse(
			final XMLInputStream xis,
			final XmlOptions options)
					throws XmlException, XMLStreamException {
			return (ExecutorsType) XmlBeans
				.getContextTypeLoader()
				.parse(xis, ExecutorsType.type,
					options);
		}

		/** @deprecated {@link XMLInputStream} */
		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis)
			throws XmlException, XMLStreamException {
			// Gives back a stream that checks each event against this type as it is read, without
			// building an instance.
			return XmlBeans
				.getContextTypeLoader()
				.newValidatingXMLInputStream(
					xis,
					ExecutorsType.type,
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
				.newValidatingXMLInputStream(xis,
					ExecutorsType.type, options);
		}

		/**
		 * The private constructor keeps Factory a holder of static methods only.
		 */
		private Factory() { } // No instance of this class allowed
	}
	/**
	 * Looked up once when the interface initializes, by a fixed handle in a type system found
	 * through this interface's own class loader. Every Factory call passes this value so the
	 * loader knows which type to produce.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
		ExecutorsType.class.getClassLoader(),
		"schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle(
			"executorstype05adtype");

	/**
	 * Gets array of all "executor" elements
	 */
	@Override
	List<OfficerType> getExecutorList();

	/**
	 * Gets array of all "executor" elements
	 * @deprecated
	 */
	@Deprecated
	OfficerType[] getExecutorArray();

	/**
	 * Gets ith "executor" element
	 */
	OfficerType getExecutorArray(int i);

	/**
	 * Returns number of "executor" element
	 */
	int sizeOfExecutorArray();

	/**
	 * Sets array of all "executor" element
	 */
	void setExecutorArray(OfficerType[] executorArray);

	/**
	 * Sets ith "executor" element
	 */
	void setExecutorArray(int i, OfficerType executor);

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "executor" element
	 */
	OfficerType insertNewExecutor(int i);

	/**
	 * Appends and returns a new empty value (as xml) as the last "executor" element
	 */
	@Override
	OfficerType addNewExecutor();

	/**
	 * Removes the ith "executor" element
	 */
	void removeExecutor(int i);
}
