package lt.meltelix.adoc.impl.signatures.creation;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import lt.meltelix.adoc.impl.packaging.AdocContainer;
import lt.meltelix.pki.signatures.container.DocumentDataSource;
import lt.meltelix.pki.signatures.container.ODFException;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.creation.OwnSignatureCreationException;
import lt.meltelix.pki.signatures.xades.creation.SignatureComposingException;
import lt.meltelix.pki.signatures.xades.creation.SignatureParameters;
import lt.meltelix.pki.signatures.xades.creation.XadesSignatureCreator;

import org.w3c.dom.Document;

public class SignatureComposition {

	/**
	 * Add a signature to container by signing specified data objects with given certificate
	 * @param container container
	 * @param signatureBuilder prepared xml signing task
	 * @param sigCertificate public key certificate to be added to signature
	 * @param sigPrivateKey private key to sign signature
	 * @throws SignatureComposingException something went wrong
	 */
	public static void compose(AdocContainer container, ContainerSignatureBuilder signatureBuilder, X509Certificate sigCertificate, PrivateKey sigPrivateKey) throws SignatureComposingException{
		/*Initialize argument (signatures document)*/
		try {
			Document signaturesDoc = createSignaturesDocument(container.isAsicE());
			// The certificate must be set before signing, because the signature method is chosen
			// from its key algorithm.
			signatureBuilder.setCertificate(sigCertificate);
			/*Create and compose signature*/
			XadesSignatureCreator.createSignatureFromElement(signaturesDoc.getDocumentElement(), signatureBuilder, sigCertificate, sigPrivateKey);
			// Saving happens only after signing has completed, so a failed signing leaves the
			// container unchanged.
			saveSignature(container, signatureBuilder.signatureRequest, signaturesDoc);
		} catch (OwnSignatureCreationException e) {
			throw new SignatureComposingException("signature.composing.failed", createSigningError(e.getError(), e, signatureBuilder.signatureRequest.getId()));
		}

	}

	/**
	 * Add new signature to he container
	 * @param container container
	 * @param signatureRequest signing request associatd with signature
	 * @param signaturesDoc added signature
	 * @throws SignatureComposingException saving failed
	 */
	private static void saveSignature(AdocContainer container, SignatureParameters signatureRequest, Document signaturesDoc) throws SignatureComposingException {
		try {
			String signatureFileName = signatureRequest.getId();
			// The request id is used as the signature file name. An existing file with that name
			// is reported as an update failure instead of being overwritten.
			if (container.hasEntry(signatureFileName)) {
				ErrorItem error = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_MULTIPLE_SIGNATURES_IN_FILE, signatureFileName);
				throw new ODFException(new ErrorItem(ErrorItem.ContainerError.CONTAINER_UPDATE_FAILED, error, new Object[0]));
			} else {
				container.addSignatureEntry(new DocumentDataSource(signaturesDoc, false), signatureRequest);
			}
		} catch (ODFException e) {
			ErrorItem errorItem = e.getError();
			errorItem.captureStackTrace(e);
			throw new SignatureComposingException("signature.composing.failed", errorItem);
		} catch (IOException e) {
			throw new SignatureComposingException("signature.composing.failed",
					new ErrorItem(ErrorItem.SignatureError.SIGNATURE_SIGN_FAILED, e, new Object[] {signatureRequest.getId()}));
		}
	}

	private static Document createSignaturesDocument(boolean isAsicE) {
		// ASiC-E containers use the ETSI XAdESSignatures root. Other containers use the
		// OpenDocument document-signatures root.
		if (isAsicE)
			return DomUtils.createDocument3("http://uri.etsi.org/02918/v1.2.1#", "XAdESSignatures");
		else 
			return DomUtils.createDocument3("urn:oasis:names:tc:opendocument:xmlns:digitalsignature:1.0", "document-signatures");

	}

	private static ErrorItem createSigningError(ErrorItem error, Throwable e, String signatureId) {
		// The inner error keeps the stack trace and is wrapped as SIGNING_FAILED.
		// AdocSignatureBuilder checks that kind to map the cause.
		error.captureStackTrace(e);
		return new ErrorItem(ErrorItem.SignatureError.SIGNATURE_SIGN_FAILED, error, new Object[] {signatureId});
	}
}
