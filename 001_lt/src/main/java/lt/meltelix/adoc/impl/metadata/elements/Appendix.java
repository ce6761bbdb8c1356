/*
 * Declares an appendix title and number, each read as a String or XmlString and written by a
 * setter.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlString;

/**
 * Appendix
 */
public interface Appendix extends Identifiable {

    public String getTitle();
    public XmlString xgetTitle();
    public void setTitle(String newValue);

    public String getNumber();
    public XmlString xgetNumber();
    public void setNumber(String newValue);
}
