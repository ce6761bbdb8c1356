/*
 * Builds and wraps XAdES SigPolicyQualifier elements. create picks a builder from the seed's
 * flags. createFromUri writes a qualifier with one optional SPURI text child, createFromNotice
 * writes an SPUserNotice subtree, and any other seed goes to the inherited four-argument
 * createElement. Each builder adds the qualifier under parent at getDepth(), nests its children
 * one to four levels deeper, and returns a new SigPolicyQualifier wrapping the built element. An
 * XMLSecurityException raised while building or wrapping becomes a SimpleXAdESException that names
 * the qualifier and the parent's local name.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.math.BigInteger;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.xades.elements.model.SpUriInfo;
import lt.meltelix.pki.signatures.xades.elements.model.NoticeRefInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SpUserNoticeInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SigPolicyQualifierInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SigPolicyQualifier
   extends PropertyBase
{
   /**
    * Descriptor for the qualifier element itself. The constructor, every builder, the error items
    * and both getBase overrides all use it. Its third argument is true, unlike the child
    * descriptors declared below.
    */
   static final ElementDescriptor qualifierName = new ElementDescriptor ( Namespace.XAdES_1_3_2,
                                                                          "SigPolicyQualifier", true );

   /**
    * Wraps an existing SigPolicyQualifier element by handing the node, base URI and qualifierName
    * to PropertyBase.
    */
   public SigPolicyQualifier( Element qualifierNode, String baseUri )
      throws XMLSecurityException, SimpleXAdESException
   {
      super( qualifierNode, baseUri, qualifierName );
   }

   private static final ElementDescriptor spUriName = new ElementDescriptor( Namespace.XAdES_1_3_2, "SPURI", false );

   public static SigPolicyQualifier createFromUri( Element parent, String baseUri, SpUriInfo seed )
      throws SimpleXAdESException
   {
      try
      {
         Document document = parent.getOwnerDocument();
         Element element = createElement( document, qualifierName.getNamespaceUri(), qualifierName.getLocalName(), parent );
         // The qualifier is inserted into parent at getDepth() = 8 before any child is made, so
         // each child is attached to an element that is already in the tree.
         insertElement( parent, element, getDepth() );
         String val = seed.getSpUri();
         // A null URI leaves the qualifier without an SPURI child, but the empty qualifier is
         // still written and returned.
         if ( val != null )
         {
            Element sub =
               createElement( document, spUriName.getNamespaceUri(), spUriName.getLocalName(), element );
            sub.appendChild( document.createTextNode( val ) );
            // SPURI sits one level below the qualifier, at getDepth() + 1 = 9.
            insertElement( element, sub, getDepth() + 1 );
         }
         return new SigPolicyQualifier( element, baseUri );
      }
      catch ( XMLSecurityException exc )
      {
         // Only XMLSecurityException is wrapped. Unchecked exceptions pass through unchanged, such
         // as a NullPointerException from a null parent or seed.
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, exc, qualifierName.getLocalName(),
                           parent.getLocalName() );
         throw new SimpleXAdESException( error );
      }
   }

   /**
    * Local names of the SPUserNotice subtree. All six use the XAdES 1.3.2 namespace and false as
    * the third argument.
    */
   private static final ElementDescriptor spUserNoticeName = new ElementDescriptor( Namespace.XAdES_1_3_2,
                                                                                    "SPUserNotice", false );
   private static final ElementDescriptor noticeRefName = new ElementDescriptor( Namespace.XAdES_1_3_2, "NoticeRef",
                                                                                 false );
   private static final ElementDescriptor explicitTextName = new ElementDescriptor( Namespace.XAdES_1_3_2,
                                                                                    "ExplicitText", false );
   private static final ElementDescriptor organizationName = new ElementDescriptor( Namespace.XAdES_1_3_2,
                                                                                    "Organization", false );
   private static final ElementDescriptor noticeNumbersName = new ElementDescriptor( Namespace.XAdES_1_3_2,
                                                                                    "NoticeNumbers", false );
   private static final ElementDescriptor intName = new ElementDescriptor( Namespace.XAdES_1_3_2, "int", false );

   /**
    * Builds qualifier, then SPUserNotice, then an optional NoticeRef holding Organization and
    * NoticeNumbers, then an optional ExplicitText. SPUserNotice is always written, so a seed with
    * neither part yields an empty SPUserNotice inside the qualifier.
    */
   public static SigPolicyQualifier createFromNotice( Element parent, String baseUri, SpUserNoticeInfo seed )
      throws SimpleXAdESException
   {
      try
      {
         Document document = parent.getOwnerDocument();
         Element qualifier = createElement( document, qualifierName.getNamespaceUri(), qualifierName.getLocalName(), parent );
         insertElement( parent, qualifier, getDepth() );
         Element user = createElement( document, spUserNoticeName.getNamespaceUri(), spUserNoticeName.getLocalName(), qualifier );
         insertElement( qualifier, user, getDepth() + 1 );
         NoticeRefInfo notice = seed.getNoticeRef();
         // Without a NoticeRef in the seed, Organization and NoticeNumbers are skipped together.
         // When it is present, both are written at getDepth() + 3 = 11.
         if ( notice != null )
         {
            Element noticeRef =
               createElement( document, noticeRefName.getNamespaceUri(), noticeRefName.getLocalName(), user );
            insertElement( user, noticeRef, getDepth() + 2 );
            Element orgElem =
               createElement( document, organizationName.getNamespaceUri(), organizationName.getLocalName(), noticeRef );
            orgElem.appendChild( document.createTextNode( notice.getOrganization() ) );
            insertElement( noticeRef, orgElem, getDepth() + 3 );
            Element numsElem =
               createElement( document, noticeNumbersName.getNamespaceUri(), noticeNumbersName.getLocalName(),
                              noticeRef );
            insertElement( noticeRef, numsElem, getDepth() + 3 );
            // Each number becomes one int child holding its decimal toString text at depth 12. For
            // example, numbers 1 and 25 give two int elements with text 1 and 25. An empty list
            // leaves NoticeNumbers empty, and a null list throws NullPointerException from the
            // loop.
            for ( BigInteger nbr : notice.getNumbers() )
            {
               Element numElem =
                  createElement( document, intName.getNamespaceUri(), intName.getLocalName(), numsElem );
               numElem.appendChild( document.createTextNode( nbr.toString() ) );
               insertElement( numsElem, numElem, getDepth() + 4 );
            }
         }
         // ExplicitText is built after NoticeRef. When present, it shares NoticeRef's depth of
         // getDepth() + 2 = 10.
         String explicitText = seed.getExplicitText();
         if ( explicitText != null )
         {
            Element textElem =
               createElement( document, explicitTextName.getNamespaceUri(), explicitTextName.getLocalName(), user );
            textElem.appendChild( document.createTextNode( explicitText ) );
            insertElement( user, textElem, getDepth() + 2 );
         }
         return new SigPolicyQualifier( qualifier, baseUri );
      }
      catch ( XMLSecurityException exc )
      {
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, exc, qualifierName.getLocalName(),
                           parent.getLocalName() );
         throw new SimpleXAdESException( error );
      }
   }

   /**
    * isSpUri is tested before isSpUserNotice, so a seed reporting both takes the SPURI form. When a
    * flag is set, the seed must be an SpUriInfo or a SpUserNoticeInfo to match, or the cast
    * throws ClassCastException.
    */
   public static SigPolicyQualifier create( Element parent, String baseUri, SigPolicyQualifierInfo seed )
      throws SimpleXAdESException
   {
      if ( seed.isSpUri() )
         return createFromUri( parent, baseUri, (SpUriInfo) seed );
      if ( seed.isSpUserNotice() )
         return createFromNotice( parent, baseUri, (SpUserNoticeInfo) seed );
      try
      {
         // Fallback for a seed that is neither SPURI nor user notice. The seed and depth go to the
         // four-argument createElement in one call, and no separate insertElement call is made
         // here.
         Element element = createElement( parent, qualifierName, seed, getDepth() );
         return new SigPolicyQualifier( element, baseUri );
      }
      catch ( XMLSecurityException exc )
      {
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, exc, qualifierName.getLocalName(),
                           parent.getLocalName() );
         throw new SimpleXAdESException( error );
      }
   }

   @Override
   public String getBaseLocalName()
   {
      return qualifierName.getLocalName();
   }

   @Override
   public String getBaseNamespace()
   {
      return qualifierName.getNamespaceUri();
   }

   /**
    * Level of the qualifier element, 9 - 1 = 8. Every child level in this class adds 1 to 4 to it.
    */
   public static int getDepth()
   {
      return 9 - 1;
   }
}
