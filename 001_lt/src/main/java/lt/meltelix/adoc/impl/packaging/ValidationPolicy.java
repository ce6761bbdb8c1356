/*
 * Supplies the settings that the structure validators read through StructureValidationSettings,
 * built from an AdocSpecification and a strict flag. The constructor sets strictness, the document
 * count range and entry checking, then copies the container media type, main document, appendix
 * and attachment formats and signature purposes from the specification. Most other settings are
 * field defaults that have only getters, so they are the same for every instance. The
 * interface-style getX and isX methods forward to the shorter accessors, and all the detailed
 * structural checks follow isStrict.
 */
package lt.meltelix.adoc.impl.packaging;

import java.util.Arrays;
import java.util.Collection;

import lt.meltelix.adoc.impl.fileformat.FileFormatUtils;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.specification.AdocSpecification;
import lt.meltelix.pki.signatures.xades.container.validation.structure.StructureValidationSettings;

public class ValidationPolicy implements StructureValidationSettings {

	/**
	 * Strict mode requires between 1 and 65530 documents and checks entries; lenient mode allows 0
	 * to 65530 documents and skips entry checks.
	 */
	public ValidationPolicy(AdocSpecification specification, boolean strict) {
		if (strict) {
			setStrict(true);
			setDocumentCount(1, 65530);
			setCheckEntries(true);
		} else {
			setStrict(false);
			setDocumentCount(0, 65530);
			setCheckEntries(false);
		}
		// The only allowed container type is the specification's document media type.
		setAllowedContainerTypes(Arrays.asList(specification.getDocumentMediaType()));
		// Each format list is the result of FileFormatUtils.collectMediaTypes over the matching
		// specification file formats.
		setMainDocumentFormats(
				FileFormatUtils.collectMediaTypes(specification.getMainDocumentFileFormats()));
		setAppendixFormats(
				FileFormatUtils.collectMediaTypes(specification.getAppendixFileFormats()));
		setAttachmentFormats(
				FileFormatUtils.collectMediaTypes(specification.getAttachmentFileFormats()));
		setPurposeSet(specification.getSignaturePurposes());
	}

	/**
	 * Fields without setters, such as this one, keep their initial value for every instance.
	 */
	private boolean allowAll = false;

	public boolean allowAll() {
		return allowAll;
	}

	private boolean allowNoSignature = true;

	public boolean allowNoSignature() {
		return allowNoSignature;
	}

	private boolean checkSignatures = true;

	public boolean checkSignatures() {
		return checkSignatures;
	}

	private boolean checkMainDocument = true;
	private Collection<String> allowedContainerTypes;

	public void setAllowedContainerTypes(Collection<String> containerTypes) {
		this.allowedContainerTypes = containerTypes;
	}

	public boolean checkMainDocument() {
		return checkMainDocument;
	}

	public Collection<String> getAllowedContainerTypes() {
		return allowedContainerTypes;
	}

	private boolean checkAppendix = true;
	private boolean checkAttachment = true;
	private Collection<String> mainDocumentFormats;
	/**
	 * allowUnknownFormats, allowUnknownAppendix, allowUnsigned and checkManifest have no
	 * initializer and no setter, so they stay false, and unsignedFormats and manifestFormats stay
	 * null.
	 */
	private boolean allowUnknownFormats;

	public void setMainDocumentFormats(Collection<String> formats) {
		this.mainDocumentFormats = formats;
	}

	public boolean checkAppendix() {
		return checkAppendix;
	}

	public boolean checkAttachment() {
		return checkAttachment;
	}

	public Collection<String> mainDocumentFormats() {
		return mainDocumentFormats;
	}

	private int minAppendixCount = 0;
	/**
	 * Integer.MAX_VALUE works as an upper bound that no count can exceed.
	 */
	private int maxAppendixCount = Integer.MAX_VALUE;
	private boolean checkAppendixFormats = true;
	private Collection<String> appendixFormats;
	private boolean allowUnknownAppendix;

	public void setAppendixFormats(Collection<String> formats) {
		this.appendixFormats = formats;
	}

