/*
 * Computes one digest over an XAdES signature by feeding a single MessageDigest, in a fixed order,
 * with the transformed data of every SignedInfo reference, then the canonicalized SignedInfo,
 * SignatureValue and KeyInfo, then the recognized unsigned signature properties returned by
 * childrenBefore, then the remaining Object elements. Both DigestProvider methods go through
 * buildDigest. buildDigest reads the QualifyingProperties from the signature and turns algorithm
 * and XAdES structure failures into OwnTimeStampException. A missing KeyInfo, UnsignedProperties,
 * UnsignedSignatureProperties, SignatureTimeStamp, CertificateValues or RevocationValues ends the
 * computation with an error instead of a digest.
 */
package lt.meltelix.pki.signatures.xades.timestamp;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.services.timestamp.OwnTimeStampException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.timestamp.DigestProvider;
import lt.meltelix.pki.signatures.xades.elements.XadesObjectElement;
import lt.meltelix.pki.signatures.xades.elements.QualifyingProperties;
import lt.meltelix.pki.signatures.xades.elements.UnsignedProperties;
import lt.meltelix.pki.signatures.xades.elements.UnsignedSignatureProperties;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;
import lt.meltelix.pki.signatures.xades.util.XadesUtils;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.keys.KeyInfo;
import org.apache.xml.security.signature.ObjectContainer;
import org.apache.xml.security.signature.Reference;
import org.apache.xml.security.signature.SignedInfo;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.signature.XMLSignatureInput;
import org.w3c.dom.Element;

/**
 * This class is used to calculate Digest over the complete signature: references, SignedInfo, SignatureValue, KeyInfo,
 * unsigned signature properties and the remaining Object elements.
 */
public class CompleteDigestSource implements DigestProvider {

    private XMLSignature signature;
    /**
     * Boundary element passed to childrenBefore in step 4; only the unsigned properties it yields
     * are considered for hashing.
     */
    private Element qualifyingElement;
    /**
     * Base URI handed to every TimeStampUtils canonicalization call below.
     */
    private String baseUri;

    /**
     * Package-private, so instances are created inside this package; the three arguments are
     * stored as given, with no null checks.
     */
    CompleteDigestSource(XMLSignature signature, Element xadesQualifyingPropertiesElement, String baseURI) {
        this.signature = signature;
        this.qualifyingElement = xadesQualifyingPropertiesElement;
        this.baseUri = baseURI;
    }

    @Override
    public DigestValue computeDigest(DigestAlgorithm digestAlgorithm) throws OwnTimeStampException {
        return buildDigest(signature, qualifyingElement, baseUri, digestAlgorithm);
    }

