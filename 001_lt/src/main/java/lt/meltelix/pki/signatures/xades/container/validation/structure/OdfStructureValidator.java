/*
 * Checks an OpenDocument zip container: the manifest against its schema, that manifest entries
 * match the zip entries, the signature files against a schema, the signature count, and the
 * signature entry names. validate runs the entry checks and then the signature checks, all feeding
 * one ValidationErrorList, and builds the result from it. Signature files are parsed by
 * parseContainers, which caches the outcome in a field, so later calls reuse the same signature
 * sets, references and per-signature results. Parse errors go only into the list passed on the
 * first call. Settings switch the manifest, schema and count checks on or off.
 */
package lt.meltelix.pki.signatures.xades.container.validation.structure;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lt.meltelix.pki.signatures.container.Manifest2;
import lt.meltelix.pki.signatures.container.ZipContainer;
import lt.meltelix.pki.signatures.util.NormalizedCollections;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.util.XMLConversionException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.ValidationErrorList;
import lt.meltelix.pki.signatures.validation.external.ExternalResources;
import lt.meltelix.pki.signatures.validation.xml.ManifestType;
import lt.meltelix.pki.signatures.validation.xml.SchemaValidator;
import lt.meltelix.pki.signatures.xades.XadesSignature;
import lt.meltelix.pki.signatures.xades.container.ContainerResourceResolver;
import lt.meltelix.pki.signatures.xades.container.SignatureSet;
import lt.meltelix.pki.signatures.xades.container.validation.ContainerValidationResult;
import lt.meltelix.pki.signatures.xades.container.validation.OwnStructureException;
import lt.meltelix.pki.signatures.xades.container.validation.SignatureCountValidator;
import lt.meltelix.pki.signatures.xades.container.validation.SignatureReference;
import lt.meltelix.pki.signatures.xades.container.validation.OwnStructureException;
import lt.meltelix.pki.signatures.xades.container.validation.StructureValidatorBase;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;
import lt.meltelix.pki.signatures.xades.validation.SignatureValidationResult;
import lt.meltelix.pki.signatures.xades.validation.SignedDataValidator;

import org.apache.xml.security.signature.XMLSignature;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Basic structure validations for Opendocument.
 */
public class OdfStructureValidator extends StructureValidatorBase
{

	/**
	 * Source of entry names and entry streams for the manifest cross-check and for signature
	 * parsing.
	 */
	protected ZipContainer zipContainer;
	/**
	 * Supplies the declared file entries, the DOM checked against the schema, and the version that
	 * picks that schema.
	 */
	protected Manifest2 manifest;
	protected ExternalResources externalResources;
	protected StructureValidationSettings settings;


	public OdfStructureValidator(
			ZipContainer zipContainer,
			Manifest2 manifest,
			ExternalResources externalResources,
			ContainerResourceResolver container,
			StructureValidationSettings settings)
	{

		// The resolver passed to the superclass is later handed to every SignatureSet and supplies
		// the URI mapper for signed-data validation.
		super(container);
		this.zipContainer = zipContainer;
		this.manifest = manifest;
		this.externalResources = externalResources;
		this.settings = settings;
	}

	/* ENDOF: CONSTRUCTORS .......................................................................................................... */

	/* MAIN METHODS ................................................................................................................. */

	/**
	 * @throws OwnStructureException
	 */
	@Override
	public ContainerValidationResult validate() throws OwnStructureException
	{
		// The boolean results of the checks are ignored here; the final status depends only on
		// whether errList has issues.
		ValidationErrorList errList = new ValidationErrorList();
		validateEntries(errList);
		// Signature checks run after the entry checks, so their errors follow the manifest errors
		// in the list.
		validateSignatures(errList);

		return buildResult(errList);
	}

	/**
	 * @throws OwnStructureException
	 */
	protected ContainerValidationResult buildResult(ValidationErrorList errList) throws OwnStructureException
	{
		Map<SignatureReference, SignatureValidationResult> signatureMap =
				new HashMap<SignatureReference, SignatureValidationResult>();

		// validate has already filled the cache through validateSignatureEntryNames, which always
		// parses, so this throwaway list only collects errors if buildResult is the first caller.
		final ParsedContainers parsedContainers = parseContainers(new ValidationErrorList());
		for (SignatureReference reference : parsedContainers.getSignatureReferences()) {
			// Only references whose signed-data validation succeeded appear, because
			// getSignatureReferences returns the keys of the results map.
			signatureMap.put(reference, parsedContainers.getValidationResult(reference));
		}

		if (errList.hasIssues()) {
			return createResult(errList, signatureMap);
		}
		else {
			return ContainerValidationResult.valid(signatureMap);
		}
	}

