/*
 * Identifiable list of registrations; the wildcard list takes no adds, so entries come from
 * addNewRegistration.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import java.util.List;

/**
 * Registrations
 */
public interface Registrations extends Identifiable {

    public List<? extends Registration> getRegistrationList();

    public Registration addNewRegistration();
}
