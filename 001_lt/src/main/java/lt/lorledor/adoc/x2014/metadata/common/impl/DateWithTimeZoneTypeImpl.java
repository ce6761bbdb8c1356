/*
 * Holds a date value for DateWithTimeZoneType, with the inherited date holder doing all parsing,
 * validation and storage.
 */
package lt.lorledor.adoc.x2014.metadata.common.impl;

import lt.lorledor.adoc.x2014.metadata.common.DateWithTimeZoneType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaGDateHolderEx;

/**
 * An XML schema type.
 * (@http://www.lorledor.lt/adoc/2014/metadata/common:DateWithTimeZoneType).
 */
public class DateWithTimeZoneTypeImpl extends JavaGDateHolderEx implements DateWithTimeZoneType {

    public DateWithTimeZoneTypeImpl(SchemaType schemaType) {
        // False marks simple content, with no attributes or child elements.
        super(schemaType, false);
    }

    protected DateWithTimeZoneTypeImpl(SchemaType schemaType, boolean b) {
        super(schemaType, b);
    }
}
