/*
 * Exposes six attributes of one XML element as typed Java values: name, namespace, mandatory,
 * mandatory-when, single and must-sign. Each one is read and written through the attribute store
 * the base class holds. Every accessor first takes the lock from monitor(), then calls
 * check_orphaned(), then works on get_store(), so all accessors on one object share one lock. Each
 * getter has two forms: a plain getter that returns a Java value, and an x-prefixed getter that
 * returns the live typed XML object. Setters create the attribute only when it is absent. Unset
 * and isSet methods track whether the attribute is physically present.
 */
package lt.lorledor.adoc.x2008.metadata.profile.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions;
import lt.lorledor.adoc.x2008.metadata.profile.PropertyType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML Schema validation type object.
 * <p/>
 * This is a complex type.
 */
public class PropertyTypeImpl extends XmlComplexContentImpl implements PropertyType
{

    /**
     * Hands the schema type to the base class, which the accessors rely on when
     * get_default_attribute_value looks up attribute defaults.
     */
    public PropertyTypeImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Each attribute name has an empty namespace URI, so the attributes are matched unqualified on
     * the element; every accessor keys the store by one of these constants.
     */
    private static final QName ATTR_NAME = new QName("", "name");
    private static final QName ATTR_NAMESPACE = new QName("", "namespace");
    private static final QName ATTR_MANDATORY = new QName("", "mandatory");
    private static final QName ATTR_MANDATORY_WHEN = new QName("", "mandatory-when");
    private static final QName ATTR_SINGLE = new QName("", "single");
    private static final QName ATTR_MUST_SIGN = new QName("", "must-sign");

    /**
     * Gets the "name" attribute
     */
    @Override
    public String getName()
    {
        // The lock is held across the whole find-and-read sequence; setters hold it across
        // find-then-add, so two concurrent setters cannot both add the same attribute.
        synchronized (monitor())
        {
            // Runs before any store access so that a disconnected object fails at once instead of
            // reading a store it no longer belongs to.
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(ATTR_NAME);
            // Unlike the other getters, this one does not consult a schema default, so an element
            // without the attribute yields null.
            if (x == null)
                return null;
            return x.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "name" attribute
     */
    @Override
    public XmlString xgetName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Returns the stored attribute object itself, or null when the element has no name
            // attribute.
            XmlString x = (XmlString) get_store().find_attribute_user(ATTR_NAME);
            return x;
        }
    }

