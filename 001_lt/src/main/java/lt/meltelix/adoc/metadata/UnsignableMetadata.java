package lt.meltelix.adoc.metadata;

/**
 * Entry points for metadata bound to unsignable content: technical environment with and without a
 * create flag, handling, event history, agent, description and custom entries.
 */
public interface UnsignableMetadata {

    TechnicalEnvironmentMetadataEntry getTechnicalEnvironmentMetadata();

    TechnicalEnvironmentMetadataEntry getTechnicalEnvironmentMetadata(boolean create);

    HandlingMetadataEntry getHandlingMetadata(boolean create);

    EventHistoryMetadata getEventHistoryMetadata();

    AgentMetadata getAgentMetadata();

    DescriptionMetadata getDescriptionMetadata();

    MetadataCollection<UnsignableCustomMetadataEntry> getCustomMetadata();
}
