/*
 * Reads and builds the SignatureProductionPlaceV2 property, the production-place variant that
 * carries a StreetAddress line. create passes the StreetAddress descriptor to
 * AbstractPostalAddress.appendAddress, and getAddressLine reads that same child back, so writing
 * and reading share one descriptor. The property type is the EN 1.1.1 tag, although the element
 * descriptor uses the XAdES 1.3.2 namespace.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.xades.elements.model.ProductionPlaceInfo;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class SignatureProductionPlaceV2
   extends AbstractPostalAddress
{
   final static ElementDescriptor productionPlaceName =
      new ElementDescriptor( Namespace.XAdES_1_3_2, "SignatureProductionPlaceV2", false );

   @Override
   public XadesProperty getPropertyType()
   {
      return XadesProperty.SignatureProductionPlace_XAdESEN_1_1_1;
   }

   public SignatureProductionPlaceV2( Element element, String baseUri )
      throws XMLSecurityException, SimpleXAdESException
   {
      super( element, baseUri, productionPlaceName );
   }

   /**
    * Shared by createFromElement and getAddressLine, so a change of name or namespace affects both
    * writing and reading.
    */
   private final static ElementDescriptor streetAddressName =
      new ElementDescriptor( Namespace.XAdES_1_3_2, "StreetAddress", false );

   @Override
   public String getAddressLine()
      throws SimpleXAdESException
   {
      // Returns null when no StreetAddress child exists, otherwise that child's text as
      // getTextValue returns it.
      Element element = findChild( streetAddressName );
      return element == null ? null : getTextValue( element );
   }

   static SignatureProductionPlaceV2 create( XadesObjectElement parent, ProductionPlaceInfo seed )
      throws SimpleXAdESException
   {
      // Package-private. The new element goes inside parent's DOM element and uses parent's base
      // URI.
      return createFromElement( parent.getElement(), parent.getBaseURI(), seed );
   }

   private static SignatureProductionPlaceV2 createFromElement( Element parent, String baseUri,
                                                       ProductionPlaceInfo seed )
      throws SimpleXAdESException
   {
      try
      {
         // Same call as in SignatureProductionPlace, except that the StreetAddress descriptor is
         // passed instead of null.
         Element element = appendAddress( parent, productionPlaceName, streetAddressName, seed );
         return new SignatureProductionPlaceV2( element, baseUri );
      }
      catch ( XMLSecurityException exc )
      {
         // Only XMLSecurityException is wrapped; the error names the new element and the parent's
         // local name.
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, exc,
                           productionPlaceName.getLocalName(), parent.getLocalName() );
         throw new SimpleXAdESException( error );
      }
   }

   @Override
   public String getBaseLocalName()
   {
      return productionPlaceName.getLocalName();
   }

   @Override
   public String getBaseNamespace()
   {
      return productionPlaceName.getNamespaceUri();
   }
}
