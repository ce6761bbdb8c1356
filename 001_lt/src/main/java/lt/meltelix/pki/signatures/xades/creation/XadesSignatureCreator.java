/*
 * Builds XML-DSig/XAdES signatures and their Reference elements with Apache Santuario.
 * buildSignature creates the Signature element with composer-supplied ids, method URIs and base
 * URI, hangs it under the given node, and adds an Object holding QualifyingProperties and
 * SignedProperties; the composer then fills in properties and references. createSignatureFromNode
 * then puts the certificates into KeyInfo, signs with the private key and returns a signature
 * re-read from the signed element. Most reference helpers come in pairs: one runs a transform
 * chain (an optional XPath selection, then canonicalization) over a stream or element and hashes
 * the result, and the other writes the same chain as Transforms markup and calls
 * Reference2.create. Every failure is rethrown as OwnSignatureCreationException carrying an
 * ErrorItem.
 */
package lt.meltelix.pki.signatures.xades.creation;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.List;

import lt.meltelix.pki.signatures.api.params.CanonicalizationMethod;
import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.container.data.MessageDigestStream;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.DigestFactory;
import lt.meltelix.pki.signatures.xades.container.ContainerResourceResolver;
import lt.meltelix.pki.signatures.xades.elements.ObjectElement;
import lt.meltelix.pki.signatures.xades.elements.QualifyingProperties;
import lt.meltelix.pki.signatures.xades.elements.Reference2;
import lt.meltelix.pki.signatures.xades.elements.SignedProperties;
import lt.meltelix.pki.signatures.xades.elements.SignedSignatureProperties;
import lt.meltelix.pki.signatures.xades.elements.XadesObjectElement;
import lt.meltelix.pki.signatures.xades.util.IdentifierConverter;
import lt.meltelix.pki.signatures.xades.util.QualifiedName;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;
import lt.meltelix.pki.signatures.xades.util.XPathStrings;

import org.apache.xml.security.Init;
import org.apache.xml.security.c14n.CanonicalizationException;
import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.exceptions.XMLSecurityRuntimeException;
import org.apache.xml.security.keys.content.X509Data;
import org.apache.xml.security.signature.ObjectContainer;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.signature.XMLSignatureInput;
import org.apache.xml.security.transforms.TransformationException;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.transforms.params.XPathContainer;
import org.apache.xml.security.utils.Base64;
import org.apache.xml.security.utils.ElementProxy;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <p>
 * Helper class for creational methods for constructing XML signatures.
 * </p>
 */
public class XadesSignatureCreator {
  
  static {
    // Runs once when the class loads, before any of its static methods, so Santuario's algorithm
    // and transform registries are ready before XMLSignature, Transforms or canonicalizers are
    // built here.
    Init.init();
  }
  
  /**
   * Canonicalization method used when none is given.
   */
  private static CanonicalizationMethod defaultCanonicalizationMethod() {
    // Every overload without a CanonicalizationMethod argument passes this value on, both to the
    // transform that computes a digest and to the Transform element written into the Reference.
    return CanonicalizationMethod.C14N_OMIT_COMMENTS;
  }

  /**
   * <p>
   * Constructs an {@link XMLSignature} for the given XML document element.
   * </p>
   * @param xmlElemForSignatures
   *          XML document element to sign
   * @param composerSpec
   *          composer specification
   * @param signerCertificate
   *          signer certificate
   * @param privateKey
   *          private key to sign with
   * @return the created XML signature
   * @throws OwnSignatureCreationException
   *           if the operation fails
   */
  public static XMLSignature createSignatureFromElement(Element xmlElemForSignatures,
      SignatureCreator composerSpec, X509Certificate signerCertificate, PrivateKey privateKey)
      throws OwnSignatureCreationException {
    // Only widens the parent type to Node, so the checks, the signing and the error mapping are
    // the same.
    return createSignatureFromNode(xmlElemForSignatures, composerSpec, signerCertificate, privateKey);
  }

