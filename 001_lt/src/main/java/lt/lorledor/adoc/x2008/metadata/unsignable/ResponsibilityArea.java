/*
 * Describes one XML enumeration of five words, each paired with an int code, and gives typed ways
 * to create, parse and compare values of it. The constant type is resolved once from a compiled
 * XmlBeans type system, and every Factory method hands that type to the context type loader, so
 * results come back as ResponsibilityArea instances. The nested Enum class owns a lookup table of
 * word and int pairs. The five Enum constants are fetched from that table by word, so they are the
 * same objects that forString and forInt return.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.AreaString;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML string enumeration of the areas a responsibility can apply to.
 */
public interface ResponsibilityArea extends AreaString, XmlString {
   /**
    * Interface fields are static and final, so this lookup runs once, when the interface is first
    * initialised. It goes through this interface's own class loader, while the Factory methods
    * below go through the context type loader.
    */
   SchemaType type = (SchemaType)
      XmlBeans.typeSystemForClassLoader(
         ResponsibilityArea.class.getClassLoader(),
         "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70"
      ).resolveHandle("responsibilityarea3efatype");

   /**
    * Each constant is looked up by its word in Enum.table, so the word here must be spelled
    * exactly as in the table below or the constant is null. Because the table holds one instance
    * per word, these constants can be compared with ==.
    */
   Enum CREATION = Enum.forString("creation");
   Enum MANAGEMENT = Enum.forString("management");
   Enum RELOCATION = Enum.forString("relocation");
   Enum STORAGE = Enum.forString("storage");
   Enum DELETION = Enum.forString("deletion");

   /**
    * These codes are the second half of each table pair, so Enum.forInt(3) gives back RELOCATION,
    * and RELOCATION.intValue() is 3. They are compile-time constants, so they already hold their
    * values when the table is built during the lookups above.
    */
   int INT_CREATION     = 1;
   int INT_MANAGEMENT   = 2;
   int INT_RELOCATION        = 3;
   int INT_STORAGE     = 4;
   int INT_DELETION       = 5;

   /**
    * The returned object is one of the table's Enum instances, so a caller can switch on its
    * intValue against the INT_ codes.
    */
   StringEnumAbstractBase enumValue();

   void set( StringEnumAbstractBase value );

   final class Enum extends StringEnumAbstractBase {
      /**
       * Returns the enum value for a String, or null if none.
       */
      public static Enum forString( String s ) {
         // Matching is on the exact string: "storage" returns STORAGE, while "Storage" or "
         // storage" find no entry.
         return (Enum) table.forString( s );
      }

      /**
       * Returns the enum value corresponding to an int, or null if none.
       */
      public static Enum forInt( int i ) {
         // For example, forInt(5) returns DELETION, while 0 and 6 have no pair in the table.
         return (Enum) table.forInt( i );
      }

      /**
       * Being private, this constructor is reached only from the table below, so each word has a
       * single instance.
       */
      private Enum( final String s, final int i ) {
         super( s, i );
      }

      /**
       * Each entry pairs a word with its INT_ code. A new value needs an entry here, a matching
       * constant and an INT_ code together, or forString and forInt will not find it.
       */
      public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table( new Enum[]{
         new Enum("creation", INT_CREATION),
         new Enum("management", INT_MANAGEMENT),
         new Enum("relocation", INT_RELOCATION),
         new Enum("storage", INT_STORAGE),
         new Enum("deletion", INT_DELETION),
      } );
   }

   /**
    * A factory class with static methods for creating instances
    * of this type.
    */
   final class Factory {
      /**
       * Builds a value straight from a Java object such as the word itself, through the
       * SchemaType, instead of parsing XML text.
       */
      public static ResponsibilityArea newValue( final Object obj ) {
         return (ResponsibilityArea) type.newValue( obj );
      }

      /**
       * Passing null for the options gives the loader's default behaviour.
       */
      public static ResponsibilityArea newInstance() {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().newInstance( type, null );
      }

      public static ResponsibilityArea newInstance( final XmlOptions options ) {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().newInstance( type, options );
      }

      /**
       * @param s the string value to parse
       */
      public static ResponsibilityArea parse( final String s ) throws XmlException {
         // s is read as XML text, so a bare word such as storage is not well-formed XML and raises
         // XmlException. Use newValue or Enum.forString for a bare word.
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( s, type, null );
      }

      public static ResponsibilityArea parse( final String s, final XmlOptions options ) throws XmlException {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( s, type, options );
      }

      /**
       * @param file the file from which to load an xml document
       */
      public static ResponsibilityArea parse( final File file ) throws XmlException, IOException {
         // A failure to read the file surfaces as IOException, while malformed content surfaces as
         // XmlException.
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( file, type, null );
      }

      public static ResponsibilityArea parse( final File file, final XmlOptions options ) throws XmlException, IOException {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( file, type, options );
      }

      public static ResponsibilityArea parse( final URL u ) throws XmlException, IOException {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( u, type, null );
      }

      public static ResponsibilityArea parse( final URL u, final XmlOptions options ) throws XmlException, IOException {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( u, type, options );
      }

      /**
       * Same as the File form, but reads bytes from a stream the caller supplies.
       */
      public static ResponsibilityArea parse( final InputStream is ) throws XmlException, IOException {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( is, type, null );
      }

      public static ResponsibilityArea parse( final InputStream is, final XmlOptions options ) throws XmlException, IOException {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( is, type, options );
      }

      public static ResponsibilityArea parse( final Reader r ) throws XmlException, IOException {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( r, type, null );
      }

      public static ResponsibilityArea parse( final Reader r, final XmlOptions options ) throws XmlException, IOException {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( r, type, options );
      }

      /**
       * Parses from a StAX reader instead of from raw text.
       */
      public static ResponsibilityArea parse( final XMLStreamReader sr ) throws XmlException {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( sr, type, null );
      }

      public static ResponsibilityArea parse( final XMLStreamReader sr, final XmlOptions options ) throws XmlException {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( sr, type, options );
      }

      /**
       * Parses from an existing DOM node rather than from serialized text.
       */
      public static ResponsibilityArea parse( final Node node ) throws XmlException {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( node, type, null );
      }

      public static ResponsibilityArea parse( final Node node, final XmlOptions options ) throws XmlException {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( node, type, options );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static ResponsibilityArea parse( final XMLInputStream xis ) throws XmlException, XMLStreamException {
         // XMLInputStream is XmlBeans' older streaming API, kept here only as deprecated overloads
         // beside the XMLStreamReader forms.
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( xis, type, null );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static ResponsibilityArea parse( final XMLInputStream xis, final XmlOptions options ) throws XmlException, XMLStreamException {
         return (ResponsibilityArea) XmlBeans.getContextTypeLoader().parse( xis, type, options );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static XMLInputStream newValidatingXMLInputStream( final XMLInputStream xis ) throws XmlException, XMLStreamException {
         // Wraps the stream so that the events read from it are checked against this type.
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static XMLInputStream newValidatingXMLInputStream( final XMLInputStream xis, final XmlOptions options ) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
      }

      private Factory() {} // No instance of this class allowed
   }
}