	public boolean allowUnknownFormats() {
		return allowUnknownFormats;
	}

	public int minAppendixCount() {
		return minAppendixCount;
	}

	public int maxAppendixCount() {
		return maxAppendixCount;
	}

	public boolean checkAppendixFormats() {
		return checkAppendixFormats;
	}

	public Collection<String> appendixFormats() {
		return appendixFormats;
	}

	public boolean allowUnknownAppendix() {
		return allowUnknownAppendix;
	}

	private int minAttachmentCount = 0;
	private int maxAttachmentCount = Integer.MAX_VALUE;
	private boolean checkAttachmentFormats = true;
	private Collection<String> attachmentFormats;

	public void setAttachmentFormats(Collection<String> formats) {
		this.attachmentFormats = formats;
	}

	public int minAttachmentCount() {
		return minAttachmentCount;
	}

	public int maxAttachmentCount() {
		return maxAttachmentCount;
	}

	public boolean checkAttachmentFormats() {
		return checkAttachmentFormats;
	}

	public Collection<String> attachmentFormats() {
		return attachmentFormats;
	}

	private int minSignatureCount = 0;
	private int maxSignatureCount = Integer.MAX_VALUE;

	public int minSignatureCount() {
		return minSignatureCount;
	}

	public int maxSignatureCount() {
		return maxSignatureCount;
	}

	private int minSignerCount = 0;
	private int maxSignerCount = Integer.MAX_VALUE;

	public int minSignerCount() {
		return minSignerCount;
	}

	public int maxSignerCount() {
		return maxSignerCount;
	}

	/**
	 * Field initializers run before the constructor body, so isStrict and the document range set
	 * by the constructor replace these defaults; maxDocuments is therefore 65530 in every
	 * instance, never 10000.
	 */
	private boolean isStrict = false;
	private int minDocuments = 0;
	private int maxDocuments = 10000;

	public void setStrict(boolean isStrict) {
		this.isStrict = isStrict;
	}

	public void setDocumentCount(int minDocuments, int maxDocuments) {
		this.minDocuments = minDocuments;
		this.maxDocuments = maxDocuments;
	}

	public boolean isStrict() {
		return isStrict;
	}

	public int getMinDocuments() {
		return minDocuments;
	}

	public int getMaxDocuments() {
		return maxDocuments;
	}

	private boolean checkPurposes = true;
	private boolean allowUnsigned;
	private Collection<String> unsignedFormats;

	public boolean checkPurposes() {
		return checkPurposes;
	}

	public boolean allowUnsigned() {
		return allowUnsigned;
	}

	public Collection<String> unsignedFormats() {
		return unsignedFormats;
	}

	private boolean checkTimestamps = true;
	private boolean checkManifest;
	private Collection<String> manifestFormats;

	public boolean checkTimestamps() {
		return checkTimestamps;
	}

	public boolean checkManifest() {
		return checkManifest;
	}

	public Collection<String> manifestFormats() {
		return manifestFormats;
	}

	private boolean checkPurposeList = true;
	private Collection<SignaturePurpose> purposeSet;

	public void setPurposeSet(Collection<SignaturePurpose> purposes) {
		this.purposeSet = purposes;
	}

	public boolean checkPurposeList() {
		return checkPurposeList;
	}

	public Collection<SignaturePurpose> purposeSet() {
		return purposeSet;
	}

	/**
	 * checkEntries is the only one of these flags the constructor changes; checkNames, checkSizes
	 * and checkTypes stay true.
	 */
	private boolean checkEntries = true;
	private boolean checkNames = true;

	public void setCheckEntries(boolean checkEntries) {
		this.checkEntries = checkEntries;
	}

	public boolean checkEntries() {
		return checkEntries;
	}

	public boolean checkNames() {
		return checkNames;
	}

	public boolean checkSizes() {
		return checkSizes;
	}

	public boolean checkTypes() {
		return checkTypes;
	}

	private boolean checkSizes = true;
	private boolean checkTypes = true;
	private boolean allowExtra = false;

	public boolean allowExtra() {
		return allowExtra;
	}
	// Names under which the structure validators read the settings above.

