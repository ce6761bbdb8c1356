/*
 * Static checks for a parsed XAdES signature. Most of them either return normally or throw
 * OwnSignException carrying an ErrorItem, which often wraps an inner ErrorItem or library
 * exception as its cause. Library failures are translated into this package's error codes:
 * SimpleXAdESException from the XAdES element model, and XMLSecurityException and its subclasses
 * from Apache Santuario. Algorithm checks compare URIs against the sets returned by DigestFactory.
 * The other checks cover signature-value and reference-data verification, SignedProperties
 * reference rules, signature policy, commitment types, timestamp chronology, certificate
 * references and revocation references. The class holds no state, so callers choose which checks
 * to run and in what order.
 */
package lt.meltelix.pki.signatures.xades.validation.sign_util;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.GeneralError;
import lt.meltelix.pki.signatures.validation.ErrorItem.SignatureError;
import lt.meltelix.pki.signatures.validation.ErrorItem.TimestampError;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.validation.core.RevocationSource;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;
import lt.meltelix.pki.signatures.xades.DigestFactory;
import lt.meltelix.pki.signatures.xades.XadesSignature;
import lt.meltelix.pki.signatures.xades.elements.AbstractIssuerSerial;
import lt.meltelix.pki.signatures.xades.elements.SignaturePolicyIdentifier;
import lt.meltelix.pki.signatures.xades.elements.CertificateDigestBase;
import lt.meltelix.pki.signatures.xades.elements.CertificateElement;
import lt.meltelix.pki.signatures.xades.elements.CertificateValues;
import lt.meltelix.pki.signatures.xades.elements.ChildListProvider;
import lt.meltelix.pki.signatures.xades.elements.CommitmentTypeIndicationElement;
import lt.meltelix.pki.signatures.xades.elements.CompleteCertificateRefs;
import lt.meltelix.pki.signatures.xades.elements.CompleteRevocationRefs;
import lt.meltelix.pki.signatures.xades.elements.CrlRef;
import lt.meltelix.pki.signatures.xades.elements.CrlRefs;
import lt.meltelix.pki.signatures.xades.elements.IssuerSerialElement;
import lt.meltelix.pki.signatures.xades.elements.OcspRefElement;
import lt.meltelix.pki.signatures.xades.elements.OcspRefsElement;
import lt.meltelix.pki.signatures.xades.elements.SignaturePolicyId;
import lt.meltelix.pki.signatures.xades.elements.QualifyingProperties;
import lt.meltelix.pki.signatures.xades.elements.ReferencingElement;
import lt.meltelix.pki.signatures.xades.elements.SigPolicyHashElement;
import lt.meltelix.pki.signatures.xades.elements.SignedProperties;
import lt.meltelix.pki.signatures.xades.elements.SigningCertificate;
import lt.meltelix.pki.signatures.xades.elements.SigningTime;
import lt.meltelix.pki.signatures.xades.elements.XadesObjectElement;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;
import lt.meltelix.pki.signatures.xades.util.XadesUtils;

import org.apache.xml.security.algorithms.SignatureAlgorithm;
import org.apache.xml.security.c14n.CanonicalizationException;
import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.exceptions.XMLSecurityRuntimeException;
import org.apache.xml.security.signature.MissingResourceFailureException;
import org.apache.xml.security.signature.Reference;
import org.apache.xml.security.signature.SignedInfo;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.signature.XMLSignatureException;
import org.apache.xml.security.signature.XMLSignatureInput;
import org.apache.xml.security.transforms.TransformationException;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.utils.SignerOutputStream;
import org.apache.xml.security.utils.UnsyncBufferedOutputStream;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSABlindedEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

/**
 * Specific checks performed on XAdES signatures.
 */
public class XadesSignatureChecks
{
	/**
	 * Runs the container-level checks in a fixed order: canonicalization and timestamp algorithms
	 * first, then the signature method, then every reference's transforms and digest method. The
	 * first failing check throws, so the later checks are never reached.
	 */
	public static void validateSignatureContainer(XadesSignature xadesSignature) throws OwnSignException
	{
		validateSignatureComponents(xadesSignature);
		SignedInfo signedInfo = xadesSignature.getXmlSignature().getSignedInfo();
		validateSignatureAlgorithm(signedInfo);
		validateReferences(signedInfo);
	} 
	
	/**
	 * Checks the SignedInfo canonicalization method and the canonicalization algorithm of each of
	 * the six timestamp lists on the signature; a null list is skipped.
	 */
	public static void validateSignatureComponents(XadesSignature s) throws OwnSignException
	{
		validateCanonicalizationAlgorithm(s.getXmlSignature().getSignedInfo());
		validateTimestampAlgorithms(s.getSignatureTimestampList());
		validateTimestampAlgorithms(s.getSigAndRefsTimestampList());
		validateTimestampAlgorithms(s.getRefsOnlyTimestampList());
		validateTimestampAlgorithms(s.getArchiveTimestampList());
		validateTimestampAlgorithms(s.getIndividualDataObjectsTimestampList());
		validateTimestampAlgorithms(s.getAllDataObjectsTimestampList());
	}
	
	/**
	 * Passes only when the CanonicalizationMethod URI appears in DigestFactory.getC14nMethods();
	 * otherwise UNSUPPORTED_ALGO names the rejected URI.
	 */
	public static void validateCanonicalizationAlgorithm(SignedInfo signedInfo) throws OwnSignException
	{
		Set<String> canonicalizationUris = DigestFactory.getC14nMethods();
		String canonicalizationUri = signedInfo.getCanonicalizationMethodURI();
		if (!canonicalizationUris.contains(canonicalizationUri))
			throw new OwnSignException(new ErrorItem(GeneralError.UNSUPPORTED_ALGO, canonicalizationUri));
	} 
	
	/**
	 * Each element's canonicalization URI must be supported, but a null URI passes. A null
	 * collection means that kind of timestamp is absent.
	 */
	private static void validateTimestampAlgorithms(Collection<? extends ReferencingElement> c) throws OwnSignException
	{
		if (c == null)
			return; 
		Set<String> canonicalizationUris = DigestFactory.getC14nMethods();
		for (ReferencingElement r : c)
		{
			try
			{
				String canonicalizationUri = r.getCanonicalizationAlgorithm();
				// The error names the timestamp's scope qualified name as well as the URI, so the
				// report can tell which timestamp kind failed.
				if (canonicalizationUri != null && !canonicalizationUris.contains(canonicalizationUri))
					throw new OwnSignException(new ErrorItem(TimestampError.TIMESTAMP_UNSUPPORTED_ALGO, r.getScope().getQualifiedName(), canonicalizationUri));
			} catch (SimpleXAdESException e)
			{
				// The parser's own ErrorItem is rethrown as is, with the stack trace of the
				// SimpleXAdESException captured into it.
				ErrorItem error = e.getError();
				error.captureStackTrace(e);
				throw new OwnSignException(error);
			} 
		} 
	} 
	
