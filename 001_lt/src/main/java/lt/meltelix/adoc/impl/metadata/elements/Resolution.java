/*
 * Dated decision with an author, text, an executors list and a due date. The due date is written
 * as Calendar and read only via DateValue.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import java.util.Calendar;

import org.apache.xmlbeans.XmlString;

/**
 * Resolution
 */
public interface Resolution extends Dated {

    public Person getAuthor();
    public Person addNewAuthor();

    public String getText();
    public XmlString xgetText();
    public void setText(String newValue);

    public Executors2 getExecutors();
    public Executors2 addNewExecutors();

    public DateValue xgetDueBy();
    public void setDueBy(Calendar dueBy);
}
