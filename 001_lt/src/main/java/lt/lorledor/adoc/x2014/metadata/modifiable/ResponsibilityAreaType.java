/*
 * Models an XML string value limited to five words (creation, arrangement, relocation, storage,
 * destruction), each held as an immutable Enum singleton with an int code from 1 to 5. The
 * constant type ties every instance to its schema type. The Enum table maps between words and
 * codes, and the interface constants are drawn from that table, so they are the same objects it
 * holds. Factory builds or parses instances, and every one of its methods passes type to the
 * context type loader, with null options unless the caller supplies some.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;


/**
 * An XML ResponsibilityAreaType(@http://www.lorledor.lt/adoc/2014/metadata/modifiable).
 *
 * This is an atomic type that is a restriction of lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType.
 */
public interface ResponsibilityAreaType extends lt.meltelix.adoc.impl.metadata.elements.AreaString, org.apache.xmlbeans.XmlString
{
    /**
     * Resolved once, when the interface is first initialized, from the schema type system reached
     * through this interface's class loader. Each Factory method passes it so the loader creates
     * or parses values of this type rather than plain strings.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ResponsibilityAreaType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("responsibilityareatypedd4ftype");
    
    /**
     * Returns the held value as the base enum type; cast it to Enum to compare it with the
     * constants below by ==, or call intValue() to switch on the INT_ codes.
     */
    org.apache.xmlbeans.StringEnumAbstractBase enumValue();
    /**
     * Stores one of the enumerated values; pass one of the constants below, such as STORAGE.
     */
    void set(org.apache.xmlbeans.StringEnumAbstractBase e);
    
    /**
     * Looked up through Enum.forString, so each constant is the very object held in Enum.table; a
     * word missing from the table would leave its constant null.
     */
    static final Enum CREATION = Enum.forString("creation");
    static final Enum ARRANGEMENT = Enum.forString("arrangement");
    static final Enum RELOCATION = Enum.forString("relocation");
    static final Enum STORAGE = Enum.forString("storage");
    static final Enum DESTRUCTION = Enum.forString("destruction");
    
    /**
     * Copies of the Enum codes so callers can switch on ResponsibilityAreaType.INT_STORAGE (4) and
     * the like; being read from Enum, they always match the codes in the table.
     */
    static final int INT_CREATION = Enum.INT_CREATION;
    static final int INT_ARRANGEMENT = Enum.INT_ARRANGEMENT;
    static final int INT_RELOCATION = Enum.INT_RELOCATION;
    static final int INT_STORAGE = Enum.INT_STORAGE;
    static final int INT_DESTRUCTION = Enum.INT_DESTRUCTION;
    
    /**
     * Enumeration value class for lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case Enum.INT_CREATION
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singleton objects that
     * can be compared using == object equality. They have no
     * public constructor. See the constants defined within this
     * class for all the valid values.
     */
    static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
    {
        /**
         * Returns the enum value for a string, or null if none.
         */
        public static Enum forString(java.lang.String s)
            { return (Enum)table.forString(s); }
        /**
         * Returns the enum value corresponding to an int, or null if none.
         */
        public static Enum forInt(int i)
            { return (Enum)table.forInt(i); }
        
        /**
         * Private, so the five entries built in table are the only instances, and readResolve
         * keeps that true after deserialization.
         */
        private Enum(java.lang.String s, int i)
            { super(s, i); }
        
        /**
         * Codes run from 1 to 5 in table order: forInt(3) gives the relocation entry, and per the
         * method comment forInt(0) or forInt(6) gives null.
         */
        static final int INT_CREATION = 1;
        static final int INT_ARRANGEMENT = 2;
        static final int INT_RELOCATION = 3;
        static final int INT_STORAGE = 4;
        static final int INT_DESTRUCTION = 5;
        
        /**
         * Indexes the five entries by word and by code, backing forString and forInt; a new value
         * needs an entry here, an INT_ code in Enum and matching constants in the interface.
         */
        public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
            new org.apache.xmlbeans.StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("creation", INT_CREATION),
                new Enum("arrangement", INT_ARRANGEMENT),
                new Enum("relocation", INT_RELOCATION),
                new Enum("storage", INT_STORAGE),
                new Enum("destruction", INT_DESTRUCTION),
            }
        );
        /**
         * readResolve swaps a deserialized copy for the table entry with the same code, so ==
         * comparison against the constants still holds after serialization; a copy whose code is
         * not in the table resolves to null.
         */
        private static final long serialVersionUID = 1L;
        private java.lang.Object readResolve() { return forInt(intValue()); } 
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Converts a Java object to this type through the schema type; for example
         * newValue("storage") gives a value whose enumValue() is STORAGE.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType newValue(java.lang.Object obj) {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) type.newValue( obj ); }
        
        /**
         * Creates an empty instance of this type with the context type loader and no options.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType newInstance() {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as newInstance() but passes the caller's options to the loader.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses XML text as this type, raising XmlException on malformed text. Each parse
          // overload below follows the same pattern: the one-argument form passes null options and
          // the two-argument form passes the caller's.
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reading from a file, URL, stream or reader can also fail with IOException, which
          // reaches the caller unchanged.
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * The StAX reader and DOM node forms declare only XmlException, not IOException.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The deprecated XMLInputStream forms can also raise that stream's XMLStreamException.
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream wrapping xis that validates the events it passes against this type,
          // instead of building an instance.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
