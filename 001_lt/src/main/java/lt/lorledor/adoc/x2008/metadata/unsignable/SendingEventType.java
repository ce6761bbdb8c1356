/*
 * Declares the XmlBeans-bound form of a sending event. It builds on ReasonableEventType and adds
 * an optional sender element of AddresseeType. As with any optional element here, isSetSender and
 * unsetSender let callers test for the sender and drop it, while addNewSender appends an empty
 * child to fill in and setSender takes a ready one. The type constant is resolved from the shared
 * type system name, and every Factory method passes it to the context type loader so results come
 * back typed as SendingEventType.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Dispatch;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML SendingEventType.
 *
 * Represents the event of sending the document.
 */
public interface SendingEventType extends ReasonableEventType, Dispatch {
   /**
    * Looked up once, through this interface's class loader, on first use of the interface. The
    * Factory below reads it as SendingEventType.type.
    */
   SchemaType type = (SchemaType)
      XmlBeans.typeSystemForClassLoader(
         SendingEventType.class.getClassLoader(),
         "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70"
      ).resolveHandle("sendingeventtypec31btype");

   /**
    * Gets the "sender" element
    */
   @Override
   AddresseeType getSender();

   /**
    * True if has "sender" element
    */
   boolean isSetSender();

   /**
    * Sets the "sender" element
    */
   void setSender( AddresseeType sender );

   /**
    * Appends and returns a new empty "sender" element
    */
   @Override
   AddresseeType addNewSender();

   /**
    * Unsets the "sender" element
    */
   void unsetSender();

   /**
    * A factory class with static methods for creating instances
    * of this type.
    */

   final class Factory {
      /**
       * Starts with no sender, so isSetSender is false until one is added.
       */
      public static SendingEventType newInstance() {
         return (SendingEventType) XmlBeans.getContextTypeLoader().newInstance( SendingEventType.type, null );
      }

      /**
       * Same as above, with caller-chosen options. null means defaults.
       */
      public static SendingEventType newInstance( final XmlOptions options ) {
         return (SendingEventType) XmlBeans.getContextTypeLoader().newInstance( SendingEventType.type, options );
      }

      /**
       * @param s the string value to parse
       */
      public static SendingEventType parse( final String s ) throws XmlException {
         // Expects the full XML markup of a sending event. Text that does not parse raises
         // XmlException.
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( s, SendingEventType.type, null );
      }

      public static SendingEventType parse( final String s, final XmlOptions options ) throws XmlException {
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( s, SendingEventType.type, options );
      }

      /**
       * @param file the file from which to load an xml document
       */
      public static SendingEventType parse( final File file ) throws XmlException, IOException {
         // Both I/O and XML errors can come out of this single call.
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( file, SendingEventType.type, null );
      }

      public static SendingEventType parse( final File file, final XmlOptions options ) throws XmlException, IOException {
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( file, SendingEventType.type, options );
      }

      /**
       * Retrieves the content behind the URL and then parses it.
       */
      public static SendingEventType parse( final URL u ) throws XmlException, IOException {
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( u, SendingEventType.type, null );
      }

      public static SendingEventType parse( final URL u, final XmlOptions options ) throws XmlException, IOException {
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( u, SendingEventType.type, options );
      }

      /**
       * Decodes the stream's bytes as the XML declaration directs.
       */
      public static SendingEventType parse( final InputStream is ) throws XmlException, IOException {
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( is, SendingEventType.type, null );
      }

      public static SendingEventType parse( final InputStream is, final XmlOptions options ) throws XmlException, IOException {
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( is, SendingEventType.type, options );
      }

      /**
       * The reader decides the character decoding, not the XML declaration.
       */
      public static SendingEventType parse( final Reader r ) throws XmlException, IOException {
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( r, SendingEventType.type, null );
      }

      public static SendingEventType parse( final Reader r, final XmlOptions options ) throws XmlException, IOException {
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( r, SendingEventType.type, options );
      }

      /**
       * Builds from StAX events that the caller already has.
       */
      public static SendingEventType parse( final XMLStreamReader sr ) throws XmlException {
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( sr, SendingEventType.type, null );
      }

      public static SendingEventType parse( final XMLStreamReader sr, final XmlOptions options ) throws XmlException {
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( sr, SendingEventType.type, options );
      }

      /**
       * Turns an in-memory DOM node into a typed SendingEventType.
       */
      public static SendingEventType parse( final Node node ) throws XmlException {
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( node, SendingEventType.type, null );
      }

      public static SendingEventType parse( final Node node, final XmlOptions options ) throws XmlException {
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( node, SendingEventType.type, options );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static SendingEventType parse( final XMLInputStream xis ) throws XmlException, XMLStreamException {
         // Older XMLInputStream API, superseded by the XMLStreamReader overloads above.
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( xis, SendingEventType.type, null );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static SendingEventType parse( final XMLInputStream xis, final XmlOptions options ) throws XmlException, XMLStreamException {
         return (SendingEventType) XmlBeans.getContextTypeLoader().parse( xis, SendingEventType.type, options );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static XMLInputStream newValidatingXMLInputStream( final XMLInputStream xis ) throws XmlException, XMLStreamException {
         // The wrapped stream checks its events against SendingEventType as they are read.
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SendingEventType.type, null );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static XMLInputStream newValidatingXMLInputStream( final XMLInputStream xis, final XmlOptions options ) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, SendingEventType.type, options );
      }

      private Factory() {} // No instance of this class allowed
   }
}
