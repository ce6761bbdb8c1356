/*
 * Customizes the XAdES signature creator for signing entries of one container. It picks the
 * signature method from the configured digest and the certificate's key algorithm, and gives
 * elements fixed ids. It adds one reference per requested data object by reading the entry from
 * the container and records a data object format for each reference. It also wraps the signer
 * element as a claimed role. The request and the container are shared with SignatureComposition,
 * which sets the certificate before creation and saves the result under the request id.
 */
package lt.meltelix.adoc.impl.signatures.creation;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import lt.meltelix.adoc.impl.packaging.AdocContainer;
import lt.meltelix.adoc.impl.signatures.SignatureImpl;
import lt.meltelix.adoc.impl.signatures.SignerXmlWriter;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.container.ContainerResourceResolver;
import lt.meltelix.pki.signatures.xades.creation.AbstractXadesSignatureCreator;
import lt.meltelix.pki.signatures.xades.creation.OwnSignatureCreationException;
import lt.meltelix.pki.signatures.xades.creation.SignatureParameters;
import lt.meltelix.pki.signatures.xades.creation.XadesSignatureCreator;
import lt.meltelix.pki.signatures.xades.elements.ClaimedRole;
import lt.meltelix.pki.signatures.xades.elements.SignedSignatureProperties;
import lt.meltelix.pki.signatures.xades.model.ClaimedRoles;
import lt.meltelix.pki.signatures.xades.model.DataObjectFormatSpec;
import lt.meltelix.pki.signatures.xades.model.SignerAttributes;
import lt.meltelix.pki.signatures.xades.util.IdentifierConverter;

import org.apache.xml.security.signature.XMLSignature;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Encapsulates logic for signing data objects in Ansamblis DrŪ containers
 * @see SignatureParameters
 * @see AdocContainer
 */
public class ContainerSignatureBuilder extends AbstractXadesSignatureCreator {

	protected AdocContainer container;
	protected SignatureParameters signatureRequest;
	/**
	 * Null when no signer is known; addProperties then leaves the signer role unset.
	 */
	protected SignerXmlWriter signedPropertiesBuilder;

	public ContainerSignatureBuilder(AdocContainer container, SignatureParameters signatureRequest, SignerXmlWriter signedPropertiesBuilder) {
		this.container = container;
		this.signatureRequest = signatureRequest;
		this.signedPropertiesBuilder = signedPropertiesBuilder;
	}

	@Override
	public String getSignatureMethod() {
		// The certificate is set by SignatureComposition.compose; without it, or when no algorithm
		// fits the digest and key pair, the base method is used.
		if (certificate != null) {
			SignatureAlgorithm2 signatureAlgorithm = SignatureAlgorithm2.forDigestAndKey(settings.getJcaName(), certificate.getPublicKey().getAlgorithm());
			if (signatureAlgorithm != null)
				return signatureAlgorithm.getXmlUri();
		}
		return super.getSignatureMethod();
	}

	@Override
	public String generateId(Document doc, String tagName) {
		// Ids are fixed, e.g. SignedProperties gives SignedPropertiesElem_0; AdocSignatureBuilder
		// relies on SignatureElem_0 for the signature metadata id.
		if ("Signature".equals(tagName))
			return "SignatureElem_0";
		else
			return tagName + "Elem_" + 0;
	}

