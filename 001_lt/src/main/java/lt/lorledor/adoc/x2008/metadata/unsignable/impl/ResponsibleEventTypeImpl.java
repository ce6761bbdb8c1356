/*
 * Exposes the optional "responsible" child of a schema event element as an OfficerType, on top of
 * what EventTypeImpl already provides. Every accessor works on this object's XmlBeans store
 * through the single QName below. All of them except the setter hold the lock from monitor() and
 * call check_orphaned() before touching the store, so a detached object is rejected before any
 * read or write.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType;
import lt.lorledor.adoc.x2008.metadata.unsignable.ResponsibleEventType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML ResponsibleEventType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public class ResponsibleEventTypeImpl extends EventTypeImpl implements ResponsibleEventType {

	public ResponsibleEventTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Children are matched on both the namespace and the exact local name "responsible", so an
	 * element with the same name in another namespace is not seen.
	 */
	private static final QName responsibleElement = new QName(
			"http://www.lorledor.lt/adoc/2008/metadata/unsignable",
			"responsible");

	/**
	 * Gets the "responsible" element
	 */
	@Override
	public OfficerType getResponsible() {
		synchronized (monitor()) {
			check_orphaned();
			OfficerType target = null;
			// Index 0 picks the first "responsible" child, and null comes back when there is none.
			target = (OfficerType) get_store().find_element_user(
					responsibleElement, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * True if has "responsible" element
	 */
	@Override
	public boolean isSetResponsible() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(responsibleElement) != 0;
		}
	}

	/**
	 * Sets the "responsible" element
	 */
	@Override
	public void setResponsible(OfficerType responsible) {
		generatedSetterHelperImpl(responsible, responsibleElement, 0,
				org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
	}

	/**
	 * Appends and returns a new empty "responsible" element
	 */
	@Override
	public OfficerType addNewResponsible() {
		synchronized (monitor()) {
			check_orphaned();
			OfficerType target = null;
			// Appends even if a responsible child already exists, so two calls leave two children
			// while getResponsible keeps returning the first.
			target = (OfficerType) get_store().add_element_user(
					responsibleElement);
			return target;
		}
	}

	/**
	 * Unsets the "responsible" element
	 */
	@Override
	public void unsetResponsible() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(responsibleElement, 0);
		}
	}
}
