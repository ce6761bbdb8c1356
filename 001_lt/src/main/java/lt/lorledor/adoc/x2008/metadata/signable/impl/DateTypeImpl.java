/*
 * Represents the dateType union, whose value may take either the date-time or the date form. All
 * handling of the value is inherited from XmlUnionImpl, and the constructors only forward the
 * schema type and flag.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML dateType(@http://www.lorledor.lt/adoc/2008/metadata/signable).
 *
 * This is a union type of dateTimeWithTimeZone and dateWithTimeZone.
 */
public class DateTypeImpl extends org.apache.xmlbeans.impl.values.XmlUnionImpl implements lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone, lt.lorledor.adoc.x2008.metadata.signable.DateType, lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone
{
    
    public DateTypeImpl(SchemaType sType)
    {
        // The public constructor passes false for the flag, and subclasses choose it through the
        // protected constructor.
        super(sType, false);
    }
    
    protected DateTypeImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
