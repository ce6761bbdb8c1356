/*
 * Dated, identifiable event that adds a responsible Person, read or created here.
 */
package lt.meltelix.adoc.impl.metadata.elements;

/**
 * Assignment
 */
public interface Assignment extends Dated {

    public Person getResponsible();
    public Person addNewResponsible();
}
