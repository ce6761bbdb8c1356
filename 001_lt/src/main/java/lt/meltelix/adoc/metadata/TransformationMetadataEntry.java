package lt.meltelix.adoc.metadata;

/**
 * Responsible event entry that adds a read-only format name.
 */
public interface TransformationMetadataEntry extends ResponsibleEventMetadataEntry {

    String getFormat();
}
