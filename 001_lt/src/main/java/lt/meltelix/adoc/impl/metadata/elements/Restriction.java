/*
 * Dated restriction with two flags for content and metadata. It extends Dated rather than
 * Reasoned, so it declares its own reason and has no responsible person.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlString;

/**
 * Restriction
 */
public interface Restriction extends Dated {

    public String getReason();
    public XmlString xgetReason();
    public void setReason(String newValue);

    /**
     * Status of content restriction
     */
    public XmlBoolean xgetContentRestriction();
    /**
     * Both restriction flags are set as primitive booleans but read only through XmlBoolean; there
     * is no plain getter.
     */
    public void setContentRestriction(boolean newValue);

    /**
     * Status of metadata restriction
     */
    public XmlBoolean xgetMetadataRestriction();
    public void setMetadataRestriction(boolean newValue);
}
