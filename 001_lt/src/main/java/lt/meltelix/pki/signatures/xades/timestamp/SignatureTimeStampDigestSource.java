/*
 * Builds one digest, in this order, over the reference data, the canonicalized SignedInfo,
 * SignatureValue and KeyInfo, every element childrenBefore returns from the
 * UnsignedSignatureProperties, and the Object elements other than the QualifyingProperties
 * container. Both DigestProvider methods reach buildDigest, which reads the QualifyingProperties
 * from the signature and turns algorithm and XAdES errors into OwnTimeStampException. Step 4
 * hashes each returned element whatever its namespace or name, and requires only a
 * SignatureTimeStamp among them. Step 5 skips only the container Object, so Objects named by
 * reference URIs are hashed as well. A missing KeyInfo, UnsignedProperties,
 * UnsignedSignatureProperties or SignatureTimeStamp ends with an error.
 */
package lt.meltelix.pki.signatures.xades.timestamp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
import org.apache.xml.security.signature.Reference;
import org.apache.xml.security.signature.SignedInfo;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.signature.XMLSignatureInput;
import org.w3c.dom.Element;

/**
 * This class calculates the digest over the following components:
 * 
 * a) The data of all ds:Reference elements listed in ds:SignedInfo,
 * 
 * b) The SignedInfo, SignatureValue and KeyInfo elements of the signature,
 * 
 * c) The unsigned signature properties before the given element, and
 * 
 * d) All ds:Object elements except the one containing QualifyingProperties.
 */

public class SignatureTimeStampDigestSource implements DigestProvider {

	private XMLSignature signature;
	/**
	 * Boundary passed to childrenBefore; it decides which unsigned properties enter step 4.
	 */
	private Element qualifyingElement;
	private String baseUri;

	/**
	 * Package-private; the arguments are stored as given, with no checks.
	 */
	SignatureTimeStampDigestSource(XMLSignature signature, Element xadesQualifyingPropertiesElement, String baseUri) {
		this.signature = signature;
		this.qualifyingElement = xadesQualifyingPropertiesElement;
		this.baseUri = baseUri;
	}

	@Override
	public DigestValue computeDigest(DigestAlgorithm digestAlgorithm) throws OwnTimeStampException {
		return buildDigest(signature, qualifyingElement, baseUri, digestAlgorithm);
	}

