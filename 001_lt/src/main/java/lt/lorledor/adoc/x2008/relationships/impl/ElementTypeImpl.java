/*
 * Reads and writes the two attributes of an Element node in the XMLBeans store: a boolean
 * in-source-part and a name-valued ref-id. Each attribute has two pairs of methods. The plain pair
 * goes through SimpleValue and converts to boolean or String, and the x-pair hands back or takes
 * the XML-typed XmlBoolean or XmlNCName object. Every accessor locks the shared monitor and checks
 * that the node is still attached before using the store. Each setter looks the attribute up first
 * and adds it only when it is missing, so repeated sets overwrite one attribute rather than
 * creating duplicates.
 */
package lt.lorledor.adoc.x2008.relationships.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.relationships.ElementType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlNCName;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Complex content of an "Element" element, with the "in-source-part" and "ref-id" attributes.
 */
public class ElementTypeImpl extends XmlComplexContentImpl implements ElementType
{
    
    public ElementTypeImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * The empty namespace URI means both attributes match only when they are written without a
     * namespace prefix.
     */
    private static final QName INSOURCEPART$0 = new QName("", "in-source-part");
    private static final QName REFID$2 = new QName("", "ref-id");
    
    
    /**
     * Gets the "in-source-part" attribute
     */
    @Override
    public boolean getInSourcePart()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(INSOURCEPART$0);
            if (target == null)
            {
                // A missing attribute reads as false, so this getter cannot tell an absent
                // attribute from an explicit false; use xgetInSourcePart, which gives null when it
                // is absent.
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "in-source-part" attribute
     */
    @Override
    public XmlBoolean xgetInSourcePart()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean)get_store().find_attribute_user(INSOURCEPART$0);
            // No default applies here: the result is null when the attribute is absent.
            return target;
        }
    }
    
    /**
     * Sets the "in-source-part" attribute
     */
    @Override
    public void setInSourcePart(boolean inSourcePart)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(INSOURCEPART$0);
            if (target == null)
            {
                // The attribute is created on the first set, and later sets reuse the same node.
                target = (SimpleValue)get_store().add_attribute_user(INSOURCEPART$0);
            }
            target.setBooleanValue(inSourcePart);
        }
    }
    
    /**
     * Sets (as xml) the "in-source-part" attribute
     */
    @Override
    public void xsetInSourcePart(XmlBoolean inSourcePart)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean)get_store().find_attribute_user(INSOURCEPART$0);
            if (target == null)
            {
                target = (XmlBoolean)get_store().add_attribute_user(INSOURCEPART$0);
            }
            // Takes its value from the given XmlBoolean, so the value is written as an XML-typed
            // object rather than converted from a Java boolean.
            target.set(inSourcePart);
        }
    }
    
    /**
     * Gets the "ref-id" attribute
     */
    @Override
    public String getRefId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(REFID$2);
            if (target == null)
            {
                // An absent ref-id gives null, not an empty string.
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "ref-id" attribute
     */
    @Override
    public XmlNCName xgetRefId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlNCName target = null;
            target = (XmlNCName)get_store().find_attribute_user(REFID$2);
            // Null when ref-id is absent, matching getRefId.
            return target;
        }
    }
    
    /**
     * Sets the "ref-id" attribute
     */
    @Override
    public void setRefId(String refId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue)get_store().find_attribute_user(REFID$2);
            if (target == null)
            {
                // The attribute is created on the first set only, so calling setRefId twice leaves
                // one ref-id holding the second value.
                target = (SimpleValue)get_store().add_attribute_user(REFID$2);
            }
            target.setStringValue(refId);
        }
    }
    
    /**
     * Sets (as xml) the "ref-id" attribute
     */
    @Override
    public void xsetRefId(XmlNCName refId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlNCName target = null;
            target = (XmlNCName)get_store().find_attribute_user(REFID$2);
            if (target == null)
            {
                target = (XmlNCName)get_store().add_attribute_user(REFID$2);
            }
            target.set(refId);
        }
    }
}
