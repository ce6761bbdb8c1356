/*
 * Holds an XML date value with a time zone; the value logic comes from JavaGDateHolderEx, and the
 * constructors only forward their arguments.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML dateWithTimeZone(@http://www.lorledor.lt/adoc/2008/metadata/signable).
 *
 * This is an atomic date type.
 */
public class DateWithTimeZoneImpl extends org.apache.xmlbeans.impl.values.JavaGDateHolderEx implements lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone
{
    
    public DateWithTimeZoneImpl(SchemaType sType)
    {
        super(sType, false);
    }
    
    protected DateWithTimeZoneImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
