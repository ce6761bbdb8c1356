/*
 * Builds and wraps the SigPolicyQualifiers container. create inserts the container under parent at
 * depth 7, then passes each seed item to SigPolicyQualifier.create with the container as parent,
 * which places each qualifier one level deeper. Finally it wraps the container element in a new
 * SigPolicyQualifiers.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.xades.elements.model.SigPolicyQualifierList;
import lt.meltelix.pki.signatures.xades.elements.model.SigPolicyQualifierInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SigPolicyQualifiers
   extends XadesObjectElement
{
   final static ElementDescriptor qualifiersName = new ElementDescriptor( Namespace.XAdES_1_3_2,
                                                                          "SigPolicyQualifiers", false );

   public SigPolicyQualifiers( Element element, String baseUri )
      throws XMLSecurityException, SimpleXAdESException
   {
      super( element, baseUri, qualifiersName );
   }

   public static SigPolicyQualifiers create( Element parent, String baseUri, SigPolicyQualifierList seed )
      throws SimpleXAdESException
   {
      try
      {
         Document document = parent.getOwnerDocument();
         Element element = createElement( document, qualifiersName.getNamespaceUri(), qualifiersName.getLocalName(), parent );
         insertElement( parent, element, getDepth() );
         List<? extends SigPolicyQualifierInfo> items = seed.getItems();
         // A null item list still leaves an empty SigPolicyQualifiers element in the tree.
         if ( items != null )
         {
            // Items are created in list order. The SigPolicyQualifier objects returned are
            // discarded, since the container wrapper is built from the DOM element afterwards. A
            // SimpleXAdESException from any item propagates unwrapped after earlier items have
            // already been created.
            for ( SigPolicyQualifierInfo item : items )
               SigPolicyQualifier.create( element, baseUri, item );
         }
         return new SigPolicyQualifiers( element, baseUri );
      }
      catch ( XMLSecurityException exc )
      {
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, exc, qualifiersName.getLocalName(),
                           parent.getLocalName() );
         throw new SimpleXAdESException( error );
      }
   }

   @Override
   public String getBaseLocalName()
   {
      return qualifiersName.getLocalName();
   }

   @Override
   public String getBaseNamespace()
   {
      return qualifiersName.getNamespaceUri();
   }

   /**
    * 8 - 1 = 7, which is one below SignaturePolicyId at 6 and one above each SigPolicyQualifier at
    * 8.
    */
   public static int getDepth()
   {
      return 8 - 1;
   }
}
