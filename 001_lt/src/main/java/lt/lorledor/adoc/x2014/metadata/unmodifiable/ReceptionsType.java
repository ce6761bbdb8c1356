/*
 * Defines the XML-bound form of a receptions element: an ordered run of reception entries, each a
 * ReceptionType, reachable as a list, as a deprecated array or by index, with operations to
 * replace, insert, append and remove entries alongside the signable-element contract. The
 * Receptions interface sees the list getter and the append method through the overrides, typed to
 * ReceptionType, so each entry handed out also carries its receiver and the RegistrarType members.
 * The nested Factory creates or parses instances, each time through the thread's context type
 * loader and against the schema type in the type field.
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
import lt.meltelix.adoc.impl.metadata.elements.Receptions;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * XmlBeans type for a list of receptions.
 */
public interface ReceptionsType extends SignableElementType, Receptions {
	/**
	 * Resolved once, when the interface is first initialized: the type system is loaded by name
	 * through the class loader of ReceptionsType and this type is picked out by its handle. All
	 * Factory methods depend on this single field.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ReceptionsType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("receptionstypecf7ftype");

	/**
	 * Gets a list of all "reception" elements
	 */
	@Override
	List<ReceptionType> getReceptionList();

	/**
	 * Gets array of all "reception" elements
	 */
	@Deprecated
	ReceptionType[] getReceptionArray();

	/**
	 * Gets ith "reception" element
	 */
	ReceptionType getReceptionArray(int i);

	/**
	 * Returns number of "reception" element
	 */
	int sizeOfReceptionArray();

	/**
	 * Sets array of all "reception" element
	 */
	void setReceptionArray(ReceptionType[] receptionArray);

	/**
	 * Sets ith "reception" element
	 */
	void setReceptionArray(int i, ReceptionType reception);

	/**
	 * Inserts and returns a new empty value (as xml) as the ith "reception" element
	 */
	ReceptionType insertNewReception(int i);

	/**
	 * Appends and returns a new empty value (as xml) as the last "reception" element
	 */
	@Override
	ReceptionType addNewReception();

	/**
	 * Removes the ith "reception" element
	 */
	void removeReception(int i);

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */

	final class Factory {
		/**
		 * Creates an empty receptions element with default options, since null is passed; entries
		 * are then added with addNewReception or insertNewReception.
		 */
		public static ReceptionsType newInstance() {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().newInstance(ReceptionsType.type, null);
		}

		/**
		 * Identical to the form above except that the caller's options are passed to the loader as
		 * given.
		 */
		public static ReceptionsType newInstance(XmlOptions options) {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().newInstance(ReceptionsType.type, options);
		}

		public static ReceptionsType parse(String xmlAsString) throws XmlException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ReceptionsType.type, null);
		}

		/**
		 * Treats the string as XML text, not as a path; the options are forwarded unchanged, and
		 * text that does not parse raises XmlException.
		 */
		public static ReceptionsType parse(String xmlAsString, XmlOptions options) throws XmlException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ReceptionsType.type, options);
		}

		public static ReceptionsType parse(File file) throws XmlException, IOException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(file, ReceptionsType.type, null);
		}

		public static ReceptionsType parse(File file, XmlOptions options) throws XmlException, IOException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(file, ReceptionsType.type, options);
		}

		public static ReceptionsType parse(URL u) throws XmlException, IOException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(u, ReceptionsType.type, null);
		}

		public static ReceptionsType parse(URL u, XmlOptions options) throws XmlException, IOException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(u, ReceptionsType.type, options);
		}

		/**
		 * Feeds raw bytes to the parser, which determines the character encoding itself.
		 */
		public static ReceptionsType parse(InputStream is) throws XmlException, IOException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(is, ReceptionsType.type, null);
		}

		public static ReceptionsType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(is, ReceptionsType.type, options);
		}

		public static ReceptionsType parse(Reader r) throws XmlException, IOException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(r, ReceptionsType.type, null);
		}

		public static ReceptionsType parse(Reader r, XmlOptions options) throws XmlException, IOException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(r, ReceptionsType.type, options);
		}

		/**
		 * Reads events from the caller's StAX reader; nothing is opened here, so only XmlException
		 * is declared.
		 */
		public static ReceptionsType parse(XMLStreamReader sr) throws XmlException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(sr, ReceptionsType.type, null);
		}

		public static ReceptionsType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(sr, ReceptionsType.type, options);
		}

		/**
		 * Converts an existing DOM node into the bound form.
		 */
		public static ReceptionsType parse(Node node) throws XmlException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(node, ReceptionsType.type, null);
		}

		public static ReceptionsType parse(Node node, XmlOptions options) throws XmlException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(node, ReceptionsType.type, options);
		}

		@Deprecated
		public static ReceptionsType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(xis, ReceptionsType.type, null);
		}

		/**
		 * Deprecated overload for the older XmlBeans stream interface, forwarding the caller's
		 * options.
		 */
		@Deprecated
		public static ReceptionsType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
			return (ReceptionsType) XmlBeans.getContextTypeLoader().parse(xis, ReceptionsType.type, options);
		}

		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ReceptionsType.type, null);
		}

		/**
		 * Gives back a stream, not a ReceptionsType: events read through it are validated against
		 * this schema type using the given options.
		 */
		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ReceptionsType.type, options);
		}

		/**
		 * Final class plus private constructor means Factory is reached only through its static
		 * methods.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}