	@Override
	public byte[] computeDigestBytes(String digestAlgorithmUri) throws OwnTimeStampException {
		// An unrecognized URI yields null from fromUri and is reported as UNSUPPORTED_ALGO with
		// that URI.
		DigestAlgorithm algorithm = DigestAlgorithm.fromUri(digestAlgorithmUri);
		if (algorithm == null) {
			throw new OwnTimeStampException(new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, digestAlgorithmUri));
		}
		return computeDigest(algorithm).getDigest();
	}

	/**
	 * Method builds SignatureTimeStampDigest for the SignatureTimeStamp
	 */

	private static DigestValue buildDigest(XMLSignature signature, Element xadesQualifyingPropertiesElement, String baseUri,
			DigestAlgorithm digestAlgorithm) throws OwnTimeStampException {
		try {
			// The QualifyingProperties used for the presence checks and for finding the container
			// Object come from the signature, not from the stored element.
			QualifyingProperties qualifyingProperties = XadesUtils.getQualifyingProperties(signature);
			return buildSignatureTimeStampDigest(signature, qualifyingProperties, xadesQualifyingPropertiesElement, baseUri, digestAlgorithm);
		}
		catch (NoSuchAlgorithmException e) {
			// Thrown by createMessageDigest; reported with the algorithm's URI.
			throw new OwnTimeStampException(new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, digestAlgorithm.getUri()));
		}
		catch (SimpleXAdESException e) {
			// XAdES structure errors keep their ErrorItem, with the stack trace recorded before
			// rewrapping.
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			throw new OwnTimeStampException(error);
		}
	}

	/**
	 * Method builds SignatureTimeStampDigest
	 */

	private static DigestValue buildSignatureTimeStampDigest(XMLSignature signature, QualifyingProperties qualifyingProperties,
			Element xadesQualifyingPropertiesElement, String baseUri, DigestAlgorithm digestAlgorithm)
			throws NoSuchAlgorithmException, SimpleXAdESException {

		SignedInfo signedInfo = signature.getSignedInfo();
		UnsignedProperties unsignedProperties = qualifyingProperties.getUnsignedProperties();
		// Checked before any hashing, so a signature without unsigned properties fails at once.
		if (unsignedProperties == null) {
			ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, "UnsignedProperties");
			throw new SimpleXAdESException(err);
		}

		UnsignedSignatureProperties sigProps = unsignedProperties.getUnsignedSignatureProperties();
		if (sigProps == null) {
			ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, "UnsignedSignatureProperties");
			throw new SimpleXAdESException(err);
		}

		// Every part below goes into this one digest without separators, so reordering the updates
		// changes the resulting value.
		MessageDigest digest = digestAlgorithm.createMessageDigest();
		/*
		 * 1. List of Reference elements in the signedInfo element
		 */
		for (int i = 0; i < signedInfo.getLength(); i++) {
			try {
				Reference reference = signedInfo.item(i);
				XMLSignatureInput referenceInput = reference.getContentsAfterTransformation();
				byte[] data;
				// Element and node-set results are canonicalized against the signature document;
				// other results are used as the referenced octets.
				if (referenceInput.isElement() || referenceInput.isNodeSet())
					data = TimeStampUtils.canonicalizeInput(signature.getDocument(), referenceInput, baseUri);
				else
					data = reference.getReferencedBytes();

				// Null data aborts with the reference's index in the label, e.g. Reference[0] for
				// the first reference.
				if (data == null) {
					ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, "Reference[" + i + "]");
					throw new SimpleXAdESException(err);
				}
				digest.update(data);
			}
			catch (XMLSecurityException e) {
				// Library failures while dereferencing or transforming keep the cause under the
				// same label.
				ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, new Object[] { "Reference[" + i + "]" });
				throw new SimpleXAdESException(err);
			}
		}

		Element signedInfoElement = signedInfo.getElement();
		// SignedInfo is hashed only after the data of all references.
		digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), signedInfoElement, baseUri));

		/*
		 * 2. Signature value
		 */
		Element sigValueElement = XadesObjectElement.getSingleChild(signature.getElement(), "http://www.w3.org/2000/09/xmldsig#", "SignatureValue");
		// SignatureValue, a direct child of the Signature element in the XML-DSig namespace,
		// follows SignedInfo.
		digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), sigValueElement, baseUri));

		KeyInfo keyInfo = signature.getKeyInfo();
		// Without KeyInfo the else branch throws, and the bytes hashed so far are discarded.
		if (keyInfo != null) {
			
			Element keyInfoElement = keyInfo.getElement();
			
			/*
			 * 3. KeyInfo
			 */
			digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), keyInfoElement, baseUri));

			/*
			 * 4. List of UnsignedSignatureProperties that occur before the given element
			 */
			boolean hasSigTimeStamp = false;
			// Every returned element is hashed, including any outside the XAdES namespace, so an
			// extra child among them changes the digest.
			for (Element element : XadesObjectElement.childrenBefore(sigProps.getElement(), xadesQualifyingPropertiesElement)) {
				digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), element, baseUri));

				/*
				 * A SignatureTimeStamp element is required among them
				 */
				if ("http://uri.etsi.org/01903/v1.3.2#".equals(element.getNamespaceURI()) && "SignatureTimeStamp".equals(element.getLocalName())) {
					hasSigTimeStamp = true;
				}

			}
			// Hashing has already happened by this point; the check only rejects a result with no
			// 1.3.2 SignatureTimeStamp among the hashed elements.
			if (!hasSigTimeStamp) {
				ErrorItem err = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, "SignatureTimeStamp");
				throw new SimpleXAdESException(err);
			}

			/*
			 * 5. All <Object> elements, except the one that contains <QualifyingProperties> element
			 */
			int objectCount = signature.getObjectLength();
			// With zero or one Object this step adds nothing; from two on, each Object except the
			// container is hashed in getObjectItem order.
			if (objectCount > 1) {

				// hash all objects other than the QualifyingProperties container
				Element parentNode = (Element) qualifyingProperties.getElement().getParentNode();
				// The container is the parent of the QualifyingProperties element; the cast
				// expects that parent to be an Element.
				for (int i = 0; i < objectCount; i++) {
					Element objectElement = signature.getObjectItem(i).getElement();
					// Only the container is left out, matched with equals; Objects referenced from
					// SignedInfo are still hashed here.
					if (!parentNode.equals(objectElement))
						digest.update(TimeStampUtils.canonicalizeElement(signature.getDocument(), objectElement, baseUri));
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
