/*
 * Assignment recording an execution, adding an abstract readable as String or XmlString.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlString;

/**
 * Execution
 */
public interface Executed extends Assignment {

    public String getAbstract();
    public XmlString xgetAbstract();
    public void setAbstract(String newValue);
}
