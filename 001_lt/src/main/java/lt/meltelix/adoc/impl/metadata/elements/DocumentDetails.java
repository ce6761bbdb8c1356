package lt.meltelix.adoc.impl.metadata.elements;

/**
 * Additional document information
 * @param <H> Decisions and document history
 * @param <D> Appendix description
 */
public interface DocumentDetails<H extends EventHistory, D extends AppendixSection> extends Identifiable {

    /**
     * Appendix description
     */
    public D getDescription();
    /**
     * Description holds the appendix section; its type is fixed by the implementation.
     */
    public D addNewDescription();

    /**
     * Location has no unset method here.
     */
    public Location getLocation();
    public Location addNewLocation();

    /**
     * Decisions and document history
     */
    public H getEventHistory();
    /**
     * History type parameter lets implementations supply their own event list.
     */
    public H addNewEventHistory();

    /**
     * Custom document additional details
     */
    public Custom getCustom();
    /**
     * Custom details are optional and can be removed with unsetCustom.
     */
    public Custom addNewCustom();
    public void unsetCustom();
}
