/*
 * Reads and builds the XAdES 1.3.2 SignatureProductionPlace property on top of
 * AbstractPostalAddress, which supplies appendAddress. It differs from SignatureProductionPlaceV2
 * in the element name, the property type and the street line. Here appendAddress gets null instead
 * of a street descriptor, and getAddressLine returns null.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.xades.elements.model.ProductionPlaceInfo;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class SignatureProductionPlace
   extends AbstractPostalAddress
{
   final static ElementDescriptor productionPlaceName =
      new ElementDescriptor( Namespace.XAdES_1_3_2, "SignatureProductionPlace", false );

   @Override
   public XadesProperty getPropertyType()
   {
      return XadesProperty.SignatureProductionPlace_XAdES_1_3_2;
   }

   public SignatureProductionPlace( Element element, String baseUri )
      throws XMLSecurityException, SimpleXAdESException
   {
      super( element, baseUri, productionPlaceName );
   }

   /**
    * Always null, matching the street line that is never written. SignatureProductionPlaceV2 reads
    * StreetAddress instead.
    */
   @Override
   public String getAddressLine()
      throws SimpleXAdESException
   {
      return null;
   }

   /**
    * Package-private. The new element goes inside parent's DOM element and uses parent's base URI.
    */
   static SignatureProductionPlace create( XadesObjectElement parent, ProductionPlaceInfo seed )
      throws SimpleXAdESException
   {
      return createFromElement( parent.getElement(), parent.getBaseURI(), seed );
   }

   private static SignatureProductionPlace createFromElement( Element parent, String baseUri,
                                                              ProductionPlaceInfo seed )
      throws SimpleXAdESException
   {
      try
      {
         // The null third argument passes no street-address descriptor to appendAddress; the
         // element descriptor and the seed are passed as in the V2 class.
         Element element =
            appendAddress( parent, productionPlaceName, null, seed );
         return new SignatureProductionPlace( element, baseUri );
      }
      catch ( XMLSecurityException exc )
      {
         // Only XMLSecurityException from appendAddress or the constructor is wrapped. The error
         // names the new element and the parent.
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
