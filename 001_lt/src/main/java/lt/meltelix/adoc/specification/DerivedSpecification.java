/*
 * Lets a specification reuse another's rules: subclasses supply only their own id and media type,
 * and every other query is forwarded to the wrapped delegate. To vary one more rule, a subclass
 * overrides that method.
 */
package lt.meltelix.adoc.specification;

import java.util.Set;

import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.signatures.core.XadesLevel;

public abstract class DerivedSpecification implements AdocSpecification {

	/**
	 * Wrapped specification; it is protected and not final, so subclasses may read or replace it,
	 * and a null delegate fails with NullPointerException on the first forwarded call.
	 */
	protected AdocSpecification delegate;
	
	public DerivedSpecification(AdocSpecification delegate) {
		this.delegate = delegate;
	}
	
	/**
	 * Abstract so each derived specification reports its own id, since the factory caches
	 * specifications under getId.
	 */
	@Override
	public abstract String getId();

	@Override
	public abstract String getDocumentMediaType();

	@Override
	public Set<FileFormat> getMainDocumentFileFormats() {
		return delegate.getMainDocumentFileFormats();
	}

	@Override
	public Set<FileFormat> getAppendixFileFormats() {
		return delegate.getAppendixFileFormats();
	}

	@Override
	public String getDefaultAppendixDir() {
		return delegate.getDefaultAppendixDir();
	}

	@Override
	public Set<FileFormat> getAttachmentFileFormats() {
		return delegate.getAttachmentFileFormats();
	}

	@Override
	public String getDefaultAttachmentDir() {
		return delegate.getDefaultAttachmentDir();
	}

	@Override
	public Set<MetadataProperty> getMetadataProperties(DocumentCategory category) {
		return delegate.getMetadataProperties(category);
	}

	@Override
	public Set<SignaturePurpose> getSignaturePurposes() {
		return delegate.getSignaturePurposes();
	}

	@Override
	public Set<SignaturePurpose> getPurposesRequiringQualifiedSignature() {
		return delegate.getPurposesRequiringQualifiedSignature();
	}

	@Override
	public String getCommitmentType(SignaturePurpose purpose) {
		return delegate.getCommitmentType(purpose);
	}

	@Override
	public SignaturePurpose getSignaturePurpose(String name) {
		return delegate.getSignaturePurpose(name);
	}

	@Override
	public Set<XadesLevel> getSignatureFormats() {
		return delegate.getSignatureFormats();
	}
	
}
