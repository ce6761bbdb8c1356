/*
 * Helpers for signed document structures: gathering every signature reachable from a document or
 * container, de-duplicating author metadata, and reading a signer name and signing time from a
 * signature. Signature gathering recurses through child containers and, because a signature is
 * itself a signature collection, through the signatures placed on each signature. The caller
 * supplies the collection that accumulates the results. The reading helpers fall back to null, or
 * "?" for the name, when an expected piece is absent.
 */
package lt.meltelix.signa.desktop.utils;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import lt.meltelix.adoc.document.Container;
import lt.meltelix.adoc.document.Envelope;
import lt.meltelix.adoc.document.DocumentContainer;
import lt.meltelix.adoc.document.SignatureCollection;
import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.metadata.AuthorMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.OfficerMetadataEntry;
import lt.meltelix.adoc.metadata.SignatureMetadataEntry;
import lt.meltelix.adoc.signatures.xades.XmlValue;
import lt.meltelix.adoc.signatures.xades.XmlQualifyingProperties;
import lt.meltelix.adoc.signatures.xades.SigningTime;
import lt.meltelix.adoc.signatures.xades.XmlSignedProperties;
import lt.meltelix.adoc.signatures.xades.XmlSignedSignatureProperties;
import lt.meltelix.adoc.signatures.xades.XmlSignedProperty;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;

public final class AdocUtils {
	private AdocUtils() {
	}
	
	/**
	 * Envelopes are searched only for their own signatures and the signatures placed on those, not
	 * for nested containers, unlike the recursive walk over child containers.
	 */
	public static void collectRelatedHierarchySignatures(DocumentContainer document, Collection<Signature2> related) {
		collectRelatedElementSignatures(document, related);
		for (Container container : document.getContainerPackage()) {
			collectRelatedHierarchySignatures(container, related);
		}
		for (Envelope envelope : document.getEnvelopePackage()) {
			collectRelatedElementSignatures(envelope, related);
		}
	}

	public static void collectRelatedHierarchySignatures(Container container, Collection<Signature2> related) {
		collectRelatedElementSignatures(container, related);
		for (Container containerChild : container.getContainerPackage()) {
			collectRelatedHierarchySignatures(containerChild, related);
		}
	}
	
	public static void collectRelatedElementSignatures(SignatureCollection signatureTarget, Collection<Signature2> related) {
		// A null signature list is treated as having no signatures.
		Collection<Signature2> signatures = signatureTarget.getSignatures();
		if (signatures != null) {
			for (Signature2 signature : signatures) {
				// The result of add controls the recursion: with a Set, a signature already
				// collected is not descended into again, which stops endless loops between
				// signatures; a List accepts repeats and gives no such guard.
				if (related.add(signature)) {
					// Jei signatura buvo pridetas, pridesim ir susijusias jos signaturas
					collectRelatedElementSignatures(signature, related);
				}
			}
		}
	}
	
	
	/**
	 * Returns null when an entry with the same individual flag, name, code and address already
	 * exists (nulls match nulls); otherwise it appends a new entry filled with these values and
	 * returns it, so a null result means nothing was added.
	 */
	public static AuthorMetadataEntry addAuthorIfNotPresent(MetadataCollection<AuthorMetadataEntry> authors,
			Boolean individual, String name, String code, String address) {
		for (AuthorMetadataEntry entry: authors) {
			if (equalNullSafe(entry.getIndividual(), individual) &&
					equalNullSafe(entry.getName(), name) &&
					equalNullSafe(entry.getCode(), code) &&
					equalNullSafe(entry.getAddress(), address)) {
				return null;
			}
		}
		final AuthorMetadataEntry entry = authors.addNewEntry();
		entry.setIndividual(individual);
		entry.setName(name);
		entry.setCode(code);
		entry.setAddress(address);
		return entry;		
	}
	
	/**
	 * Prefers the certificate subject text; without a certificate it falls back to the signer name
	 * in the signature metadata, and to "?" when neither is present.
	 */
	public static String getSignerName(Signature2 signature) {
		X509Certificate certificate = signature.getCertificate();
		if (certificate != null) {
			return X509CertificateUtils.getSubjectInfo(certificate);
		} else {
			SignatureMetadataEntry metadata = signature.getMetadata();
			if (metadata != null) {
				OfficerMetadataEntry signerData = metadata.getSigner(false);
				if (signerData != null && signerData.getName() != null) {
					return signerData.getName();
				}
			}
		}
		return "?";
	}
	
	/**
	 * Walks down through the qualifying, signed and signed-signature properties to the first entry
	 * of the list and unwraps its value as a SigningTime; any null level or an empty list yields
	 * null.
	 */
	public static Date getSignatureTimeStamp(Signature2 signature) {
		XmlQualifyingProperties qualifying = signature.getQualifyingProperties();
		if (qualifying != null) {
			XmlSignedProperties signedProperties = qualifying.getSignedProperties();
			if (signedProperties != null) {
				XmlSignedSignatureProperties signedSignatureProperties = signedProperties.getSignedSignatureProperties();
				if (signedSignatureProperties != null) {
					List<XmlSignedProperty> propertiesArray = signedSignatureProperties.getCertificates();
					if (propertiesArray != null && !propertiesArray.isEmpty()) {
						XmlValue propertyValue = propertiesArray.get(0).getValue();
						if (propertyValue != null) {
							SigningTime tvValue = (SigningTime) propertyValue.getValue();
							return tvValue.getSigningTime();
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Both null gives true; if only reference is null, value.equals(null) decides, which is false
	 * for a normal equals.
	 */
	private static boolean equalNullSafe(Object reference, Object value) {
		return reference == null && value == null
				|| (reference != null ? reference.equals(value) : value.equals(reference));
	}

}
