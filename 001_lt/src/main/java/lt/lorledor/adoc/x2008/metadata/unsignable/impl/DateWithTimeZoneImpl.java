package lt.lorledor.adoc.x2008.metadata.unsignable.impl;
/**
 * An XML dateWithTimeZone(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is an atomic type that is a restriction of lt.lorledor.adoc.x2008.metadata.unsignable.DateWithTimeZone.
 */
public class DateWithTimeZoneImpl extends org.apache.xmlbeans.impl.values.JavaGDateHolderEx implements lt.lorledor.adoc.x2008.metadata.unsignable.DateWithTimeZone
{
    private static final long serialVersionUID = 1L;
    
    public DateWithTimeZoneImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected DateWithTimeZoneImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