	/**
	 * @return false if there are validation errors
	 * @throws OwnStructureException
	 */
	protected boolean validateEntries(ValidationErrorList errList) throws OwnStructureException
	{
		boolean valid = true;

		// Both checks always run, so a schema failure does not hide entry mismatches.
		if (!validateManifestFile(errList)) {
			valid = false;
		}

		if (!validateManifestEntries(errList)) {
			valid = false;
		}

		return valid;
	}

	/**
	 * @return false if there are validation errors
	 * @throws OwnStructureException
	 */
	private boolean validateSignatures(ValidationErrorList errList) throws OwnStructureException
	{
		boolean valid = true;

		if (!validateDocuments(errList, ManifestType.ODF_SIGNATURE))
		{
			valid = false;
		}

		// The count covers only successfully validated signatures; for example, two Signature
		// elements where one throws during validation give a count of 1.
		if (!validateSignatureCount(errList))
		{
			valid = false;
		}

		// A null signedPath selects the shorter form of the error item.
		if (!validateSignatureEntryNames(errList, null))
		{
			valid = false;
		}

		return valid;
	}

	/**
	 * @throws OwnStructureException
	 * @see SchemaValidator#validate(ManifestType, Element, String)
	 */
	private boolean validateManifestFile(ValidationErrorList errList) throws OwnStructureException
	{
		if (settings.isManifestChecked()) {
			Element docElement = manifest.getDocument().getDocumentElement();
			// The fixed path is used as the location label in schema errors.
			SchemaValidator.ValidationResult valResult = SchemaValidator.validate(getManifestType(), docElement, "META-INF/manifest.xml");

			if (valResult.hasErrors()) {
				errList.addErrors(valResult.getErrors());
			}

			return valResult.isValid();
		}

		return true;
	}

