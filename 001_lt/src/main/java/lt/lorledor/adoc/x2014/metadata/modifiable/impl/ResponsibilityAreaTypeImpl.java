package lt.lorledor.adoc.x2014.metadata.modifiable.impl;
/**
 * An XML ResponsibilityAreaType(@http://www.lorledor.lt/adoc/2014/metadata/modifiable).
 *
 * This is an atomic type that is a restriction of lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType.
 */
public class ResponsibilityAreaTypeImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilityAreaType
{
    private static final long serialVersionUID = 1L;
    
    public ResponsibilityAreaTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected ResponsibilityAreaTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
