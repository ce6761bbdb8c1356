/*
 * Declares the XML schema type for a sending event: a ReasonableEventType with an optional sender
 * entity, usable wherever a Dispatch is expected. The constant type holds the schema type,
 * resolved once, and the nested Factory passes it to the XmlBeans context type loader for every
 * creation or parse, casting each result to this interface. The sender follows a presence
 * protocol: isSetSender tests for it, unsetSender removes it, and setSender or addNewSender
 * provide it.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.EntityType;
import lt.meltelix.adoc.impl.metadata.elements.Dispatch;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Builds on ReasonableEventType and adds only the sender; getSender and addNewSender fill in the
 * Dispatch contract.
 */
public interface SendingEventType extends ReasonableEventType, Dispatch {
    /**
     * Resolved through this interface's class loader from the same type system as the other event
     * and responsibility types, with this handle selecting the sending event type.
     */
    SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(SendingEventType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
                    .resolveHandle("sendingeventtype9e8atype");

    /**
     * Satisfies Dispatch; when the sender may be absent, check isSetSender before using this
     * value.
     */
    @Override
    EntityType getSender();

    /**
     * Tells whether a sender child is currently present, so callers can distinguish an event with
     * no sender.
     */
    boolean isSetSender();

    /**
     * Takes an EntityType the caller already holds, while addNewSender builds a new empty one in
     * place.
     */
    void setSender(EntityType sender);

    /**
     * Creates and returns a new empty sender child for the caller to fill in.
     */
    @Override
    EntityType addNewSender();

    /**
     * Removes the sender, after which isSetSender reports it as absent until setSender or
     * addNewSender supplies one again.
     */
    void unsetSender();

    /**
     * Each overload without options passes null, leaving XmlBeans on its defaults, and every
     * result is cast to SendingEventType.
     */
    final class Factory {
        public static SendingEventType newInstance() {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static SendingEventType newInstance(XmlOptions options) {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * An XmlException means the input could not be parsed as the schema type held in type.
         */
        public static SendingEventType parse(String source) throws XmlException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(source, type, null);
        }

        public static SendingEventType parse(String source, XmlOptions options) throws XmlException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(source, type, options);
        }

        /**
         * The File, URL, InputStream and Reader overloads also declare IOException for failures
         * while reading.
         */
        public static SendingEventType parse(File file) throws XmlException, IOException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static SendingEventType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static SendingEventType parse(URL url) throws XmlException, IOException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(url, type, null);
        }

        public static SendingEventType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(url, type, options);
        }

        public static SendingEventType parse(InputStream stream) throws XmlException, IOException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(stream, type, null);
        }

        public static SendingEventType parse(InputStream stream, XmlOptions options) throws XmlException, IOException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(stream, type, options);
        }

        public static SendingEventType parse(Reader reader) throws XmlException, IOException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }

        public static SendingEventType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }

        /**
         * The StAX reader and DOM node overloads declare only XmlException.
         */
        public static SendingEventType parse(XMLStreamReader reader) throws XmlException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }

        public static SendingEventType parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }

        public static SendingEventType parse(Node node) throws XmlException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static SendingEventType parse(Node node, XmlOptions options) throws XmlException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * Deprecated overloads on the older XmlBeans XMLInputStream API, which can also throw its
         * XMLStreamException.
         */
        @Deprecated
        public static SendingEventType parse(XMLInputStream stream) throws XmlException, XMLStreamException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(stream, type, null);
        }

        @Deprecated
        public static SendingEventType parse(XMLInputStream stream, XmlOptions options) throws XmlException, XMLStreamException {
            return (SendingEventType)
                    XmlBeans.getContextTypeLoader().parse(stream, type, options);
        }

        /**
         * Wraps the stream so its events are checked against type while being read, without
         * building a SendingEventType.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, type, options);
        }

        /**
         * Private constructor, so Factory serves only as a holder of static methods.
         */
        private Factory() {
        }
    }
}
