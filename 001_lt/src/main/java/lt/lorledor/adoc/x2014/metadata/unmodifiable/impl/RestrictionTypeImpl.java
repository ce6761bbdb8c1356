/*
 * Reads and writes the four child values of a restriction element in the XMLBeans store: a date,
 * two boolean flags and a text reason. Each value has a plain getter and setter that convert to
 * and from Java values, and an x-prefixed pair that works on the XML value objects themselves.
 * Every accessor takes the object's monitor and checks that the object is still attached before
 * reaching the store. Setters look up the first child of the name and create it when absent, so
 * repeated calls overwrite one element instead of adding more. The two flags and the reason also
 * have isSet and unset calls; the date has neither.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable.impl;

import lt.lorledor.adoc.x2014.metadata.common.DateType;
import lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML restrictionType(@http://www.lorledor.lt/adoc/2014/metadata/unmodifiable).
 *
 * This is a complex type.
 */
public class RestrictionTypeImpl extends SignableElementTypeImpl implements RestrictionType
{
    /**
     * Receives the schema type for this instance and hands it unchanged to the signable-element
     * parent.
     */
    public RestrictionTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    /**
     * Names of the four children; each accessor looks only at position 0 of its name, so any later
     * child with the same name is neither read nor written here.
     */
    private static final javax.xml.namespace.QName DATE = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "date");
    private static final javax.xml.namespace.QName CONTENTRESTRICTION = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "contentRestriction");
    private static final javax.xml.namespace.QName METADATARESTRICTION = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "metadataRestriction");
    private static final javax.xml.namespace.QName REASON = new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/unmodifiable", "reason");


    /**
     * Gets the "date" element
     */
    @Override
    public java.util.Calendar getDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Read as a SimpleValue so its text can be converted to a Calendar by
            // getCalendarValue.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DATE, 0);
            if (target == null)
            {
                // An absent date reads as null, which callers must tell apart from a present date.
                return null;
            }
            return target.getCalendarValue();
        }
    }

    /**
     * Gets (as xml) the "date" element
     */
    @Override
    public DateType xgetDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            DateType target = null;
            // Hands back the XML object itself, or null when absent, with no conversion; edits
            // made through the returned object change the document directly.
            target = (DateType)get_store().find_element_user(DATE, 0);
            return target;
        }
    }

    /**
     * Sets the "date" element
     */
    @Override
    public void setDate(java.util.Calendar date)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DATE, 0);
            if (target == null)
            {
                // Creates the date child on first use, so later calls reuse this same element
                // instead of appending another.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(DATE);
            }
            target.setCalendarValue(date);
        }
    }

    /**
     * Sets (as xml) the "date" element
     */
    @Override
    public void xsetDate(DateType date)
    {
        synchronized (monitor())
        {
            check_orphaned();
            DateType target = null;
            target = (DateType)get_store().find_element_user(DATE, 0);
            if (target == null)
            {
                target = (DateType)get_store().add_element_user(DATE);
            }
            // set copies the contents of the given value into the element found or created, so the
            // caller's object does not itself become part of the document.
            target.set(date);
        }
    }

    /**
     * Gets the "contentRestriction" element
     */
    @Override
    public boolean getContentRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Only the first contentRestriction child is consulted.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CONTENTRESTRICTION, 0);
            if (target == null)
            {
                // An absent flag reads as false, so this getter alone cannot tell a missing
                // element from an explicit false; isSetContentRestriction makes that distinction.
                return false;
            }
            return target.getBooleanValue();
        }
    }

    /**
     * Gets (as xml) the "contentRestriction" element
     */
    @Override
    public org.apache.xmlbeans.XmlBoolean xgetContentRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            // No default here: null is returned when the element is absent.
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_element_user(CONTENTRESTRICTION, 0);
            return target;
        }
    }

    /**
     * True if has "contentRestriction" element
     */
    @Override
    public boolean isSetContentRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True whenever at least one such child exists, whatever its value, so an element
            // holding false still counts as set.
            return get_store().count_elements(CONTENTRESTRICTION) != 0;
        }
    }

    /**
     * Sets the "contentRestriction" element
     */
    @Override
    public void setContentRestriction(boolean contentRestriction)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(CONTENTRESTRICTION, 0);
            if (target == null)
            {
                // Created on first set; calling set true then set false leaves one element that
                // reads false.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(CONTENTRESTRICTION);
            }
            target.setBooleanValue(contentRestriction);
        }
    }

    /**
     * Sets (as xml) the "contentRestriction" element
     */
    @Override
    public void xsetContentRestriction(org.apache.xmlbeans.XmlBoolean contentRestriction)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_element_user(CONTENTRESTRICTION, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlBoolean)get_store().add_element_user(CONTENTRESTRICTION);
            }
            // Copies the given XmlBoolean's contents into the stored element rather than attaching
            // the caller's object.
            target.set(contentRestriction);
        }
    }

    /**
     * Unsets the "contentRestriction" element
     */
    @Override
    public void unsetContentRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first contentRestriction child; with a single child present,
            // getContentRestriction afterwards falls back to false and isSetContentRestriction to
            // false.
            get_store().remove_element(CONTENTRESTRICTION, 0);
        }
    }

    /**
     * Gets the "metadataRestriction" element
     */
    @Override
    public boolean getMetadataRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Same first-child rule as contentRestriction: only position 0 of metadataRestriction
            // is read.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(METADATARESTRICTION, 0);
            if (target == null)
            {
                // A missing metadataRestriction reads as false, indistinguishable here from an
                // explicit false; isSetMetadataRestriction tells the two apart.
                return false;
            }
            return target.getBooleanValue();
        }
    }

    /**
     * Gets (as xml) the "metadataRestriction" element
     */
    @Override
    public org.apache.xmlbeans.XmlBoolean xgetMetadataRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_element_user(METADATARESTRICTION, 0);
            // Null when absent, unlike the boolean getter, which substitutes false.
            return target;
        }
    }

    /**
     * True if has "metadataRestriction" element
     */
    @Override
    public boolean isSetMetadataRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts presence, not value: an element holding false gives true here.
            return get_store().count_elements(METADATARESTRICTION) != 0;
        }
    }

    /**
     * Sets the "metadataRestriction" element
     */
    @Override
    public void setMetadataRestriction(boolean metadataRestriction)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(METADATARESTRICTION, 0);
            if (target == null)
            {
                // Added only when no metadataRestriction exists yet, so the flag stays a single
                // element however often it is set.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(METADATARESTRICTION);
            }
            target.setBooleanValue(metadataRestriction);
        }
    }

    /**
     * Sets (as xml) the "metadataRestriction" element
     */
    @Override
    public void xsetMetadataRestriction(org.apache.xmlbeans.XmlBoolean metadataRestriction)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_element_user(METADATARESTRICTION, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlBoolean)get_store().add_element_user(METADATARESTRICTION);
            }
            // The passed XmlBoolean's contents are copied in; the caller keeps its own separate
            // object.
            target.set(metadataRestriction);
        }
    }

    /**
     * Unsets the "metadataRestriction" element
     */
    @Override
    public void unsetMetadataRestriction()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Drops the first metadataRestriction child, after which a lone flag reads as absent
            // and getMetadataRestriction returns false.
            get_store().remove_element(METADATARESTRICTION, 0);
        }
    }

    /**
     * Gets the "reason" element
     */
    @Override
    public java.lang.String getReason()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // The reason text is taken from the first reason child only.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REASON, 0);
            if (target == null)
            {
                // Unlike the boolean flags, an absent reason reads as null, not as an empty
                // string.
                return null;
            }
            // Returns the element's text content as a String.
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "reason" element
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetReason()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(REASON, 0);
            // The XmlString object itself is returned, or null when no reason child exists.
            return target;
        }
    }

    /**
     * True if has "reason" element
     */
    @Override
    public boolean isSetReason()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True as soon as one reason child exists, even if its text is empty.
            return get_store().count_elements(REASON) != 0;
        }
    }

    /**
     * Sets the "reason" element
     */
    @Override
    public void setReason(java.lang.String reason)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(REASON, 0);
            if (target == null)
            {
                // Created on first use, so setReason twice with different text leaves one reason
                // element holding the second text.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(REASON);
            }
            target.setStringValue(reason);
        }
    }

    /**
     * Sets (as xml) the "reason" element
     */
    @Override
    public void xsetReason(org.apache.xmlbeans.XmlString reason)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(REASON, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(REASON);
            }
            // Copies the given XmlString's contents into the stored element instead of attaching
            // the caller's object.
            target.set(reason);
        }
    }

    /**
     * Unsets the "reason" element
     */
    @Override
    public void unsetReason()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first reason child; with only one present, getReason then returns null
            // and isSetReason false.
            get_store().remove_element(REASON, 0);
        }
    }
}
