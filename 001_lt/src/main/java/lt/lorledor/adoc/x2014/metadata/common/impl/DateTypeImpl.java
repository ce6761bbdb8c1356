package lt.lorledor.adoc.x2014.metadata.common.impl;

import lt.lorledor.adoc.x2014.metadata.common.DateTimeWithTimeZoneType;
import lt.lorledor.adoc.x2014.metadata.common.DateType;
import lt.lorledor.adoc.x2014.metadata.common.DateWithTimeZoneType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlUnionImpl;

/**
 * An XML schema type.
 * (@http://www.lorledor.lt/adoc/2014/metadata/common:DateType).
 * <p>
 * This is a union type. Instances are of one of the following types:
 * lt.lorledor.adoc.x2014.metadata.common.DateTimeWithTimeZoneType
 * lt.lorledor.adoc.x2014.metadata.common.DateWithTimeZoneType
 */
public class DateTypeImpl extends XmlUnionImpl
        implements DateTimeWithTimeZoneType, DateType, DateWithTimeZoneType {

    public DateTypeImpl(SchemaType schemaType) {
        // Union value: the instance holds either a date-time or a date, both with time zone, so it
        // implements all three interfaces.
        super(schemaType, false);
    }

    protected DateTypeImpl(SchemaType schemaType, boolean b) {
        // Lets subclasses choose the holder flag that the public constructor fixes to false.
        super(schemaType, b);
    }
}
