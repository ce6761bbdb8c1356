/*
 * Maps four simple-content children (standardVersion, documentCategory, generator, os) of a schema
 * element to Java values. Each child has a plain accessor pair that converts through SimpleValue,
 * to a String or to the DocumentCategories enum. It also has an x-pair that returns or takes the
 * raw XmlString or DocumentCategories node. Every method holds monitor() and calls
 * check_orphaned() before touching the XmlBeans store, and every setter looks up the child at
 * index 0 and adds one only when none exists. standardVersion has no isSet or unset method here,
 * unlike the other three.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories;
import lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;

/**
 * An XML TechnicalEnvironmentType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 * 
 * This is a complex type.
 */
public class TechnicalEnvironmentTypeImpl extends AbstractElementTypeImpl implements TechnicalEnvironmentType {

	public TechnicalEnvironmentTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * All four names share one namespace; lookups match the namespace and the exact local name, so
	 * case matters.
	 */
	private static final QName standardVersionElement = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "standardVersion");
	private static final QName documentCategoryElement = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "documentCategory");
	private static final QName generatorElement = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "generator");
	private static final QName osElement = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "os");

	/**
	 * Gets the "standardVersion" element
	 */
	@Override
	public String getStandardVersion() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(standardVersionElement, 0);
			if (target == null) {
				return null;
			}
			// An absent element yields null from the check above, and a present one yields its
			// text through SimpleValue, so callers can tell missing from present.
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "standardVersion" element
	 */
	@Override
	public XmlString xgetStandardVersion() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			// Returns the typed XmlString node itself, or null when absent; changes made through
			// the returned node land in this document.
			target = (XmlString)get_store().find_element_user(standardVersionElement, 0);
			return target;
		}
	}

	/**
	 * Sets the "standardVersion" element
	 */
	@Override
	public void setStandardVersion(String standardVersion) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(standardVersionElement, 0);
			// Find-then-add keeps a single child: setStandardVersion("1") followed by
			// setStandardVersion("2") leaves one standardVersion element reading "2".
			if (target == null) {
				target = (SimpleValue)get_store().add_element_user(standardVersionElement);
			}
			target.setStringValue(standardVersion);
		}
	}

	/**
	 * Sets (as xml) the "standardVersion" element
	 */
	@Override
	public void xsetStandardVersion(XmlString standardVersion) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString)get_store().find_element_user(standardVersionElement, 0);
			if (target == null) {
				target = (XmlString)get_store().add_element_user(standardVersionElement);
			}
			// set assigns the given XmlString's value to the node found or created above; the
			// argument itself is not inserted as a child here.
			target.set(standardVersion);
		}
	}

	/**
	 * Gets the "documentCategory" element
	 */
	@Override
	public DocumentCategories.Enum getDocumentCategory() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(documentCategoryElement, 0);
			if (target == null) {
				return null;
			}
			// getEnumValue returns the library's generic string-enum value, and the cast holds
			// only as long as the stored node is typed by the DocumentCategories schema type.
			return (DocumentCategories.Enum)target.getEnumValue();
		}
	}

	/**
	 * Gets (as xml) the "documentCategory" element
	 */
	@Override
	public DocumentCategories xgetDocumentCategory() {
		synchronized (monitor()) {
			check_orphaned();
			DocumentCategories target = null;
			target = (DocumentCategories)get_store().find_element_user(documentCategoryElement, 0);
			return target;
		}
	}

	/**
	 * True if has "documentCategory" element
	 */
	@Override
	public boolean isSetDocumentCategory() {
		synchronized (monitor()) {
			check_orphaned();
			// The count is compared with zero, so any number of documentCategory children reads as
			// set.
			return get_store().count_elements(documentCategoryElement) != 0;
		}
	}

	/**
	 * Sets the "documentCategory" element
	 */
	@Override
	public void setDocumentCategory(DocumentCategories.Enum documentCategory) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(documentCategoryElement, 0);
			if (target == null) {
				target = (SimpleValue)get_store().add_element_user(documentCategoryElement);
			}
			// setEnumValue stores the chosen enumeration constant as the element's value, on the
			// node found or just added.
			target.setEnumValue(documentCategory);
		}
	}

	/**
	 * Sets (as xml) the "documentCategory" element
	 */
	@Override
	public void xsetDocumentCategory(DocumentCategories documentCategory) {
		synchronized (monitor()) {
			check_orphaned();
			DocumentCategories target = null;
			target = (DocumentCategories)get_store().find_element_user(documentCategoryElement, 0);
			if (target == null) {
				target = (DocumentCategories)get_store().add_element_user(documentCategoryElement);
			}
			target.set(documentCategory);
		}
	}

	/**
	 * Unsets the "documentCategory" element
	 */
	@Override
	public void unsetDocumentCategory() {
		synchronized (monitor()) {
			check_orphaned();
			// Removes the child at index 0 only: if the store held two documentCategory children,
			// one would remain and isSetDocumentCategory would still return true.
			get_store().remove_element(documentCategoryElement, 0);
		}
	}

	/**
	 * Gets the "generator" element
	 */
	@Override
	public String getGenerator() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(generatorElement, 0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "generator" element
	 */
	@Override
	public XmlString xgetGenerator() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			// Returns the live node or null; no conversion to String happens here.
			target = (XmlString)get_store().find_element_user(generatorElement, 0);
			return target;
		}
	}

	/**
	 * True if has "generator" element
	 */
	@Override
	public boolean isSetGenerator() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(generatorElement) != 0;
		}
	}

	/**
	 * Sets the "generator" element
	 */
	@Override
	public void setGenerator(String generator) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(generatorElement, 0);
			if (target == null) {
				target = (SimpleValue)get_store().add_element_user(generatorElement);
			}
			// The argument is passed straight to setStringValue, and this method adds no check of
			// its own.
			target.setStringValue(generator);
		}
	}

	/**
	 * Sets (as xml) the "generator" element
	 */
	@Override
	public void xsetGenerator(XmlString generator) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString)get_store().find_element_user(generatorElement, 0);
			if (target == null) {
				target = (XmlString)get_store().add_element_user(generatorElement);
			}
			target.set(generator);
		}
	}

	/**
	 * Unsets the "generator" element
	 */
	@Override
	public void unsetGenerator() {
		synchronized (monitor()) {
			check_orphaned();
			// Drops the first generator child, after which the read methods report it as absent
			// when there was only one.
			get_store().remove_element(generatorElement, 0);
		}
	}

	/**
	 * Gets the "os" element
	 */
	@Override
	public String getOs() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(osElement, 0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "os" element
	 */
	@Override
	public XmlString xgetOs() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString)get_store().find_element_user(osElement, 0);
			return target;
		}
	}

	/**
	 * True if has "os" element
	 */
	@Override
	public boolean isSetOs() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(osElement) != 0;
		}
	}

	/**
	 * Sets the "os" element
	 */
	@Override
	public void setOs(String os) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue)get_store().find_element_user(osElement, 0);
			if (target == null) {
				target = (SimpleValue)get_store().add_element_user(osElement);
			}
			// The value is written to the os child found at index 0 or to the one just added, so
			// it always lands in exactly one node.
			target.setStringValue(os);
		}
	}

	/**
	 * Sets (as xml) the "os" element
	 */
	@Override
	public void xsetOs(XmlString os) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			// The x-setter takes a typed XmlString, so the value arrives without going through a
			// Java String.
			target = (XmlString)get_store().find_element_user(osElement, 0);
			if (target == null) {
				target = (XmlString)get_store().add_element_user(osElement);
			}
			target.set(os);
		}
	}

	/**
	 * Unsets the "os" element
	 */
	@Override
	public void unsetOs() {
		synchronized (monitor()) {
			check_orphaned();
			// After this call, getOs and xgetOs return null and isSetOs returns false, provided
			// only one os child existed.
			get_store().remove_element(osElement, 0);
		}
	}
}
