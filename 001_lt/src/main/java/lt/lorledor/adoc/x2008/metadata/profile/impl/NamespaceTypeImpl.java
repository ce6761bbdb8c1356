/*
 * Backs a namespaceType element carrying two optional unqualified attributes, prefix and url, both
 * kept in the XmlBeans store rather than in fields. Each attribute has the same set of accessors:
 * string read, typed read, presence test, string write, typed write and removal. Every method
 * takes the monitor and calls check_orphaned before it reaches the store. Writers look the
 * attribute up and create it only when missing, so an element never gains a second copy through
 * these setters.
 */
package lt.lorledor.adoc.x2008.metadata.profile.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.profile.NamespaceType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML namespaceType(@http://www.lorledor.lt/adoc/2008/metadata/profile).
 *
 * This is a complex type.
 */
public class NamespaceTypeImpl extends XmlComplexContentImpl implements NamespaceType {
    public NamespaceTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * The empty namespace URI means the attribute is matched without a namespace; a
     * namespace-qualified prefix attribute would not be found.
     */
    private static final QName prefixName =
        new QName("", "prefix");
    private static final QName urlName =
        new QName("", "url");

    /**
     * Gets the "prefix" attribute
     */
    @Override
    public String getPrefix() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // A missing attribute gives null; isSetPrefix tells absence apart from a present
            // value.
            target = (SimpleValue) get_store().find_attribute_user(prefixName);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "prefix" attribute
     */
    @Override
    public XmlString xgetPrefix() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Returns the live XmlString held in the store, or null when the attribute is absent,
            // so changes made through the returned object alter the document.
            target = (XmlString) get_store().find_attribute_user(prefixName);
            return target;
        }
    }

    /**
     * True if has "prefix" attribute
     */
    @Override
    public boolean isSetPrefix() {
        synchronized (monitor()) {
            check_orphaned();
            // Presence is decided purely by whether the store finds the attribute, not by its
            // value.
            return get_store().find_attribute_user(prefixName) != null;
        }
    }

    /**
     * Sets the "prefix" attribute
     */
    @Override
    public void setPrefix(String prefix) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Find-then-create keeps a single prefix attribute however many times this runs.
            target = (SimpleValue) get_store().find_attribute_user(prefixName);
            if (target == null) {
                target = (SimpleValue) get_store().add_attribute_user(prefixName);
            }
            target.setStringValue(prefix);
        }
    }

    /**
     * Sets (as xml) the "prefix" attribute
     */
    @Override
    public void xsetPrefix(XmlString prefix) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(prefixName);
            if (target == null) {
                target = (XmlString) get_store().add_attribute_user(prefixName);
            }
            // set copies the argument's value into the stored attribute, so the argument itself
            // does not become part of the document.
            target.set(prefix);
        }
    }

    /**
     * Unsets the "prefix" attribute
     */
    @Override
    public void unsetPrefix() {
        synchronized (monitor()) {
            check_orphaned();
            // Removing an absent attribute simply leaves the element without it; afterwards
            // getPrefix returns null and isSetPrefix returns false.
            get_store().remove_attribute(prefixName);
        }
    }

    /**
     * Gets the "url" attribute
     */
    @Override
    public String getUrl() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            // Same lookup as for prefix, using the unqualified url name.
            target = (SimpleValue) get_store().find_attribute_user(urlName);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "url" attribute
     */
    @Override
    public XmlString xgetUrl() {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            // Hands back the stored XmlString itself, or null when url is missing.
            target = (XmlString) get_store().find_attribute_user(urlName);
            return target;
        }
    }

    /**
     * True if has "url" attribute
     */
    @Override
    public boolean isSetUrl() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(urlName) != null;
        }
    }

    /**
     * Sets the "url" attribute
     */
    @Override
    public void setUrl(String url) {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(urlName);
            if (target == null) {
                // Creates the url attribute on first write; later calls reuse it.
                target = (SimpleValue) get_store().add_attribute_user(urlName);
            }
            target.setStringValue(url);
        }
    }

    /**
     * Sets (as xml) the "url" attribute
     */
    @Override
    public void xsetUrl(XmlString url) {
        synchronized (monitor()) {
            check_orphaned();
            XmlString target = null;
            target = (XmlString) get_store().find_attribute_user(urlName);
            if (target == null) {
                target = (XmlString) get_store().add_attribute_user(urlName);
            }
            // Copies the given XmlString's value into the stored url attribute rather than storing
            // the argument.
            target.set(url);
        }
    }

    /**
     * Unsets the "url" attribute
     */
    @Override
    public void unsetUrl() {
        synchronized (monitor()) {
            check_orphaned();
            // After removal getUrl returns null and isSetUrl returns false.
            get_store().remove_attribute(urlName);
        }
    }
}
