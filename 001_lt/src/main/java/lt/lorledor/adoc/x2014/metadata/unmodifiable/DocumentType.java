/*
 * Defines the XML-bound form of a document element carrying two string values, title and sort,
 * each readable and writable either as a plain String or as an XmlString object. Sort has an isSet
 * and unset pair, so it may be absent and can be removed again; title has no such pair here. The
 * Document2 interface sees the getters, the xget forms and the plain setters through the
 * overrides, while xsetTitle, xsetSort, isSetSort and unsetSort exist only on this type. The
 * nested Factory creates or parses instances against the schema type in the type field.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.Document2;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * XmlBeans type for a document's title and sort.
 */
public interface DocumentType extends SignableElementType, Document2 {
	/**
	 * Looked up once, on first initialization of the interface, through the class loader of
	 * DocumentType; every Factory method below passes it as the target type, so all instances
	 * share this one schema type.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(DocumentType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("documenttype6948type");

	/**
	 * Gets the "title" value
	 */
	@Override
	String getTitle();

	/**
	 * Gets (as xml) the "title" value
	 */
	@Override
	XmlString xgetTitle();

	/**
	 * Sets the "title" value
	 */
	@Override
	void setTitle(String title);

	/**
	 * Sets (as xml) the "title" value
	 */
	void xsetTitle(XmlString title);

	/**
	 * Gets the "sort" value
	 */
	@Override
	String getSort();

	/**
	 * Gets (as xml) the "sort" value
	 */
	@Override
	XmlString xgetSort();

	/**
	 * True if "sort" is set
	 */
	boolean isSetSort();

	/**
	 * Sets the "sort" value
	 */
	@Override
	void setSort(String sort);

	/**
	 * Sets (as xml) the "sort" value
	 */
	void xsetSort(XmlString sort);

	/**
	 * Unsets the "sort" value
	 */
	void unsetSort();

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */

	final class Factory {
		/**
		 * Creates an empty instance with default options, since null is passed; the title and sort
		 * values are filled in afterwards through the setters.
		 */
		public static DocumentType newInstance() {
			return (DocumentType) XmlBeans.getContextTypeLoader().newInstance(DocumentType.type, null);
		}

		/**
		 * Same as the form above, except that the caller's options reach the loader unchanged.
		 */
		public static DocumentType newInstance(XmlOptions options) {
			return (DocumentType) XmlBeans.getContextTypeLoader().newInstance(DocumentType.type, options);
		}

		public static DocumentType parse(String xmlAsString) throws XmlException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DocumentType.type, null);
		}

		public static DocumentType parse(String xmlAsString, XmlOptions options) throws XmlException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DocumentType.type, options);
		}

		public static DocumentType parse(File file) throws XmlException, IOException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(file, DocumentType.type, null);
		}

		public static DocumentType parse(File file, XmlOptions options) throws XmlException, IOException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(file, DocumentType.type, options);
		}

		/**
		 * Opens and reads the resource at the URL; failures to fetch it come back as IOException,
		 * separate from XmlException for content that does not parse.
		 */
		public static DocumentType parse(URL u) throws XmlException, IOException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(u, DocumentType.type, null);
		}

		public static DocumentType parse(URL u, XmlOptions options) throws XmlException, IOException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(u, DocumentType.type, options);
		}

		/**
		 * Hands raw bytes to the parser, which then works out the character encoding on its own.
		 */
		public static DocumentType parse(InputStream is) throws XmlException, IOException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(is, DocumentType.type, null);
		}

		public static DocumentType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(is, DocumentType.type, options);
		}

		public static DocumentType parse(Reader r) throws XmlException, IOException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(r, DocumentType.type, null);
		}

		public static DocumentType parse(Reader r, XmlOptions options) throws XmlException, IOException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(r, DocumentType.type, options);
		}

		/**
		 * Builds the instance from events pulled off the caller's StAX reader; no file or stream
		 * is opened here, which is why only XmlException is declared.
		 */
		public static DocumentType parse(XMLStreamReader sr) throws XmlException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(sr, DocumentType.type, null);
		}

		public static DocumentType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(sr, DocumentType.type, options);
		}

		/**
		 * Converts an existing DOM node into the bound form instead of reading serialized text.
		 */
		public static DocumentType parse(Node node) throws XmlException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(node, DocumentType.type, null);
		}

		public static DocumentType parse(Node node, XmlOptions options) throws XmlException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(node, DocumentType.type, options);
		}

		@Deprecated
		public static DocumentType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(xis, DocumentType.type, null);
		}

		@Deprecated
		public static DocumentType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
			return (DocumentType) XmlBeans.getContextTypeLoader().parse(xis, DocumentType.type, options);
		}

		/**
		 * Returns a wrapped stream, not a DocumentType; events read through it are checked against
		 * this schema type as they pass.
		 */
		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DocumentType.type, null);
		}

		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DocumentType.type, options);
		}

		/**
		 * The private constructor, together with the final class, leaves the static methods as the
		 * only use of Factory.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}
