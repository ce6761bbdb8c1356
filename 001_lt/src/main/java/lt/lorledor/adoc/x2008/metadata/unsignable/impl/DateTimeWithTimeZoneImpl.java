package lt.lorledor.adoc.x2008.metadata.unsignable.impl;
/**
 * An XML dateTimeWithTimeZone(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is an atomic type that is a restriction of lt.lorledor.adoc.x2008.metadata.unsignable.DateTimeWithTimeZone.
 */
public class DateTimeWithTimeZoneImpl extends org.apache.xmlbeans.impl.values.JavaGDateHolderEx implements lt.lorledor.adoc.x2008.metadata.unsignable.DateTimeWithTimeZone
{
    private static final long serialVersionUID = 1L;
    
    public DateTimeWithTimeZoneImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected DateTimeWithTimeZoneImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
