/*
 * Assignment recording a format conversion, with a format value readable as String or XmlString.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlString;

/**
 * Format conversion
 */
public interface TransformedFormat extends Assignment {

    public String getFormat();
    public XmlString xgetFormat();
    public void setFormat(String newValue);
}
