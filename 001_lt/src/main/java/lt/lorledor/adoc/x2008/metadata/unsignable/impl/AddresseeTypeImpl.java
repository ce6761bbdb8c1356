/*
 * Backs an addressee element with four child elements, name, code and address as strings and
 * individual as a boolean, plus the ID attribute inherited from AbstractElementTypeImpl. Each
 * child has a plain accessor that converts through SimpleValue and an x-prefixed one that works on
 * the typed XmlString or XmlBoolean object held in the store. Every method locks the tree's
 * monitor, checks that the object is still attached, and looks up the first child with the
 * matching QName; setters add a child only when none is found. Name has no isSet or unset method
 * here, while code, address and individual have both.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.unsignable.AddresseeType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlString;

public class AddresseeTypeImpl extends AbstractElementTypeImpl implements AddresseeType {
    public AddresseeTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Child element names, all in the same namespace; each accessor pair must use the same
     * constant or reads and writes would hit different elements.
     */
    private static final QName NAME = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "name");
    private static final QName CODE = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "code");
    private static final QName ADDRESS = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "address");
    private static final QName INDIVIDUAL = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "individual");

    /**
     * Gets the "name" element
     */
    @Override
    public java.lang.String getName() {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            // Index 0 selects the first name child; a missing child gives null rather than an
            // empty string.
            target = (SimpleValue) this.get_store().find_element_user(AddresseeTypeImpl.NAME, 0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "name" element
     */
    @Override
    public XmlString xgetName() {
        synchronized (monitor()) {
            this.check_orphaned();
            XmlString target = null;
            target = (XmlString) this.get_store().find_element_user(AddresseeTypeImpl.NAME, 0);
            // Returns the stored XmlString itself, or null when there is no name child.
            return target;
        }
    }

    /**
     * Sets the "name" element
     */
    @Override
    public void setName(java.lang.String name) {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(AddresseeTypeImpl.NAME, 0);
            // Creates the child only when absent, so the element keeps a single name; for example,
            // setName("A") then setName("B") leaves one name holding "B".
            if (target == null) {
                target = (SimpleValue) this.get_store().add_element_user(AddresseeTypeImpl.NAME);
            }
            target.setStringValue(name);
        }
    }

    /**
     * Sets (as xml) the "name" element
     */
    @Override
    public void xsetName(XmlString name) {
        synchronized (monitor()) {
            this.check_orphaned();
            XmlString target = null;
            target = (XmlString) this.get_store().find_element_user(AddresseeTypeImpl.NAME, 0);
            if (target == null) {
                target = (XmlString) this.get_store().add_element_user(AddresseeTypeImpl.NAME);
            }
            // set copies the value of the given XmlString into the stored child instead of
            // inserting the passed object.
            target.set(name);
        }
    }

    /**
     * Gets the "code" element
     */
    @Override
    public String getCode() {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            // Same lookup as getName: first code child, or null when it is absent.
            target = (SimpleValue) this.get_store().find_element_user(AddresseeTypeImpl.CODE, 0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "code" element
     */
    @Override
    public XmlString xgetCode() {
        synchronized (monitor()) {
            this.check_orphaned();
            XmlString target = null;
            target = (XmlString) this.get_store().find_element_user(AddresseeTypeImpl.CODE, 0);
            return target;
        }
    }

    /**
     * True if has "code" element
     */
    @Override
    public boolean isSetCode() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Counts code children instead of fetching one; any count above zero means present.
            return this.get_store().count_elements(AddresseeTypeImpl.CODE) != 0;
        }
    }

    /**
     * Sets the "code" element
     */
    @Override
    public void setCode(String code) {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(AddresseeTypeImpl.CODE, 0);
            // Example: on an addressee with no code, setCode("A1") finds nothing, appends a code
            // child and writes "A1"; a later setCode("B2") finds that child and overwrites it, so
            // one code element remains.
            if (target == null) {
                target = (SimpleValue) this.get_store().add_element_user(AddresseeTypeImpl.CODE);
            }
            target.setStringValue(code);
        }
    }

    /**
     * Sets (as xml) the "code" element
     */
    @Override
    public void xsetCode(XmlString code) {
        synchronized (monitor()) {
            this.check_orphaned();
            XmlString target = null;
            target = (XmlString) this.get_store().find_element_user(AddresseeTypeImpl.CODE, 0);
            if (target == null) {
                // Adds a code child only when none exists, then copies the typed value into it.
                target = (XmlString) this.get_store().add_element_user(AddresseeTypeImpl.CODE);
            }
            target.set(code);
        }
    }

    /**
     * Unsets the "code" element
     */
    @Override
    public void unsetCode() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Removes the first code child.
            this.get_store().remove_element(AddresseeTypeImpl.CODE, 0);
        }
    }

    /**
     * Gets the "address" element
     */
    @Override
    public String getAddress() {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            // First address child, or null when it is absent.
            target = (SimpleValue) this.get_store().find_element_user(AddresseeTypeImpl.ADDRESS, 0);
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "address" element
     */
    @Override
    public XmlString xgetAddress() {
        synchronized (monitor()) {
            this.check_orphaned();
            XmlString target = null;
            target = (XmlString) this.get_store().find_element_user(AddresseeTypeImpl.ADDRESS, 0);
            return target;
        }
    }

    /**
     * True if has "address" element
     */
    @Override
    public boolean isSetAddress() {
        synchronized (monitor()) {
            this.check_orphaned();
            // True when at least one address child exists.
            return this.get_store().count_elements(AddresseeTypeImpl.ADDRESS) != 0;
        }
    }

    /**
     * Sets the "address" element
     */
    @Override
    public void setAddress(String address) {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(AddresseeTypeImpl.ADDRESS, 0);
            // Add only when missing, then overwrite, so the element keeps a single address.
            if (target == null) {
                target = (SimpleValue) this.get_store().add_element_user(AddresseeTypeImpl.ADDRESS);
            }
            target.setStringValue(address);
        }
    }

    /**
     * Sets (as xml) the "address" element
     */
    @Override
    public void xsetAddress(XmlString address) {
        synchronized (monitor()) {
            this.check_orphaned();
            XmlString target = null;
            target = (XmlString) this.get_store().find_element_user(AddresseeTypeImpl.ADDRESS, 0);
            if (target == null) {
                target = (XmlString) this.get_store().add_element_user(AddresseeTypeImpl.ADDRESS);
            }
            target.set(address);
        }
    }

    /**
     * Unsets the "address" element
     */
    @Override
    public void unsetAddress() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Removes the first address child.
            this.get_store().remove_element(AddresseeTypeImpl.ADDRESS, 0);
        }
    }

    /**
     * Gets the "individual" element
     */
    @Override
    public boolean getIndividual() {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(AddresseeTypeImpl.INDIVIDUAL, 0);
            // A missing individual child reads as false, the same as an explicit false; use
            // isSetIndividual to tell the two apart.
            if (target == null) {
                return false;
            }
            return target.getBooleanValue();
        }
    }

    /**
     * Gets (as xml) the "individual" element
     */
    @Override
    public XmlBoolean xgetIndividual() {
        synchronized (monitor()) {
            this.check_orphaned();
            XmlBoolean target = null;
            // Returns the stored XmlBoolean itself, or null when there is no individual child.
            target = (XmlBoolean) this.get_store().find_element_user(AddresseeTypeImpl.INDIVIDUAL, 0);
            return target;
        }
    }

    /**
     * True if has "individual" element
     */
    @Override
    public boolean isSetIndividual() {
        synchronized (monitor()) {
            this.check_orphaned();
            // The only way to tell an absent individual child from one holding false.
            return this.get_store().count_elements(AddresseeTypeImpl.INDIVIDUAL) != 0;
        }
    }

    /**
     * Sets the "individual" element
     */
    @Override
    public void setIndividual(boolean individual) {
        synchronized (monitor()) {
            this.check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) this.get_store().find_element_user(AddresseeTypeImpl.INDIVIDUAL, 0);
            // Creates the child on first use; setBooleanValue then writes the flag, so
            // setIndividual(false) makes the child present with a false value.
            if (target == null) {
                target = (SimpleValue) this.get_store().add_element_user(AddresseeTypeImpl.INDIVIDUAL);
            }
            target.setBooleanValue(individual);
        }
    }

    /**
     * Sets (as xml) the "individual" element
     */
    @Override
    public void xsetIndividual(XmlBoolean individual) {
        synchronized (monitor()) {
            this.check_orphaned();
            XmlBoolean target = null;
            target = (XmlBoolean) this.get_store().find_element_user(AddresseeTypeImpl.INDIVIDUAL, 0);
            if (target == null) {
                // Adds the child only when missing, then copies the given XmlBoolean's value into
                // it.
                target = (XmlBoolean) this.get_store().add_element_user(AddresseeTypeImpl.INDIVIDUAL);
            }
            target.set(individual);
        }
    }

    /**
     * Unsets the "individual" element
     */
    @Override
    public void unsetIndividual() {
        synchronized (monitor()) {
            this.check_orphaned();
            // Removes the first individual child; getIndividual then reads false again.
            this.get_store().remove_element(AddresseeTypeImpl.INDIVIDUAL, 0);
        }
    }
}
