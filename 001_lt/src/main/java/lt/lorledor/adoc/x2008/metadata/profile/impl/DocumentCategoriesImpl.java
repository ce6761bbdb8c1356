/*
 * Holds one value of the schema's documentCategories string enumeration; the XmlBeans enumeration
 * holder it extends does the storage and the checks against the allowed values.
 */
package lt.lorledor.adoc.x2008.metadata.profile.impl;

import lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx;

/**
 * An XML documentCategories(@http://www.lorledor.lt/adoc/2008/metadata/profile).
 *
 * This is an atomic string enumeration type.
 */
public class DocumentCategoriesImpl extends JavaStringEnumerationHolderEx implements DocumentCategories {
    public DocumentCategoriesImpl(SchemaType sType) {
        super(sType, false);
    }

    /**
     * Passes the boolean straight to the base holder, whereas the public constructor always hands
     * it false.
     */
    protected DocumentCategoriesImpl(SchemaType sType, boolean b) {
        super(sType, b);
    }
}
