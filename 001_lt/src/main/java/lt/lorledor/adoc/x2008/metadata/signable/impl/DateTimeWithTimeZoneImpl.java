/*
 * Holds an XML date-time value with a time zone; all value handling is inherited from
 * JavaGDateHolderEx, and both constructors pass the schema type and a flag straight through.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML dateTimeWithTimeZone(@http://www.lorledor.lt/adoc/2008/metadata/signable).
 *
 * This is an atomic date-time type.
 */
public class DateTimeWithTimeZoneImpl extends org.apache.xmlbeans.impl.values.JavaGDateHolderEx implements lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone
{
    
    public DateTimeWithTimeZoneImpl(SchemaType sType)
    {
        super(sType, false);
    }
    
    protected DateTimeWithTimeZoneImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
