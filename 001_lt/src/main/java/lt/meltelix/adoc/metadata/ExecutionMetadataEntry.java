package lt.meltelix.adoc.metadata;

/**
 * Responsible event entry that adds a read-only abstract text.
 */
public interface ExecutionMetadataEntry extends ResponsibleEventMetadataEntry {

    String getAbstract();
}
