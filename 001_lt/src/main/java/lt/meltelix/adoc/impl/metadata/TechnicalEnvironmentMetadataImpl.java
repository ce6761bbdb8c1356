/*
 * Maps a software-info element's standard version, generator and OS onto technical environment
 * metadata. Each setter writes the value, or removes the child element when given null, so absence
 * is represented by a missing element rather than an empty one. Document category is unsupported
 * here: the getter returns null and the setter throws, and a subclass that supports it overrides
 * all three category methods. set copies every field from another entry, checking
 * hasDocumentCategory before it touches the category.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.SoftwareInfo;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.TechnicalEnvironmentMetadataEntry;
import lt.meltelix.adoc.specification.DocumentCategory;

class TechnicalEnvironmentMetadataImpl<T extends SoftwareInfo> extends SignableEntry<UnsignableMetadataEntry, T> implements TechnicalEnvironmentMetadataEntry {
	TechnicalEnvironmentMetadataImpl(UnsignableMetadataEntry owner, T element) {
		super(owner, element);
	}

	@Override
	public final String getSpecificationId() {
		return element.getStandardVersion();
	}
	@Override
	public final void setSpecificationId(String specificationId) {
		// The specification id is stored as the element's standard version; null removes that
		// child.
		if (specificationId != null)
			element.setStandardVersion(specificationId);
		else
			removeChildElement(element.xgetStandardVersion());
	}

	@Override
	public DocumentCategory getDocumentCategory() {
		return null;
	}
	@Override
	public void setDocumentCategory(DocumentCategory category) {
		// Calling this on a type without a category always fails, which is why set checks
		// hasDocumentCategory first.
		throw new UnsupportedOperationException();
	}
	/**
	 * This tells set whether copying the category is allowed; the base class answers false.
	 */
	public boolean hasDocumentCategory() {
		return false;
	}

	@Override
	public final String getGenerator() {
		return element.getGenerator();
	}
	@Override
	public final void setGenerator(String generator) {
		if (generator != null)
			element.setGenerator(generator);
		else
			removeChildElement(element.xgetGenerator());
	}

	@Override
	public final String getOs() {
		return element.getOs();
	}

	@Override
	public final void setOs(String os) {
		if (os != null)
			element.setOs(os);
		else
			removeChildElement(element.xgetOs());
	}

	@Override
	public final void set(MetadataEntry e) {
		// The cast comes before super.set, so a wrong entry type fails before any field is
		// changed.
		TechnicalEnvironmentMetadataEntry m = (TechnicalEnvironmentMetadataEntry)e;
		super.set(e);
		setSpecificationId(m.getSpecificationId());
		// Without this guard, set on the base class would reach the throwing setDocumentCategory.
		if (hasDocumentCategory()) setDocumentCategory(m.getDocumentCategory());
		setGenerator(m.getGenerator());
		setOs(m.getOs());
	}
}
