/*
 * Assignment, so dated with a responsible Person, that adds a reason readable as String or
 * XmlString.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlString;

/**
 * Assignment with a reason
 */
public interface Reasoned extends Assignment {

    public String getReason();
    public XmlString xgetReason();
    public void setReason(String newValue);
}
