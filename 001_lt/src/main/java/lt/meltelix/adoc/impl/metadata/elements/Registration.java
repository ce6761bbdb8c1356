/*
 * Identifiable registration record with date, number, code and registrar Person. Like Reception,
 * it declares its own date accessors instead of extending Dated, so the date is written as
 * Calendar and read only via DateValue.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import java.util.Calendar;

import org.apache.xmlbeans.XmlString;

/**
 * Registration
 */
public interface Registration extends Identifiable {

    /** Date of registration */
    public DateValue xgetDate();
    public void setDate(Calendar newValue);

    public String getNumber();
    public XmlString xgetNumber();
    public void setNumber(String newValue);

    /** Registrar */
    public Person getRegistrar();
    public Person addNewRegistrar();

    public String getCode();
    public XmlString xgetCode();
    public void setCode(String newValue);
}
