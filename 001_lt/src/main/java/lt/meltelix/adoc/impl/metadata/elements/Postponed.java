/*
 * Dated event for a postponement, adding a reference and a due date.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import java.util.Calendar;

import org.apache.xmlbeans.XmlAnySimpleType;

/**
 * Postponed
 */
public interface Postponed extends Dated {

    public String getReference();
    public XmlAnySimpleType xgetReference();
    public void setReference(String newValue);

    /**
     * The due date is written as a Calendar but read back only through the DateValue view, as with
     * the inherited date.
     */
    public DateValue xgetDueBy();
    public void setDueBy(Calendar newValue);
}