    @Override
    public byte[] computeDigestBytes(String digestAlgorithmUri) throws OwnTimeStampException {
        // An unrecognized URI makes fromUri return null, which is reported as UNSUPPORTED_ALGO
        // carrying that URI; otherwise the raw bytes of the computeDigest result are returned.
        DigestAlgorithm algorithm = DigestAlgorithm.fromUri(digestAlgorithmUri);
        if (algorithm == null) {
            throw new OwnTimeStampException(new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, digestAlgorithmUri));
        }
        return computeDigest(algorithm).getDigest();
    }

    /**
     * This method creates digest over the complete signature
     */
    private static DigestValue buildDigest(XMLSignature signature, Element xadesQualifyingPropertiesElement, String baseUri,
            DigestAlgorithm digestAlgorithm) throws OwnTimeStampException {

        try {
            // The QualifyingProperties model is read from the signature itself; the element given
            // to the constructor only bounds step 4.
            QualifyingProperties qualifyingProperties = XadesUtils.getQualifyingProperties(signature);
            return buildCompleteDigest(signature, qualifyingProperties, xadesQualifyingPropertiesElement, baseUri, digestAlgorithm);

        }
        catch (NoSuchAlgorithmException e) {
            // Thrown by createMessageDigest; the error names the algorithm's URI rather than
            // wrapping the exception.
            throw new OwnTimeStampException(new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, digestAlgorithm.getUri()));
        }
        catch (SimpleXAdESException e) {
            // XAdES structure errors keep their own ErrorItem, with the stack trace recorded on it
            // before it is rewrapped.
            ErrorItem error = e.getError();
            error.captureStackTrace(e);
            throw new OwnTimeStampException(error);
        }
    }

    /**
     * Calculates complete signature digest
     */
    private static DigestValue buildCompleteDigest(XMLSignature signature, QualifyingProperties qualifyingProperties,
            Element xadesQualifyingPropertiesElement, String baseUri, DigestAlgorithm digestAlgorithm)
            throws NoSuchAlgorithmException, SimpleXAdESException {

        SignedInfo signedInfo = signature.getSignedInfo();
        UnsignedProperties unsignedProperties = qualifyingProperties.getUnsignedProperties();

        // Step 4 needs the unsigned signature properties, so their absence is checked before any
        // hashing starts.
        if (unsignedProperties == null) {
            ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, "UnsignedProperties");
            throw new SimpleXAdESException(err);
        }

        UnsignedSignatureProperties sigProps = unsignedProperties.getUnsignedSignatureProperties();
        if (sigProps == null) {
            ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, "UnsignedSignatureProperties");
            throw new SimpleXAdESException(err);
        }

        // One digest accumulates every part with no separators, so the order of the updates below
        // is part of the result: hashing SignedInfo before the reference data, for instance, would
        // give a different value.
        MessageDigest digest = digestAlgorithm.createMessageDigest();
        // 1. List of Reference elements in SignedInfo
        for (int i = 0; i < signedInfo.getLength(); i++) {
            try {
                Reference reference = signedInfo.item(i);
                XMLSignatureInput referenceInput = reference.getContentsAfterTransformation();
                byte[] data;
                // Element and node-set results are canonicalized against the signature document;
                // any other result is taken as the referenced octets unchanged.
                if (referenceInput.isElement() || referenceInput.isNodeSet()) {
                    data = TimeStampUtils.canonicalizeInput(signature.getDocument(), referenceInput, baseUri);
                }
                else {
                    data = reference.getReferencedBytes();
                }

                // A reference that yields no data fails the whole digest, labelled with its index,
                // e.g. the third reference gives Reference[2].
                if (data == null) {
                    ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, "Reference[" + i + "]");
                    throw new SimpleXAdESException(err);
                }
                digest.update(data);
            }
            catch (XMLSecurityException e) {
                // Library failures while dereferencing or transforming a reference use the same
                // label and keep the cause.
                ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, new Object[] { "Reference[" + i + "]" });
                throw new SimpleXAdESException(err);
            }
        }

        Element signedInfoElement = signedInfo.getElement();
        // SignedInfo is hashed only after the data of all references.
        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), signedInfoElement, baseUri));

        // 2. Signature value
        Element sigValueElement = XadesObjectElement.getSingleChild(signature.getElement(), "http://www.w3.org/2000/09/xmldsig#", "SignatureValue");
        // SignatureValue is looked up as a direct child of the Signature element in the XML-DSig
        // namespace and hashed right after SignedInfo.
        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), sigValueElement, baseUri));

        KeyInfo keyInfo = signature.getKeyInfo();
        // KeyInfo is required: without it the else branch at the end throws, and everything hashed
        // so far is dropped.
        if (keyInfo != null) {
            Element keyInfoElement = keyInfo.getElement();
            // 3. KeyInfo

            digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), keyInfoElement, baseUri));

            // 4. List of UnsignedSignatureProperties
            boolean hasSigTimeStamp = false, hasCertVal = false, hasRevocVal = false;
            // Only the elements childrenBefore returns for the UnsignedSignatureProperties
            // element, bounded by the stored element, are examined.
            for (Element element : XadesObjectElement.childrenBefore(sigProps.getElement(), xadesQualifyingPropertiesElement)) {
                // An element counts only if it is in the XAdES 1.3.2 namespace and has one of the
                // listed local names; any other child is passed over without error and without
                // hashing.
                if ("http://uri.etsi.org/01903/v1.3.2#".equals(element.getNamespaceURI())) {
                    // SignatureTimeStamp, CertificateValues and RevocationValues also set the
                    // flags checked after the loop; the other branches only hash.
                    if ("SignatureTimeStamp".equals(element.getLocalName())) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));
                        hasSigTimeStamp = true;
                    }
                    else if ("CounterSignature".equals(element.getLocalName())) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));
                    }
                    else if ("CompleteCertificateRefs".equals(element.getLocalName())) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));
                    }
                    else if ("CompleteRevocationRefs".equals(element.getLocalName())) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));
                    }
                    else if ("AttributeCertificateRefs".equals(element.getLocalName())) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));
                    }
                    else if ("AttributeRevocationRefs".equals(element.getLocalName())) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));
                    }
                    else if ("SigAndRefsTimeStamp".equals(element.getLocalName())) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));
                    }
                    else if ("RefsOnlyTimeStamp".equals(element.getLocalName())) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));
                    }
                    else if ("CertificateValues".equals(element.getLocalName())) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));
                        hasCertVal = true;
                    }
                    else if ("RevocationValues".equals(element.getLocalName())) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));
                        hasRevocVal = true;
                    }
                    else if ("AttrAuthoritiesCertValues".equals(element.getLocalName())) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));
                    }
                    else if ("AttributeRevocationValues".equals(element.getLocalName())) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));
                    }
                    else if ("ArchiveTimeStamp".equals(element.getLocalName())) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));
                    }
                }
            }

            // The checks run after the loop, so a property not returned by childrenBefore counts
            // as missing; when several are absent, the first check that fails, in this order, is
            // the one reported.
            if (!hasSigTimeStamp) {
                ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, "SignatureTimeStamp");
                throw new SimpleXAdESException(err);
            }
            if (!hasCertVal) {
                ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, "CertificateValues");
                throw new SimpleXAdESException(err);
            }
            if (!hasRevocVal) {
                ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, "RevocationValues");
                throw new SimpleXAdESException(err);
            }

            // 5. <Object> child elements of signature element excluding the one
            // containing <QualifyingProperties> and any <Object> whose Id is
            // referenced by a fragment URI of a ds:Reference in SignedInfo

            int objectCount = signature.getObjectLength();
            // With zero or one Object this step adds nothing; from two Objects on, each one not
            // collected in skipElements is hashed.
            if (objectCount > 1) {
                Set<Element> skipElements = new HashSet<Element>();
                // The Object holding the QualifyingProperties read from the signature is always
                // skipped; the cast expects its parent node to be an Element.
                skipElements.add((Element) qualifyingProperties.getElement().getParentNode());

                int referenceCount = signedInfo.getLength();
                for (int i = 0; i < referenceCount; i++) {
                    // A reference that cannot be read, or whose URI cannot be parsed, is passed
                    // over: it marks no Object and the loop continues.
                    try {
                        Reference reference = signedInfo.item(i);
                        String refUri = reference.getURI();
                        // Absent or empty URIs name no Object. For a URI such as #obj1 the
                        // fragment is obj1, and every Object whose Id equals it is skipped; a URI
                        // without a fragment marks nothing.
                        if (refUri != null && refUri.length() > 0) {
                            String fragmentName = new URI(refUri).getFragment();
                            if (fragmentName != null && fragmentName.length() > 0) {
                                for (int j = 0; j < objectCount; j++) {
                                    ObjectContainer object = signature.getObjectItem(j);
                                    if (fragmentName.equals(object.getId())) {
                                        skipElements.add(object.getElement());
                                    }
                                }
                            }
                        }
                    }
                    catch (XMLSecurityException e) {
                    }
                    catch (URISyntaxException e) {
                    }
                }

                // hash all other objects than marked
                for (int i = 0; i < objectCount; i++) {
                    // Objects are hashed in getObjectItem order, and membership is tested against
                    // the element objects collected above from the same getObjectItem calls.
                    Element objectElement = signature.getObjectItem(i).getElement();
                    if (!skipElements.contains(objectElement)) {
                        digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), objectElement, baseUri));
                    }
                }
            }

            // The result pairs the algorithm with the filled MessageDigest.
            return (new DigestValue(digestAlgorithm, digest));
        }
        else {
            // Reached only when the signature has no KeyInfo; no digest is produced.
            ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, "KeyInfo");
            throw new SimpleXAdESException(err);
        }
    }

}
