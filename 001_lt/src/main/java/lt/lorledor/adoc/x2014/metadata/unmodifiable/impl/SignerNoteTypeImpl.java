package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;

/**
 * An XML signerNoteType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a simple type.
 */
public class SignerNoteTypeImpl extends org.apache.xmlbeans.impl.values.JavaStringHolderEx
    implements lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNoteType
{
    public SignerNoteTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        // The boolean is passed on to the inherited string holder; this public constructor always
        // uses false.
        super(sType, false);
    }
    
    protected SignerNoteTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
