package lt.lorledor.adoc.x2008.metadata.unsignable.impl;
/**
 * An XML DateType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a union type. Instances are of one of the following types:
 *     lt.lorledor.adoc.x2008.metadata.unsignable.DateTimeWithTimeZone
 *     lt.lorledor.adoc.x2008.metadata.unsignable.DateWithTimeZone
 */
public class DateTypeImpl extends org.apache.xmlbeans.impl.values.XmlUnionImpl implements lt.lorledor.adoc.x2008.metadata.unsignable.DateType, lt.lorledor.adoc.x2008.metadata.unsignable.DateTimeWithTimeZone, lt.lorledor.adoc.x2008.metadata.unsignable.DateWithTimeZone
{
    private static final long serialVersionUID = 1L;
    
    public DateTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected DateTypeImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
