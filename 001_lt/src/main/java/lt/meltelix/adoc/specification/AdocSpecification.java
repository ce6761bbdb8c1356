/*
 * Read-only description of one document specification, keyed by getId: allowed file formats for
 * main documents, appendices and attachments with their default folders, metadata properties per
 * document category, signature purposes and commitment types, and accepted XAdES levels.
 */
package lt.meltelix.adoc.specification;

import java.util.Set;

import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.signatures.core.XadesLevel;

public interface AdocSpecification {

	String getId();

	String getDocumentMediaType();

	Set<FileFormat> getMainDocumentFileFormats();

	Set<FileFormat> getAppendixFileFormats();

	String getDefaultAppendixDir();

	Set<FileFormat> getAttachmentFileFormats();

	String getDefaultAttachmentDir();

	Set<MetadataProperty> getMetadataProperties(DocumentCategory category);

	Set<SignaturePurpose> getSignaturePurposes();

	Set<SignaturePurpose> getPurposesRequiringQualifiedSignature();

	String getCommitmentType(SignaturePurpose purpose);
	
	SignaturePurpose getSignaturePurpose(String name);
	
	Set<XadesLevel> getSignatureFormats();

}
