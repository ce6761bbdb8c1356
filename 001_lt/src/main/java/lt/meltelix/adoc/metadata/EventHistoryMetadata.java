package lt.meltelix.adoc.metadata;

/**
 * Gathers one collection for each kind of recorded event: sending, reclassification, relocation,
 * change, transformation, disposal, restoration, resolution, execution and postponement. Disposal
 * and restoration share the ReasonedEventMetadataEntry type, so only the getter used tells those
 * two apart.
 */
public interface EventHistoryMetadata {

    MetadataCollection<SendingMetadataEntry> getSendingMetadata();

    MetadataCollection<ReclassificationMetadataEntry> getReclassificationMetadata();

    MetadataCollection<RelocationMetadataEntry> getRelocationMetadata();

    MetadataCollection<ChangeMetadataEntry> getChangeMetadata();

    MetadataCollection<TransformationMetadataEntry> getTransformationMetadata();

    MetadataCollection<ReasonedEventMetadataEntry> getDisposalMetadata();

    MetadataCollection<ReasonedEventMetadataEntry> getRestorationMetadata();

    MetadataCollection<ResolutionMetadataEntry> getResolutionMetadata();

    MetadataCollection<ExecutionMetadataEntry> getExecutionMetadata();

    MetadataCollection<PostponementMetadataEntry> getPostponementMetadata();
}
