/*
 * Identifiable document description with a title and a sort value, each read as String or
 * XmlString.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlString;

/**
 * Document
 */
public interface Document2 extends Identifiable {

    public String getTitle();
    public XmlString xgetTitle();
    public void setTitle(String newValue);

    public String getSort();
    public XmlString xgetSort();
    public void setSort(String sort);
}
