package lt.meltelix.adoc.impl.metadata.elements;

import java.util.List;

import org.apache.xmlbeans.XmlString;

/**
 * Document location
 */
public interface Location extends Identifiable {

    /**
     * Case identifiers list
     */
    public List<String> getCaseIdList();

    /**
     * Document storage path
     */
    public String getStorage();
    /**
     * Path where the document is stored.
     */
    public XmlString xgetStorage();
    /**
     * Case identifiers are a plain string list beside the storage path.
     */
    public void setStorage(String newValue);
}
