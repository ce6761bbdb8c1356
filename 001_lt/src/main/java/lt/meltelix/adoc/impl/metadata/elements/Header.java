/*
 * Root of document metadata, linking the document description, authors, creation event,
 * recipients, restrictions, registrations, receptions and kept original signatures. Each child has
 * a getter and an addNew method. Only the document and creation children can also be unset; the
 * others, once present, stay.
 */
package lt.meltelix.adoc.impl.metadata.elements;

/**
 * Document metadata root
 */
public interface Header extends Identifiable {

    public Document2 getDocument();
    public Document2 addNewDocument();
    public void unsetDocument();

    public Authors getAuthors();
    public Authors addNewAuthors();

    public Dated getCreation();
    public Dated addNewCreation();
    public void unsetCreation();

    public Recipients getRecipients();
    public Recipients addNewRecipients();

    public Restrictions getRestrictions();
    public Restrictions addNewRestrictions();

    public Registrations getRegistrations();
    public Registrations addNewRegistrations();

    public Receptions getReceptions();
    public Receptions addNewReceptions();

    /**
     * Signatures kept from the original document
     */
    public Placeholder getOriginalSignatures();
    public Placeholder addNewOriginalSignatures();
}
