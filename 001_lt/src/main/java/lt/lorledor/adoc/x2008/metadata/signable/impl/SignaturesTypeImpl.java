/*
 * Maps the signatures container to a repeating run of signature child elements in the XmlBeans
 * store. Reads find children by QName and position, and writes insert, append, replace or remove
 * them; each call first locks monitor() and checks that the object is still attached.
 * getSignatureList wraps these indexed methods in an AbstractList view, while getSignatureArray()
 * gives a one-off snapshot.
 */
package lt.lorledor.adoc.x2008.metadata.signable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.signable.SignatureType;
import lt.lorledor.adoc.x2008.metadata.signable.SignaturesType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML signatures(@http://www.lorledor.lt/adoc/2008/metadata/signable).
 *
 * This is a complex type.
 */
public class SignaturesTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements SignaturesType {
    /**
     * Constructor
     */
    public SignaturesTypeImpl(SchemaType sType) {
        super(sType);
    }

    /**
     * Indexes count only children with this name, so i means the i-th signature child, not the
     * i-th child overall.
     */
    private static final QName signatureName = new QName("http://www.lorledor.lt/adoc/2008/metadata/signable", "signature");

    /**
     * Gets a List of "signature" elements
     */
    @Override
    public java.util.List<SignatureType> getSignatureList() {
        // This is a live view: it holds no elements itself and calls back into the enclosing
        // object on every access, so its size is recounted each time.
        final class SignatureList extends java.util.AbstractList<SignatureType> {
            @Override
            public SignatureType get(int i) {
                return SignaturesTypeImpl.this.getSignatureArray(i);
            }

            @Override
            public SignatureType set(int i, SignatureType o) {
                SignatureType old = SignaturesTypeImpl.this.getSignatureArray(i);
                SignaturesTypeImpl.this.setSignatureArray(i, o);
                return old;
            }

            /**
             * Creates an empty signature at position i, shifting later ones up, then copies the
             * content of o into it; o itself is not placed in the document.
             */
            @Override
            public void add(int i, SignatureType o) {
                SignaturesTypeImpl.this.insertNewSignature(i).set(o);
            }

            /**
             * The element is fetched before deletion so that it can be returned as the removed
             * value.
             */
            @Override
            public SignatureType remove(int i) {
                SignatureType old = SignaturesTypeImpl.this.getSignatureArray(i);
                SignaturesTypeImpl.this.removeSignature(i);
                return old;
            }

            @Override
            public int size() {
                return SignaturesTypeImpl.this.sizeOfSignatureArray();
            }

        }
        // The lock covers only creating the view. Each later list call takes the lock again
        // through the method it delegates to, so a series of list calls is not atomic as a whole.
        synchronized (monitor()) {
            check_orphaned();
            return new SignatureList();
        }
    }

    /**
     * Gets array of all "signature" elements
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public SignatureType[] getSignatureArray() {
        synchronized (monitor()) {
            check_orphaned();
            java.util.List<SignatureType> targetList = new java.util.ArrayList<SignatureType>();
            // Collects the matching children into a fresh array that will not grow or shrink with
            // later edits.
            get_store().find_all_element_users(signatureName, targetList);
            SignatureType[] result = new SignatureType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "signature" element
     */
    @Override
    public SignatureType getSignatureArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            SignatureType target = null;
            target = (SignatureType) get_store().find_element_user(signatureName, i);
            // A missing child means i is out of range. For example, i = 2 throws when two
            // signatures exist at indexes 0 and 1.
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "signature" element
     */
    @Override
    public int sizeOfSignatureArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(signatureName);
        }
    }

    /**
     * Sets array of all "signature" element
     */
    @Override
    public void setSignatureArray(SignatureType[] signatureArray) {
        check_orphaned();
        // arraySetterHelper makes the set of signature children match the array, adding or
        // removing elements so that the counts agree.
        arraySetterHelper(signatureArray, signatureName);
    }

    /**
     * Sets ith "signature" element
     */
    @Override
    public void setSignatureArray(int i, SignatureType signature) {
        // 2: array-item setter kind
        generatedSetterHelperImpl(signature, signatureName, i, (short) 2);
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "signature" element
     */
    @Override
    public SignatureType insertNewSignature(int i) {
        synchronized (monitor()) {
            check_orphaned();
            SignatureType target = null;
            // The new empty element is placed in front of the current i-th signature.
            target = (SignatureType) get_store().insert_element_user(signatureName, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "signature" element
     */
    @Override
    public SignatureType addNewSignature() {
        synchronized (monitor()) {
            check_orphaned();
            SignatureType target = null;
            // The new element goes after the last signature child.
            target = (SignatureType) get_store().add_element_user(signatureName);
            return target;
        }
    }

    /**
     * Removes the ith "signature" element
     */
    @Override
    public void removeSignature(int i) {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(signatureName, i);
        }
    }
}
