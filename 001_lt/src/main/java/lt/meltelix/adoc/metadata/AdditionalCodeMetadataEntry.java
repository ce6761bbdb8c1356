/*
 * Additional-code entry: a MetadataEntry over WritableItem with no members of its own.
 */
package lt.meltelix.adoc.metadata;

import lt.meltelix.adoc.packaging.WritableItem;

public interface AdditionalCodeMetadataEntry extends MetadataEntry<WritableItem> {
}
