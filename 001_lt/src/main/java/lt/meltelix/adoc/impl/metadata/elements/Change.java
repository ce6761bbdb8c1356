/*
 * Reasoned event, so dated with a responsible person and reason, that records a change through an
 * abstract and a reference.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlString;

/**
 * Change
 */
public interface Change extends Reasoned {

    public String getAbstract();
    public XmlString xgetAbstract();
    public void setAbstract(String newValue);

    public String getReference();
    /**
     * Unlike the abstract, the reference's schema view is XmlAnySimpleType rather than XmlString,
     * though get and set still use String.
     */
    public XmlAnySimpleType xgetReference();
    public void setReference(String newValue);
}
