/*
 * Defines the XML-bound form of an authors element: an ordered run of author entries reachable as
 * a list, as a deprecated array or by index, with operations to replace, insert, append and remove
 * entries, on top of the signable-element contract. Through its overrides, the Authors interface
 * sees the list getter and the append method typed as AuthorType. The nested Factory creates empty
 * instances or parses them from many input kinds, each time through the thread's context type
 * loader and against the one schema type held in the type field.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.AuthorType;
import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.Authors;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * XmlBeans type for a list of authors.
 */
public interface AuthorsType extends SignableElementType, Authors {
	/**
	 * Resolved once, when the interface is first initialized: the named type system is looked up
	 * through the class loader that loaded AuthorsType, and the handle selects this type inside
	 * it. Every Factory method passes this field, so a change to the system name or handle reaches
	 * all of them.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AuthorsType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("authorstype116dtype");

	/**
	 * Gets a list of all "author" elements
	 */
	@Override
	List<AuthorType> getAuthorList();

	/**
	 * Gets array of all "author" elements
	 */
	@Deprecated
	AuthorType[] getAuthorArray();

	/**
	 * Gets ith "author" element
	 */
	AuthorType getAuthorArray(int i);

	/**
	 * Returns number of "author" element
	 */
	int sizeOfAuthorArray();

	/**
	 * Sets array of all "author" element
	 */
	void setAuthorArray(AuthorType[] authorArray);

	/**
	 * Sets ith "author" element
	 */
	void setAuthorArray(int i, AuthorType author);

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "author" element
	 */
	AuthorType insertNewAuthor(int i);

	/**
	 * Appends and returns a new empty value (as xml) as the last "author" element
	 */
	@Override
	AuthorType addNewAuthor();

	/**
	 * Removes the ith "author" element
	 */
	void removeAuthor(int i);

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */

	final class Factory {
		/**
		 * Passing null options means the loader's defaults apply. The loader follows the calling
		 * thread's context class loader, so the same call can resolve differently on threads that
		 * have different loaders set.
		 */
		public static AuthorsType newInstance() {
			return (AuthorsType) XmlBeans.getContextTypeLoader().newInstance(AuthorsType.type, null);
		}

		public static AuthorsType newInstance(XmlOptions options) {
			return (AuthorsType) XmlBeans.getContextTypeLoader().newInstance(AuthorsType.type, options);
		}

		/**
		 * The string is taken as the XML text itself, not as a path or an address; text that does
		 * not parse is reported as XmlException.
		 */
		public static AuthorsType parse(String xmlAsString) throws XmlException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AuthorsType.type, null);
		}

		public static AuthorsType parse(String xmlAsString, XmlOptions options) throws XmlException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AuthorsType.type, options);
		}

		/**
		 * Reads the whole file; a read failure comes back as IOException, kept apart from
		 * XmlException for content that does not parse.
		 */
		public static AuthorsType parse(File file) throws XmlException, IOException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(file, AuthorsType.type, null);
		}

		public static AuthorsType parse(File file, XmlOptions options) throws XmlException, IOException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(file, AuthorsType.type, options);
		}

		public static AuthorsType parse(URL u) throws XmlException, IOException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(u, AuthorsType.type, null);
		}

		public static AuthorsType parse(URL u, XmlOptions options) throws XmlException, IOException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(u, AuthorsType.type, options);
		}

		public static AuthorsType parse(InputStream is) throws XmlException, IOException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(is, AuthorsType.type, null);
		}

		public static AuthorsType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(is, AuthorsType.type, options);
		}

		/**
		 * The reader delivers characters that are already decoded, so an encoding named in the XML
		 * declaration cannot change how this text is read.
		 */
		public static AuthorsType parse(Reader r) throws XmlException, IOException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(r, AuthorsType.type, null);
		}

		public static AuthorsType parse(Reader r, XmlOptions options) throws XmlException, IOException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(r, AuthorsType.type, options);
		}

		public static AuthorsType parse(XMLStreamReader sr) throws XmlException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(sr, AuthorsType.type, null);
		}

		public static AuthorsType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(sr, AuthorsType.type, options);
		}

		public static AuthorsType parse(Node node) throws XmlException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(node, AuthorsType.type, null);
		}

		public static AuthorsType parse(Node node, XmlOptions options) throws XmlException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(node, AuthorsType.type, options);
		}

		/**
		 * Deprecated entry for the older XmlBeans stream interface; the XMLStreamReader overloads
		 * above take the same kind of event input.
		 */
		@Deprecated
		public static AuthorsType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(xis, AuthorsType.type, null);
		}

		@Deprecated
		public static AuthorsType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
			return (AuthorsType) XmlBeans.getContextTypeLoader().parse(xis, AuthorsType.type, options);
		}

		/**
		 * Returns a wrapped stream rather than an AuthorsType: events read through it are checked
		 * against this schema type as they pass.
		 */
		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AuthorsType.type, null);
		}

		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AuthorsType.type, options);
		}

		/**
		 * With the class final and this constructor private, Factory is used only through its
		 * static methods.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}