	/**
	 * Adds a reference to the signature for every requested data object
	 */
	@Override
	public void sign(XMLSignature sig) throws OwnSignatureCreationException {
		// Lets the signature resolve its references against container entries.
		sig.addResourceResolver(getContainer());
		// Numbers references in data object order: the first reference is ReferenceElem_0, the
		// next ReferenceElem_1.
		int correlationId = 0;
		for (SignatureParameters.DataObjectEntry entry : signatureRequest.getDataObjects()) {
			String resource = entry.getName();
			InputStream data = null;
			try {
				// A read failure is swallowed and leaves data null, which ends in
				// CONTAINER_NO_SPECIFIED_ENTRY.
				data = container.getInputStream(resource);
			} catch (IOException ignored) {
			}
			if (data != null) {
				SignatureParameters.DataObjectType type = entry.getType();
				String mimetype = entry.getMimeType();
				String referenceId = "ReferenceElem_" + correlationId++;
				switch (type) {
				case BINARY:
					Element reference = XadesSignatureCreator.createDocumentReferenceFromStream(sig.getDocument(), resource, createProperties(), data, referenceId);
					appendSignatureElement(sig.getSignedInfo(), reference);
					addReference(referenceId, mimetype);
					break;
				case XML:
					reference = XadesSignatureCreator.createUriReferenceFromStream(sig.getDocument(), resource, createProperties(), data, referenceId);
					appendSignatureElement(sig.getSignedInfo(), reference);
					addReference(referenceId, mimetype);
					break;
				case XML_ELEMENT:
					// One reference per element id: the first reuses the stream and id taken
					// above, and later ones reopen the entry and take the next id. After a binary
					// entry (ReferenceElem_0), an entry with ids a and b gets ReferenceElem_1 and
					// ReferenceElem_2.
					for (String eledmntId : entry.getXmlElementIds()) {
						if (data == null) {
							try {
								data = container.getInputStream(resource);
							} catch (IOException ignored) {
							}
							referenceId = "ReferenceElem_" + correlationId++;
						}
						reference = XadesSignatureCreator.createXPathUriReferenceFromStream(sig.getDocument(), resource, eledmntId, createProperties(), data, referenceId);
						appendSignatureElement(sig.getSignedInfo(), reference);
						addReference(referenceId, mimetype);
						data = null;
						referenceId = null;
					}
					break;
				case SIGNATURE:
					// The existing signature is selected by the XML id that findSignature returns.
					String xmlId = findSignature(resource);
					if (xmlId != null) {
						// Signature references select the existing signature by its XML id. The
						// reference still takes the counted reference id, which its data object
						// format names.
						reference = XadesSignatureCreator.createXPathReferenceFromStream(sig.getDocument(), resource, xmlId, createProperties(), data, referenceId);
						appendSignatureElement(sig.getSignedInfo(), reference);
						addReference(referenceId, mimetype);
					} else {
						// No signature in the container has this name.
						ErrorItem error = new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_SIGNATURES_ENTRY, resource);
						throw new OwnSignatureCreationException(error);
					}
					break;
				default:
					throw new AssertionError(type);
				}
			} else {
				ErrorItem error = new ErrorItem(ErrorItem.ContainerError.CONTAINER_NO_SPECIFIED_ENTRY, resource);
				throw new OwnSignatureCreationException(error);
			}
		}
	}

	/**
	 * During signing keep note of data object references
	 */
	private void addReference(String referenceId, String mimetype) {
		// The format points at the reference by fragment, e.g. #ReferenceElem_1, and carries only
		// the mime type.
		addDataObjectFormat(new DataObjectFormatSpec('#' + referenceId, null, null, mimetype, null));
	}

	@Override
	public void addProperties(SignedSignatureProperties signedProperties) throws OwnSignatureCreationException {
		if (signedPropertiesBuilder != null) {
			// The signer element is built in the signed properties' own document and indented with
			// tabs.
			Element signerElement = signedPropertiesBuilder.createSignerElement(signedProperties.getDocument());
			DomUtils.indent(signerElement, ClaimedRole.getElementVersion() + 1, "\t"); //formatting
			// A claimed role with no text holds the signer element and becomes the only role, set
			// before the base writes the properties.
			lt.meltelix.pki.signatures.xades.model.ClaimedRole claimedRole = new lt.meltelix.pki.signatures.xades.model.ClaimedRole(null);
			claimedRole.addElement(signerElement);
			setSignerRole(new SignerAttributes(new ClaimedRoles(Collections.singletonList(claimedRole)), null));
		}
		super.addProperties(signedProperties);
	}

	/**
	 * When referencing a signature, we must mark it by XML id, other data objects - by URI
	 */
	private String findSignature(String resource) {
		// The signature is found by entry name; its signer name is returned as the XML id, or null
		// when none exists.
		SignatureImpl sig = container.getSignatures().getSignatureById(resource);
		return sig != null ? sig.getSignerName() : null;
	}

	@Override
	public ContainerResourceResolver getContainer() {
		return container.getXadesContainer();
	}

	@Override
	protected IdentifierConverter createProperties() {
		// Each reference's URI is converted by the container's URI mapper.
		return getContainer().getUriMapper();
	}
}
