/*
 * Shared base for SignatureCreator implementations that fills the XAdES signed signature
 * properties and the reference to the qualifying properties. Each step branches on whether a
 * signing certificate was set. With one, the real certificate and the configured digest algorithm
 * are used; without one, placeholder containers holding empty or null values stand in for the
 * signing certificate. Concrete subclasses supply the signed properties through createProperties
 * and implement sign and getContainer. Defaults are the DigestFactory default digest, an
 * RSA-SHA256 signature method URI and an empty certificate list.
 */
package lt.meltelix.pki.signatures.xades.creation;

import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.List;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.DigestFactory;
import lt.meltelix.pki.signatures.xades.elements.Reference2;
import lt.meltelix.pki.signatures.xades.elements.SignedProperties;
import lt.meltelix.pki.signatures.xades.elements.SignedSignatureProperties;
import lt.meltelix.pki.signatures.xades.elements.XadesObjectElement;
import lt.meltelix.pki.signatures.xades.elements.model.CertInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SigningCertificateInfo;
import lt.meltelix.pki.signatures.xades.elements.model.IssuerSerialInfo;
import lt.meltelix.pki.signatures.xades.elements.model.CertDigestInfo;
import lt.meltelix.pki.signatures.xades.model.CertificateIdentifiers;
import lt.meltelix.pki.signatures.xades.model.OptionalReference;
import lt.meltelix.pki.signatures.xades.model.SigningCertificateId;
import lt.meltelix.pki.signatures.xades.util.IdGenerator;
import lt.meltelix.pki.signatures.xades.util.IdentifierConverter;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.signature.SignedInfo;
import org.apache.xml.security.signature.XMLSignature;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class AbstractSignatureCreator implements SignatureCreator {

	/**
	 * May stay null; a null certificate switches addQualifyingProperties and addProperties to
	 * their placeholder branches.
	 */
	protected X509Certificate certificate;

	protected DigestAlgorithm settings = DigestFactory.getDefaultDigest();

	protected String signatureMethodUri = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256";

	public void setCertificate(X509Certificate certificate) {
		this.certificate = certificate;
	}

	@Override
	public String getSignatureMethod() {
		return signatureMethodUri;
	}

	@Override
	public List<X509Certificate> getCertificates() {
		return Collections.emptyList();
	}

	@Override
	public String generateId(Document document, String type) {
		// The type plus the suffix "Elem_" becomes the prefix handed to IdGenerator; for example,
		// type "Signature" gives the prefix "SignatureElem_".
		return IdGenerator.generateId(document, type + "Elem_");
	}

	@Override
	public void addQualifyingProperties(XMLSignature xmlSignature, Element signatureElement) throws OwnSignatureCreationException {
		// The signature element's Id attribute ties the built SignedProperties reference to this
		// signature.
		String signatureId = XadesObjectElement.getAttribute(signatureElement, "Id");

		Element qualifyingProperties;
		if (certificate == null) {
			qualifyingProperties = XadesSignatureCreator.createSignedPropertiesReference(xmlSignature.getDocument(), signatureId, createProperties(), settings.getUri(), "", null);
		} else {
			qualifyingProperties = XadesSignatureCreator.createSignedPropertiesReferenceFromElement(xmlSignature.getDocument(), signatureId, createProperties(), signatureElement, settings, null);
		}

		// Inserted into SignedInfo at the position that Reference2.getOrder() defines, not simply
		// added at the end.
		appendSignatureElement(xmlSignature.getSignedInfo(), qualifyingProperties);
	}

	@Override
	public void addProperties(SignedSignatureProperties signedSignatureProperties) throws OwnSignatureCreationException {
		try {
			if (certificate == null) {
				// Without a certificate, the digest algorithm URI is passed in as the
				// placeholder's digest value, and applicableOnly false leaves IssuerSerialV2 null.
				DefaultContainer container = new DefaultContainer(new DefaultContainerInfo(settings.getUri()), false);
				SingletonContainers containers = new SingletonContainers(container);
				signedSignatureProperties.addSigningCertificate(containers);
			} else {
				SigningCertificateId certificate = new SigningCertificateId(this.certificate, settings, null);
				signedSignatureProperties.addSigningCertificate(new CertificateIdentifiers(certificate));
			}

			// An empty OptionalReference is added as the signature policy in both branches.
			signedSignatureProperties.addSignaturePolicy(new OptionalReference());

		} catch (SimpleXAdESException e) {
			// The library error is kept with its stack trace and rethrown as the exception type
			// this interface declares.
			ErrorItem errorItem = e.getError();
			errorItem.captureStackTrace(e);
			throw new OwnSignatureCreationException(errorItem);
		}
	}

	/**
	 * Left empty, so a creator that does not override it adds no document references.
	 */
	@Override
	public void addDocumentReferences(XMLSignature xmlSignature, SignedProperties signedProperties) throws OwnSignatureCreationException {
	}

	protected static void appendSignatureElement(SignedInfo signedInfo, Element signatureElement) {
		Element sigInfoElement = signedInfo.getElement();
		DomUtils.appendIndented(sigInfoElement, signatureElement, Reference2.getOrder());
	}

	protected abstract IdentifierConverter createProperties();

	/**
	 * Presents one CertInfo as a signing-certificate list; getCerts wraps the same container in a
	 * new single-element list on each call.
	 */
	protected static class SingletonContainers implements SigningCertificateInfo {
		final CertInfo container;

		protected SingletonContainers(boolean applicableOnly) {
			this(new DefaultContainer(applicableOnly));
		}

		SingletonContainers(CertInfo container) {
			this.container = container;
		}

		@Override
		public List<? extends CertInfo> getCerts() {
			return Collections.singletonList(container);
		}
	}

	/**
	 * Placeholder certificate entry: the digest comes from the given info, the issuer name and
	 * serial are empty, and the URI is null.
	 */
	private static class DefaultContainer implements CertInfo {
		final CertDigestInfo info;
		final boolean applicableOnly;

		DefaultContainer(boolean applicableOnly) {
			this(new DefaultContainerInfo(), applicableOnly);
		}

		DefaultContainer(CertDigestInfo info, boolean applicableOnly) {
			this.info = info;
			this.applicableOnly = applicableOnly;
		}

		@Override
		public CertDigestInfo getCertDigest() {
			return info;
		}

		@Override
		public IssuerSerialInfo getIssuerSerial() {
			return new EmptyValueInfo();
		}

		@Override
		public String getIssuerSerialV2() {
			// applicableOnly selects between an empty and a null IssuerSerialV2. Callers can tell the
			// two apart.
			return applicableOnly ? "" : null;
		}

		@Override
		public String getUri() {
			return null;
		}
	}

	/**
	 * Digest info whose value is the constructor argument (empty by default) and whose algorithm
	 * is always empty.
	 */
	private static class DefaultContainerInfo implements CertDigestInfo {
		final String name;

		DefaultContainerInfo() {
			this("");
		}

		DefaultContainerInfo(String name) {
			this.name = name;
		}

		@Override
		public String getDigestValue() {
			return name;
		}

		@Override
		public String getDigestAlgorithm() {
			return "";
		}
	}

	/**
	 * Supplies an empty issuer name and an empty serial number.
	 */
	private static class EmptyValueInfo implements IssuerSerialInfo {
		@Override
		public String getIssuerName() {
			return "";
		}

		@Override
		public String getSerialNumber() {
			return "";
		}
	}

}
