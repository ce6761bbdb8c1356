package lt.lorledor.adoc.x2008.metadata.unsignable.impl;
/**
 * An XML ResponsibilityArea(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is an atomic type that is a restriction of lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea.
 */
public class ResponsibilityAreaImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibilityArea
{
    private static final long serialVersionUID = 1L;
    
    public ResponsibilityAreaImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected ResponsibilityAreaImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
