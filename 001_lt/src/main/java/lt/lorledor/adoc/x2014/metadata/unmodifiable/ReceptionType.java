/*
 * Defines the XML-bound form of a reception record: everything RegistrarType declares, plus one
 * receiver element of EntityType. The receiver can be replaced whole with setReceiver, or created
 * empty in place with addNewReceiver, which returns the new element so the caller fills it in
 * afterwards. The Reception interface sees the getter and the add method through the overrides.
 * The nested Factory creates empty instances or parses them against the schema type held in the
 * type field.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.EntityType;
import lt.meltelix.adoc.impl.metadata.elements.Reception;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * XmlBeans type for a reception record with its receiver.
 */
public interface ReceptionType extends RegistrarType, Reception {
	/**
	 * Resolved once, on first initialization of the interface, through the class loader of
	 * ReceptionType; the handle picks this type out of the named type system, and every Factory
	 * method passes the result on.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ReceptionType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("receptiontype9446type");

	/**
	 * Gets the "receiver" element
	 */
	@Override
	EntityType getReceiver();

	/**
	 * Sets the "receiver" element
	 */
	void setReceiver(EntityType receiver);

	/**
	 * Appends and returns a new empty value (as xml) as the "receiver" element
	 */
	@Override
	EntityType addNewReceiver();

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */

	final class Factory {
		/**
		 * Creates an empty record with default options, since null is passed; the receiver is then
		 * added through addNewReceiver or setReceiver.
		 */
		public static ReceptionType newInstance() {
			return (ReceptionType) XmlBeans.getContextTypeLoader().newInstance(ReceptionType.type, null);
		}

		public static ReceptionType newInstance(XmlOptions options) {
			return (ReceptionType) XmlBeans.getContextTypeLoader().newInstance(ReceptionType.type, options);
		}

		/**
		 * The string is read as XML text itself, not as a file name; input that does not parse is
		 * reported as XmlException.
		 */
		public static ReceptionType parse(String xmlAsString) throws XmlException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ReceptionType.type, null);
		}

		public static ReceptionType parse(String xmlAsString, XmlOptions options) throws XmlException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ReceptionType.type, options);
		}

		/**
		 * Reads the whole file, so I/O problems surface as IOException while bad content surfaces
		 * as XmlException.
		 */
		public static ReceptionType parse(File file) throws XmlException, IOException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(file, ReceptionType.type, null);
		}

		public static ReceptionType parse(File file, XmlOptions options) throws XmlException, IOException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(file, ReceptionType.type, options);
		}

		public static ReceptionType parse(URL u) throws XmlException, IOException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(u, ReceptionType.type, null);
		}

		public static ReceptionType parse(URL u, XmlOptions options) throws XmlException, IOException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(u, ReceptionType.type, options);
		}

		public static ReceptionType parse(InputStream is) throws XmlException, IOException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(is, ReceptionType.type, null);
		}

		public static ReceptionType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(is, ReceptionType.type, options);
		}

		/**
		 * Characters from the reader are already decoded, so an encoding named in the XML
		 * declaration has no effect on how they are read.
		 */
		public static ReceptionType parse(Reader r) throws XmlException, IOException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(r, ReceptionType.type, null);
		}

		public static ReceptionType parse(Reader r, XmlOptions options) throws XmlException, IOException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(r, ReceptionType.type, options);
		}

		public static ReceptionType parse(XMLStreamReader sr) throws XmlException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(sr, ReceptionType.type, null);
		}

		public static ReceptionType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(sr, ReceptionType.type, options);
		}

		/**
		 * Wraps an existing DOM node in the bound form without going through serialized text.
		 */
		public static ReceptionType parse(Node node) throws XmlException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(node, ReceptionType.type, null);
		}

		public static ReceptionType parse(Node node, XmlOptions options) throws XmlException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(node, ReceptionType.type, options);
		}

		/**
		 * Deprecated form for the older XmlBeans stream interface; the XMLStreamReader overloads
		 * take the same kind of input.
		 */
		@Deprecated
		public static ReceptionType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(xis, ReceptionType.type, null);
		}

		@Deprecated
		public static ReceptionType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
			return (ReceptionType) XmlBeans.getContextTypeLoader().parse(xis, ReceptionType.type, options);
		}

		/**
		 * Yields a validating stream instead of a ReceptionType: events pulled through it are
		 * checked against this schema type.
		 */
		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ReceptionType.type, null);
		}

		@Deprecated
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ReceptionType.type, options);
		}

		/**
		 * Keeps Factory a holder of static methods, since the class is final and this constructor
		 * private.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}
