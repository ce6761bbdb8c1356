package lt.lorledor.adoc.x2008.metadata.signable.impl;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML signingPurposes(@http://www.lorledor.lt/adoc/2008/metadata/signable).
 *
 * This is a string enumeration type.
 */
public class SigningPurposesImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes {
    /**
     * Constructor
     */
    public SigningPurposesImpl(SchemaType sType) {
        // False is handed to the holder; other subclasses may pass their own flag through the
        // protected constructor.
        super(sType, false);
    }

    /**
     * Constructor passing the given flag on to the holder
     */
    protected SigningPurposesImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}
