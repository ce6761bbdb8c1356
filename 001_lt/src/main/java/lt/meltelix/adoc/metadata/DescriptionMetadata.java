/*
 * Groups the appendix and attachment entry collections of description metadata.
 */
package lt.meltelix.adoc.metadata;

public interface DescriptionMetadata {

    MetadataCollection<AppendixMetadataEntry> getAppendixMetadata();

    MetadataCollection<AttachmentMetadataEntry> getAttachmentMetadata();
}
