/*
 * Defines the typed XML view of an officer as a Person, with a name, an optional position name, an
 * optional structural subdivision and an optional ID. Instances come from the nested Factory,
 * which creates an empty officer or parses one from text, files, URLs, streams, readers, StAX, DOM
 * or the deprecated XMLInputStream, always against the shared type field. Each property has a
 * getter and setter typed as a Java String, plus an x-prefixed pair working on XmlString or XmlID
 * values, and the optional ones add isSet and unset. ReceptionType uses this interface as its
 * registrar.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/**
 * Extends Person and XmlObject, so an officer can be passed where a Person is expected. The
 * methods marked as overrides below are the ones whose signatures the supertypes fix.
 */
public interface OfficerType extends lt.meltelix.adoc.impl.metadata.elements.Person, org.apache.xmlbeans.XmlObject {
    /**
     * Looked up once from the same type system name as the other interfaces here, under a handle
     * of its own. Every Factory method below hands this object to the loader.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(OfficerType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("officertype8d9etype");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType newInstance() {
          // Creates an officer with no children at all. It has no name yet, even though the name
          // has no isSet or unset method, so setName should be called before the officer is relied
          // on.
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType newInstance(XmlOptions options) {
          // Identical to the no-argument form except that the caller's options replace the
          // defaults.
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses a complete XML string as an officer. Broken XML raises XmlException, and a
          // result not implementing this interface would fail at the cast.
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Optioned twin of the string parse. It differs only in forwarding the options instead
          // of null.
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads from a file, so open and read failures arrive as IOException alongside
          // XmlException.
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Retrieves the URL's content before parsing, so access failures arrive as IOException.
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses bytes from the caller's stream. This method makes no close call of its own.
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses already-decoded characters, so the prolog's declared encoding does not drive
          // decoding here.
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Parses from a StAX reader the caller already holds. Only XmlException is declared.
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the officer view from an in-memory DOM node without first turning it into text.
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated XMLInputStream parse against the same type field. It may also throw that
          // API's XMLStreamException.
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.OfficerType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream wrapper that validates events against the officer type as they pass.
          // It does not create an officer.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.OfficerType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Java view of the name. Since there is no isSetName or unsetName, the name is not optional.
     */
    @Override
    java.lang.String getName();
    
    /**
     * XML view of the name as XmlString, for callers that need the XML value rather than a String.
     */
    @Override
    org.apache.xmlbeans.XmlString xgetName();
    
    /**
     * Replaces the name text, creating the name child if the officer is new and has none.
     */
    @Override
    void setName(java.lang.String name);
    
    /**
     * Sets the name from an XmlString value instead of a String.
     */
    void xsetName(org.apache.xmlbeans.XmlString name);
    
    /**
     * Position name as a String. Check isSetPositionName when a missing value must be told apart
     * from a present one.
     */
    @Override
    java.lang.String getPositionName();
    
    /**
     * XmlString view of the optional position name.
     */
    @Override
    org.apache.xmlbeans.XmlString xgetPositionName();
    
    /**
     * True only while a position name child exists.
     */
    boolean isSetPositionName();
    
    /**
     * Writes the position name, creating the child if absent, so isSetPositionName then becomes
     * true.
     */
    @Override
    void setPositionName(java.lang.String positionName);
    
    /**
     * XmlString-based setter for the position name.
     */
    void xsetPositionName(org.apache.xmlbeans.XmlString positionName);
    
    /**
     * Deletes the position name child, which returns isSetPositionName to false.
     */
    void unsetPositionName();
    
    /**
     * Structural subdivision as a String. It is optional, so pair this with
     * isSetStructuralSubdivision.
     */
    @Override
    java.lang.String getStructuralSubdivision();
    
    /**
     * XmlString view of the structural subdivision.
     */
    @Override
    org.apache.xmlbeans.XmlString xgetStructuralSubdivision();
    
    /**
     * True only while a structural subdivision child exists.
     */
    boolean isSetStructuralSubdivision();
    
    /**
     * Writes the structural subdivision, creating it if absent.
     */
    @Override
    void setStructuralSubdivision(java.lang.String structuralSubdivision);
    
    /**
     * Sets the structural subdivision from an XmlString value.
     */
    void xsetStructuralSubdivision(org.apache.xmlbeans.XmlString structuralSubdivision);
    
    /**
     * Removes the structural subdivision so that it reads as not set.
     */
    void unsetStructuralSubdivision();
    
    /**
     * ID as a String. It is optional, as isSetID and unsetID show.
     */
    @Override
    java.lang.String getID();
    
    /**
     * Returns the ID as XmlID, the XML Schema ID type, whose values must be unique within a
     * document. It carries no override mark, unlike getID and setID.
     */
    org.apache.xmlbeans.XmlID xgetID();
    
    /**
     * True only while an ID is present.
     */
    boolean isSetID();
    
    /**
     * Sets the ID text. Reusing a value already held by another ID in the same document breaks the
     * ID uniqueness rule when the document is validated.
     */
    @Override
    void setID(java.lang.String id);
    
    /**
     * Sets the ID from an XmlID value instead of a String.
     */
    void xsetID(org.apache.xmlbeans.XmlID id);
    
    /**
     * Removes the ID, after which isSetID reports false.
     */
    void unsetID();
}