	private boolean countChecked = true;

	/**
	 * Fixed to true; countChecked has no setter.
	 */
	@Override
	public boolean isCountChecked() {
		return countChecked;
	}

	@Override
	public int getMinSignatureCount() {
		return minSignatureCount();
	}

	@Override
	public int getMaxSignatureCount() {
		return maxSignatureCount();
	}

	/**
	 * Returns checkManifest, which has no setter and so is always false.
	 */
	@Override
	public boolean isManifestChecked() {
		return checkManifest();
	}

	@Override
	public boolean isSignatureFilesChecked() {
		return checkSignatures();
	}

	/**
	 * Restricted to the single type set in the constructor, since containerTypeRestricted is true
	 * with no setter.
	 */
	public boolean isContainerTypeRestricted() {
		return containerTypeRestricted;
	}

	/**
	 * Main content is required only in strict mode, matching the minimum of one document set
	 * there.
	 */
	public boolean isMainContentRequired() {
		return isStrict();
	}

	public boolean isMainMimeTypeRestricted() {
		return checkMainDocument();
	}

	public Collection<String> getAllowedMainMimeTypes() {
		return mainDocumentFormats();
	}

	public boolean isAppendixMimeTypeRestricted() {
		return checkAppendixFormats();
	}

	public Collection<String> getAllowedAppendixMimeTypes() {
		return appendixFormats();
	}

	public boolean isAttachmentMimeTypeRestricted() {
		return checkAttachmentFormats();
	}

	public Collection<String> getAllowedAttachmentMimeTypes() {
		return attachmentFormats();
	}

	public boolean isAppendixCountRestricted() {
		return checkAppendix();
	}

	public int getMinAppendixCount() {
		return minAppendixCount();
	}

	public int getMaxAppendixCount() {
		return maxAppendixCount();
	}

	public boolean isAttachmentCountRestricted() {
		return checkAttachment();
	}

	public int getMinAttachmentCount() {
		return minAttachmentCount();
	}

	public int getMaxAttachmentCount() {
		return maxAttachmentCount();
	}

	public boolean isSignaturePurposeRestricted() {
		return checkPurposeList();
	}

	public Collection<SignaturePurpose> getAllowedSignaturePurposes() {
		return purposeSet();
	}

	private boolean containerTypeRestricted = true;
	private int minMetadataCount = 0;
	private int maxMetadataCount = Integer.MAX_VALUE;
	/**
	 * Fixed folder lists, applied only when the matching strict-mode restriction is on.
	 */
	private Collection<String> allowedMetadataFolders = Arrays.asList("metadata/");
	private Collection<String> allowedSignatureFolders = Arrays.asList("META-INF/signatures/");

	public int getMinMetadataCount() {
		return minMetadataCount;
	}

	public int getMaxMetadataCount() {
		return maxMetadataCount;
	}

	/**
	 * The strictness checks below are made only in strict (detailed) validation.
	 */
	public boolean isRelationsSchemaValidated() {
		return isStrict();
	}

	public boolean isMetadataFolderDeclarationRequired() {
		return isStrict();
	}

	public boolean isSignatureFolderDeclarationRequired() {
		return isStrict();
	}

	public boolean isMetadataFolderRestricted() {
		return isStrict();
	}

	public Collection<String> getAllowedMetadataFolders() {
		return allowedMetadataFolders;
	}

	public boolean isSignatureFolderRestricted() {
		return isStrict();
	}

	public Collection<String> getAllowedSignatureFolders() {
		return allowedSignatureFolders;
	}

	/**
	 * Like the other methods in this group, it follows the strict flag chosen at construction.
	 */
	public boolean isContentSignedAsBinaryRequired() {
		return isStrict();
	}

	public boolean isMetadataSignedAsXmlElementRequired() {
		return isStrict();
	}

	public boolean isSignedObjectExistenceChecked() {
		return isStrict();
	}

	public boolean isPartialSigningDeclarationRequired() {
		return isStrict();
	}

	public boolean isContentSigningRequired() {
		return isStrict();
	}
}
