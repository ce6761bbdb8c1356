/*
 * Wraps a whole document whose content is one "metadata" element of type UnsignableMetadataType,
 * and gives access to that root child through the XmlBeans store. getMetadata and addNewMetadata
 * lock monitor() and call check_orphaned(), while setMetadata delegates to
 * generatedSetterHelperImpl in singleton mode at index 0. No isSet or unset method is offered
 * here.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc;
import lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one unsignableMetadata(@http://www.lorledor.lt/adoc/2008/metadata/unsignable) element.
 * 
 * This is a complex type.
 */
public class UnsignableMetadataDocImpl extends XmlComplexContentImpl implements UnsignableMetadataDoc {

	public UnsignableMetadataDocImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * The root child is looked up by this namespace and the local name "metadata".
	 */
	private static final QName metadataElement = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "metadata");

	/**
	 * Gets the "metadata" element
	 */
	@Override
	public UnsignableMetadataType getMetadata() {
		synchronized (monitor()) {
			check_orphaned();
			UnsignableMetadataType target = null;
			target = (UnsignableMetadataType)get_store().find_element_user(metadataElement, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Sets the "metadata" element
	 */
	@Override
	public void setMetadata(UnsignableMetadataType metadata) {
		generatedSetterHelperImpl(metadata, metadataElement, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
	}

	/**
	 * Appends and returns a new empty "metadata" element
	 */
	@Override
	public UnsignableMetadataType addNewMetadata() {
		synchronized (monitor()) {
			check_orphaned();
			UnsignableMetadataType target = null;
			// Appends without checking for an existing metadata child, so on a document that
			// already has one, getMetadata still returns the first.
			target = (UnsignableMetadataType)get_store().add_element_user(metadataElement);
			return target;
		}
	}
}
