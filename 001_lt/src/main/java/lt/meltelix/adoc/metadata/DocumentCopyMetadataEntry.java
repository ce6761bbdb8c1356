/*
 * Extends SignableMetadataEntry as a raw type, so no package type parameter is bound.
 */
package lt.meltelix.adoc.metadata;

public interface DocumentCopyMetadataEntry extends SignableMetadataEntry {
}
