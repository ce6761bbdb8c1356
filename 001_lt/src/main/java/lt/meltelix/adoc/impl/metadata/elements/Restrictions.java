/*
 * Identifiable list of restrictions; the wildcard list takes no adds, so entries come from
 * addNewRestriction.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import java.util.List;

/**
 * List of restrictions
 */
public interface Restrictions extends Identifiable {

    public List<? extends Restriction> getRestrictionList();

    public Restriction addNewRestriction();
}
