package lt.lorledor.adoc.x2008.metadata.unsignable.impl;
/**
 * An XML DocumentCategories(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is an atomic type that is a restriction of lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories.
 */
public class DocumentCategoriesImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories
{
    private static final long serialVersionUID = 1L;
    
    public DocumentCategoriesImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected DocumentCategoriesImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
