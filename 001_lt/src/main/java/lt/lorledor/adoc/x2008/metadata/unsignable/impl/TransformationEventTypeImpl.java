/*
 * Adds an optional "format" child with text content to the event type, and through
 * ResponsibleEventTypeImpl it also inherits the "responsible" officer accessors. getFormat and
 * setFormat convert to and from String through SimpleValue, while xgetFormat and xsetFormat work
 * with the XmlString node itself. Each method holds monitor() and calls check_orphaned() before
 * using the XmlBeans store. Both setters look up the first format child and add one only when none
 * exists.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlString;

/**
 * An XML TransformationEventType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public class TransformationEventTypeImpl extends ResponsibleEventTypeImpl implements TransformationEventType {

	public TransformationEventTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Children are matched on both the namespace and the local name "format".
	 */
	private static final QName formatElement = new QName(
			"http://www.lorledor.lt/adoc/2008/metadata/unsignable", "format");

	/**
	 * Gets the "format" element
	 */
	@Override
	public String getFormat() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(formatElement,
					0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Gets (as xml) the "format" element
	 */
	@Override
	public XmlString xgetFormat() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(formatElement, 0);
			return target;
		}
	}

	/**
	 * True if has "format" element
	 */
	@Override
	public boolean isSetFormat() {
		synchronized (monitor()) {
			check_orphaned();
			// True for one or more format children, since count_elements is compared with zero.
			return get_store().count_elements(formatElement) != 0;
		}
	}

	/**
	 * Sets the "format" element
	 */
	@Override
	public void setFormat(String format) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(formatElement,
					0);
			// Example: with no format child, setFormat("PDF") adds one, and a later
			// setFormat("XML") finds it at index 0 and overwrites it, leaving a single child.
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(
						formatElement);
			}
			target.setStringValue(format);
		}
	}

	/**
	 * Sets (as xml) the "format" element
	 */
	@Override
	public void xsetFormat(XmlString format) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(formatElement, 0);
			if (target == null) {
				target = (XmlString) get_store().add_element_user(formatElement);
			}
			target.set(format);
		}
	}

	/**
	 * Unsets the "format" element
	 */
	@Override
	public void unsetFormat() {
		synchronized (monitor()) {
			check_orphaned();
			// Index 0 removes only the first format child.
			get_store().remove_element(formatElement, 0);
		}
	}
}
