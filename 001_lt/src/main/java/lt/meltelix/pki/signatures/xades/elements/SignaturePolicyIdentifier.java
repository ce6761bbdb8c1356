/*
 * Reads and builds the XAdES SignaturePolicyIdentifier property, whose content is either a
 * SignaturePolicyImplied marker or a SignaturePolicyId child. The readers test for either child by
 * presence and wrap SignaturePolicyId on request. create takes its parent element and base URI
 * from a XadesObjectElement, inserts the identifier at depth 5 and hands the policy id subtree to
 * SignaturePolicyId.create. The property type is reported through TypedObject.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.xades.elements.model.SignaturePolicyInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SignaturePolicyIdInfo;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SignaturePolicyIdentifier
   extends XadesObjectElement
   implements TypedObject
{
   final static ElementDescriptor signaturePolicyName =
      new ElementDescriptor( Namespace.XAdES_1_3_2, "SignaturePolicyIdentifier", false );

   @Override
   public XadesProperty getPropertyType()
   {
      return XadesProperty.SignaturePolicyIdentifier_XAdES_1_3_2;
   }

   public SignaturePolicyIdentifier( Element element, String baseUri )
      throws XMLSecurityException, SimpleXAdESException
   {
      super( element, baseUri, signaturePolicyName );
   }

   private final static ElementDescriptor impliedName =
      new ElementDescriptor( Namespace.XAdES_1_3_2, "SignaturePolicyImplied", false );

   /**
    * True only when a SignaturePolicyImplied child exists; the child's content is not read.
    */
   public boolean isImplied()
      throws SimpleXAdESException
   {
      return findChild( impliedName ) != null;
   }

   /**
    * Builds no wrapper, unlike getPolicyId, so a SignaturePolicyId child that its constructor
    * would reject still yields true.
    */
   public boolean hasPolicyId()
      throws SimpleXAdESException
   {
      return findChild( SignaturePolicyId.signaturePolicyName ) != null;
   }

   /**
    * Null when the child is missing. A child that the SignaturePolicyId constructor rejects raises
    * SimpleXAdESException with SUB_XML_INVALID_ELEM.
    */
   public SignaturePolicyId getPolicyId()
      throws SimpleXAdESException
   {
      final ElementDescriptor elementName = SignaturePolicyId.signaturePolicyName;
      Element element = findChild( elementName );
      if ( element == null )
         return null;
      try
      {
         return new SignaturePolicyId( element, getBaseURI() );
      }
      catch ( XMLSecurityException exc )
      {
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_INVALID_ELEM, exc, elementName.getLocalName() );
         throw new SimpleXAdESException( error );
      }
   }

   /**
    * Package-private entry point. The identifier goes inside parent's DOM element and takes
    * parent's base URI.
    */
   static SignaturePolicyIdentifier create( XadesObjectElement parent, SignaturePolicyInfo seed )
      throws SimpleXAdESException
   {
      return createFromElement( parent.getElement(), parent.getBaseURI(), seed );
   }

   private static SignaturePolicyIdentifier createFromElement( Element parent, String baseUri, SignaturePolicyInfo seed )
      throws SimpleXAdESException
   {
      try
      {
         Document document = parent.getOwnerDocument();
         Element element =
            createElement( document, signaturePolicyName.getNamespaceUri(), signaturePolicyName.getLocalName(), parent );
         // Inserted at depth 5 before either child is made. The child lands one level lower, at 6.
         insertElement( parent, element, getDepth() );
         // The two children are exclusive, so an implied seed gets only SignaturePolicyImplied
         // and its SignaturePolicyIdInfo is ignored. Otherwise a null info writes no child at all and
         // leaves the identifier empty.
         if ( seed.isImplied() )
         {
            final ElementDescriptor descr = impliedName;
            Element subElement =
               createElement( document, descr.getNamespaceUri(), descr.getLocalName(), element );
            insertElement( element, subElement, getDepth() + 1 );
         }
         else
         {
            SignaturePolicyIdInfo info = seed.getSignaturePolicyId();
            if ( info != null )
               SignaturePolicyId.create( element, baseUri, info );
         }
         // Wraps the new element. A SimpleXAdESException from SignaturePolicyId.create is not
         // caught here and propagates as it is.
         return new SignaturePolicyIdentifier( element, baseUri );
      }
      catch ( XMLSecurityException exc )
      {
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, exc, signaturePolicyName.getLocalName(),
                           parent.getLocalName() );
         throw new SimpleXAdESException( error );
      }
   }

   @Override
   public String getBaseLocalName()
   {
      return signaturePolicyName.getLocalName();
   }

   @Override
   public String getBaseNamespace()
   {
      return signaturePolicyName.getNamespaceUri();
   }

   /**
    * 6 - 1 = 5, with SignaturePolicyId one level below at 6.
    */
   public static int getDepth()
   {
      return 6 - 1;
   }
}
