/*
 * Holds a string value of the common-metadata AdditionalCodeType together with an optional
 * unqualified codeType attribute, both kept in the XmlBeans store behind this object. Each
 * accessor takes the store's monitor and checks that the object is still attached before touching
 * the store. Reads only look the attribute up and never create it. Writes add it on first use and
 * overwrite it afterwards, so at most one codeType is ever created.
 */
package lt.lorledor.adoc.x2014.metadata.common.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2014.metadata.common.AdditionalCodeType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;

/**
 * An XML schema type.
 * (@http://www.lorledor.lt/adoc/2014/metadata/common:AdditionalCodeType).
 *
 */
public class AdditionalCodeTypeImpl extends JavaStringHolderEx implements AdditionalCodeType
{

    public AdditionalCodeTypeImpl(SchemaType sType)
    {
        // Passes true as the holder's complex flag, which lets the string value carry the codeType
        // attribute handled below.
        super(sType, true);
    }

    /**
     * Leaves the flag to the caller instead of fixing it to true.
     */
    protected AdditionalCodeTypeImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }

    /**
     * Empty namespace: codeType is matched only as an unqualified attribute, not one carrying a
     * namespace prefix.
     */
    private static final QName codeTypeName = new QName("", "codeType");

    /**
     * Gets the "codeType" attribute
     */
    public String getCodeType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object target = null;
            SimpleValue ix = (SimpleValue) get_store().find_attribute_user(codeTypeName);
            if (ix == null)
            {
                // An absent attribute reads as null rather than an empty string, so callers can
                // tell missing from blank.
                return null;
            }
            else
            {
                return ix.getStringValue();
            }
        }
    }

    /**
     * Gets (as xml) the "codeType" attribute
     */
    public org.apache.xmlbeans.XmlString xgetCodeType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object target = null;
            // Returns the store's own attribute object, or null when absent, so changes made
            // through it change this document.
            return (org.apache.xmlbeans.XmlString) get_store().
                    find_attribute_user(codeTypeName);
        }
    }

    /**
     * Sets the "codeType" attribute
     */
    public void setCodeType(String codeType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object target = null;
            SimpleValue ix = (SimpleValue) get_store().find_attribute_user(codeTypeName);
            if (ix == null)
            {
                // The first write creates the attribute and later writes reuse it, so setting
                // twice never duplicates codeType.
                ix = (SimpleValue) get_store().add_attribute_user(codeTypeName);
            }
            ix.setStringValue(codeType);
        }
    }

    /**
     * Sets (as xml) the "codeType" attribute
     */
    public void xsetCodeType(org.apache.xmlbeans.XmlString codeType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Object target = null;
            org.apache.xmlbeans.XmlString ix = (org.apache.xmlbeans.XmlString) get_store()
                    .find_attribute_user(codeTypeName);
            if (ix == null)
            {
                ix = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(codeTypeName);
            }
            // Copies the given value into the stored attribute instead of keeping a reference to
            // the argument.
            ix.set(codeType);
        }
    }
}
