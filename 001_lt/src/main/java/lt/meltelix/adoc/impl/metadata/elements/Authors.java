/*
 * Identifiable list of author parties; the wildcard list takes no adds, so entries come from
 * addNewAuthor.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import java.util.List;

/**
 * Authors
 */
public interface Authors extends Identifiable {

    public List<? extends Party> getAuthorList();

    public Party addNewAuthor();
}