	/**
	 * Checks that declared manifest entries exist and existing entries are declared.
	 */
	@SuppressWarnings( {"ThrowableResultOfMethodCallIgnored"})
	private boolean validateManifestEntries(ValidationErrorList errList)
	{
		boolean valid = true;

        Collection<Manifest2.FileEntry> declaredFiles = manifest.getEntries();
        Collection<String> declaredEntries = NormalizedCollections.wrap(new HashSet<String>());
        for (Manifest2.FileEntry fileEntry : declaredFiles) {
            // Directory entries are neither recorded as declared nor checked for existence.
            if (!fileEntry.isDirectory()) {
                declaredEntries.add(fileEntry.getFullPath());

                if (!zipContainer.containsEntry(fileEntry.getFullPath())) {
					String manifestPath = "META-INF/manifest.xml";
					// A declared file missing from the zip is reported as a nested item: the
					// specific sub-error wrapped in CONTAINER_INVALID_REQUIRED_ENTRY, which points
					// at the manifest.
					ErrorItem se = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_DECLARED_NONEXISTING_ENTRY,
                            fileEntry.getFullPath());
					errList.addError(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, se, manifestPath));
					valid = false;
                }
            }
        }


		// The names are copied so the removals below do not touch the container's own collection.
		Set<String> existingEntriesWoDeclared = new HashSet<String>(zipContainer.getNames());
		// mimetype, the manifest and the thumbnail need no manifest declaration.
		existingEntriesWoDeclared.remove("mimetype");
		existingEntriesWoDeclared.remove("META-INF/manifest.xml");
		existingEntriesWoDeclared.remove("Thumbnails/thumbnail.png");

		for (String entry : existingEntriesWoDeclared) {
			// Every name starting with "META-INF" is exempt, so "META-INF/documentsignatures.xml"
			// passes while an undeclared "content.xml" is reported.
			if (!entry.startsWith("META-INF") && !declaredEntries.contains(entry))
			{
				String manifestPath = "META-INF/manifest.xml";
				ErrorItem se = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_EXIST_NONDECLARED_ENTRY, entry);
				errList.addError(new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_REQUIRED_ENTRY, se, manifestPath));
				valid = false;
			}
		}

		return valid;
	}

	/* ENDOF: MAIN METHODS .......................................................................................................... */

	/* FILE VALIDATORS AND BASEVALIDATOR ............................................................................................ */

	/**
	 * Validates signature documents against the schema of the given type.
	 *
	 * @throws OwnStructureException
	 */
	protected boolean validateDocuments(ValidationErrorList errList, ManifestType type) throws OwnStructureException
	{
		boolean valid = true;

		if (settings.isSignatureFilesChecked()) {
			// If this is the first parse, parsing errors go into errList here.
			ParsedContainers parsed = parseContainers(errList);

			for (String entryName : parsed.getEntryNames()) {
				// getDocument cannot return null here, because the names come from the keys of the
				// parsed sets.
				Element docElement = parsed.getDocument(entryName).getDocumentElement();
				SchemaValidator.ValidationResult valResult = SchemaValidator.validate(type, docElement, entryName);

				if (valResult.hasErrors()) {
					valid = false;
					errList.addErrors(valResult.getErrors());
				}
			}
		}

		return valid;
	}

	/* ENDOF: FILE VALIDATORS AND BASE VALIDATOR .................................................................................... */

	/* MAIN VALIDATORS .............................................................................................................. */

	/**
	 * Validates signature count.
	 */
	@SuppressWarnings( {"ThrowableResultOfMethodCallIgnored"})
	protected boolean validateSignatureCount(ValidationErrorList errList)
	{
		boolean valid = true;

		if (settings.isCountChecked()) {
			ParsedContainers parsed = parseContainers(errList);

			try {
				SignatureCountValidator.checkSignatureCount(
						parsed.getSignatureReferences().size(),
						settings.getMinSignatureCount(),
						settings.getMaxSignatureCount());
			} catch (OwnStructureException e) {
				// The thrown error gets its stack trace and is copied into errList instead of
				// propagating. With min 1 and max 1, no signatures gives
				// SUB_SIGNATURE_NO_SIGNATURE, and 2 signatures give
				// SUB_CONTAINER_BAD_SIGNATURE_COUNT with "<= 1".
				e.setCauseStackTraceForTheFirstError();
				errList.addErrors(e.getErrorList());
				valid = false;
			}
		}
		return valid;
	}

	/**
	 * Validates signature entry name is a valid entry name.
	 */
	protected boolean validateSignatureEntryNames(ValidationErrorList errList, String signedPath)
	{
		boolean valid = true;

		// This runs regardless of settings, so the cache is always filled during validate.
		final ParsedContainers parsedContainers = parseContainers(errList);
		for (String entryName : parsedContainers.getEntryNames()) {
			if (!Manifest2.isSignatureFile(entryName)) {
				ErrorItem se = new ErrorItem(ErrorItem.ContainerError.SUB_CONTAINER_ILEGAL_SIGNATURE_ENTRY_NAME, entryName);
				ErrorItem sig;
				if (signedPath != null) {
					sig = new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_SIGNATURES_ENTRY, se, entryName, signedPath);
				}
				else {
					sig = new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_SIGNATURES_ENTRY, se, entryName);
				}

				errList.addError(sig);
				valid = false;
			}
		}
		return valid;
	}

	/* ENDOF: MAIN VALIDATORS ....................................................................................................... */

	/* INTERNALS .................................................................................................................... */

	private ManifestType getManifestType()
	{
		// ODF_1_0 maps to the 1.0 manifest schema, and every other version maps to the 1.2 schema.
		switch (manifest.getVersion()) {
			case ODF_1_0:
				return ManifestType.ODF_MANIFEST_1_0;
			default:
				return ManifestType.ODF_MANIFEST_1_2;
		}
	}

	/**
	 * Collects names of the container's signature entries.
	 */
	private Collection<String> getSignatureEntryNames()
	{
		Set<String> names = new HashSet<String>();
		for (String entryName : zipContainer.getNames()) {
			if (Manifest2.isSignatureFile(entryName)) {
				names.add(entryName);
			}
		}

		return names;
	}


	/**
	 * Parsed signature sets and signatures.
	 */
	public static class ParsedContainers {

		/**
		 * Keyed by entry name; this map holds only entries that had a content stream and parsed
		 * without an exception.
		 */
		private final Map<String, SignatureSet> signatureSets;
		/**
		 * Lists every reference of an entry, including ones whose validation threw, because each
		 * is added before validation.
		 */
		private final Map<String, List<SignatureReference>> referencesByEntry;
		/**
		 * Holds only references whose validation returned a result.
		 */
		private final Map<SignatureReference, SignatureResult> results;
		/**
		 * Errors recorded during parsing, which is what hasErrors inspects.
		 */
		private final List<ErrorItem> errors;

		private ParsedContainers(Map<String, SignatureSet> signatureSets,
								 Map<String, List<SignatureReference>> referencesByEntry,
								 Map<SignatureReference, SignatureResult> results,
								 List<ErrorItem> errors) {

			this.signatureSets = signatureSets;
			this.referencesByEntry = referencesByEntry;
			this.results = results;
			this.errors = errors;
		}

		public boolean hasErrors() {
			return !errors.isEmpty();
		}

		public Collection<String> getEntryNames() {
			return signatureSets.keySet();
		}

		public Document getDocument(String entryName) {
			SignatureSet signatureSet = signatureSets.get(entryName);
			if (signatureSet != null) {
				return signatureSet.getDocument();
			}

			return null;
		}

		public Collection<SignatureReference> getSignatureReferences() {
			return results.keySet();
		}

		public Collection<SignatureReference> getReferencesOf(String entryName) {
			// Returns null for an entry name that was not parsed.
			return referencesByEntry.get(entryName);
		}

		public Collection<XadesSignature> getSignaturesOf(String entryName) {
			Collection<XadesSignature> signatures = new ArrayList<XadesSignature>();
			// References without a result, meaning those whose validation threw, are skipped.
			for (SignatureReference reference : getReferencesOf(entryName)) {
				SignatureResult result = results.get(reference);
				if (result != null) {
					signatures.add(result.signature);
				}
			}

			return signatures;
		}

		public SignatureValidationResult getValidationResult(SignatureReference reference) {
			SignatureResult result = results.get(reference);
			if (result != null) {
				return result.result;
			}

			return null;
		}
	}

	/**
	 * Pairs a loaded signature with its signed-data validation result.
	 */
	private static class SignatureResult {

		private final XadesSignature signature;
		private final SignatureValidationResult result;


		private SignatureResult(XadesSignature signature, SignatureValidationResult result) {

			this.signature = signature;
			this.result = result;
		}
	}

	/**
	 * Null until the first parseContainers call and never reset, so one validator instance always
	 * reflects the container as first parsed.
	 */
	private ParsedContainers parsedContainers = null;

	/**
	 * Parses all signature entries once and caches the result.
	 */
	protected ParsedContainers parseContainers(ValidationErrorList errList) {
		if (parsedContainers == null) {
			List<ErrorItem> errors = new ArrayList<ErrorItem>();
			Map<String, SignatureSet> signatureSets = new HashMap<String, SignatureSet>();
			Map<String, List<SignatureReference>> referencesByEntry = new HashMap<String, List<SignatureReference>>();
			Map<SignatureReference, SignatureResult> results = new HashMap<SignatureReference, SignatureResult>();
			for (String entryName : getSignatureEntryNames()) {
				try {
					// A null set means the entry had no stream; that entry is skipped without
					// recording an error.
					SignatureSet signatureSet = parseSignatureSet(entryName);
					if (signatureSet != null) {
						signatureSets.put(entryName, signatureSet);

						List<SignatureReference> references = new ArrayList<SignatureReference>();
						// getSignatures loads every Signature element, and a SimpleXAdESException
						// here rejects the whole entry through the outer catch.
						for (XadesSignature signature : signatureSet.getSignatures()) {
							XMLSignature xmlSignature = signature.getXmlSignature();
							SignatureReference reference = new SignatureReference(entryName, xmlSignature.getElement());

							try {
								references.add(reference);
								// The resolver's URI mapper lets signed-data validation map each
								// reference URI to a container entry.
								SignatureValidationResult result = SignedDataValidator.validateSignedData(reference, xmlSignature, container.getUriMapper());
								results.put(reference, new SignatureResult(signature, result));
							} catch (SimpleXAdESException e) {
								ErrorItem caught = e.getError();
								caught.captureStackTrace(e);
								// A failed signature is identified by reference.toKey(), so errors
								// can tell apart several signatures in one file.
								ErrorItem err = new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_SIGNATURES_ENTRY, caught,
										reference.toKey());

								errList.addError(err);
								// Each error goes both to the caller's list and to the cached
								// errors list.
								errors.add(err);
							}
						}

						referencesByEntry.put(entryName, references);
					}
				} catch (IOException e) {
					// Failure to read the entry stream is reported as an XML read error for that
					// entry.
					ErrorItem err = new ErrorItem(ErrorItem.XmlError.XML_READ_FROM_XML_SOURCE_FAILED, e, entryName);
					errList.addError(err);
					errors.add(err);
				} catch (XMLConversionException e) {
					ErrorItem caught = e.getError();
					caught.captureStackTrace(e);
					ErrorItem err = new ErrorItem(ErrorItem.XmlError.XML_READ_FROM_XML_SOURCE_FAILED, caught, entryName);
					errList.addError(err);
					errors.add(err);
				} catch (SimpleXAdESException e) {
					ErrorItem caught = e.getError();
					caught.captureStackTrace(e);
					ErrorItem err = new ErrorItem(ErrorItem.ContainerError.CONTAINER_INVALID_SIGNATURES_ENTRY, caught, entryName);
					errList.addError(err);
					errors.add(err);
				}
			}

			parsedContainers = new ParsedContainers(signatureSets, referencesByEntry, results, errors);
		}

		return parsedContainers;
	}

	/**
	 * Converts entry content to signature set.
	 *
	 * @param name entry name
	 * @return signature set or null if the entry has no content stream
	 * @throws IOException
	 * @throws XMLConversionException
	 */
	protected SignatureSet parseSignatureSet(String name) throws IOException, XMLConversionException {
		InputStream is = zipContainer.getInputStream(name);

		// The whole entry is parsed into a DOM, and SignatureSet then finds its Signature
		// elements.
		return is != null ? new SignatureSet(DomUtils.parse(is), container) : null;
	}
}
