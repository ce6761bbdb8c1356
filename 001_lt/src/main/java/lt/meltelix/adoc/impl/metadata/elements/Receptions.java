/*
 * Identifiable list of receptions; the wildcard list takes no adds, so entries come from
 * addNewReception.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import java.util.List;

/**
 * Receptions
 */
public interface Receptions extends Identifiable {

    public List<? extends Reception> getReceptionList();

    public Reception addNewReception();
}
