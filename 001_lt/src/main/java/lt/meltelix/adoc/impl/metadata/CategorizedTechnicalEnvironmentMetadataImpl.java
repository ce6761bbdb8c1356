/*
 * Adds a document category to technical environment metadata, for elements whose schema type
 * carries one. A static bidirectional map translates between the specification's DocumentCategory
 * and the schema enum in both directions. Because hasDocumentCategory returns true, the inherited
 * set also copies the category.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories;
import lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType;
import lt.meltelix.adoc.impl.collections.BiMap;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.specification.DocumentCategory;

final class CategorizedTechnicalEnvironmentMetadataImpl extends TechnicalEnvironmentMetadataImpl<TechnicalEnvironmentType> {
	/**
	 * Shared by every instance and filled once by the static block with four one-to-one pairs.
	 */
	private static BiMap<DocumentCategory, DocumentCategories.Enum> categoryMapping = new BiMap<>();
	static {
		categoryMapping.put(DocumentCategory.GE_DOC, DocumentCategories.GE_DOC);
		categoryMapping.put(DocumentCategory.G_GE_DOC, DocumentCategories.G_GE_DOC);
		categoryMapping.put(DocumentCategory.BE_DOC, DocumentCategories.BE_DOC);
		categoryMapping.put(DocumentCategory.CE_DOC, DocumentCategories.CE_DOC);
	}

	CategorizedTechnicalEnvironmentMetadataImpl(UnsignableMetadataEntry owner, TechnicalEnvironmentType element) {
		super(owner, element);
	}

	@Override
	public DocumentCategory getDocumentCategory() {
		// Reads the schema enum from the element and looks up the matching specification category
		// by value.
		return categoryMapping.getByValue(element.getDocumentCategory());
	}

	@Override
	public void setDocumentCategory(DocumentCategory category) {
		// A non-null category is translated to the schema enum before it is stored; null removes
		// the child element.
		if (category != null)
			element.setDocumentCategory(categoryMapping.getByKey(category));
		else
			removeChildElement(element.xgetDocumentCategory());
	}

	@Override
	public boolean hasDocumentCategory() {
		// Returning true lets the base class's set copy the category instead of skipping it.
		return true;
	}
}
