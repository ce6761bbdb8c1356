/*
 * Identifiable record of the standard version, generating software and operating system, each read
 * as String or XmlString and set from String.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlString;

/**
 * Standard and software information
 */
public interface SoftwareInfo extends Identifiable {

    public String getStandardVersion();
    public XmlString xgetStandardVersion();
    public void setStandardVersion(String newValue);

    public String getGenerator();
    public XmlString xgetGenerator();
    public void setGenerator(String newValue);

    public String getOs();
    public XmlString xgetOs();
    public void setOs(String newValue);
}
