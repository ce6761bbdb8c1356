/*
 * Adds an optional "sender" child, typed as AddresseeType, to what ReasonableEventTypeImpl
 * provides. The get, isSet, addNew and unset accessors each hold monitor() and call
 * check_orphaned() before reaching the XmlBeans store. setSender hands the whole job to
 * generatedSetterHelperImpl in singleton mode, which works on the child at index 0.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable.impl;

import javax.xml.namespace.QName;

import lt.lorledor.adoc.x2008.metadata.unsignable.AddresseeType;
import lt.lorledor.adoc.x2008.metadata.unsignable.SendingEventType;

import org.apache.xmlbeans.SchemaType;

/**
 * An XML SendingEventType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 * 
 * This is a complex type.
 */
public class SendingEventTypeImpl extends ReasonableEventTypeImpl implements SendingEventType {

	public SendingEventTypeImpl(SchemaType sType) {
		super(sType);
	}

	private static final QName senderElement = new QName("http://www.lorledor.lt/adoc/2008/metadata/unsignable", "sender");

	/**
	 * Gets the "sender" element
	 */
	@Override
	public AddresseeType getSender() {
		synchronized (monitor()) {
			check_orphaned();
			AddresseeType target = null;
			target = (AddresseeType)get_store().find_element_user(senderElement, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * True if has "sender" element
	 */
	@Override
	public boolean isSetSender() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(senderElement) != 0;
		}
	}

	/**
	 * Sets the "sender" element
	 */
	@Override
	public void setSender(AddresseeType sender) {
		// No synchronized block is opened here; the inherited helper receives the element name,
		// index 0 and the singleton kind, and it does the store work.
		generatedSetterHelperImpl(sender, senderElement, 0, org.apache.xmlbeans.impl.values.XmlObjectBase.KIND_SETTERHELPER_SINGLETON);
	}

	/**
	 * Appends and returns a new empty "sender" element
	 */
	@Override
	public AddresseeType addNewSender() {
		synchronized (monitor()) {
			check_orphaned();
			AddresseeType target = null;
			// Appends even when a sender already exists: two calls leave two sender children, and
			// getSender keeps returning the first.
			target = (AddresseeType)get_store().add_element_user(senderElement);
			return target;
		}
	}

	/**
	 * Unsets the "sender" element
	 */
	@Override
	public void unsetSender() {
		synchronized (monitor()) {
			check_orphaned();
			// Removes only the child at index 0, so with duplicates isSetSender can still be true
			// afterwards.
			get_store().remove_element(senderElement, 0);
		}
	}
}
