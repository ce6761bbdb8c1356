/*
 * Attachment description entry that declares nothing beyond DescriptionMetadataEntry.
 */
package lt.meltelix.adoc.metadata;

public interface AttachmentMetadataEntry extends DescriptionMetadataEntry {
}