	/**
	 * Passes only when the SignatureMethod URI is in DigestFactory.getSignatureAlgorithms();
	 * otherwise UNSUPPORTED_ALGO names that URI.
	 */
	public static void validateSignatureAlgorithm(SignedInfo signedInfo) throws OwnSignException
	{
		Set<String> signatureAlgorithmUris = DigestFactory.getSignatureAlgorithms();
		String algorithmUri = signedInfo.getSignatureMethodURI();
		if (!signatureAlgorithmUris.contains(algorithmUri))
			throw new OwnSignException(new ErrorItem(GeneralError.UNSUPPORTED_ALGO, algorithmUri));
	} 
	
	/**
	 * Walks references by index up to getSignedContentLength() and validates each one with
	 * validateReference. A reference that cannot be read is reported as an invalid file whose
	 * inner error names the index, e.g. "Reference[2]".
	 */
	public static void validateReferences(SignedInfo signedInfo) throws OwnSignException
	{
		int count = signedInfo.getSignedContentLength();
		for (int i = 0; i < count; i++)
		{
			try
			{
				Reference r = signedInfo.item(i);
				validateReference(r);
			} catch (XMLSecurityException e)
			{
				ErrorItem innerError = new ErrorItem(XmlError.SUB_XML_INVALID_ELEM, e, new Object[] { "Reference[" + i + "]" });
				ErrorItem outerError = new ErrorItem(SignatureError.SIGNATURE_INVALID_FILE, innerError, new Object[0]);
				throw new OwnSignException(outerError);
			} 
		} 
	} 
	
