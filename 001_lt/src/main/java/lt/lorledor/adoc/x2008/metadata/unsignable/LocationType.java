package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.List;

import lt.meltelix.adoc.impl.metadata.elements.Location;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * An XML type.
 */
public interface LocationType extends AbstractElementType, Location {
	/** A factory class with static methods for creating instances of this type. */
	public final static class Factory {
		/**
		 * Creates an empty instance with no caseId elements and no storage element, using the
		 * loader's default options.
		 */
		public static LocationType newInstance() {
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.newInstance(
					LocationType.type,
					null);
		}

		/**
		 * Like newInstance(), with the given options applied when the instance is created.
		 */
		public static LocationType newInstance(final XmlOptions options) {
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.newInstance(LocationType.type,
					options);
		}

		/**
		 * @param xmlAsString
		 *            the string value to parse
		 */
		public static LocationType parse(final String xmlAsString)
			throws XmlException {
			// Loads the whole string as this type. XmlException is thrown when the text cannot be
			// loaded, and the cast throws ClassCastException if the loader returns another type.
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(xmlAsString, LocationType.type, null);
		}

		/**
		 * @param xmlAsString
		 *            the string value to parse
		 */
		public static LocationType parse(
			final String xmlAsString,
			final XmlOptions options)
					throws XmlException {
			// Same as parse(String), with the given options passed through to the loader.
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(xmlAsString, LocationType.type,
					options);
		}

		/**
		 * @param file
		 *            the file from which to load an XML document
		 */
		public static LocationType parse(final File file)
			throws XmlException, IOException {
			// The file is opened and read within this call, so a missing or unreadable path ends
			// in IOException.
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(file, LocationType.type, null);
		}

		/**
		 * @param file
		 *            the file from which to load an XML document
		 */
		public static LocationType parse(
			final File file,
			final XmlOptions options)
					throws XmlException, IOException {
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(file, LocationType.type, options);
		}

		public static LocationType parse(final java.net.URL u)
			throws XmlException, IOException {
			// The URL is opened and read within this call, and any failure to reach or read it
			// surfaces as IOException.
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(u, LocationType.type, null);
		}

		public static LocationType parse(
			final java.net.URL u,
			final XmlOptions options)
					throws XmlException, IOException {
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(u, LocationType.type, options);
		}

		public static LocationType parse(final InputStream is)
			throws XmlException, IOException {
			// Reads from a stream the caller already opened. This method does not open it.
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(is, LocationType.type, null);
		}

		public static LocationType parse(
			final InputStream is,
			final XmlOptions options)
					throws XmlException, IOException {
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(is, LocationType.type, options);
		}

		/**
		 * @param r
		 *            a character stream from which to load the XML document
		 */
		public static LocationType parse(final Reader r)
			throws XmlException, IOException {
			// The reader supplies characters that are already decoded, not raw bytes.
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(r, LocationType.type, null);
		}

		/**
		 * @param r
		 *            a character stream from which to load the XML document
		 */
		public static LocationType parse(
			final Reader r,
			final XmlOptions options)
					throws XmlException, IOException {
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(r, LocationType.type, options);
		}

		public static LocationType parse(final javax.xml.stream.XMLStreamReader sr)
			throws XmlException {
			// Loads from the caller's XMLStreamReader with default options.
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(sr, LocationType.type, null);
		}

		public static LocationType parse(
			final javax.xml.stream.XMLStreamReader sr,
			final XmlOptions options)
					throws XmlException {
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(sr, LocationType.type, options);
		}

		public static LocationType parse(final org.w3c.dom.Node node)
			throws XmlException {
			// Loads from an existing DOM node instead of from serialized text.
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(node, LocationType.type, null);
		}

		public static LocationType parse(
			final org.w3c.dom.Node node,
			final XmlOptions options)
					throws XmlException {
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(node, LocationType.type, options);
		}

		/** @deprecated {@link XMLInputStream} */
		@Deprecated
		public static LocationType parse(final XMLInputStream xis)
			throws XmlException, XMLStreamException {
			// Kept only for the deprecated XMLInputStream API. The XMLStreamReader overloads take
			// the same kind of streamed input.
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(xis, LocationType.type, null);
		}

		/** @deprecated {@link XMLInputStream} */
		@Deprecated
		public static LocationType parse(
			final XMLInputStream xis,
			final XmlOptions options)
					throws XmlException, XMLStreamException {
			return (LocationType) XmlBeans
				.getContextTypeLoader()
				.parse(xis, LocationType.type, options);
		}

		/** @deprecated {@link XMLInputStream} */
		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xis)
			throws XmlException, XMLStreamException {
			// Wraps the stream so that its events are checked against this type as they are read.
			// Nothing is loaded into an instance.
			return XmlBeans
				.getContextTypeLoader()
				.newValidatingXMLInputStream(
					xis,
					LocationType.type,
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
					LocationType.type,
					options);
		}

		private Factory() { } // No instance of this class allowed
	}
	final static SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
		LocationType.class.getClassLoader(),
		"schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle(
		"locationtype43e6type");

	/**
	 * Gets array of all "caseId" elements
	 */
	@Override
	List<String> getCaseIdList();

	/**
	 * Gets array of all "caseId" elements
	 */
	@Deprecated
	String[] getCaseIdArray();

	/**
	 * Gets ith "caseId" element
	 */
	String getCaseIdArray(int i);

	/**
	 * Gets (as xml) array of all "caseId" elements
	 */
	List<XmlString> xgetCaseIdList();

	/**
	 * Gets (as xml) array of all "caseId" elements
	 */
	@Deprecated
	XmlString[] xgetCaseIdArray();

	/**
	 * Gets (as xml) ith "caseId" element
	 */
	XmlString xgetCaseIdArray(int i);

	/**
	 * Returns number of "caseId" element
	 */
	int sizeOfCaseIdArray();

	/**
	 * Sets array of all "caseId" element
	 */
	void setCaseIdArray(String[] caseIdArray);

	/**
	 * Sets ith "caseId" element
	 */
	void setCaseIdArray(int i, String caseId);

	/**
	 * Sets (as xml) array of all "caseId" element
	 */
	void xsetCaseIdArray(XmlString[] caseIdArray);

	/**
	 * Sets (as xml) ith "caseId" element
	 */
	void xsetCaseIdArray(int i, XmlString caseId);

	/**
	 * Inserts the value as the ith "caseId" element
	 */
	void insertCaseId(int i, String caseId);

	/**
	 * Appends the value as the last "caseId" element
	 */
	void addCaseId(String caseId);

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "caseId" element
	 */
	XmlString insertNewCaseId(int i);

	/**
	 * Appends and returns a new empty value (as xml) as the last "caseId" element
	 */
	XmlString addNewCaseId();

	/**
	 * Removes the ith "caseId" element
	 */
	void removeCaseId(int i);

	/**
	 * Gets the "storage" element
	 */
	@Override
	String getStorage();

	/**
	 * Gets (as xml) the "storage" element
	 */
	@Override
	XmlString xgetStorage();

	/**
	 * True if has "storage" element
	 */
	boolean isSetStorage();

	/**
	 * Sets the "storage" element
	 */
	@Override
	void setStorage(String storage);

	/**
	 * Sets (as xml) the "storage" element
	 */
	void xsetStorage(XmlString storage);

	/**
	 * Unsets the "storage" element
	 */
	void unsetStorage();
}
