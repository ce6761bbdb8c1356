/*
 * Prepares and creates one signature over a chosen set of container entries. The constructor
 * reserves a unique signature file name. It turns each entry to sign into a data object of the
 * signature request, as an XML element, an existing signature or a binary, and records the
 * modifiable entries that must be saved first. createSignature saves those entries and configures
 * a ContainerSignatureBuilder with the signing time, an empty policy reference and the purpose's
 * commitment type. It then composes the signature into the container and looks it up again by its
 * file name. Signing failures become SignatureCreationException through ExceptionMapper, and other
 * composing failures become RuntimeException.
 */
package lt.meltelix.adoc.impl.signatures.creation;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;


import lt.lorledor.adoc.x2014.metadata.common.EmployeeType;
import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.document.SignatureCollection;
import lt.meltelix.adoc.impl.document.AdocDocumentImpl;
import lt.meltelix.adoc.impl.signatures.SignatureImpl;
import lt.meltelix.adoc.impl.signatures.SignerXmlWriter;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.OfficerMetadataEntry;
import lt.meltelix.adoc.metadata.SignatureMetadataEntry;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.packaging.ModifiablePackage;
import lt.meltelix.adoc.packaging.PackageItem;
import lt.meltelix.adoc.packaging.SignablePackage;
import lt.meltelix.adoc.signatures.creation.SignatureCreationException;
import lt.meltelix.adoc.signatures.creation.SignatureCreator;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.creation.SignatureComposingException;
import lt.meltelix.pki.signatures.xades.creation.SignatureParameters;
import lt.meltelix.pki.signatures.xades.creation.SignatureParameters.DataObjectEntry;
import lt.meltelix.pki.signatures.xades.model.CommitmentTypeIndication;
import lt.meltelix.pki.signatures.xades.model.CommitmentType;
import lt.meltelix.pki.signatures.xades.model.OptionalReference;

public class AdocSignatureBuilder implements SignatureCreator {

	private final AdocDocumentImpl document;
	/**
	 * Null when the document keeps no signature metadata; purpose and signingTime then come from
	 * the constructor instead.
	 */
	private final SignatureMetadataEntry signatureMetadata;

	private final String signatureFileName;
	private Date signingTime;
	private SignaturePurpose purpose;
	/**
	 * Null when there is no signature metadata or it names no signer; ContainerSignatureBuilder
	 * then adds no claimed role.
	 */
	private SignerXmlWriter signatureFactory;
	/**
	 * Entries whose current content must be written to the container before signing, because
	 * ContainerSignatureBuilder reads each signed entry back from the container.
	 */
	private Set<ModifiablePackage> signedEntries;
	private SignatureParameters signatureRequest;

	public AdocSignatureBuilder(AdocDocumentImpl document, Collection<SignatureCollection> sigDomains, SignatureMetadataEntry signatureMetadata) {
		this.document = document;
		this.signatureMetadata = signatureMetadata;
		// A document that keeps signature metadata must get an entry for it; a null entry is
		// accepted only when the document keeps none.
		if (document.getSignableMetadata().getSignatureMetadata() != null && signatureMetadata == null) {
			throw new IllegalArgumentException("Signature metadata is not specified");
		}
		String fileFullName = "META-INF/signatures/signatures";
		// The name is unique in the container and serves both as the signature request id and as
		// the key findSignature searches by.
		signatureFileName = document.getContainer().nextUniqueName(fileFullName, ".xml");
		List<DataObjectEntry> dataObjects = new ArrayList<DataObjectEntry>(sigDomains.size());
		signedEntries = new HashSet<ModifiablePackage>();
		if (signatureMetadata != null) {
			// The purpose becomes the commitment type, and the signer is written into the signature
			// as a claimed role (a 2014 common employee element).
			purpose = signatureMetadata.getSignaturePurpose();
			OfficerMetadataEntry<SignablePackage> signer = signatureMetadata.getSigner(false);
			if (signer != null) {
				signatureFactory = new SignerXmlWriter(signer.getElement(), EmployeeType.Factory.newInstance());
				signatureFactory.set(signer);
			}
			// SignatureElem_0 is the id ContainerSignatureBuilder.generateId gives the Signature
			// element, so the metadata points at the signature this builder writes.
			signatureMetadata.setSignatureId(DomUtils.joinFragment(signatureFileName, "SignatureElem_0"));
			ModifiablePackage md = signatureMetadata.getElement();
			// The signature metadata element itself is signed, as the first data object, ahead of
			// the requested entries.
			dataObjects.add(DataObjectEntry.createXmlElement(md.getName(), signatureMetadata.getId()));
			signedEntries.add(md);
		} else {
			// Without signature metadata (the 2014 schema has none) the signature carries the time
			// of signing and the specification's first purpose, the one the program preselects.
			signingTime = new Date();
			purpose = document.getProvider().getSignaturePurposes().iterator().next();
		}
		// Data objects keep this order (metadata first, then the entries in iteration order),
		// which fixes how reference ids are numbered when signing.
		for (SignatureCollection domainEntry : sigDomains) {
			if (domainEntry instanceof MetadataEntry) {
				MetadataEntry _entry = (MetadataEntry) domainEntry;
				ModifiablePackage e = (ModifiablePackage) _entry.getElement();
				// A metadata entry that is not open cannot be signed, and the constructor fails
				// for the whole set.
				if (!e.isOpen()) {
					throw new IllegalArgumentException(MessageFormat.format("Metadata entry {0} can not be signed", _entry.getIri()));
				}
				dataObjects.add(DataObjectEntry.createXmlElement(e.getName(), _entry.getId()));
				signedEntries.add(e);
			} else if (domainEntry instanceof Signature2){
				Signature2 sig = (Signature2)domainEntry;
				// Existing signatures are referenced by their file name and are not saved again.
				dataObjects.add(DataObjectEntry.createSignature(sig.getElement().getName()));
			} else if (domainEntry instanceof PackageItem) {
				PackageItem e = (PackageItem) domainEntry;
				dataObjects.add(DataObjectEntry.createBinary(e.getName(), e.getMediaType()));
			} else {
				throw new RuntimeException(MessageFormat.format("Unexpected signable entry {0} - don't know how to sign", domainEntry.getClass().getName()));
			}
		}
		signatureRequest = new SignatureParameters(signatureFileName, dataObjects);
	}

