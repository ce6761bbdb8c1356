/*
 * Binds the signature complex type of the signable metadata namespace to the XmlBeans store,
 * exposing its signatureID, signingTime, signingPurpose and signer child elements as typed
 * properties. Every accessor follows the same path. It takes the lock from monitor(), calls
 * check_orphaned() so that a detached object fails before touching the store, and then looks the
 * child up by its QName at index 0. Plain getters convert the element's text to a Java value and
 * return null when the element is absent. The x-getters return the store's own XML value object,
 * so edits made through it change the document. Setters overwrite the first existing child or
 * append one when none exists, so repeated setter calls never add a second copy.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;

/**
 * Implementation of the "signature" complex type
 * (@http://www.lorledor.lt/adoc/2008/metadata/signable).
 */
public class SignatureTypeImpl extends SignableElementTypeImpl implements lt.lorledor.adoc.x2008.metadata.signable.SignatureType {
    /**
     * Constructor
     */
    public SignatureTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * These are the qualified names of the four child elements, all in one namespace. Every lookup
     * and insert below matches children by these names, so they must agree exactly with the
     * element names in the documents being read.
     */
    private static final QName signatureIdName = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "signatureID");
    private static final QName signingTimeName = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "signingTime");
    private static final QName signingPurposeName = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "signingPurpose");
    private static final QName signerName = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "signer");

    /**
     * Gets the "signatureID" element
     */
    @Override
    public java.lang.String getSignatureID() {
        // The lock is held across both the lookup and the read, so a concurrent setter cannot
        // replace the element between the find and the getStringValue call.
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Index 0 selects the first signatureID child; any later ones with the same name are
            // ignored by this getter.
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(signatureIdName, 0);
            // When there is no signatureID child, absence is reported as null rather than as an
            // empty string.
            if (target == null) {
                return null;
            }
            return target.getStringValue();
        }
    }

    /**
     * Gets (as xml) the "signatureID" element
     */
    @Override
    public org.apache.xmlbeans.XmlAnyURI xgetSignatureID() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlAnyURI target = null;
            // Returns the store's own XmlAnyURI node, or null when the element is absent; calling
            // set on the result writes straight into this signature.
            target = (org.apache.xmlbeans.XmlAnyURI) get_store().find_element_user(signatureIdName, 0);
            return target;
        }
    }

    /**
     * Sets the "signatureID" element
     */
    @Override
    public void setSignatureID(java.lang.String signatureID) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(signatureIdName, 0);
            // If the element is absent, it is appended after the existing children before the
            // value is written; otherwise the first child is overwritten in place.
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(signatureIdName);
            }
            target.setStringValue(signatureID);
        }
    }

    /**
     * Sets (as xml) the "signatureID" element
     */
    @Override
    public void xsetSignatureID(org.apache.xmlbeans.XmlAnyURI signatureID) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.XmlAnyURI target = null;
            target = (org.apache.xmlbeans.XmlAnyURI) get_store().find_element_user(signatureIdName, 0);
            if (target == null) {
                target = (org.apache.xmlbeans.XmlAnyURI) get_store().add_element_user(signatureIdName);
            }
            // Uses the same find-or-append step as setSignatureID, but set copies the content of
            // the whole XmlAnyURI value instead of a string.
            target.set(signatureID);
        }
    }

    /**
     * Gets the "signingTime" element
     */
    @Override
    public java.util.Calendar getSigningTime() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(signingTimeName, 0);
            if (target == null) {
                return null;
            }
            // Converts the stored date text into a java.util.Calendar.
            return target.getCalendarValue();
        }
    }

    /**
     * Gets (as xml) the "signingTime" element
     */
    @Override
    public lt.lorledor.adoc.x2008.metadata.signable.DateType xgetSigningTime() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.DateType target = null;
            // The cast is to the schema's DateType, the declared type of signingTime, rather than
            // to a plain SimpleValue.
            target = (lt.lorledor.adoc.x2008.metadata.signable.DateType) get_store().find_element_user(signingTimeName, 0);
            return target;
        }
    }

    /**
     * Sets the "signingTime" element
     */
    @Override
    public void setSigningTime(java.util.Calendar signingTime) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(signingTimeName, 0);
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(signingTimeName);
            }
            // setCalendarValue writes the Calendar as the element's date text.
            target.setCalendarValue(signingTime);
        }
    }

    /**
     * Sets (as xml) the "signingTime" element
     */
    @Override
    public void xsetSigningTime(lt.lorledor.adoc.x2008.metadata.signable.DateType signingTime) {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.DateType target = null;
            target = (lt.lorledor.adoc.x2008.metadata.signable.DateType) get_store().find_element_user(signingTimeName, 0);
            if (target == null) {
                target = (lt.lorledor.adoc.x2008.metadata.signable.DateType) get_store().add_element_user(signingTimeName);
            }
            target.set(signingTime);
        }
    }

    /**
     * Gets the "signingPurpose" element
     */
    @Override
    public lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes.Enum getSigningPurpose() {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(signingPurposeName, 0);
            if (target == null) {
                return null;
            }
            // getEnumValue returns a StringEnumAbstractBase for the stored token; the cast holds
            // because this element is typed by the SigningPurposes enumeration.
            return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes.Enum) target.getEnumValue();
        }
    }

    /**
     * Gets (as xml) the "signingPurpose" element
     */
    @Override
    public lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes xgetSigningPurpose() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes target = null;
            target = (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) get_store().find_element_user(signingPurposeName, 0);
            return target;
        }
    }

    /**
     * Sets the "signingPurpose" element
     */
    @Override
    public void setSigningPurpose(lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes.Enum signingPurpose) {
        synchronized (monitor()) {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(signingPurposeName, 0);
            if (target == null) {
                target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(signingPurposeName);
            }
            // setEnumValue stores the string token of the given enum constant.
            target.setEnumValue(signingPurpose);
        }
    }

    /**
     * Sets (as xml) the "signingPurpose" element
     */
    @Override
    public void xsetSigningPurpose(lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes signingPurpose) {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes target = null;
            target = (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) get_store().find_element_user(signingPurposeName, 0);
            if (target == null) {
                target = (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) get_store().add_element_user(signingPurposeName);
            }
            target.set(signingPurpose);
        }
    }

    /**
     * Gets the "signer" element
     */
    @Override
    public lt.lorledor.adoc.x2008.metadata.signable.OfficerType getSigner() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.OfficerType target = null;
            // Unlike the scalar getters, this returns the live OfficerType element, so changes
            // made through it edit this signature directly; it returns null when no signer exists.
            target = (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) get_store().find_element_user(signerName, 0);
            if (target == null) {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "signer" element
     */
    @Override
    public void setSigner(lt.lorledor.adoc.x2008.metadata.signable.OfficerType signer) {
        // 1: single-element setter kind
        generatedSetterHelperImpl(signer, signerName, 0, (short) 1);
    }

    /**
     * Appends and returns a new empty "signer" element
     */
    @Override
    public lt.lorledor.adoc.x2008.metadata.signable.OfficerType addNewSigner() {
        synchronized (monitor()) {
            check_orphaned();
            lt.lorledor.adoc.x2008.metadata.signable.OfficerType target = null;
            // Appends a fresh, empty signer without checking for an existing one. Calling this
            // when a signer is already present leaves two signer children, and getSigner keeps
            // returning the first.
            target = (lt.lorledor.adoc.x2008.metadata.signable.OfficerType) get_store().add_element_user(signerName);
            return target;
        }
    }
}
