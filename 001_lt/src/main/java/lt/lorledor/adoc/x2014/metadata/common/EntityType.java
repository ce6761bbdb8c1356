/*
 * Describes one XML element type from a compiled XmlBeans schema, so the same object serves as the
 * project's Party and as a generic XmlObject. Each property has get/set methods over plain Java
 * values and xget/xset methods over schema-typed wrappers. Code, Email, Address and ID also have
 * isSet/unset methods, so they can be absent. Instances are created or parsed only through the
 * nested Factory, which always hands the type constant below to the context type loader.
 */
package lt.lorledor.adoc.x2014.metadata.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Party;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface EntityType extends Party, XmlObject {
    /**
     * Resolved once, when the interface is initialized. It looks up the named type system on this
     * interface's class loader and then the handle inside it, so every Factory call depends on
     * both names matching what is on the class path.
     */
    SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(EntityType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("entitytype070etype");

    @Override
    String getName();

    @Override
    XmlString xgetName();

    @Override
    void setName(String name);

    /**
     * Name has no isSet/unset pair, unlike Code, Email, Address and ID, so this interface offers
     * no way to remove it.
     */
    void xsetName(XmlString name);

    @Override
    String getCode();

    @Override
    XmlString xgetCode();

    /**
     * isSetCode tells a missing Code apart from an empty one. unsetCode removes the value instead
     * of leaving an empty string behind.
     */
    boolean isSetCode();

    @Override
    void setCode(String code);

    void xsetCode(XmlString code);

    void unsetCode();

    /**
     * This list and the index-based methods below address one ordered sequence of entries. Valid
     * indices run from 0 to sizeOfAdditionalCodeArray() minus one.
     */
    List<AdditionalCodeType> getAdditionalCodeList();

    @Deprecated
    AdditionalCodeType[] getAdditionalCodeArray();

    AdditionalCodeType getAdditionalCodeArray(int index);

    int sizeOfAdditionalCodeArray();

    void setAdditionalCodeArray(AdditionalCodeType[] additionalCodes);

    void setAdditionalCodeArray(int index, AdditionalCodeType additionalCode);

    AdditionalCodeType insertNewAdditionalCode(int index);

    AdditionalCodeType addNewAdditionalCode();

    /**
     * Removing an entry shifts every later entry down by one, so a caller holding indices must
     * adjust them. For example, with three entries, removing index 0 moves the old index 2 to
     * index 1. insertNewAdditionalCode shifts entries the other way.
     */
    void removeAdditionalCode(int index);

    String getEmail();

    XmlString xgetEmail();

    boolean isSetEmail();

    void setEmail(String email);

    void xsetEmail(XmlString email);

    void unsetEmail();

    @Override
    String getAddress();

    @Override
    XmlString xgetAddress();

    boolean isSetAddress();

    @Override
    void setAddress(String address);

    void xsetAddress(XmlString address);

    void unsetAddress();

    /**
     * A primitive boolean cannot be null, so unlike the optional string getters this one cannot
     * report absence. xgetIndividual gives the XmlBoolean wrapper instead.
     */
    boolean getIndividual();

    @Override
    XmlBoolean xgetIndividual();

    @Override
    void setIndividual(boolean individual);

    void xsetIndividual(XmlBoolean individual);

    @Override
    String getID();

    /**
     * XML Schema requires an xs:ID value to be an NCName that no other ID in the same document
     * repeats. This holds equally for values given to setID.
     */
    XmlID xgetID();

    boolean isSetID();

    @Override
    void setID(String id);

    void xsetID(XmlID id);

    void unsetID();

    /**
     * Each overload passes EntityType.type and the caller's XmlOptions, or null for defaults, to
     * the context type loader and casts the result to EntityType.
     */
    public static final class Factory {
        public static EntityType newInstance() {
            return (EntityType)XmlBeans.getContextTypeLoader().newInstance(EntityType.type, null);
        }

        public static EntityType newInstance(XmlOptions options) {
            return (EntityType)XmlBeans.getContextTypeLoader().newInstance(EntityType.type, options);
        }

        public static EntityType parse(String xmlAsString) throws XmlException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(xmlAsString, EntityType.type, null);
        }

        public static EntityType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(xmlAsString, EntityType.type, options);
        }

        /**
         * Reading the file can fail with IOException as well as XmlException, as with the URL,
         * InputStream and Reader overloads.
         */
        public static EntityType parse(File file) throws XmlException, IOException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(file, EntityType.type, null);
        }

        public static EntityType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(file, EntityType.type, options);
        }

        public static EntityType parse(URL u) throws XmlException, IOException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(u, EntityType.type, null);
        }

        public static EntityType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(u, EntityType.type, options);
        }

        public static EntityType parse(InputStream is) throws XmlException, IOException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(is, EntityType.type, null);
        }

        public static EntityType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(is, EntityType.type, options);
        }

        public static EntityType parse(Reader r) throws XmlException, IOException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(r, EntityType.type, null);
        }

        public static EntityType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(r, EntityType.type, options);
        }

        public static EntityType parse(XMLStreamReader sr) throws XmlException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(sr, EntityType.type, null);
        }

        public static EntityType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(sr, EntityType.type, options);
        }

        public static EntityType parse(Node node) throws XmlException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(node, EntityType.type, null);
        }

        public static EntityType parse(Node node, XmlOptions options) throws XmlException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(node, EntityType.type, options);
        }

        /**
         * These use the deprecated XmlBeans XMLInputStream API and can also throw
         * XMLStreamException. The XMLStreamReader overloads above accept a standard StAX reader
         * instead.
         */
        @Deprecated
        public static EntityType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(xis, EntityType.type, null);
        }

        @Deprecated
        public static EntityType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (EntityType)XmlBeans.getContextTypeLoader().parse(xis, EntityType.type, options);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, EntityType.type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, EntityType.type, options);
        }

        private Factory() {
        }
    }
}
