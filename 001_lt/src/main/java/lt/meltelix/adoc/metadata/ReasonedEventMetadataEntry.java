package lt.meltelix.adoc.metadata;

/**
 * Responsible event entry that also carries a reason text.
 */
public interface ReasonedEventMetadataEntry extends ResponsibleEventMetadataEntry {

    String getReason();
}
