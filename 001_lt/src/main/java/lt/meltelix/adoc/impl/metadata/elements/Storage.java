package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlString;

/**
 * Reasoned event with a storage path
 */
public interface Storage extends Reasoned {

    /**
     * Storage path stored as an XML string; inherits date, responsible person and reason.
     */
    public String getStorage();
    public XmlString xgetStorage();
    public void setStorage(String newValue);
}
