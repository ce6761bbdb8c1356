package lt.meltelix.adoc.impl.metadata.elements;

import java.util.Calendar;

/**
 * Event with a date
 */
public interface Dated extends Identifiable {

    /**
     * Event date
     */
    public DateValue xgetDate();
    /**
     * Date of the event, shared by every dated element.
     */
    public void setDate(Calendar date);
}
