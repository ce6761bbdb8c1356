/*
 * Identifiable reception record with date, number, registrar Person and receiving Party. It does
 * not extend Dated, so it declares its own date pair, written as Calendar and read via DateValue.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import java.util.Calendar;

import org.apache.xmlbeans.XmlString;

/**
 * Reception
 */
public interface Reception extends Identifiable {

    public DateValue xgetDate();
    public void setDate(Calendar newValue);

    public String getNumber();
    public XmlString xgetNumber();
    public void setNumber(String newValue);

    public Person getRegistrar();
    public Person addNewRegistrar();

    public Party getReceiver();
    public Party addNewReceiver();
}