  /**
   * <p>
   * Constructs an {@link XMLSignature} for the given XML document node.
   * </p>
   * @param xmlElemForSignatures
   *          XML document node to hold the signature
   * @param composerSpec
   *          composer specification
   * @param signerCertificate
   *          signer certificate
   * @param privateKey
   *          private key to sign with
   * @return the created XML signature
   * @throws OwnSignatureCreationException
   *           if the operation fails
   */
  public static XMLSignature createSignatureFromNode(Node xmlElemForSignatures,
      SignatureCreator composerSpec, X509Certificate signerCertificate, PrivateKey privateKey)
      throws OwnSignatureCreationException {
    // Null arguments are rejected before the DOM is touched, so no partial Signature element is
    // left behind.
    if (xmlElemForSignatures == null)
      throw new IllegalArgumentException("xmlElemForSignatures is null");
    if (composerSpec == null)
      throw new IllegalArgumentException("composerSpec is null");
    if (signerCertificate == null)
      throw new IllegalArgumentException("signerCertificate is null");
    if (privateKey == null)
      throw new IllegalArgumentException("privateKey is null");

    try {
      // When this returns, the Signature is attached with its SignedProperties and references, but
      // it has no KeyInfo certificates and no SignatureValue yet.
      XMLSignature signature = buildSignature(DomUtils.ownerDocumentOf(xmlElemForSignatures), composerSpec, xmlElemForSignatures);

      // add the certificates to the <KeyInfo>
      try {
        addCertificatesToKeyInfo(signerCertificate, composerSpec, signature);
      } catch (XMLSecurityException e) {
        throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "X509Certificate"));
      }