	/**
	 * Every Transform algorithm and the DigestMethod algorithm must be in DigestFactory's
	 * supported sets. The transforms block and the digest method are checked in separate try
	 * blocks, so an error can name the element that failed: "Transforms" or "DigestMethod".
	 */
	public static void validateReference(Reference reference) throws OwnSignException
	{
		Set<String> transformUris = DigestFactory.getTransformAlgorithms();
		Set<String> digestAlgorithmUris = DigestFactory.getDigestUris();
		try
		{
			Transforms transforms = reference.getTransforms();
			if (transforms != null)
			{
				int count = transforms.getLength();
				for (int i = 0; i < count; i++)
				{
					try
					{
						// An absent Transforms element is allowed. Each transform present is
						// checked by its URI.
						String trAlgorithm = transforms.item(i).getURI();
						if (!transformUris.contains(trAlgorithm))
							throw new OwnSignException(new ErrorItem(GeneralError.UNSUPPORTED_ALGO, trAlgorithm));
					} catch (TransformationException e)
					{
						// When the library cannot build the i-th transform, its URI is
						// unavailable, so the raw Algorithm attribute is read from the i-th
						// ds:Transform child so that the error can still name the algorithm.
						Element element = transforms.getElement();
						Element child = XadesObjectElement.getChildren(element, "http://www.w3.org/2000/09/xmldsig#", "Transform").get(i);
						String wrongAlgo = XadesObjectElement.getAttribute(child, "Algorithm");
						throw new OwnSignException(new ErrorItem(GeneralError.UNSUPPORTED_ALGO, e, new Object[] { wrongAlgo }));
					} 
				} 
			} 
		} catch (XMLSecurityException e)
		{
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_ILLEGAL_ELEM_FOR_OBJECT, e, new Object[] { "Transforms", "Reference" }));
		} 
		try
		{
			// The digest algorithm is checked even when there are no transforms.
			String uri = reference.getMessageDigestAlgorithm().getAlgorithmURI();
			if (!digestAlgorithmUris.contains(uri))
				throw new OwnSignException(new ErrorItem(GeneralError.UNSUPPORTED_ALGO, uri));
		} catch (XMLSecurityException e)
		{
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_ILLEGAL_ELEM_FOR_OBJECT, e, new Object[] { "DigestMethod", "Reference" }));
		} 
	} 
	
	/**
	 * Recomputes the digests of all references through SignedInfo.verifyReferences(). A false
	 * result or any library failure ends in SIGNED_DATA_MODIFIED, except for a missing resource
	 * that points at a file.
	 */
	public static void verifyReferenceData(SignedInfo signedInfo) throws OwnSignException
	{
		boolean validationStatus;
		try
		{
			validationStatus = signedInfo.verifyReferences();
		} catch (MissingResourceFailureException e)
		{
			// A resource that cannot be resolved is split by its URI. A non-empty path, e.g.
			// "docs/a%20b.pdf", means external signed data is missing and the error carries the
			// decoded path. A same-document reference such as "#obj-1" has an empty path and is
			// reported as modified data.
			String uri = e.getReference().getURI();
			boolean containsFileUri = false;
			try
			{
				URI uriAttr = new URI(uri);
				String path = uriAttr.getRawPath();
				containsFileUri = (path != null && path.length() > 0);
			} catch (URISyntaxException e1)
			{
				// A URI that cannot be parsed at all is reported as an invalid Reference URI
				// attribute, not as missing data.
				throw new OwnSignException(new ErrorItem(XmlError.SUB_XML_INVALID_ATTR, e1, new Object[] { "Reference", "URI" }));
			} 
			if (containsFileUri)
			{
				String decodedUri = decodeUri(uri);
				throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_SIGNED_DATA_NOT_FOUND, e, new Object[] { decodedUri }));
			} 
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_SIGNED_DATA_MODIFIED, e));
		} catch (XMLSecurityException e)
		{
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_SIGNED_DATA_MODIFIED, e));
		} 
		if (!validationStatus)
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_SIGNED_DATA_MODIFIED));
	}
	
	/**
	 * Separates the SignedProperties reference from data references and enforces counts. Exactly
	 * one reference must point at the SignedProperties Id, and the number of other references must
	 * lie within [minCount, maxCount]. When cannotHaveUriAndFragment is set, a reference with both
	 * a path and a fragment is rejected.
	 */
	public static void validateSignedPropertiesReferences(XMLSignature xmlSignature, boolean cannotHaveUriAndFragment, boolean checkSignedPropertiesDeclaredType, int minCount, int maxCount) throws OwnSignException
	{
		String signedPropId = getSignedPropertiesId(xmlSignature);
		int otherCount = 0;
		int signedPropertiesReferenceCount = 0;
		
		SignedInfo signedInfo = xmlSignature.getSignedInfo();
		// Here the loop is bounded by getLength(), unlike validateReferences.
		for (int i = 0; i < signedInfo.getLength(); i++)
		{
			try {
				Reference reference = signedInfo.item(i);
				String uri = reference.getURI();
				String fragment = null;
				boolean containsFileUri = false;
				boolean containsFragment = false;
				try
				{
					// The raw path and raw fragment are compared without percent-decoding.
					// Example: "#SP-1" has an empty path and the fragment "SP-1"; "doc.xml#p1" has
					// both a path and a fragment.
					URI uriAttr = new URI(uri);
					String path = uriAttr.getRawPath();
					fragment = uriAttr.getRawFragment();
					containsFileUri = (path != null && path.length() > 0);
					containsFragment = (fragment != null && fragment.length() > 0);
				} catch (URISyntaxException e)
				{
					throw new OwnSignException(new ErrorItem(XmlError.SUB_XML_INVALID_ATTR, e, new Object[] { "Reference[" + i + "]", "URI" }));
				} 
				boolean signedDataReference = false;
				// A reference that has both a path and a fragment is never taken as the
				// SignedProperties reference while cannotHaveUriAndFragment is set.
				if (!cannotHaveUriAndFragment || !containsFileUri || !containsFragment)
				{
					// Only a pure fragment equal to the SignedProperties Id counts: with Id
					// "SP-1", the URI "#SP-1" matches, but "file.xml#SP-1" does not. A null Id
					// matches nothing.
					if (!containsFileUri && containsFragment && fragment.equals(signedPropId))
						signedDataReference = true;
				}
				if (signedDataReference)
				{
					signedPropertiesReferenceCount++;
					// The optional Type check requires the SignedProperties reference to declare
					// the ETSI SignedProperties type URI exactly.
					if (checkSignedPropertiesDeclaredType)
					{
						String refType = reference.getType();
						if (!"http://uri.etsi.org/01903#SignedProperties".equals(refType))
							throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_NO_TYPE_IN_SIGNED_PROPERTIES_REFERENCE, "http://uri.etsi.org/01903#SignedProperties"));
					} 
					continue;
				}
				// Reached only by non-SignedProperties references; any other reference, including
				// one with an empty URI, counts as a data reference.
				if (cannotHaveUriAndFragment && containsFileUri && containsFragment)
					throw new OwnSignException(new ErrorItem(XmlError.SUB_XML_INVALID_ATTR, "URI", "Reference[" + i + "]"));
				otherCount++;
			} catch (XMLSecurityException e)
			{
				throw new OwnSignException(new ErrorItem(XmlError.SUB_XML_INVALID_ELEM, e, new Object[] { "Reference[" + i + "]" }));
			} 
		} 
		// Example: with minCount 1 and maxCount 1, a signature that has two data references fails
		// here with count 2 and the text ">= 1 & <= 1".
		if (otherCount < minCount || otherCount > maxCount)
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_REFERENCE_TO_DATA_COUNT, Integer.valueOf(otherCount), ">= " + minCount + " & <= " + maxCount));
		// The count checks run in order, so a bad data-reference count is reported before a
		// missing or repeated SignedProperties reference.
		if (signedPropertiesReferenceCount == 0)
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_NONSIGNED_SIGNED_PROPERTIES));
		if (signedPropertiesReferenceCount > 1)
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_MULTIPLE_SIGNED_PROPERTIES));
	} 
	
	/**
	 * Returns the SignedProperties Id, or null when QualifyingProperties or SignedProperties is
	 * absent or cannot be parsed. A null result means no reference can match, so the caller then
	 * reports unsigned SignedProperties.
	 */
	private static String getSignedPropertiesId(XMLSignature signature)
	{
		try
		{
			QualifyingProperties qualifyingProperties = XadesUtils.getQualifyingProperties(signature);
			if (qualifyingProperties == null)
				return null; 
			SignedProperties signedProperties = qualifyingProperties.getSignedProperties();
			if (signedProperties == null)
				return null; 
			return signedProperties.getId();
		} catch (SimpleXAdESException e)
		{
			return null;
		} 
	} 
	
	/**
	 * Verifies the signature value with the certificate's public key and classifies failures.
	 * Santuario's checkSignatureValue also checks the references, so a false or failed result is
	 * not yet proof of a bad signature value. The SignedInfo signature is therefore verified again
	 * on its own. If that passes, the method returns unless
	 * mayHaveWrongReferenceTypeWhichWeTolerate is set; when it is set, the reference failure is
	 * reported.
	 */
	public static void validateSignatureValue(XMLSignature signature, X509Certificate certificate, boolean mayHaveWrongReferenceTypeWhichWeTolerate) throws OwnSignException
	{
		boolean valid;
		XMLSignatureException verificationException = null;
		PublicKey key = certificate.getPublicKey();
		try
		{
			// Any XMLSignatureException is kept so that it becomes the cause of the error thrown
			// later.
			valid = signature.checkSignatureValue(key);
		} catch (XMLSignatureException e)
		{
			valid = false;
			verificationException = e;
		} 
		if (!valid)
		{
			// A failure here means the cryptographic signature over SignedInfo itself does not
			// verify.
			if (!verifySignatureWithKey(key, signature))
			{
				boolean wrongPaddingAlgorithm = false;
				try
				{
					// The fallback is tried only when the JCA name maps to a known
					// SignatureAlgorithm2 and that algorithm fits the key type. Otherwise, or if
					// the library throws, wrongPaddingAlgorithm stays false.
					String jcaName = signature.getSignedInfo().getSignatureAlgorithm().getJCEAlgorithmString();
					SignatureAlgorithm2 algorithm = SignatureAlgorithm2.forJcaName(jcaName);
					if (algorithm != null && isAlgorithmMatchingKey(algorithm, key))
					{
						byte[] signatureValue = signature.getSignatureValue();
						// Checks the raw value outside the XML signature machinery. The outcome
						// picks between the two error codes below: INVALID_SIGNATURE_VALUE when
						// the raw value passes verifyRawSignatureValue, and
						// INVALID_SIGNATURE_ENCODING otherwise.
						wrongPaddingAlgorithm = verifyRawSignatureValue(signatureValue, key, algorithm.getDigest());
					} 
				} catch (XMLSecurityException e)
				{
					wrongPaddingAlgorithm = false;
				} 
				ErrorItem error = new ErrorItem(wrongPaddingAlgorithm ? SignatureError.SUB_SIGNATURE_INVALID_SIGNATURE_VALUE : SignatureError.SUB_SIGNATURE_INVALID_SIGNATURE_ENCODING, verificationException);
				throw new OwnSignException(error);
			} 
			// Reached only when the SignedInfo signature itself is valid, so the earlier failure
			// came from reference processing.
			if (mayHaveWrongReferenceTypeWhichWeTolerate)
			{
				if (verificationException instanceof MissingResourceFailureException)
				{
					MissingResourceFailureException ex = (MissingResourceFailureException) verificationException;
					String wrongUri = ex.getReference().getURI();
					// An empty URI is reported as a reference that refers to no data, with its Id
					// added as an argument when the Id is non-empty.
					if (wrongUri.isEmpty())
					{
						String refId = ex.getReference().getId();
						ErrorItem ei = refId.isEmpty() ? new ErrorItem(SignatureError.SUB_SIGNATURE_REFERENCE_DO_NOT_REFER_DATA, verificationException) : new ErrorItem(SignatureError.SUB_SIGNATURE_REFERENCE_DO_NOT_REFER_DATA, verificationException, new Object[] { refId });
						throw new OwnSignException(ei);
					} 
					// A URI not beginning with "#" names external data, which is reported as not
					// found, with its decoded path. A "#" URI falls through to the modified-data
					// error.
					if (!wrongUri.startsWith("#"))
					{
						String decodedUri = decodeUri(wrongUri);
						throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_SIGNED_DATA_NOT_FOUND, verificationException, new Object[] { decodedUri }));
					} 
				} 
				// Also reached when checkSignatureValue returned false without throwing, in which
				// case the cause is null.
				throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_SIGNED_DATA_MODIFIED, verificationException));
			} 
		} 
	}
	
	/**
	 * Verifies only the SignedInfo signature. The canonicalized SignedInfo is streamed into a
	 * SignatureAlgorithm initialised for verification, and its result is compared with the
	 * SignatureValue bytes. A null key or any library failure gives false.
	 */
	private static boolean verifySignatureWithKey(PublicKey key, XMLSignature xmlSignature)
	{
		if (key == null)
			return false; 
		try
		{
			SignedInfo signedInfo = xmlSignature.getSignedInfo();
			// Builds a fresh SignatureAlgorithm from the SignatureMethod element so that this
			// check does not depend on state left by the earlier checkSignatureValue call.
			SignatureAlgorithm signatureAlgorithm = new SignatureAlgorithm(signedInfo.getSignatureMethodElement(), signedInfo.getBaseURI());
			signatureAlgorithm.initVerify(key);
			SignerOutputStream signerOutputStream = new SignerOutputStream(signatureAlgorithm);
			UnsyncBufferedOutputStream bufferedSignerOutputStream = new UnsyncBufferedOutputStream(signerOutputStream);
			// Canonicalizes SignedInfo and writes the octets into the signer through the buffer.
			signedInfo.signInOctetStream(bufferedSignerOutputStream);
			try
			{
				// Closing flushes the bytes still held in the buffer into the signer; without
				// this, verify would see an incomplete SignedInfo. An IOException here is ignored.
				bufferedSignerOutputStream.close();
			} catch (IOException iOException) {}
			return signatureAlgorithm.verify(xmlSignature.getSignatureValue());
		} catch (XMLSecurityException ex)
		{
			return false;
		} 
	} 
	
	/**
	 * Returns the URI path produced by DataUtils.getUriPath for error messages, or the URI
	 * unchanged when it cannot be parsed.
	 */
	static String decodeUri(String uri)
	{
		try
		{
			return DataUtils.getUriPath(uri);
		} catch (URISyntaxException ex)
		{
			return uri;
		} 
	} 
	
	/**
	 * Rebuilds the algorithm from its digest JCA name and the key's algorithm name, and requires
	 * the result to equal the given algorithm. A digest paired with a key of another family
	 * therefore does not match.
	 */
	static boolean isAlgorithmMatchingKey(SignatureAlgorithm2 algorithm, PublicKey key)
	{
		String digestJcaName = algorithm.getDigest().getJcaName();
		return algorithm.equals(SignatureAlgorithm2.forDigestAndKey(digestJcaName, key.getAlgorithm()));
	} 
	
	/**
	 * Checks the structure of a raw signature value for RSA and EC keys. For RSA, the value is
	 * opened with the public key under PKCS#1 v1.5, and the DigestInfo's algorithm OID must equal
	 * the given digest's OID. For EC, the value must be a DER SEQUENCE of two INTEGERs. Any
	 * exception yields false, and a key of any other type yields true.
	 */
	static boolean verifyRawSignatureValue(byte[] fixedSignatureValue, PublicKey key, DigestAlgorithm digest)
	{
		try
		{
			if (key instanceof RSAPublicKey)
			{
				RSAPublicKey rsaKey = (RSAPublicKey) key;
				// The PKCS1Encoding wrapper strips and checks the block-type padding after the raw
				// RSA operation, so processBlock returns only the encoded DigestInfo.
				AsymmetricBlockCipher cipher = new PKCS1Encoding(new RSABlindedEngine());
				cipher.init(false, new RSAKeyParameters(false, rsaKey.getModulus(), rsaKey.getPublicExponent()));
				// The decrypted block must parse as a DigestInfo; a parse failure lands in the
				// catch and returns false.
				DigestInfo block = DigestInfo.getInstance(cipher.processBlock(fixedSignatureValue, 0, fixedSignatureValue.length));
				if (block != null)
				{
					AlgorithmIdentifier algorithmIdentifier = block.getAlgorithmId();
					// Only the digest OID is compared, never the digest bytes, so this result says
					// nothing about whether the signed data matches.
					return (algorithmIdentifier != null && digest.getOid().equals(algorithmIdentifier.getAlgorithm().getId()));
				} 
				return false;
			} 
			// The EC branch inspects only the encoding and the ranges of the two numbers; no curve
			// arithmetic is done.
			if (key instanceof ECPublicKey)
			{
				ECPublicKey ecKey = (ECPublicKey) key;
				BigInteger n = ecKey.getParams().getOrder();
				// readObject returns only the first ASN.1 object in the value; the bytes that
				// follow it are not examined.
				ASN1Primitive ref = (new ASN1InputStream(fixedSignatureValue)).readObject();
				if (!(ref instanceof DLSequence))
					return false; 
				DLSequence seq = (DLSequence) ref;
				ASN1Encodable encodable1 = seq.getObjectAt(0);
				ASN1Encodable encodable2 = seq.getObjectAt(1);
				if (!(encodable1 instanceof ASN1Integer) || !(encodable2 instanceof ASN1Integer))
					return false; 
				BigInteger r = ((ASN1Integer) encodable1).getValue();
				BigInteger g = ((ASN1Integer) encodable2).getValue();
				// Both integers must lie in [1, n-1], where n is the curve order taken from the
				// key parameters. For example, with n = 7, the values 0 and 7 fail and the values
				// 1 through 6 pass.
				if (r.compareTo(BigInteger.ONE) < 0 || r.compareTo(n) >= 0)
					return false; 
				if (g.compareTo(BigInteger.ONE) < 0 || g.compareTo(n) >= 0)
					return false; 
				// throws when the value has no inverse modulo the curve order
				g.modInverse(n);
				return true;
			} 
		} catch (Exception ex)
		{
			return false;
		} 
		// Reached for key types other than RSA and EC.
		return true;
	} 
	
	/**
	 * Fails with POLICY_EXPLICIT when the SignaturePolicyIdentifier carries a policy id. A parse
	 * failure is wrapped as an invalid SignaturePolicyIdentifier signed attribute.
	 */
	public static void validateExplicitPolicy(SignaturePolicyIdentifier sigair) throws OwnSignException
	{
		try
		{
			if (sigair.hasPolicyId())
				throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_POLICY_EXPLICIT));
		} catch (SimpleXAdESException e)
		{
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_SIGNED_ATTRIBUTE, error, new Object[] { "SignaturePolicyIdentifier" }));
		} 
	} 
	
	/**
	 * Fails with POLICY_IMPLIED when the policy is implied, wrapping parse failures the same way
	 * as validateExplicitPolicy.
	 */
	public static void validateImpliedPolicy(SignaturePolicyIdentifier sigair) throws OwnSignException
	{
		try
		{
			if (sigair.isImplied())
				throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_POLICY_IMPLIED));
		} catch (SimpleXAdESException e)
		{
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_SIGNED_ATTRIBUTE, error, new Object[] { "SignaturePolicyIdentifier" }));
		} 
	} 
	
	/**
	 * An exact membership test: the id must appear in knownPolicies as written.
	 */
	public static void validatePolicyKnown(String policyId, Collection<String> knownPolicies) throws OwnSignException
	{
		if (!knownPolicies.contains(policyId))
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_UNKNOWN_POLICY, policyId));
	}
	
	/**
	 * Hashes the policy document and compares the result with SigPolicyHash. The stream is run
	 * through the policy's Transforms when present, digested with the algorithm named by the hash
	 * element, and the result is compared byte for byte with the Base64-decoded DigestValue. A
	 * null stream is treated as an unknown policy.
	 */
	public static void validatePolicyHash(SignaturePolicyIdentifier sigair, String policyId, InputStream policyInputStream) throws OwnSignException
	{
		if (policyInputStream == null)
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_UNKNOWN_POLICY, policyId));
		try
		{
			SignaturePolicyId pr = sigair.getPolicyId();
			Transforms trs = pr.getTransforms();
			XMLSignatureInput x = new XMLSignatureInput(policyInputStream);
			// Without Transforms, the raw stream bytes are digested unchanged.
			if (trs != null)
				x = trs.performTransforms(x);
			SigPolicyHashElement sph = pr.getSigPolicyHash();
			String digestName = sph.getAlgorithm();
			String digestValue = sph.getDigestValue();
			try
			{
				// An IllegalArgumentException from the digest lookup or the Base64 decoding is
				// reported as an unsupported algorithm named by the DigestMethod URI, wrapped in
				// an invalid policy reference error.
				MessageDigest message_digest = DigestFactory.getMessageDigestByUri(digestName);
				byte[] actualDigest = message_digest.digest(x.getBytes());
				byte[] expectedDigest = DataUtils.fromBase64(digestValue);
				// A digest of the wrong length simply fails the comparison and is reported as a
				// policy hash mismatch.
				if (!Arrays.equals(actualDigest, expectedDigest))
					throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_POLICY_HASH, policyId));
			} catch (IllegalArgumentException e)
			{
				ErrorItem errorItem = new ErrorItem(GeneralError.UNSUPPORTED_ALGO, e, new Object[] { digestName });
				throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_POLICY_REFERENCE, errorItem, new Object[] { policyId }));
			} 
		} catch (SimpleXAdESException e)
		{
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_SIGNED_ATTRIBUTE, error, new Object[] { "SignaturePolicyIdentifier" }));
		} catch (XMLSecurityRuntimeException e)
		{
			// Errors from the transforms, from reading the stream or from canonicalization all map
			// to the same invalid policy reference error for policyId.
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_POLICY_REFERENCE, e, new Object[] { policyId }));
		} catch (TransformationException e)
		{
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_POLICY_REFERENCE, e, new Object[] { policyId }));
		} catch (IOException e)
		{
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_POLICY_REFERENCE, e, new Object[] { policyId }));
		} catch (CanonicalizationException e)
		{
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_POLICY_REFERENCE, e, new Object[] { policyId }));
		} catch (DOMException e)
		{
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_POLICY_REFERENCE, e, new Object[] { policyId }));
		} 
	} 
	
	public static void validateSigningTimePresent(SigningTime signingTime) throws OwnSignException
	{
		if (signingTime == null)
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_NO_REQUIRED_SIGNING_TIME));
	}
	
	/**
	 * Null and empty collections are both treated as having no commitment type.
	 */
	public static void validateCommitmentTypesPresent(Collection<CommitmentTypeIndicationElement> commitmentTypes) throws OwnSignException
	{
		if (commitmentTypes == null || commitmentTypes.size() == 0)
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_NO_REQUIRED_COMMITMENT_TYPE));
	} 
	
	/**
	 * Checks commitment type identifiers against supportedCommitmentTypes; a null or empty
	 * collection passes. With requireBaselineCommitmentType, one supported type is enough. Without
	 * it, every type must be supported and at least one must be present.
	 */
	public static void validateCommitmentTypes(Collection<CommitmentTypeIndicationElement> commitmentTypes, boolean requireBaselineCommitmentType, Collection<String> supportedCommitmentTypes) throws OwnSignException
	{
		try
		{
			if (commitmentTypes != null && commitmentTypes.size() > 0)
			{
				boolean hasSupportedCommitmentType = false;
				boolean hasUnsupportedCommitmentType = false;
				String foundUnsupportedCommitment = null;
				for (CommitmentTypeIndicationElement cti : commitmentTypes)
				{
					// Example with types [A, B], where only B is supported. With the baseline
					// flag, A marks an unsupported type, B sets supported and the loop breaks, so
					// the check passes. Without the flag, it throws naming A.
					String commitmentType = cti.getCommitmentTypeId().getIdentifier().getValue();
					boolean t = supportedCommitmentTypes.contains(commitmentType);
					if (!t)
					{
						foundUnsupportedCommitment = commitmentType;
						hasUnsupportedCommitmentType = true;
						continue;
					} 
					hasSupportedCommitmentType = true;
					// Breaking early means types after the first supported one are not examined in
					// baseline mode.
					if (requireBaselineCommitmentType)
						break; 
				} 
				// If no type is supported, the collection held at least one unsupported type, so
				// the reported name is that of the last unsupported type seen.
				if (!hasSupportedCommitmentType || (hasUnsupportedCommitmentType && !requireBaselineCommitmentType))
					throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_ILLEGAL_COMMITMENT_TYPE, foundUnsupportedCommitment));
			} 
		} catch (SimpleXAdESException e)
		{
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			ErrorItem ei = new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_SIGNED_ATTRIBUTE, error, new Object[] { "CommitmentTypeIndication" });
			throw new OwnSignException(ei);
		} 
	} 
	
	/**
	 * Enforces the timestamp order. AllDataObjects and IndividualDataObjects timestamps must not be later
	 * than any signature, reference or archive timestamp. Signature-value timestamps must not be
	 * later than the SigAndRefs, Refs or archive timestamps. Those in turn must not be later than
	 * the archive timestamps. Archive timestamps must appear in non-decreasing time order. Null
	 * lists are skipped.
	 */
	public static void validateTimestampChronology(List<CoverageInfo> timestampsOnSignatureValue, List<CoverageInfo> timestampsOnSignatureAndRefs, List<CoverageInfo> timestampsOnRefs, List<CoverageInfo> archiveTimestamps, List<CoverageInfo> allDataObjectsTimestamps, List<CoverageInfo> individualDataObjectsTimestamps, long allowedTimeSkewSeconds) throws OwnSignException
	{
		// Data-object timestamps are compared against every later kind of timestamp, each pair
		// through validateTimestampOrder with the same skew.
		if (allDataObjectsTimestamps != null)
			for (CoverageInfo timestamp : allDataObjectsTimestamps)
				validateTimestampChronologyAgainst(timestamp, allowedTimeSkewSeconds, new List[] { timestampsOnSignatureValue, timestampsOnSignatureAndRefs, timestampsOnRefs, archiveTimestamps });  
		if (individualDataObjectsTimestamps != null)
			for (CoverageInfo timestamp : individualDataObjectsTimestamps)
				validateTimestampChronologyAgainst(timestamp, allowedTimeSkewSeconds, new List[] { timestampsOnSignatureValue, timestampsOnSignatureAndRefs, timestampsOnRefs, archiveTimestamps });  
		if (timestampsOnSignatureValue != null)
			for (CoverageInfo timestamp : timestampsOnSignatureValue)
				validateTimestampChronologyAgainst(timestamp, allowedTimeSkewSeconds, new List[] { timestampsOnSignatureAndRefs, timestampsOnRefs, archiveTimestamps });  
		// SigAndRefs and Refs timestamps are checked only against archive timestamps, not against
		// each other.
		if (timestampsOnSignatureAndRefs != null)
			for (CoverageInfo timestamp : timestampsOnSignatureAndRefs)
				validateTimestampChronologyAgainst(timestamp, allowedTimeSkewSeconds, new List[] { archiveTimestamps });  
		if (timestampsOnRefs != null)
			for (CoverageInfo timestamp : timestampsOnRefs)
				validateTimestampChronologyAgainst(timestamp, allowedTimeSkewSeconds, new List[] { archiveTimestamps });  
		if (archiveTimestamps != null)
		{
			int n = archiveTimestamps.size();
			// Every pair (i, j) with i < j is compared, so list order is enforced in O(n²)
			// comparisons. For example, three archive timestamps give the pairs (0,1), (0,2) and
			// (1,2).
			for (int i = 0; i < n - 1; i++)
			{
				CoverageInfo timestamp = archiveTimestamps.get(i);
				for (int j = i + 1; j < n; j++)
					validateTimestampOrder(timestamp, archiveTimestamps.get(j), allowedTimeSkewSeconds);
			} 
		}
	} 
	
	/**
	 * Compares one timestamp against every entry in each non-null list in turn, stopping at the
	 * first violation.
	 */
	private static void validateTimestampChronologyAgainst(CoverageInfo timestamp, long allowedTimeSkewSeconds, List<CoverageInfo>... others) throws OwnSignException
	{
		for (List<CoverageInfo> other : others)
		{
			if (other != null)
				for (CoverageInfo ci : other)
					validateTimestampOrder(timestamp, ci, allowedTimeSkewSeconds);  
		} 
	} 
	
	/**
	 * The earlier timestamp may be later than the other by at most allowedTimeSkewSeconds. Example
	 * with a skew of 2: times of 10:00:05 against 10:00:03 give a difference of 2000 ms, which
	 * passes; 10:00:06 gives 3000 ms, which throws with both names and formatted times.
	 */
	private static void validateTimestampOrder(CoverageInfo earlierTimestamp, CoverageInfo laterTimestamp, long allowedTimeSkewSeconds) throws OwnSignException
	{
		long skewMills = allowedTimeSkewSeconds * 1000L;
		Date earlierTime = earlierTimestamp.getTime();
		Date laterTime = laterTimestamp.getTime();
		long diff = earlierTime.getTime() - laterTime.getTime();
		if (diff > skewMills)
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_TIMESTAMP_CHRONOLOGY, new Object[] { earlierTimestamp.getName(), ErrorItem.formatDate(earlierTimestamp.getTime()), laterTimestamp.getName(), ErrorItem.formatDate(laterTimestamp.getTime()) }));
	} 
	
	/**
	 * Issuer names are validated only for SigningCertificate. A reference matching the
	 * certificate is required in every case.
	 */
	public static void validateSignatureCertificates(ChildListProvider signedPropertiesContainer, X509Certificate certificate) throws OwnSignException
	{
		if (signedPropertiesContainer instanceof SigningCertificate)
			validateSigningCertificates((SigningCertificate) signedPropertiesContainer); 
		validateSigningCertificatePresent(signedPropertiesContainer, certificate);
	} 
	
	/**
	 * Only issuer names are checked here: each one that is present must parse as an X.500 name. A
	 * reference without IssuerSerial is skipped, and a reference is not compared with any
	 * certificate.
	 */
	public static void validateSigningCertificates(SigningCertificate signingCertificate) throws OwnSignException
	{
		try
		{
			for (CertificateDigestBase certificateElement : signingCertificate.getCertificateRefs())
			{
				AbstractIssuerSerial issuerSerial = certificateElement.getIssuerSerialElement();
				// Continuing past a missing issuer-serial allows references that identify the
				// certificate by digest alone.
				if (issuerSerial == null)
					continue; 
				String issuerName = issuerSerial.getIssuerName();
				if (issuerName != null)
					validateIssuerName(issuerName); 
			} 
		} catch (SimpleXAdESException e)
		{
			ErrorItem errorItem = e.getError();
			errorItem.captureStackTrace(e);
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_CERTS_REF_DATA, errorItem, new Object[0]));
		} 
	} 
	
	/**
	 * Requires some certificate reference in the container to match the certificate according to
	 * matchesCertificate.
	 */
	public static void validateSigningCertificatePresent(ChildListProvider signedPropertiesContainer, X509Certificate certificate) throws OwnSignException
	{
		CertificateDigestBase cd = findMatchingCertificateRef(signedPropertiesContainer, certificate);
		if (cd == null)
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_SIGNING_CERT));
	} 
	
	/**
	 * Checks that the issuer and serial of the matched signing-certificate reference equal those
	 * of the actual certificate. The serial is compared as a decimal string. The check runs only
	 * for SigningCertificate, and the method returns quietly when no reference matches.
	 */
	public static void validateSigningCertIssuerSerial(ChildListProvider signedPropertiesContainer, X509Certificate signingCertificate) throws OwnSignException
	{
		if (signedPropertiesContainer instanceof SigningCertificate)
		{
			// The match is cast to CertificateElement because getIssuerSerial, which holds the
			// name and serial compared below, is declared there.
			CertificateElement cd = (CertificateElement) findMatchingCertificateRef(signedPropertiesContainer, signingCertificate);
			if (cd == null)
				return; 
			try
			{
				IssuerSerialElement idata = cd.getIssuerSerial();
				String refSerial = idata.getSerialNumber();
				String refIssuer = idata.getIssuerName();
				X500Name certIssuer = X509CertificateUtils.getIssuerX500Name(signingCertificate);
				String certSerial = signingCertificate.getSerialNumber().toString();
				// Issuer names are compared through isDnEqual, not as strings. The serial is the
				// exact decimal string of the certificate's BigInteger, so "0123" would not equal
				// "123".
				if (!X509CertificateUtils.isDnEqual(certIssuer, refIssuer) || !refSerial.equals(certSerial))
				{
					ErrorItem innerError = new ErrorItem(SignatureError.SUB_SIGNATURE_INCONSISTENT_SIGNER_CERT_ISSUER_SERIAL, refIssuer + ", " + refSerial, certIssuer + ", " + certSerial);
					throw new OwnSignException(innerError);
				} 
			} catch (SimpleXAdESException e)
			{
				ErrorItem childError = e.getError();
				childError.captureStackTrace(e);
				ErrorItem error = new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_CERTS_REF_DATA, childError, new Object[0]);
				throw new OwnSignException(error);
			} 
		} 
	} 
	
	/**
	 * Returns the first reference for which matchesCertificate is true, or null when none match. A
	 * parse failure is reported as invalid certificate-reference data.
	 */
	public static CertificateDigestBase findMatchingCertificateRef(ChildListProvider signedPropertiesContainer, X509Certificate signingCertificate) throws OwnSignException
	{
		try
		{
			for (CertificateDigestBase element : signedPropertiesContainer.getCertificateRefs())
			{
				if (element.matchesCertificate(signingCertificate))
					return element; 
			} 
			return null;
		} catch (SimpleXAdESException e)
		{
			ErrorItem childError = e.getError();
			childError.captureStackTrace(e);
			ErrorItem error = new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_CERTS_REF_DATA, childError, new Object[0]);
			throw new OwnSignException(error);
		} 
	} 
	
	/**
	 * For each reference in CompleteCertificateRefs, a present issuer name must be a parseable
	 * X.500 name. A null container passes.
	 */
	public static void validateCompleteCertificateRefs(CompleteCertificateRefs completeCertificateRefs) throws OwnSignException
	{
		if (completeCertificateRefs == null)
			return; 
		String issuerName;
		try
		{
			for (CertificateElement certificateElement : completeCertificateRefs.getCertRefs().getCertificateElements())
			{
				IssuerSerialElement element = certificateElement.getIssuerSerial();
				issuerName = element.getIssuerName();
				if (issuerName != null)
					validateIssuerName(issuerName); 
			} 
		} catch (SimpleXAdESException e)
		{
			ErrorItem errorItem = e.getError();
			errorItem.captureStackTrace(e);
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_CERTS_REF_DATA, errorItem, new Object[0]));
		} 
	}
	
	/**
	 * Every certificate reference in CompleteCertificateRefs must match a certificate carried in
	 * CertificateValues or, failing that, one in ltvCertificate. The check is skipped when either
	 * XAdES element is absent.
	 */
	public static void validateCertificateValues(CompleteCertificateRefs completeCertificateRefs, CertificateValues certificateValues, Collection<X509Certificate> ltvCertificate) throws OwnSignException
	{
		try
		{
			if (completeCertificateRefs == null || certificateValues == null)
				return; 
			Collection<X509Certificate> certs = certificateValues.getCertificates();
			for (CertificateElement certificateElement : completeCertificateRefs.getCertRefs().getCertificateElements())
			{
				boolean isFound = false;
				try
				{
					for (X509Certificate certificate : certs)
					{
						isFound = certificateElement.matchesCertificate(certificate);
						if (isFound)
							break; 
					} 
					// The extra certificates are searched only after the embedded values fail to
					// match, and only when the collection is given.
					if (ltvCertificate != null && !isFound)
						for (X509Certificate certificate : ltvCertificate)
						{
							isFound = certificateElement.matchesCertificate(certificate);
							if (isFound)
								break; 
						}  
				} catch (SimpleXAdESException e)
				{
					// A failure while matching is reported with this reference's issuer and
					// serial, and the parser error is kept as the cause.
					IssuerSerialElement cd = certificateElement.getIssuerSerial();
					String serialNumber = cd.getSerialNumber();
					String issuerName = cd.getIssuerName();
					ErrorItem error = new ErrorItem(SignatureError.SUB_SIGNATURE_NO_CERTIFICATE_VALUE_FOR_REF, e.getError(), new Object[] { issuerName, serialNumber });
					throw new OwnSignException(error);
				} 
				// When no certificate matches, the error names the reference's issuer and serial.
				if (!isFound)
				{
					IssuerSerialElement cd = certificateElement.getIssuerSerial();
					String serialNumber = cd.getSerialNumber();
					String issuerName = cd.getIssuerName();
					throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_NO_CERTIFICATE_VALUE_FOR_REF, issuerName, serialNumber));
				} 
			} 
		} catch (SimpleXAdESException e)
		{
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			ErrorItem errorItem = new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_CERTS_VALUE_DATA, error, new Object[0]);
			throw new OwnSignException(errorItem);
		} 
	}
	
	/**
	 * Each OCSPRef must verify against at least one OCSP response from the revocation source;
	 * otherwise the check throws. A missing refs element, OCSPRefs element or source means nothing
	 * is checked.
	 */
	public static void validateOcspRefs(CompleteRevocationRefs revocationRefs, RevocationSource revocationEntries) throws OwnSignException
	{
		if (revocationRefs == null || revocationEntries == null)
			return; 
		try
		{
			OcspRefsElement ocspRefs = revocationRefs.getOcspRefs();
			if (ocspRefs == null)
				return; 
			for (OcspRefElement ocspRef : ocspRefs.getOcspRefs())
			{
				boolean isFound = true;
				// A new iterator is taken for each reference, so every reference is tested against
				// all responses. isFound is cleared when a response matches, which lets the loop
				// go on to the next reference.
				for (Iterator<OcspResponseData> iterator = revocationEntries.allOcspResponseIterator(); iterator.hasNext(); )
				{
					OcspResponseData entry = iterator.next();
					boolean isVerified = ocspRef.verify(entry);
					if (isVerified)
					{
						isFound = false;
						break;
					} 
				} 
				if (!isFound)
					continue; 
				// The error names the responder's by-key identifier when the reference gives one,
				// and otherwise has no argument.
				String ocspRespIdentifier = ocspRef.getOcspIdentifier().getResponderId().getByKey();
				ErrorItem errorItem;
				if (ocspRespIdentifier != null)
				{
					errorItem = new ErrorItem(SignatureError.SUB_SIGNATURE_NO_OCSP_VALUE_FOR_REF, ocspRespIdentifier);
				} else
				{
					errorItem = new ErrorItem(SignatureError.SUB_SIGNATURE_NO_OCSP_VALUE_FOR_REF);
				} 
				throw new OwnSignException(errorItem);
			} 
		} catch (SimpleXAdESException e)
		{
			ErrorItem childError = e.getError();
			childError.captureStackTrace(e);
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_REVOCATION_VALUE_DATA, childError, new Object[0]));
		} 
	} 
	
	/**
	 * Each CRLRef must match at least one CRL from the revocation source, using the same search as
	 * validateOcspRefs. A missing refs element, CRLRefs element or source means nothing is
	 * checked.
	 */
	public static void validateCrlRefs(CompleteRevocationRefs revocationRefs, RevocationSource revocationEntries) throws OwnSignException
	{
		if (revocationRefs == null || revocationEntries == null)
			return; 
		try
		{
			CrlRefs crlRefs = revocationRefs.getCrlRefs();
			if (crlRefs == null)
				return; 
			for (CrlRef crlRef : crlRefs.getCrlRefList())
			{
				boolean isFound = true;
				for (Iterator<CrlData> iterator = revocationEntries.allCrlIterator(); iterator.hasNext(); )
				{
					CrlData rd = iterator.next();
					boolean isMatching = crlRef.matches(rd);
					if (isMatching)
					{
						isFound = false;
						break;
					} 
				} 
				if (!isFound)
					continue; 
				// The missing CRL is named by the URI in its CRL identifier.
				String crlUri = crlRef.getCrlIdentifier().getUri();
				throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_NO_CRL_VALUE_FOR_REF, crlUri));
			} 
		} catch (SimpleXAdESException e)
		{
			ErrorItem error = e.getError();
			error.captureStackTrace(e);
			throw new OwnSignException(new ErrorItem(SignatureError.SUB_SIGNATURE_INVALID_REVOCATION_VALUE_DATA, error, new Object[0]));
		} 
	} 
	
	/**
	 * True when d2 is at least the given number of hours after d1. Example: with hours 24, a d2 of
	 * 23h59m after d1 gives false, while exactly 24h gives true. A d2 earlier than d1 gives false,
	 * and a null date on either side returns true.
	 */
	public static boolean isTimeDifferenceAtLeast(Date d1, Date d2, int hours)
	{
		if (d1 == null || d2 == null)
			return true; 
		long time1 = d1.getTime();
		long time2 = d2.getTime();
		long difference = time2 - time1;
		long def = 3600000L * hours;
		if (difference >= def)
			return true; 
		return false;
	} 
	
	/**
	 * Accepts any string that X500Principal can parse as a distinguished name; a parse failure is
	 * reported as an invalid X509IssuerName element.
	 */
	private static void validateIssuerName(String dn) throws OwnSignException
	{
		try
		{
			if (dn != null)
			{
				// The principal is built only to test parsing and is then discarded.
				new X500Principal(dn);
				return;
			} 
		} catch (IllegalArgumentException e)
		{
			ErrorItem errorItem = new ErrorItem(XmlError.SUB_XML_INVALID_ELEM, e, new Object[] { "X509IssuerName" });
			throw new OwnSignException(errorItem);
		} 
	}
}
