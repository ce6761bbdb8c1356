package lt.meltelix.adoc.metadata;

import java.util.List;

/**
 * Reasoned event entry that lists the case identifiers involved.
 */
public interface ReclassificationMetadataEntry extends ReasonedEventMetadataEntry {

    List<String> getCaseIdList();
}