      // and finally sign
      try {
        // Computes the reference digests and the SignatureValue with the key; the key type has to
        // fit the signature method URI that the composer gave to the XMLSignature constructor.
        signature.sign(privateKey);

        // Re-reading the signed element with the same base URI gives an object built from the
        // element as it now stands in the DOM, with relative references resolving as they did
        // while signing.
        try {
          // return a fresh signature object built from the signed element
          return new XMLSignature(signature.getElement(), signature.getBaseURI());
        } catch (XMLSecurityException e) {
          throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "X509Certificate"));
        }

      } catch (XMLSecurityException e) {
        // Prefers the wrapped original exception, then the cause, so the error names the
        // underlying failure. If neither exists, the Santuario exception itself is reported
        // against SignatureValue.
        Throwable e2 = e.getOriginalException() != null ? e.getOriginalException() : e.getCause();

        if (e2 != null)
          throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
              ErrorItem.ErrorKind.SIGNING_FAILED, e2));
        else
          throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "SignatureValue"));
      }

    } catch (DOMException e) {
      // Catches DOM errors raised while KeyInfo is filled or while signing; buildSignature maps
      // its own DOM errors.
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Signature"));
    }
  }

  /**
   * <p>
   * Constructs an {@link XMLSignature} for the given XML document.
   * </p>
   * @param doc
   *          XML document to hold the signature
   * @param composerSpec
   *          composer specification
   * @param xmlElemForSignatures
   *          XML element to hold the signature
   * @return the created XML signature
   * @throws OwnSignatureCreationException
   *           if the operation fails
   */
  public static XMLSignature buildSignature(Document doc, SignatureCreator composerSpec,
      Node xmlElemForSignatures) throws OwnSignatureCreationException {
    XMLSignature signature = null;
    
    try {
      // Both ids come from the composer before any element exists. The "#" form is the target that
      // QualifyingProperties points back to: an id of S1 gives "#S1".
      String signatureId = composerSpec.generateId(doc, "Signature");
      String signatureRef = "#" + signatureId;
      String signaturePropertiesId = composerSpec.generateId(doc, "SignedProperties");
      
      try {
        // Stays null without a container; otherwise the container's base URI becomes the
        // signature's base URI, against which relative Reference URIs resolve.
        String baseURI = null;
        
        ContainerResourceResolver container = composerSpec.getContainer();
        if (container != null) baseURI = container.getBaseUri();
        
        // setDefaultPrefix is static Santuario state. After this call, xmldsig elements created
        // anywhere in the process get no prefix, so the ds namespace is written as the default
        // namespace.
        ElementProxy.setDefaultPrefix("http://www.w3.org/2000/09/xmldsig#", "");
        CanonicalizationMethod cm = composerSpec.getCanonicalizationMethod();
        
        // The composer supplies the signature method URI, and its canonicalization method supplies
        // the SignedInfo canonicalization URI.
        signature = new XMLSignature(doc, baseURI, composerSpec.getSignatureMethod(), cm.getUri());
        signature.setId(signatureId); 
        
        // Declares the xsi prefix on the Signature element so that expressions evaluated within it
        // can use that prefix.
        signature.setXPathNamespaceContext("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");

        // With a null parent the Signature stays detached inside doc, and the cleanup in the catch
        // blocks then does nothing.
        if (xmlElemForSignatures != null)
          xmlElemForSignatures.appendChild(signature.getElement());
      } catch (XMLSecurityException e) {
        throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Signature"));
      } catch (XMLSecurityRuntimeException e) {
        throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Signature"));
      }

      try {
        // The Object is appended to this Signature before the properties are built, so
        // QualifyingProperties ends up inside this signature's own ds:Object.
        ObjectContainer root = new ObjectContainer(doc);
        ObjectElement obj = new ObjectElement(root, root.getBaseURI());

        signature.appendObject(root);

        // The qualifying properties are tied to this signature through the "#"-prefixed Signature
        // id.
        QualifyingProperties qualifyingProps = QualifyingProperties.create(obj, signatureRef);
        SignedProperties signedProperties = SignedProperties.wrap(qualifyingProps);
        // The Id is set before any composer call, so the properties, document references and
        // qualifying-property references added next all see its final value.
        signedProperties.setId(signaturePropertiesId);
        
        composerSpec.addProperties(SignedSignatureProperties.wrap(signedProperties));

        composerSpec.sign(signature);

        // add references to signed elements
        composerSpec.addDocumentReferences(signature, signedProperties);
        
        // add references to qualifying properties
        composerSpec.addQualifyingProperties(signature, signedProperties.getElement());

      } catch (XMLSecurityException e) {
        // Takes the half-built Signature out of the caller's node before reporting, so a failed
        // build does not leave it attached.
        removeSignatureElement(xmlElemForSignatures, signature);
        throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Object"));
      } catch (XMLSecurityRuntimeException e) {
        removeSignatureElement(xmlElemForSignatures, signature);
        throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Object"));
      }
    } catch (SimpleXAdESException e) {
      // signature may still be null here if id generation failed; removeSignatureElement skips
      // that case. The exception's own ErrorItem is reused, with the stack trace recorded on it,
      // so its specific error code reaches the caller.
      removeSignatureElement(xmlElemForSignatures, signature);
      ErrorItem error = e.getError();
      error.captureStackTrace(e);
      throw new OwnSignatureCreationException(error);
    } catch (DOMException e) {
      removeSignatureElement(xmlElemForSignatures, signature);
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Signature"));
    }
    // The returned signature is not signed yet; createSignatureFromNode adds the certificates and
    // the SignatureValue afterwards.
    return signature;
  }

  // private methods

  /**
   * <p>
   * Adds the signer certificate and the composer's additional certificates to the {@link XMLSignature}.
   * </p>
   * @param signerCertificate
   *          the signer certificate
   * @param composerSpec
   *          composer specification
   * @param signature
   *          XMLSignature to add the certificates to
   * @throws XMLSecurityException
   */
  private static void addCertificatesToKeyInfo(X509Certificate signerCertificate,
      SignatureCreator composerSpec, XMLSignature signature) throws XMLSecurityException {
    // Created in the signature's own document so that it can be inserted into that signature's
    // KeyInfo.
    X509Data x509Data = new X509Data(signature.getDocument());

    // The signer certificate always comes first, followed by the composer's certificates in list
    // order.
    x509Data.addCertificate(signerCertificate);
    // The raw list is cast element by element, so anything other than an X509Certificate raises
    // ClassCastException. A null list leaves only the signer certificate.
    List extraCerts = composerSpec.getCertificates();
    if (extraCerts != null)
      for (Iterator iter = extraCerts.iterator(); iter.hasNext();) {
        X509Certificate cert = (X509Certificate) iter.next();
        x509Data.addCertificate(cert);
      }

    // All certificates go into this one X509Data entry of the KeyInfo.
    signature.getKeyInfo().add(x509Data);
  }

  /**
   * <p>
   * Removes the signature XML element, if possible, from the parent node.
   * </p>
   * @param node
   *          parent XML document node
   * @param signature
   *          the signature to remove
   */
  private static void removeSignatureElement(Node node, XMLSignature signature) {
    // node is null when the signature was never attached; signature is null when the failure
    // happened before it was constructed.
    if (node != null && signature != null) {
      try {
        // removeChild throws DOMException when the element is not a child of node. Ignoring it
        // lets the original error propagate instead of the cleanup error.
        node.removeChild(signature.getElement());
      } catch (DOMException e) {
        // ignore ...
      }
    }
  }

  // Signed props

  public static Element createSignedPropertiesReferenceFromElement(Document doc, String digestAlgoUri,
      IdentifierConverter resolverCfg, Element abon, DigestAlgorithm signMethod, String refId)
      throws OwnSignatureCreationException {
    // Fills in the default canonicalization and the SignedProperties reference type. digestAlgoUri
    // is forwarded into the referenceId slot and ends up as the second component of the
    // QualifiedName.
    return createSignedPropertiesReferenceFromElementWithTransform(doc, digestAlgoUri,
        resolverCfg, abon, signMethod, defaultCanonicalizationMethod(), "http://uri.etsi.org/01903#SignedProperties", refId);
  }

  /**
   * Adds the default canonicalization method. The fourth and fifth arguments keep their positions
   * all the way to Reference2.create.
   */
  public static Element createSignedPropertiesReference(Document doc, String digestAlgoUri,
      IdentifierConverter resolver, String digestValue, String digestMethod, String refId)
      throws OwnSignatureCreationException {
    return createSignedPropertiesReferenceWithAlgorithm(doc, digestAlgoUri, resolver, digestValue,
        digestMethod, defaultCanonicalizationMethod(), refId);
  }

  /**
   * Arguments are forwarded by position: digestValue lands in the digestMethod parameter of
   * createSignedPropertiesReferenceWithTransform and cMethod in its digestValue parameter. These
   * are the slots that the element-based variant fills with the algorithm URI and the Base64
   * digest.
   */
  public static Element createSignedPropertiesReferenceWithAlgorithm(Document doc,
      String digestAlgoUri, IdentifierConverter resolver, String digestValue, String cMethod, CanonicalizationMethod cm, String refId)
      throws OwnSignatureCreationException {
    return createSignedPropertiesReferenceWithTransform(doc, digestAlgoUri, resolver, digestValue,
        cMethod, cm, "http://uri.etsi.org/01903#SignedProperties", refId);
  }

  /**
   * Hashes the element abon after canonicalizing it with cm, using signMethod's MessageDigest. The
   * same algorithm URI and the same cm are written into the Reference, so a verifier repeating
   * these steps gets the same value.
   */
  public static Element createSignedPropertiesReferenceFromElementWithTransform(Document doc,
      String digestAlgoUri, IdentifierConverter resolverCfg, Element abon, DigestAlgorithm signMethod, 
      CanonicalizationMethod cm, String opts, String refId)
      throws OwnSignatureCreationException {
    try {
      Transforms transforms = new Transforms(doc);

      transforms.addTransform(cm.getUri());

      MessageDigest digest = DigestFactory.getMessageDigest(signMethod);
      MessageDigestStream out = new MessageDigestStream(digest);

      XMLSignatureInput in = new XMLSignatureInput(abon);

      // The canonical octets go straight into the digest stream; finish() yields the digest bytes,
      // which are Base64-encoded below.
      transforms.performTransforms(in, out);

      // Passes the algorithm URI and then the Base64 digest, which is the order
      // createSignedPropertiesReferenceWithTransform expects.
      return createSignedPropertiesReferenceWithTransform(doc, digestAlgoUri, resolverCfg, signMethod.getUri(),
          Base64.encode(out.finish()), cm, opts, refId);
    } catch (XMLSecurityRuntimeException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    } catch (TransformationException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    } catch (DOMException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    }
  }

  /**
   * Writes a single canonicalization Transform. referenceId goes into the second component of the
   * QualifiedName, whereas the URI-style references below put their identifier in the first
   * component.
   */
  public static Element createSignedPropertiesReferenceWithTransform(Document doc,
      String referenceId, IdentifierConverter resolverCfg, String digestMethod, String digestValue,
      CanonicalizationMethod canonicalizationMethod, String referenceType, String refId)
      throws OwnSignatureCreationException {
    try {
      Element transforms = XadesObjectElement.createElement(doc, "http://www.w3.org/2000/09/xmldsig#", "Transforms", null);
      Element c14n = XadesObjectElement.createElement(doc, "http://www.w3.org/2000/09/xmldsig#", "Transform", transforms);

      c14n.setAttributeNS(null, "Algorithm", canonicalizationMethod.getUri());
      // The indentation depth is Reference2.getOrder() plus 2 for Transform children of
      // Transforms; XPath grandchildren elsewhere use plus 3.
      DomUtils.appendIndented(transforms, c14n, Reference2.getOrder() + 2);

      return Reference2.create(doc, new QualifiedName(null, referenceId), resolverCfg, digestMethod, digestValue,
          referenceType, transforms, refId);
    } catch (SimpleXAdESException e) {
      ErrorItem error = e.getError();
      error.captureStackTrace(e);
      throw new OwnSignatureCreationException(error);
    } catch (DOMException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    }
  }

  // Document reference

  public static Element createDocumentReferenceFromStream(Document doc, String referenceId,
      IdentifierConverter resolverCfg, InputStream contents, String refId)
      throws OwnSignatureCreationException {
    // Uses the default digest and no transforms, so the digest covers the raw stream bytes.
    return createDocumentReferenceFromStreamWithDigest(doc, referenceId, resolverCfg, contents,
        DigestFactory.getDefaultDigest(), refId);
  }

  public static Element createDocumentReferenceFromStreamWithDigest(Document doc,
      String referenceId, IdentifierConverter resolverCfg, InputStream contents, DigestAlgorithm alg, String refId)
      throws OwnSignatureCreationException {
    try {
      MessageDigest digest = DigestFactory.getMessageDigest(alg);
      String algUri = alg.getUri();

      // The bytes are hashed as read, without canonicalization, which is why the Reference below
      // carries no Transforms. Any byte change changes the digest.
      DataUtils.updateDigest(digest, contents);

      return createUriReference(doc, referenceId, resolverCfg, algUri, Base64.encode(digest.digest()), refId);
    } catch (IOException e) {
      // Read failures are reported as a conversion error, with the referenceId argument as the
      // detail.
      throw new OwnSignatureCreationException(new ErrorItem(
          ErrorItem.GeneralError.CONVERSATION_TO_BYTES_FAILED, e, referenceId));
    } catch (DOMException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    }
  }

  public static Element createUriReference(Document doc, String digestAlgoUri, IdentifierConverter resolverCfg,
      String method, String value, String refId) throws OwnSignatureCreationException {
    try {
      // Builds the Reference with no type and no Transforms; the identifier goes into the first
      // component of the QualifiedName.
      return Reference2.create(doc, new QualifiedName(digestAlgoUri, null), resolverCfg, method, value, null,
          null, refId);
    } catch (SimpleXAdESException e) {
      ErrorItem error = e.getError();
      error.captureStackTrace(e);
      throw new OwnSignatureCreationException(error);
    } catch (DOMException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    }
  }

  public static Element createUriReferenceFromStream(Document doc, String referenceId,
      IdentifierConverter resolverCfg, InputStream contents, String refId)
      throws OwnSignatureCreationException {
    // Unlike createDocumentReferenceFromStream, this goes through the transform variant, so the
    // Reference carries an XPath transform and a canonicalization transform built from the
    // defaults.
    return createDocumentReferenceFromStreamWithTransform(doc, referenceId, resolverCfg, contents,
        DigestFactory.getDefaultDigest(), defaultCanonicalizationMethod(), refId);
  }

  public static Element createDocumentReferenceFromStreamWithTransform(Document doc,
      String referenceId, IdentifierConverter resolverCfg, InputStream contents, DigestAlgorithm method, 
      CanonicalizationMethod cm, String refId)
      throws OwnSignatureCreationException {
    try {
      // The chain here is the root XPath, then cm. It has to stay identical to what
      // createUriReferenceWithTransform writes, or the recorded digest will not match the
      // transforms that a verifier runs.
      Transforms transforms = new Transforms(doc);
      XPathContainer elem = new XPathContainer(doc);
      String xpathTransformAlg = "http://www.w3.org/TR/1999/REC-xpath-19991116";

      elem.setXPath(XPathStrings.rootPath());

      // getElementPlusReturns supplies the XPath element as the transform's parameters.
      transforms.addTransform(xpathTransformAlg, elem.getElementPlusReturns());

      transforms.addTransform(cm.getUri());

      MessageDigest digest = DigestFactory.getMessageDigest(method);
      MessageDigestStream out = new MessageDigestStream(digest);

      XMLSignatureInput in = new XMLSignatureInput(contents);

      // Streams the transformed output into the digest; out.finish() below returns the digest
      // bytes.
      transforms.performTransforms(in, out);

      return createUriReferenceWithTransform(doc, referenceId, resolverCfg, method.getUri(),
          Base64.encode(out.finish()), cm, refId);
    } catch (XMLSecurityRuntimeException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    } catch (TransformationException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    } catch (DOMException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    }
  }

  public static Element createUriReferenceWithTransform(Document doc, String referenceId,
      IdentifierConverter resolverCfg, String digestMethod, String digestValue,
      CanonicalizationMethod canonicalizationMethod, String refId) throws OwnSignatureCreationException {
    // Writes, as markup, the same chain that createDocumentReferenceFromStreamWithTransform ran:
    // an XPath Transform with the root expression, then the canonicalization Transform.
    final String ms = "http://www.w3.org/2000/09/xmldsig#";
    try {
      Element transforms = XadesObjectElement.createElement(doc, ms, "Transforms", null);

      Element xpathTransform = XadesObjectElement.createElement(doc, ms, "Transform", transforms);
      xpathTransform.setAttributeNS(null, "Algorithm", "http://www.w3.org/TR/1999/REC-xpath-19991116");

      Element xpathElem = XadesObjectElement.createElement(doc, ms, "XPath", xpathTransform);
      // This text must match XPathStrings.rootPath() as used for the digest, or verification
      // recomputes a different value.
      xpathElem.appendChild(doc.createTextNode(XPathStrings.rootPath()));

      // Depths are getOrder() plus 3 for XPath inside Transform and plus 2 for Transform inside
      // Transforms. The XPath Transform is appended before the canonicalization Transform,
      // matching the order in which the digest was computed.
      DomUtils.appendIndented(xpathTransform, xpathElem, Reference2.getOrder() + 3);
      DomUtils.appendIndented(transforms, xpathTransform, Reference2.getOrder() + 2);

      Element c14n = XadesObjectElement.createElement(doc, ms, "Transform", transforms);

      c14n.setAttributeNS(null, "Algorithm", canonicalizationMethod.getUri());
      DomUtils.appendIndented(transforms, c14n, Reference2.getOrder() + 2);

      return Reference2.create(doc, new QualifiedName(referenceId, null), resolverCfg, digestMethod, digestValue, null,
          transforms, refId);
    } catch (SimpleXAdESException e) {
      ErrorItem error = e.getError();
      error.captureStackTrace(e);
      throw new OwnSignatureCreationException(error);
    } catch (DOMException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    }
  }

  // XPath reference

  public static Element createXPathReferenceFromStream(Document doc, String digestUri,
      String xpath, IdentifierConverter resolverCfg, InputStream contents, String refId)
      throws OwnSignatureCreationException {
    // Uses the default digest and canonicalization. xpath is used as the value id for the
    // SignatureValue expression, and digestUri as the reference identifier.
    return createXPathReferenceFromStreamWithDigest(doc, digestUri, xpath, resolverCfg, contents,
        DigestFactory.getDefaultDigest(), defaultCanonicalizationMethod(), refId);
  }

  public static Element createXPathReferenceFromStreamWithDigest(Document doc, String digestUri,
      String xpath, IdentifierConverter resolverCfg, InputStream contents, DigestAlgorithm alg, 
      CanonicalizationMethod cm, String refId)
      throws OwnSignatureCreationException {
    try {
      // Returns canonical bytes, not a digest; they are hashed exactly once on the next lines with
      // alg.
      byte[] partDigestValue = digestXPathTransformedStream(doc, contents, xpath, cm);

      MessageDigest digest = DigestFactory.getMessageDigest(alg);
      String algUri = alg.getUri();

      // The XPath expression is rebuilt from the same xpath argument, so the written transform
      // selects the same node-set that was hashed.
      return createCountersignatureReference(doc, digestUri, xpath, resolverCfg, algUri,
          Base64.encode(digest.digest(partDigestValue)), cm, refId);
    } catch (XMLSecurityRuntimeException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    } catch (DOMException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    }
  }

  /**
   * Returns the canonicalized bytes of the node-set selected by
   * XPathStrings.signatureValueXPath(valueId), not a digest. It runs the XPath transform first and
   * then cm, and callers hash the result themselves.
   */
  public static byte[] digestXPathTransformedStream(Document doc, InputStream contents,
      String valueId, CanonicalizationMethod cm) throws OwnSignatureCreationException {
    try {
      Transforms transforms = new Transforms(doc);

      XPathContainer elem = new XPathContainer(doc);
      String xpathTransformAlg = "http://www.w3.org/TR/1999/REC-xpath-19991116";
      String xpathStr = XPathStrings.signatureValueXPath(valueId);

      // Declares the ds prefix for the expression; createCountersignatureReference writes the same
      // declaration on its XPath element so that the prefix resolves the same way on both sides.
      elem.setXPathNamespaceContext("xmlns:ds", "http://www.w3.org/2000/09/xmldsig#");
      elem.setXPath(xpathStr);

      transforms.addTransform(xpathTransformAlg, elem.getElementPlusReturns());

      transforms.addTransform(cm.getUri());

      XMLSignatureInput in = new XMLSignatureInput(contents);
      // Without an output stream, performTransforms returns the result as a new input, and
      // getBytes serializes it to octets.
      XMLSignatureInput out = transforms.performTransforms(in);

      return out.getBytes();
    } catch (TransformationException e) {
      // TransformationException and CanonicalizationException are subclasses of
      // XMLSecurityException, so Java requires them to be caught before the final
      // XMLSecurityException clause.
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    } catch (IOException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    } catch (CanonicalizationException e) {
      // A canonicalization failure is reported as an unsupported algorithm, with the cm URI as the
      // detail.
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, e, cm.getUri()));
    } catch (XMLSecurityException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    }
  }

  public static Element createCountersignatureReference(Document doc, String referenceId,
      String valueId, IdentifierConverter resolverCfg, String digestMethod, String digestValue, CanonicalizationMethod cm, String refId)
      throws OwnSignatureCreationException {
    // Uses the same helper as digestXPathTransformedStream, so the written expression equals the
    // one used for hashing when the same valueId is passed.
    String signatureValueXPath = XPathStrings.signatureValueXPath(valueId);
    final String ms = "http://www.w3.org/2000/09/xmldsig#";
    try {
      Element transforms = XadesObjectElement.createElement(doc, ms, "Transforms", null);

      Element xpathTransform = XadesObjectElement.createElement(doc, ms, "Transform", transforms);

      xpathTransform.setAttributeNS(null, "Algorithm", "http://www.w3.org/TR/1999/REC-xpath-19991116");

      Element xpathElem = XadesObjectElement.createElement(doc, ms, "XPath", xpathTransform);
      // Declares the ds prefix directly on the XPath element so that the ds-prefixed expression
      // inside it can be resolved by whoever runs the transform.
      xpathElem.setAttribute("xmlns:ds", ms);
      xpathElem.appendChild(doc.createTextNode(signatureValueXPath));

      DomUtils.appendIndented(xpathTransform, xpathElem, Reference2.getOrder() + 3);
      DomUtils.appendIndented(transforms, xpathTransform, Reference2.getOrder() + 2);

      Element c14n = XadesObjectElement.createElement(doc, ms, "Transform", transforms);
      c14n.setAttributeNS(null, "Algorithm", cm.getUri());
      DomUtils.appendIndented(transforms, c14n, Reference2.getOrder() + 2);

      // Marks the Reference with the CountersignedSignature type, with the XPath transform and the
      // canonicalization transform in that order.
      return Reference2.create(doc, new QualifiedName(referenceId, null), resolverCfg, digestMethod, digestValue,
          "http://uri.etsi.org/01903#CountersignedSignature", transforms, refId);
    } catch (SimpleXAdESException e) {
      ErrorItem error = e.getError();
      error.captureStackTrace(e);
      throw new OwnSignatureCreationException(error);
    } catch (DOMException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    }
  }

  // XPath_URI reference

  public static Element createXPathUriReferenceFromStream(Document doc, String digestMethod,
      String refAttValue, IdentifierConverter resolverCfg, InputStream contents, String refId)
      throws OwnSignatureCreationException {
    // Uses the default digest and canonicalization. The digestMethod argument is not an algorithm:
    // it ends up as the first component of the QualifiedName in createXPathUriReference.
    return createXPathUriReferenceFromStreamWithDigest(doc, digestMethod, refAttValue,
        resolverCfg, contents, DigestFactory.getDefaultDigest(), defaultCanonicalizationMethod(),
        refId);
  }

  public static Element createXPathUriReferenceFromStreamWithDigest(Document doc,
      String digestMethod, String refAttValue, IdentifierConverter resolverCfg,
      InputStream contents, DigestAlgorithm alg, CanonicalizationMethod cm, String refId)
      throws OwnSignatureCreationException {
    try {
      Transforms transforms = new Transforms(doc);
      XPathContainer elem = new XPathContainer(doc);
      String xpathTransformAlg = "http://www.w3.org/TR/1999/REC-xpath-19991116";

      // The expression comes from idXPath(refAttValue), and createXPathUriReference applies
      // idXPath to the same value. Unlike the countersignature pair, no namespace context is set
      // here.
      elem.setXPath(XPathStrings.idXPath(refAttValue));

      transforms.addTransform(xpathTransformAlg, elem.getElementPlusReturns());

      transforms.addTransform(cm.getUri());

      MessageDigest digest = DigestFactory.getMessageDigest(alg);
      MessageDigestStream out = new MessageDigestStream(digest);

      XMLSignatureInput in = new XMLSignatureInput(contents);

      // Streams the selected and canonicalized octets into the digest; the Base64 of out.finish()
      // becomes the DigestValue.
      transforms.performTransforms(in, out);

      return createXPathUriReference(doc, digestMethod, refAttValue, resolverCfg, alg.getUri(), 
          Base64.encode(out.finish()), cm, refId);
    } catch (XMLSecurityRuntimeException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    } catch (XMLSecurityException e) {
      // This clause also covers TransformationException, because it is caught after the runtime
      // exception and before the DOM exception.
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    } catch (DOMException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    }
  }

  public static Element createXPathUriReference(Document doc, String digestUri, String xpath,
      IdentifierConverter resolverCfg, String digestMethod, String digestValue, CanonicalizationMethod cm, String refId)
      throws OwnSignatureCreationException {
    // The idXPath conversion must stay the same as in createXPathUriReferenceFromStreamWithDigest,
    // or the written transform selects different content from what was hashed.
    String xpathString = XPathStrings.idXPath(xpath);
    final String ms = "http://www.w3.org/2000/09/xmldsig#";
    try {
      Element transforms = XadesObjectElement.createElement(doc, ms, "Transforms", null);

      Element xpathTransform = XadesObjectElement.createElement(doc, ms, "Transform", transforms);
      xpathTransform.setAttributeNS(null, "Algorithm", "http://www.w3.org/TR/1999/REC-xpath-19991116");

      Element xpathElem = XadesObjectElement.createElement(doc, ms, "XPath", xpathTransform);
      xpathElem.appendChild(doc.createTextNode(xpathString));

      DomUtils.appendIndented(xpathTransform, xpathElem, Reference2.getOrder() + 3);
      DomUtils.appendIndented(transforms, xpathTransform, Reference2.getOrder() + 2);

      Element c14n = XadesObjectElement.createElement(doc, ms, "Transform", transforms);
      c14n.setAttributeNS(null, "Algorithm", cm.getUri());
      DomUtils.appendIndented(transforms, c14n, Reference2.getOrder() + 2);

      // Builds the Reference with no type, with the XPath transform and the canonicalization
      // transform, and with digestUri as the first component of the QualifiedName.
      return Reference2.create(doc, new QualifiedName(digestUri, null), resolverCfg, digestMethod, digestValue, null,
          transforms, refId);
    } catch (SimpleXAdESException e) {
      ErrorItem error = e.getError();
      error.captureStackTrace(e);
      throw new OwnSignatureCreationException(error);
    } catch (DOMException e) {
      throw new OwnSignatureCreationException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, "Reference"));
    }
  }
}
