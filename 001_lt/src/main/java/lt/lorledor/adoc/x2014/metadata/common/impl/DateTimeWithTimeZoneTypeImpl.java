/*
 * Holds a date-time value for the common metadata DateTimeWithTimeZoneType, relying on the
 * library's date holder for parsing, validation and storage.
 */
package lt.lorledor.adoc.x2014.metadata.common.impl;

import lt.lorledor.adoc.x2014.metadata.common.DateTimeWithTimeZoneType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaGDateHolderEx;

/**
 * An XML schema type.
 * (@http://www.lorledor.lt/adoc/2014/metadata/common:DateTimeWithTimeZoneType).
 */
public class DateTimeWithTimeZoneTypeImpl extends JavaGDateHolderEx
        implements DateTimeWithTimeZoneType {

    public DateTimeWithTimeZoneTypeImpl(SchemaType schemaType) {
        // False marks simple content: the value carries no attributes or child elements.
        super(schemaType, false);
    }

    protected DateTimeWithTimeZoneTypeImpl(SchemaType schemaType, boolean b) {
        super(schemaType, b);
    }
}
