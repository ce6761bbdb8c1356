/*
 * Holds a signingPurposeType value as a string limited to an enumeration, relying wholly on the
 * inherited XMLBeans enumeration holder; both constructors only pass the schema type and flag
 * upward.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;

/**
 * An XML signingPurposeType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a string enumeration type.
 */
public class SigningPurposeTypeImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx
    implements lt.lorledor.adoc.x2014.metadata.unmodifiable.SigningPurposeType
{
    public SigningPurposeTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected SigningPurposeTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
