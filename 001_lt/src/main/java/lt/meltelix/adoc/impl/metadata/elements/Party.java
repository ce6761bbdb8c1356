/*
 * Identifiable person or organization with name, code and address, each read as String or
 * XmlString and set from String.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlString;

/**
 * Person or organization
 */
public interface Party extends Identifiable {

    public String getName();
    public XmlString xgetName();
    public void setName(String newValue);

    public String getCode();
    public XmlString xgetCode();
    public void setCode(String newValue);

    public String getAddress();
    public XmlString xgetAddress();
    public void setAddress(String newValue);

    /**
     * The individual flag has no plain getter; set it as a boolean and read it through the
     * XmlBoolean view.
     */
    public XmlBoolean xgetIndividual();
    public void setIndividual(boolean newValue);
}