	public AdocSignatureBuilder(AdocDocumentImpl document, Collection<SignatureCollection> sigDomains, SignaturePurpose purpose, Date signingTime) {
		// Delegates with no metadata, so it fails for a document that keeps signature metadata,
		// then replaces the purpose and current time the delegate chose with the given ones; a
		// null purpose leaves the commitment type out.
		this(document, sigDomains, (SignatureMetadataEntry) null);
		this.purpose = purpose;
		this.signingTime = signingTime;
	}

	public Date getSigningTime() {
		// With metadata the time is read from it and is null when unset; otherwise the field is
		// returned.
		if (signatureMetadata != null) {
			Calendar signingTime = signatureMetadata.getSigningTime();
			return signingTime != null ? signingTime.getTime() : null;
		}
		return this.signingTime;
	}

	/**
	 * Saves the entries to be signed to the container and prepares the signature composer.
	 * @return new signature composer
	 */
	private ContainerSignatureBuilder buildComposer() {
		// prepare to sign - save entries that will be signed to the container
		try {
			// Each signed entry is cast to the packaging MetadataEntry implementation and saved;
			// an IOException aborts as RuntimeException.
			for (ModifiablePackage modifiableEntry : signedEntries) {
				((lt.meltelix.adoc.impl.packaging.MetadataEntry<?>) modifiableEntry).save();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		ContainerSignatureBuilder xmlSigGenerator = new ContainerSignatureBuilder(document.getContainer(), signatureRequest, signatureFactory);							
		xmlSigGenerator.setSigningTime(getSigningTime());
		// Every signature carries an implied signature policy (an empty policy reference).
		xmlSigGenerator.setSignaturePolicy(new OptionalReference());
		if (purpose != null) {
			// The provider maps the purpose to the commitment type identifier written into the
			// signature.
			String commitmentType = document.getProvider().getCommitmentType(purpose);
			xmlSigGenerator.addCommitmentTypeIndication(new CommitmentTypeIndication(new CommitmentType(commitmentType)));
		}
		return xmlSigGenerator;
	}

	@Override
	public Signature2 createSignature(X509Certificate certificate, PrivateKey privateKey) throws lt.meltelix.adoc.signatures.creation.SignatureCreationException {
		try {
			// The composer is built per call, so the entries are saved again on each attempt.
			SignatureComposition.compose(document.getContainer(), buildComposer(), certificate, privateKey);
			return findSignature(signatureFileName);
		} catch (SignatureComposingException e) {
			ErrorItem error = e.getError();
			// Only a failure of the signing step itself is mapped, using its cause, so its message
			// can select a specific error code.
			if (error.getKind() == ErrorItem.ErrorKind.SIGNING_FAILED) {
				SignatureCreationException signEx = ExceptionMapper.map(error.getCause());
				throw signEx;
			} else {
				throw new RuntimeException(e.getLocalizedMessage(), e);
			}
		}
	}

	private Signature2 findSignature(String signatureFileName) {
		//get from the container
		SignatureImpl sig = document.getContainer().getSignatures().getSignatureById(signatureFileName);
		// Reached only when composition returned normally but no signature has this id.
		if (sig == null)
			throw new RuntimeException("Internal error - unable to find the signature added");
		return sig;
	}
}
