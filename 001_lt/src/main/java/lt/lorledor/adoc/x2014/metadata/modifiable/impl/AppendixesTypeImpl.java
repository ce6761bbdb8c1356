/*
 * Exposes the repeating "appendix" child elements as file descriptions, with indexed get, set,
 * insert, append and remove operations plus a List view. Each operation reads or writes the
 * XmlBeans store directly under the object's monitor, so the List and the indexed methods agree
 * with the XML. The List built by getAppendixList keeps no elements of its own and forwards every
 * call to the indexed methods of this instance.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable.impl;

import lt.lorledor.adoc.x2014.metadata.modifiable.FileDescriptionType;

/**
 * An XML AppendixesType(@http://www.lorledor.lt/adoc/2014/metadata/modifiable).
 * <p>
 * This is a complex type.
 */
public class AppendixesTypeImpl extends lt.lorledor.adoc.x2014.metadata.common.impl.SignableElementTypeImpl implements lt.lorledor.adoc.x2014.metadata.modifiable.AppendixesType {
    private static final javax.xml.namespace.QName APPENDIX_QNAME =
            new javax.xml.namespace.QName("http://www.lorledor.lt/adoc/2014/metadata/modifiable", "appendix");

    public AppendixesTypeImpl(org.apache.xmlbeans.SchemaType sType) {
        super(sType);
    }

    /**
     * Gets a List of "appendix" elements
     */
    @Override
    public java.util.List<FileDescriptionType> getAppendixList() {
        // This is a live view, not a copy: size and contents are fetched from the store on each
        // call, so elements added later through addNewAppendix also show up in it.
        final class AppendixList extends java.util.AbstractList<FileDescriptionType> {
            @Override
            public FileDescriptionType get(int i) {
                return AppendixesTypeImpl.this.getAppendixArray(i);
            }

            @Override
            public FileDescriptionType set(int i, FileDescriptionType o) {
                // The previous element is fetched before it is overwritten, so that set can return
                // it as List.set requires.
                FileDescriptionType old = AppendixesTypeImpl.this.getAppendixArray(i);
                AppendixesTypeImpl.this.setAppendixArray(i, o);
                return old;
            }

            @Override
            public void add(int i, FileDescriptionType o) {
                // Inserts a fresh empty element at index i, which moves later elements back by
                // one, and then copies the content of o into it.
                AppendixesTypeImpl.this.insertNewAppendix(i).set(o);
            }

            @Override
            public FileDescriptionType remove(int i) {
                // The element must be read before removal, because after removeAppendix the index
                // i names the next element, or nothing.
                FileDescriptionType old = AppendixesTypeImpl.this.getAppendixArray(i);
                AppendixesTypeImpl.this.removeAppendix(i);
                return old;
            }

            @Override
            public int size() {
                return AppendixesTypeImpl.this.sizeOfAppendixArray();
            }

        }

        synchronized (monitor()) {
            check_orphaned();
            return new AppendixList();
        }
    }

    /**
     * Gets array of all "appendix" elements
     *
     * @deprecated
     */
    @Override
    @Deprecated
    public FileDescriptionType[] getAppendixArray() {
        synchronized (monitor()) {
            check_orphaned();
            // Builds a snapshot: resizing the returned array or replacing its entries does not
            // change the XML.
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(APPENDIX_QNAME, targetList);
            FileDescriptionType[] result = new FileDescriptionType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }

    /**
     * Gets ith "appendix" element
     */
    @Override
    public FileDescriptionType getAppendixArray(int i) {
        synchronized (monitor()) {
            check_orphaned();
            FileDescriptionType target = null;
            target = (FileDescriptionType) get_store().find_element_user(APPENDIX_QNAME, i);
            // A missing element is reported as IndexOutOfBoundsException; with two appendixes, for
            // example, index 2 throws. The List view's get relies on this.
            if (target == null) {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }

    /**
     * Returns number of "appendix" element
     */
    @Override
    public int sizeOfAppendixArray() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().count_elements(APPENDIX_QNAME);
        }
    }

    /**
     * Sets array of all "appendix" element
     */
    @Override
    public void setAppendixArray(FileDescriptionType[] appendixArray) {
        check_orphaned();
        // Replaces all appendix elements with the contents of the given array in one step.
        arraySetterHelper(appendixArray, APPENDIX_QNAME);
    }

    /**
     * Sets ith "appendix" element
     */
    @Override
    public void setAppendixArray(int i, FileDescriptionType appendix) {
        // The whole replacement, including index handling, is delegated to the inherited helper
        // along with a fixed mode flag.
        generatedSetterHelperImpl(appendix, APPENDIX_QNAME, i, (short) 2);
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "appendix" element
     */
    @Override
    public FileDescriptionType insertNewAppendix(int i) {
        synchronized (monitor()) {
            check_orphaned();
            FileDescriptionType target = null;
            target = (FileDescriptionType) get_store().insert_element_user(APPENDIX_QNAME, i);
            return target;
        }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "appendix" element
     */
    @Override
    public FileDescriptionType addNewAppendix() {
        synchronized (monitor()) {
            check_orphaned();
            FileDescriptionType target = null;
            target = (FileDescriptionType) get_store().add_element_user(APPENDIX_QNAME);
            return target;
        }
    }

    /**
     * Removes the ith "appendix" element
     */
    @Override
    public void removeAppendix(int i) {
        synchronized (monitor()) {
            check_orphaned();
            get_store().remove_element(APPENDIX_QNAME, i);
        }
    }
}
