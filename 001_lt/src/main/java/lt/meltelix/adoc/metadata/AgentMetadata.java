/*
 * Exposes the responsibility entries under agent metadata as one collection.
 */
package lt.meltelix.adoc.metadata;

public interface AgentMetadata {

    MetadataCollection<ResponsibilityMetadataEntry> getResponsibilityMetadata();
}
