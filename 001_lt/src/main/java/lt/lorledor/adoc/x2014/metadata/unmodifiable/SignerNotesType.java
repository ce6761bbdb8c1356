/*
 * Declares a schema type for an element that holds a repeated sequence of signer note children,
 * each a string note that carries an ID attribute. The outer interface exposes list, array and
 * indexed accessors over those children, plus a full create-and-parse factory. The nested
 * SignerNote interface adds ID accessors on top of the note's text value, and its own factory only
 * creates empty instances. Both interfaces resolve their schema type from the same type system
 * name through their class loader, and each factory method passes the matching type to the
 * XMLBeans context type loader and casts the result.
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
import lt.meltelix.adoc.impl.metadata.elements.Identifiable;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Builds on SignableElementType, so whatever that type declares also applies to this element. The
 * members declared here only cover the SignerNote children.
 */
public interface SignerNotesType extends SignableElementType {

    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(SignerNotesType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("signernotestype8a1etype");

    /**
     * Combines the string content of SignerNoteType with the Identifiable contract. Redeclaring
     * getID and setID here lets one pair of methods serve both the element's ID attribute and
     * Identifiable.
     */
    interface SignerNote extends SignerNoteType, Identifiable {

        /**
         * Hides the type field inherited from SignerNoteType. Inside this interface, and through
         * SignerNote.type, the name means this element-local type, while SignerNoteType.type stays
         * the named type. The nested factory creates instances of this element-local type.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(SignerNote.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("signernotea446elemtype");

        @Override
        String getID();

        /**
         * Typed counterpart of getID that returns the attribute as an XmlID value object rather
         * than as a string.
         */
        XmlID xgetID();

        @Override
        void setID(String id);

        /**
         * Sets the attribute from an XmlID object, whereas setID does the same from a plain
         * string.
         */
        void xsetID(XmlID xid);

        /**
         * Hides SignerNoteType.Factory, so SignerNote.Factory offers only the two newInstance
         * methods and no parse methods. The parse methods of SignerNoteType.Factory bind to the
         * named type rather than to this element type.
         */
        public static final class Factory {
            public static SignerNote newInstance() {
                return (SignerNote) XmlBeans.getContextTypeLoader().newInstance(SignerNote.type, (XmlOptions) null);
            }

            public static SignerNote newInstance(XmlOptions options) {
                return (SignerNote) XmlBeans.getContextTypeLoader().newInstance(SignerNote.type, options);
            }

            private Factory() {
            }
        }
    }

    /**
     * The list, array and indexed accessors below all address the same SignerNote children, and
     * sizeOfSignerNoteArray gives their count.
     */
    List<SignerNote> getSignerNoteList();

    /**
     * Deprecated array form of those children. The list accessor above is the non-deprecated
     * alternative.
     */
    @Deprecated
    SignerNote[] getSignerNoteArray();

    SignerNote getSignerNoteArray(int i);

    int sizeOfSignerNoteArray();

    /**
     * Replaces the whole set of SignerNote children with the given array, unlike the indexed
     * overload below, which replaces a single one.
     */
    void setSignerNoteArray(SignerNote[] signerNoteArray);

    void setSignerNoteArray(int i, SignerNote signerNote);

    /**
     * Creates a new child at the given position, while addNewSignerNote appends one. Both return
     * the new child, so its text and ID can be set on it directly.
     */
    SignerNote insertNewSignerNote(int i);

    SignerNote addNewSignerNote();

    void removeSignerNote(int i);

    /**
     * Has the same shape as SignerNoteType.Factory but is bound to SignerNotesType.type.
     */
    public static final class Factory {
        public static SignerNotesType newInstance() {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().newInstance(SignerNotesType.type, (XmlOptions) null);
        }

        public static SignerNotesType newInstance(XmlOptions options) {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().newInstance(SignerNotesType.type, options);
        }

        /**
         * Parses XML text. The string, file, URL, stream, reader, StAX and DOM sources each come
         * as a pair, and the form without options passes null to get the XMLBeans defaults.
         */
        public static SignerNotesType parse(String xmlAsString) throws XmlException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(xmlAsString, SignerNotesType.type, (XmlOptions) null);
        }

        public static SignerNotesType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(xmlAsString, SignerNotesType.type, options);
        }

        /**
         * The File and URL forms can also throw IOException when the source cannot be read.
         */
        public static SignerNotesType parse(File file) throws XmlException, IOException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(file, SignerNotesType.type, (XmlOptions) null);
        }

        public static SignerNotesType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(file, SignerNotesType.type, options);
        }

        public static SignerNotesType parse(URL url) throws XmlException, IOException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(url, SignerNotesType.type, (XmlOptions) null);
        }

        public static SignerNotesType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(url, SignerNotesType.type, options);
        }

        public static SignerNotesType parse(InputStream input) throws XmlException, IOException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(input, SignerNotesType.type, (XmlOptions) null);
        }

        public static SignerNotesType parse(InputStream input, XmlOptions options) throws XmlException, IOException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(input, SignerNotesType.type, options);
        }

        public static SignerNotesType parse(Reader reader) throws XmlException, IOException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(reader, SignerNotesType.type, (XmlOptions) null);
        }

        public static SignerNotesType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(reader, SignerNotesType.type, options);
        }

        public static SignerNotesType parse(XMLStreamReader xsr) throws XmlException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(xsr, SignerNotesType.type, (XmlOptions) null);
        }

        public static SignerNotesType parse(XMLStreamReader xsr, XmlOptions options) throws XmlException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(xsr, SignerNotesType.type, options);
        }

        public static SignerNotesType parse(Node node) throws XmlException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(node, SignerNotesType.type, (XmlOptions) null);
        }

        public static SignerNotesType parse(Node node, XmlOptions options) throws XmlException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(node, SignerNotesType.type, options);
        }

        /**
         * These Deprecated forms use the old XMLBeans XMLInputStream API.
         */
        @Deprecated
        public static SignerNotesType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(xis, SignerNotesType.type, (XmlOptions) null);
        }

        @Deprecated
        public static SignerNotesType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (SignerNotesType) XmlBeans.getContextTypeLoader().parse(xis, SignerNotesType.type, options);
        }

        /**
         * Returns a wrapping stream that validates events against this type as they are read,
         * rather than building an object.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SignerNotesType.type, (XmlOptions) null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SignerNotesType.type, options);
        }

        /**
         * Private so that the static-only Factory cannot be instantiated.
         */
        private Factory() {
        }
    }
}
