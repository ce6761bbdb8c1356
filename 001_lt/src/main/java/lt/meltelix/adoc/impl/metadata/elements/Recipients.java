/*
 * Identifiable list of recipient parties; the wildcard list takes no adds, so entries come from
 * addNewRecipient.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import java.util.List;

/**
 * Recipients
 */
public interface Recipients extends Identifiable {

    public List<? extends Party> getRecipientList();

    public Party addNewRecipient();
}
