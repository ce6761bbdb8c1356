package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlObject;

/**
 * Element with ID attribute
 */
public interface Identifiable extends XmlObject {

    /**
     * Element identifier
     */
    public String getID();
    /**
     * Identifier attribute shared by all metadata elements.
     */
    public void setID(String id);
}
