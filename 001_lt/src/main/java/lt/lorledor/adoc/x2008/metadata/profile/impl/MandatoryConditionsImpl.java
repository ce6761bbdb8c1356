/*
 * Holds one value of the schema's mandatoryConditions string enumeration, leaving storage and the
 * checks against allowed values to the XmlBeans holder it extends.
 */
package lt.lorledor.adoc.x2008.metadata.profile.impl;

import lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx;

/**
 * An XML mandatoryConditions(@http://www.lorledor.lt/adoc/2008/metadata/profile).
 *
 * This is an atomic string enumeration type.
 */
public class MandatoryConditionsImpl extends JavaStringEnumerationHolderEx implements MandatoryConditions {
    public MandatoryConditionsImpl(SchemaType sType) {
        super(sType, false);
    }

    /**
     * Lets a subclass choose the boolean the base holder receives; the public constructor fixes it
     * at false.
     */
    protected MandatoryConditionsImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}
