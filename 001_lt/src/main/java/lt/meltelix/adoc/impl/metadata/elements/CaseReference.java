/*
 * Reasoned event, so dated with a responsible person and reason, that also carries case identifier
 * strings.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import java.util.List;

/**
 * Case reference
 */
public interface CaseReference extends Reasoned {

    public List<String> getCaseIdList();
}
