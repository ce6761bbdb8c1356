/*
 * Reads, builds and checks the XAdES OCSPRef element, which points to an OCSP response by its
 * identifier (responder and production time) and, optionally, by a digest of the response. The
 * getters wrap the OCSPIdentifier and DigestAlgAndValue children. verify compares those values
 * with a decoded OcspResponseData. The create methods fill both children from such a response
 * before attaching the reference to its parent with order 7.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.DigestValue;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.services.ocsp.OwnOCSPException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.xades.DigestFactory;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.Base64DecodingException;
import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.utils.Base64;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class OcspRefElement extends XadesObjectElement {

	static final ElementDescriptor ELEMENT_NAME = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2,
			"OCSPRef", true);

	public OcspRefElement(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseUri, ELEMENT_NAME);
	}

	public OcspIdentifierElement getOcspIdentifier() throws SimpleXAdESException {
		ElementDescriptor qName = OcspIdentifierElement.ELEMENT_NAME;
		Element el = findChild(qName);
		if (el == null) {
			return null;
		}
		try {
			return new OcspIdentifierElement(el, getBaseURI());
		} catch (XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, qName.getLocalName());
			throw new SimpleXAdESException(error);
		}
	}

	public DigestAlgAndValue getDigestAlgAndValue() throws SimpleXAdESException {
		ElementDescriptor qName = DigestAlgAndValue.descriptor;
		Element el = findChild(qName);
		if (el == null) {
			return null;
		}
		try {
			return new DigestAlgAndValue(el, getBaseURI());
		} catch (XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, qName.getLocalName());
			throw new SimpleXAdESException(error);
		}
	}

	/**
	 * Checks run in a fixed order: production time, then responder, then digest, and the first
	 * mismatch returns false. A malformed digest entry or an undecodable ByKey also gives false.
	 * Only an unsupported digest algorithm or an OwnOCSPException raised while reading the
	 * responder becomes an exception.
	 */
	public boolean verify(OcspResponseData ocspResponse) throws SimpleXAdESException {
		OcspIdentifierElement idElement = getOcspIdentifier();
		Calendar oCal = idElement.getProducedAt();
		Date actualProduced = ocspResponse.getProducedAt();
		Date extractedProduced = oCal.getTime();
		// Date.equals compares exact millisecond values, so stored and actual times that differ by
		// even 1 ms count as a mismatch.
		if (!actualProduced.equals(extractedProduced)) {
			return false;
		}
		try {
			ResponderIdElement responder = idElement.getResponderId();
			String xRName = responder.getByName();
			String xRKey = responder.getByKey();
			String responderName = ocspResponse.getResponderName();
			byte[] responderKey = ocspResponse.getResponderKey();
			// The name comparison takes priority: when both sides carry a name, only names are
			// compared, through isDnEqual. Keys are compared only when a name is missing on either
			// side. For example, XML holding only ByKey against a response that has both a name
			// and a key goes to the key branch. If neither pair is complete, the result is false.
			if (xRName != null && responderName != null) {
				if (!X509CertificateUtils.isDnEqual(xRName, responderName)) {
					return false;
				}
			} else if (xRKey != null && responderKey != null) {
				try {
					// ByKey holds Base64 text; it is decoded and compared byte for byte with the
					// response's key, and undecodable text is treated as a mismatch rather than an
					// error.
					byte[] key = Base64.decode(xRKey);
					if (!Arrays.equals(responderKey, key)) {
						return false;
					}
				} catch (Base64DecodingException e) {
					return false;
				}
			} else {
				return false;
			}
		} catch (OwnOCSPException e) {
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			throw new SimpleXAdESException(error);
		}

		DigestAlgAndValue digestAlgAndValue = getDigestAlgAndValue();
		// Without a DigestAlgAndValue child, the reference is accepted on production time and
		// responder alone.
		if (digestAlgAndValue == null) {
			return true;
		} else {
			String algUri = digestAlgAndValue.getAlgorithm();
			DigestAlgorithm digestAlgo = DigestAlgorithm.fromUri(algUri);
			// An algorithm URI that DigestAlgorithm.fromUri cannot map stops verification with an
			// UNSUPPORTED_ALGO error instead of returning false.
			if (digestAlgo == null) {
				ErrorItem error = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, algUri);
				throw new SimpleXAdESException(error);
			}
			try {
				DigestValue digest = new DigestValue(digestAlgo, digestAlgAndValue.getDigestValue());
				DigestValue ocspDigest = ocspResponse.getDigest(digestAlgo);
				return ocspDigest.equals(digest);
			} catch (OwnOCSPException | IllegalArgumentException e) {
				return false;
			}
		}
	}

	/**
	 * Convenience overload that takes the DOM element and base URI from an existing wrapper.
	 */
	public static OcspRefElement create(XadesObjectElement parent, OcspResponseData ocspResponse) throws SimpleXAdESException {
		return create(parent.getElement(), parent.getBaseURI(), ocspResponse);
	}

	/**
	 * The digest is computed with DigestFactory's default algorithm name and recorded under its
	 * default URI, so these two defaults must describe the same algorithm for verify to match
	 * later. Children are built before the element is attached to the parent.
	 */
	public static OcspRefElement create(Element parent, String baseUriSpec, OcspResponseData ocspResponse)
			throws SimpleXAdESException {
		try {
			Document doc = parent.getOwnerDocument();
			Element el = createElement(doc, ELEMENT_NAME.getNamespaceUri(), ELEMENT_NAME.getLocalName(), parent);
			OcspIdentifierElement.create(el, baseUriSpec, ocspResponse);
			String algo = DigestFactory.getDefaultDigestName();
			DigestAlgAndValue.create(el, baseUriSpec, DigestFactory.getDefaultDigestUri(),
					ocspResponse.getEncodedDigest(algo));
			insertElement(parent, el, getOrder());
			return new OcspRefElement(el, baseUriSpec);
		} catch (OwnOCSPException e) {
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			throw new SimpleXAdESException(error);
		} catch (XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e,
					ELEMENT_NAME.getLocalName(), parent.getLocalName());
			throw new SimpleXAdESException(error);
		}
	}

	@Override
	public String getBaseLocalName() {
		return ELEMENT_NAME.getLocalName();
	}

	@Override
	public String getBaseNamespace() {
		return ELEMENT_NAME.getNamespaceUri();
	}

	public static int getOrder() {
		return 7;
	}

}
