package lt.lorledor.adoc.x2014.metadata.common.impl;
/**
 * An XML ReferenceType(@http://www.lorledor.lt/adoc/2014/metadata/common).
 *
 * This is an atomic type that is a restriction of lt.lorledor.adoc.x2014.metadata.common.ReferenceType.
 */
public class ReferenceTypeImpl extends org.apache.xmlbeans.impl.values.JavaUriHolderEx implements lt.lorledor.adoc.x2014.metadata.common.ReferenceType
{
    private static final long serialVersionUID = 1L;
    
    public ReferenceTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected ReferenceTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