    /**
     * Sets the "name" attribute
     */
    @Override
    public void setName(String name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Find first and add only on a miss, so repeated calls overwrite one attribute instead
            // of adding duplicates.
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(ATTR_NAME);
            if (x == null)
            {
                x = (SimpleValue) get_store().add_attribute_user(ATTR_NAME);
            }
            x.setStringValue(name);
        }
    }

    /**
     * Sets (as xml) the "name" attribute
     */
    @Override
    public void xsetName(XmlString name)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString x = (XmlString) get_store().find_attribute_user(ATTR_NAME);
            if (x == null)
            {
                x = (XmlString) get_store().add_attribute_user(ATTR_NAME);
            }
            // Copies the value of the passed XmlString into the attribute held by this element.
            x.set(name);
        }
    }

    /**
     * Gets the "namespace" attribute
     */
    @Override
    public String getNamespace()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(ATTR_NAMESPACE);
            // When the attribute is absent, the schema default for this attribute is used; null
            // comes back only when both are missing.
            if (x == null)
            {
                x = (SimpleValue) get_default_attribute_value(ATTR_NAMESPACE);
            }
            if (x == null)
                return null;
            return x.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "namespace" attribute
     */
    @Override
    public XmlString xgetNamespace()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString x = (XmlString) get_store().find_attribute_user(ATTR_NAMESPACE);
            if (x == null)
            {
                // Like the plain getter, this falls back to the default object when the element
                // lacks the attribute, so a non-null result does not prove the attribute is
                // present.
                x = (XmlString) get_default_attribute_value(ATTR_NAMESPACE);
            }
            return x;
        }
    }

    /**
     * True if has "namespace" attribute
     */
    @Override
    public boolean isSetNamespace()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Only physical presence counts; a value supplied purely by the schema default still
            // reports false here.
            return get_store().find_attribute_user(ATTR_NAMESPACE) != null;
        }
    }

    /**
     * Sets the "namespace" attribute
     */
    @Override
    public void setNamespace(String namespace)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(ATTR_NAMESPACE);
            if (x == null)
            {
                // Adds the attribute on first use; afterwards isSetNamespace reports true.
                x = (SimpleValue) get_store().add_attribute_user(ATTR_NAMESPACE);
            }
            x.setStringValue(namespace);
        }
    }

    /**
     * Sets (as xml) the "namespace" attribute
     */
    @Override
    public void xsetNamespace(XmlString namespace)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlString x = (XmlString) get_store().find_attribute_user(ATTR_NAMESPACE);
            if (x == null)
            {
                x = (XmlString) get_store().add_attribute_user(ATTR_NAMESPACE);
            }
            x.set(namespace);
        }
    }

    /**
     * Unsets the "namespace" attribute
     */
    @Override
    public void unsetNamespace()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, getNamespace and xgetNamespace fall back to the schema default again.
            get_store().remove_attribute(ATTR_NAMESPACE);
        }
    }

    /**
     * Gets the "mandatory" attribute
     */
    @Override
    public boolean getMandatory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(ATTR_MANDATORY);
            if (x == null)
            {
                // The same absent-then-default fallback as namespace, applied to a boolean.
                x = (SimpleValue) get_default_attribute_value(ATTR_MANDATORY);
            }
            // With neither the attribute nor a default present, the result is false; for example,
            // an element lacking mandatory returns false here, while xgetMandatory returns null.
            if (x == null)
                return false;
            return x.getBooleanValue();
        }
    }

    /**
     * Gets (as xml) the "mandatory" attribute
     */
    @Override
    public XmlBoolean xgetMandatory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean x = (XmlBoolean) get_store().find_attribute_user(ATTR_MANDATORY);
            if (x == null)
            {
                // May return the default object, or null; callers must check before dereferencing.
                x = (XmlBoolean) get_default_attribute_value(ATTR_MANDATORY);
            }
            return x;
        }
    }

    /**
     * True if has "mandatory" attribute
     */
    @Override
    public boolean isSetMandatory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Ignores defaults, so getMandatory can differ from what isSetMandatory implies when
            // the schema supplies a default.
            return get_store().find_attribute_user(ATTR_MANDATORY) != null;
        }
    }

    /**
     * Sets the "mandatory" attribute
     */
    @Override
    public void setMandatory(boolean mandatory)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(ATTR_MANDATORY);
            if (x == null)
            {
                x = (SimpleValue) get_store().add_attribute_user(ATTR_MANDATORY);
            }
            // Writes the boolean into the existing or newly added attribute.
            x.setBooleanValue(mandatory);
        }
    }

    /**
     * Sets (as xml) the "mandatory" attribute
     */
    @Override
    public void xsetMandatory(XmlBoolean mandatory)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean x = (XmlBoolean) get_store().find_attribute_user(ATTR_MANDATORY);
            if (x == null)
            {
                x = (XmlBoolean) get_store().add_attribute_user(ATTR_MANDATORY);
            }
            x.set(mandatory);
        }
    }

    /**
     * Unsets the "mandatory" attribute
     */
    @Override
    public void unsetMandatory()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removing the attribute lets getMandatory fall back to the default, or to false.
            get_store().remove_attribute(ATTR_MANDATORY);
        }
    }

    /**
     * Gets the "mandatory-when" attribute
     */
    @Override
    public MandatoryConditions.Enum getMandatoryWhen()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(ATTR_MANDATORY_WHEN);
            if (x == null)
            {
                x = (SimpleValue) get_default_attribute_value(ATTR_MANDATORY_WHEN);
            }
            if (x == null)
                return null;
            // Returns the enumeration constant stored in the attribute; null only when neither the
            // attribute nor a default exists.
            return (MandatoryConditions.Enum) x.getEnumValue();
        }
    }

    /**
     * Gets (as xml) the "mandatory-when" attribute
     */
    @Override
    public MandatoryConditions xgetMandatoryWhen()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Returns the attribute as the MandatoryConditions type, falling back to its default.
            MandatoryConditions x = (MandatoryConditions) get_store().find_attribute_user(ATTR_MANDATORY_WHEN);
            if (x == null)
            {
                x = (MandatoryConditions) get_default_attribute_value(ATTR_MANDATORY_WHEN);
            }
            return x;
        }
    }

    /**
     * True if has "mandatory-when" attribute
     */
    @Override
    public boolean isSetMandatoryWhen()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence test only; a default value does not count.
            return get_store().find_attribute_user(ATTR_MANDATORY_WHEN) != null;
        }
    }

    /**
     * Sets the "mandatory-when" attribute
     */
    @Override
    public void setMandatoryWhen(MandatoryConditions.Enum mandatoryWhen)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(ATTR_MANDATORY_WHEN);
            if (x == null)
            {
                x = (SimpleValue) get_store().add_attribute_user(ATTR_MANDATORY_WHEN);
            }
            // Stores the given enumeration constant in the attribute, adding the attribute first
            // if needed.
            x.setEnumValue(mandatoryWhen);
        }
    }

    /**
     * Sets (as xml) the "mandatory-when" attribute
     */
    @Override
    public void xsetMandatoryWhen(MandatoryConditions mandatoryWhen)
    {
        synchronized (monitor())
        {
            check_orphaned();
            MandatoryConditions x = (MandatoryConditions) get_store().find_attribute_user(ATTR_MANDATORY_WHEN);
            if (x == null)
            {
                x = (MandatoryConditions) get_store().add_attribute_user(ATTR_MANDATORY_WHEN);
            }
            // Copies the value from the passed MandatoryConditions object into this element's
            // attribute.
            x.set(mandatoryWhen);
        }
    }

    /**
     * Unsets the "mandatory-when" attribute
     */
    @Override
    public void unsetMandatoryWhen()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Afterwards the mandatory-when getters report the default, if any.
            get_store().remove_attribute(ATTR_MANDATORY_WHEN);
        }
    }

    /**
     * Gets the "single" attribute
     */
    @Override
    public boolean getSingle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(ATTR_SINGLE);
            if (x == null)
            {
                x = (SimpleValue) get_default_attribute_value(ATTR_SINGLE);
            }
            // Returns false when neither the attribute nor a default is present.
            if (x == null)
                return false;
            return x.getBooleanValue();
        }
    }

    /**
     * Gets (as xml) the "single" attribute
     */
    @Override
    public XmlBoolean xgetSingle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean x = (XmlBoolean) get_store().find_attribute_user(ATTR_SINGLE);
            if (x == null)
            {
                // Returns the stored attribute, or else its default, or null.
                x = (XmlBoolean) get_default_attribute_value(ATTR_SINGLE);
            }
            return x;
        }
    }

    /**
     * True if has "single" attribute
     */
    @Override
    public boolean isSetSingle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True only when the element itself carries single.
            return get_store().find_attribute_user(ATTR_SINGLE) != null;
        }
    }

    /**
     * Sets the "single" attribute
     */
    @Override
    public void setSingle(boolean single)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(ATTR_SINGLE);
            if (x == null)
            {
                x = (SimpleValue) get_store().add_attribute_user(ATTR_SINGLE);
            }
            // For example, setSingle(true) on an element without the attribute adds it and stores
            // true; a later setSingle(false) finds it and overwrites it.
            x.setBooleanValue(single);
        }
    }

    /**
     * Sets (as xml) the "single" attribute
     */
    @Override
    public void xsetSingle(XmlBoolean single)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean x = (XmlBoolean) get_store().find_attribute_user(ATTR_SINGLE);
            if (x == null)
            {
                x = (XmlBoolean) get_store().add_attribute_user(ATTR_SINGLE);
            }
            x.set(single);
        }
    }

    /**
     * Unsets the "single" attribute
     */
    @Override
    public void unsetSingle()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes single so that later reads go through the default path again.
            get_store().remove_attribute(ATTR_SINGLE);
        }
    }

    /**
     * Gets the "must-sign" attribute
     */
    @Override
    public boolean getMustSign()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(ATTR_MUST_SIGN);
            if (x == null)
            {
                // The same default fallback as the other boolean attributes.
                x = (SimpleValue) get_default_attribute_value(ATTR_MUST_SIGN);
            }
            // Returns false when neither the attribute nor a default is present.
            if (x == null)
                return false;
            return x.getBooleanValue();
        }
    }

    /**
     * Gets (as xml) the "must-sign" attribute
     */
    @Override
    public XmlBoolean xgetMustSign()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean x = (XmlBoolean) get_store().find_attribute_user(ATTR_MUST_SIGN);
            if (x == null)
            {
                x = (XmlBoolean) get_default_attribute_value(ATTR_MUST_SIGN);
            }
            // May be the default object or null; the attribute's presence must be tested with
            // isSetMustSign.
            return x;
        }
    }

    /**
     * True if has "must-sign" attribute
     */
    @Override
    public boolean isSetMustSign()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Checks only the element's own attributes.
            return get_store().find_attribute_user(ATTR_MUST_SIGN) != null;
        }
    }

    /**
     * Sets the "must-sign" attribute
     */
    @Override
    public void setMustSign(boolean mustSign)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue x = (SimpleValue) get_store().find_attribute_user(ATTR_MUST_SIGN);
            if (x == null)
            {
                x = (SimpleValue) get_store().add_attribute_user(ATTR_MUST_SIGN);
            }
            // Writes into the single must-sign attribute, which is created only on the first
            // write.
            x.setBooleanValue(mustSign);
        }
    }

    /**
     * Sets (as xml) the "must-sign" attribute
     */
    @Override
    public void xsetMustSign(XmlBoolean mustSign)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlBoolean x = (XmlBoolean) get_store().find_attribute_user(ATTR_MUST_SIGN);
            if (x == null)
            {
                x = (XmlBoolean) get_store().add_attribute_user(ATTR_MUST_SIGN);
            }
            // Copies the passed XmlBoolean's value into this element's attribute.
            x.set(mustSign);
        }
    }

    /**
     * Unsets the "must-sign" attribute
     */
    @Override
    public void unsetMustSign()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removing must-sign restores the default-or-false reading in getMustSign.
            get_store().remove_attribute(ATTR_MUST_SIGN);
        }
    }
}
